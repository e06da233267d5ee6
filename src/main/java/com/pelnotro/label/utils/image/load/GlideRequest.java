/*
 * Wraps Glide's RequestBuilder so that the four option setters, apply and load all return this
 * GlideRequest, which lets a request be configured in one chain. The constructor is package
 * private, so only code in this package can create one.
 */
package com.pelnotro.label.utils.image.load;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestBuilder whose option methods return GlideRequest, so a request can be chained from load
 * through its options to into without casting. Each option goes into this request's own copy of
 * the options.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    // The setter's result is stored back into requestOptions, so the request keeps the options
    // object that the setter returns. The other three setters follow the same pattern.
    this.requestOptions = getMutableOptions().diskCacheStrategy(strategy);
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
    this.requestOptions = getMutableOptions().placeholder(resourceId);
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
    this.requestOptions = getMutableOptions().error(resourceId);
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> dontAnimate() {
    this.requestOptions = getMutableOptions().dontAnimate();
    return this;
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> apply(@NonNull RequestOptions options) {
    // The cast holds because RequestBuilder.apply returns the builder it was called on, and that
    // builder is this GlideRequest.
    return (GlideRequest<TranscodeType>) super.apply(options);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable String string) {
    // The cast holds for the same reason as in apply; a null string is allowed.
    return (GlideRequest<TranscodeType>) super.load(string);
  }
}
