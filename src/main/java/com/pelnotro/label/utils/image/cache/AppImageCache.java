package com.pelnotro.label.utils.image.cache;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;

import com.pelnotro.label.BFanLabelApplication;
import com.pelnotro.label.utils.image.load.GlideApp;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.LruCache;

public class AppImageCache {

    private LruCache<String, Bitmap> memoryCache;

    private AppImageCache() {

        // Get max available VM memory, exceeding this amount will throw an
        // OutOfMemory exception. Stored in kilobytes as LruCache takes an
        // int in its constructor.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = maxMemory / 8;

        // Entries are weighed by their bitmap size in kilobytes, so this caps the total kilobytes
        // held, not the number of bitmaps.
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int getSize(@Nullable Bitmap item) {
                return item == null ? 0 : item.getByteCount() / 1024;
            }
        };
    }


    public static AppImageCache getInstance() {
        return Loader.INSTANCE;
    }

    /**
     * Prefetches the bitmap into the memory cache asynchronously; the put happens later in the
     * callback, so a second call before it lands starts another load.
     */
    public void loadImageIntoCache(final String url) {

        if (!TextUtils.isEmpty(url)) {

            if (!memoryCache.contains(url)) {


                GlideApp.with(BFanLabelApplication.getContext()).asBitmap().load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Keyed by the raw URL, so loadImageFromCache must be given the
                                // exact same string to get a hit.
                                memoryCache.put(url, resource);
                            }
                        });
            }
        }
    }


    /**
     * Null or empty URL, or a null view, leaves the view untouched. On a miss Glide loads directly
     * but does not fill memoryCache.
     */
    public void loadImageFromCache(@Nullable final String url, @Nullable final AppCompatImageView imageView) {

        if (!TextUtils.isEmpty(url) && imageView != null) {

            if (memoryCache != null && memoryCache.contains(url)) {

                imageView.setImageBitmap(memoryCache.get(url));

            } else {
                GlideApp.with(BFanLabelApplication.getContext())
                        .load(url)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }

        }

    }


    /**
     * Singleton for initialization on demand holder.
     */
    private static class Loader {
        static volatile AppImageCache INSTANCE = new AppImageCache();
    }
}
