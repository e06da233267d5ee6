/*
 * Wraps Glide requests that fill an ImageView from a URL or a drawable resource, each built from
 * GlideApp.with on the application context, so requests follow the application lifecycle, not a
 * screen's. Most variants set a default drawable as placeholder and error image, cache every
 * variant on disk and disable animation; the round flag adds a circle crop. A null view makes each
 * method do nothing. An empty URL either loads the default drawable itself or loads nothing and
 * leaves the view's current image. Callers share one instance created on first use.
 */
package com.pelnotro.label.utils.image.load;

import android.text.TextUtils;
import android.widget.ImageView;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class AppLoadImage {

    public static AppLoadImage getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * Loads the URL as given, without the host rewrite the other loaders apply, with the default
     * logo while loading and on failure.
     */
    public void imageSignedLoader(String url, ImageView imageView) {

        if (imageView != null) {

            if (!TextUtils.isEmpty(url)) {

                GlideApp.with(BFanLabelApplication.getContext())
                        .load(url)
                        .error(R.drawable.default_logo)
                        .placeholder(R.drawable.default_logo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(imageView);

            } else {

                // With no URL, the default logo is loaded as the image, so the view still gets
                // cleared of any earlier content.
                GlideApp.with(BFanLabelApplication.getContext())
                        .load(R.drawable.default_logo)
                        .error(R.drawable.default_logo)
                        .placeholder(R.drawable.default_logo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(imageView);
            }
        }

    }


    /**
     * Loads a user image with the default user drawable as placeholder and error image,
     * circle-cropped when round is true.
     */
    public void imageUserLoader(String url, ImageView imageView, boolean round) {

        if (imageView != null) {

            if (!round) {

                if (!TextUtils.isEmpty(url)) {
                    GlideApp.with(BFanLabelApplication.getContext())
                            .load(url.replaceAll(".+examplebucket.+\\.s3.*\\.amazonaws\\.com", "https://cdn.example"))
                            .error(R.drawable.default_user)
                            .placeholder(R.drawable.default_user)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(imageView);
                } else {
                    // An empty URL loads the default user drawable itself, in the same styling as
                    // a real image.
                    GlideApp.with(BFanLabelApplication.getContext())
                            .load(R.drawable.default_user)
                            .error(R.drawable.default_user)
                            .placeholder(R.drawable.default_user)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(imageView);

                }

            } else {

                if (!TextUtils.isEmpty(url)) {

                    GlideApp.with(BFanLabelApplication.getContext())
                            .load(url.replaceAll(".+examplebucket.+\\.s3.*\\.amazonaws\\.com", "https://cdn.example"))
                            .placeholder(R.drawable.default_user)
                            .error(R.drawable.default_user)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(imageView);

                } else {
                    GlideApp.with(BFanLabelApplication.getContext())
                            .load(R.drawable.default_user)
                            .placeholder(R.drawable.default_user)
                            .error(R.drawable.default_user)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(imageView);

                }

            }

        }

    }


    /**
     * Same rewrite and fallback pattern as imageUserLoader, but with the default logo, or the
     * round logo when round is true.
     */
    public void imageLoader(String url, ImageView imageView, boolean round) {

        if (imageView != null) {

            if (!round) {

                if (!TextUtils.isEmpty(url)) {
                    GlideApp.with(BFanLabelApplication.getContext())
                            .load(url.replaceAll(".+examplebucket.+\\.s3.*\\.amazonaws\\.com", "https://cdn.example"))
                            .placeholder(R.drawable.default_logo)
                            .error(R.drawable.default_logo)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(imageView);
                } else {
                    GlideApp.with(BFanLabelApplication.getContext())
                            .load(R.drawable.default_logo)
                            .placeholder(R.drawable.default_logo)
                            .error(R.drawable.default_logo)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(imageView);

                }

            } else {

                if (!TextUtils.isEmpty(url)) {

                    // The round variant uses the round logo as placeholder and error so they match
                    // the circle-cropped result.
                    GlideApp.with(BFanLabelApplication.getContext())
                            .load(url.replaceAll(".+examplebucket.+\\.s3.*\\.amazonaws\\.com", "https://cdn.example"))
                            .placeholder(R.drawable.default_round_logo)
                            .error(R.drawable.default_round_logo)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(imageView);

                } else {
                    GlideApp.with(BFanLabelApplication.getContext())
                            .load(R.drawable.default_round_logo)
                            .placeholder(R.drawable.default_round_logo)
                            .error(R.drawable.default_round_logo)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(imageView);

                }

            }

        }

    }


    /**
     * Loads a drawable resource id; the default logos only show while it loads or if it fails.
     */
    public void imageLoader(int resource, ImageView imageView, boolean round) {

        if (imageView != null) {

            if (!round) {

                GlideApp.with(BFanLabelApplication.getContext())
                        .load(resource)
                        .placeholder(R.drawable.default_logo)
                        .error(R.drawable.default_logo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(imageView);

            } else {

                GlideApp.with(BFanLabelApplication.getContext())
                        .load(resource)
                        .placeholder(R.drawable.default_round_logo)
                        .error(R.drawable.default_round_logo)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(imageView);

            }

        }

    }


    /**
     * Decodes the URL as an animated GIF; dontAnimate is left off because in Glide it stops
     * animated decoding.
     */
    public void imageLoaderAsGif(String url, ImageView imageView, boolean round) {

        if (imageView != null) {

            if (!TextUtils.isEmpty(url)) {
                GlideApp.with(BFanLabelApplication.getContext())
                        .asGif()
                        .load(url)
                        .placeholder(R.drawable.default_logo)
                        .error(R.drawable.default_logo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            } else {
                // The empty-URL fallback always uses the round logo and loads it as a plain
                // drawable, not a GIF.
                GlideApp.with(BFanLabelApplication.getContext())
                        .load(R.drawable.default_round_logo)
                        .placeholder(R.drawable.default_round_logo)
                        .error(R.drawable.default_round_logo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(imageView);

            }

        }

    }

    /**
     * Sets no placeholder or error drawable, so the view keeps its current image while loading and
     * on failure; an empty URL loads nothing.
     */
    public void imageLoaderNoPlaceHolder(String url, ImageView imageView, boolean round) {

        if (imageView != null) {

            if (!round) {

                if (!TextUtils.isEmpty(url)) {
                    GlideApp.with(BFanLabelApplication.getContext())
                            .load(url)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imageView);
                }

            } else {

                if (!TextUtils.isEmpty(url)) {
                    GlideApp.with(BFanLabelApplication.getContext())
                            .load(url)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imageView);

                }

            }

        }

    }


    /**
     * The plain variant shows the logo only while loading; the round variant shows the round logo
     * only on failure. An empty URL loads nothing.
     */
    public void imageLoaderErrorPlaceHolder(String url, ImageView imageView, boolean round) {

        if (imageView != null) {

            if (!round) {

                if (!TextUtils.isEmpty(url)) {
                    GlideApp.with(BFanLabelApplication.getContext())
                            .load(url)
                            .placeholder(R.drawable.default_logo)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imageView);
                }

            } else {

                if (!TextUtils.isEmpty(url)) {
                    GlideApp.with(BFanLabelApplication.getContext())
                            .load(url)
                            .error(R.drawable.default_round_logo)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imageView);

                }

            }

        }

    }

    /**
     * Blurs the image with radius 10; no disk cache strategy is set, so Glide's default applies.
     * An empty URL loads nothing.
     */
    public void loadBlurImage(String url, ImageView imageView) {

        if (imageView != null) {

            if (!TextUtils.isEmpty(url)) {

                GlideApp.with(BFanLabelApplication.getContext())
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(10)))
                        .dontAnimate()
                        .into(imageView);

            }

        }

    }

    /**
     * Singleton for initialization on demand holder.
     */
    private static class Loader {
        /**
         * Built once, the first time getInstance loads this holder class.
         */
        static volatile AppLoadImage INSTANCE = new AppLoadImage();
    }
}
