/*
 * Hands Glide's setup to a single AppGlideImageModule made in the constructor: options, components
 * and the manifest flag all go to that instance. No module classes are excluded. The request
 * manager factory makes each RequestManager a GlideRequests, so managers handed out by the
 * retriever are of that type.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.pelnotro.label.utils.image.load.AppGlideImageModule;
import com.pelnotro.label.utils.image.load.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * Glide finds this class by name when it starts. It hands the app's module its options and
 * components, and makes every RequestManager a GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final AppGlideImageModule appGlideModule;

  GeneratedAppGlideModuleImpl() {
    appGlideModule = new AppGlideImageModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no module is left out.
    return Collections.emptySet();
  }

  @NonNull
  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return new RequestManagerRetriever.RequestManagerFactory() {
      @NonNull
      @Override
      public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
          @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // Each manager built here is a GlideRequests, created from the same four arguments Glide
        // passes in.
        return new GlideRequests(glide, lifecycle, treeNode, context);
      }
    };
  }
}
