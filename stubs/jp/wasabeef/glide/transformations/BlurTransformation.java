/* Stand-in for glide-transformations' BlurTransformation, as a Glide 4.8 transformation: a two-pass box blur of the given radius. */
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "jp.wasabeef.glide.transformations.BlurTransformation.";

    private final int radius;

    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int[] pixels = new int[width * height];
        int[] turned = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        // The pixels are blurred in plain Java here, while the library tries RenderScript first
        // and falls back to its own stack blur.
        blurRows(pixels, turned, width, height);
        blurRows(turned, pixels, height, width);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Box-blurs each row of in (w x h) and writes it as a column of out (h x w). */
    private void blurRows(int[] in, int[] out, int w, int h) {
        int size = 2 * radius + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int[] sum = new int[4];
            for (int i = -radius; i <= radius; i++) {
                add(sum, in[row + Math.min(w - 1, Math.max(0, i))], 1);
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = (sum[0] / size) << 24 | (sum[1] / size) << 16 | (sum[2] / size) << 8 | sum[3] / size;
                add(sum, in[row + Math.min(w - 1, x + radius + 1)], 1);
                add(sum, in[row + Math.max(0, x - radius)], -1);
            }
        }
    }

    private static void add(int[] sum, int pixel, int sign) {
        sum[0] += sign * (pixel >>> 24);
        sum[1] += sign * ((pixel >> 16) & 0xFF);
        sum[2] += sign * ((pixel >> 8) & 0xFF);
        sum[3] += sign * (pixel & 0xFF);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return (ID + radius).hashCode();
    }
}
