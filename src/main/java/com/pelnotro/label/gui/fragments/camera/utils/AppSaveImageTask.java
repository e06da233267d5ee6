/*
 * Saves a captured JPEG byte array on a background thread and loads a reduced, upright bitmap from
 * it. doInBackground writes the bytes to a new timestamp-named file, reads the EXIF orientation,
 * decodes the file with a sample size aimed at about 600 by 800 pixels, and rotates the result.
 * The file and the bitmap are stored in a ProcessImage. If any step throws, the exception goes to
 * the exception manager, and the returned ProcessImage lacks whatever was not yet set.
 */
package com.pelnotro.label.gui.fragments.camera.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.support.annotation.Nullable;

import com.pelnotro.label.config.AppConfig;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.ProcessImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AppSaveImageTask extends AsyncTask<Void, Integer, ProcessImage> {

  private byte[] data;
  private static final String FILE_EXTENSION = ".jpg";

  protected AppSaveImageTask(byte[] data) {
    this.data = data;
  }

  @Override
  protected ProcessImage doInBackground(Void... ignored) {
    ProcessImage processImage = new ProcessImage();
    try {
      File output = getFileToLocal();
      FileOutputStream outputStream = new FileOutputStream(output);
      outputStream.write(data);
      outputStream.flush();
      outputStream.close();
      processImage.setFile(output);
      // Decoding reads the file that was just written, so the stream must be flushed and closed
      // first. A null bitmap here means the file could not be decoded.
      processImage.setBitmap(getRotatedBitmap(output.getAbsolutePath()));
    } catch (Exception ex) {
      AppExceptionManager.getInstance().processException(ex);
    }
    return processImage;
  }

  @Override
  protected void onPostExecute(ProcessImage processImage) {
    super.onPostExecute(processImage);
  }

  /**
   * Returns the smaller of the rounded height and width ratios, so one side may still exceed its
   * limit. For example, 4000 wide by 3000 high at rotation 0, against 600 by 800, gives
   * round(3.75)=4 and round(6.67)=7, so the result is 4.
   */
  private static int calculateInSampleSize(BitmapFactory.Options outOptions, int maxWidth, int maxHeight, int rotationInDegrees) {

    int inSampleSize = 1;

    final int ratio;
    final int height;
    final int width;

    // Swap the measured height/width when the picture is turned by 90 or 270 degrees.
    if (rotationInDegrees != 90 && rotationInDegrees != 270) {
      height = outOptions.outHeight;
      width = outOptions.outWidth;
    } else {
      width = outOptions.outHeight;
      height = outOptions.outWidth;
    }

    if (height > maxHeight || width > maxWidth) {
      final int heightRatio = Math.round((float) height / (float) maxHeight);
      final int widthRatio = Math.round((float) width / (float) maxWidth);
      ratio = heightRatio < widthRatio ? heightRatio : widthRatio;
      inSampleSize = ratio;
    }
    return inSampleSize;
  }

  @Nullable
  private static Bitmap getRotatedBitmap(String inputFile) {

    final int rotationInDegrees = getExifDegreesFromJpeg(inputFile);
    final BitmapFactory.Options opts = new BitmapFactory.Options();
    // The first pass only measures the image into outWidth and outHeight, without allocating
    // pixels.
    opts.inJustDecodeBounds = true;

    BitmapFactory.decodeFile(inputFile, opts);

    opts.inSampleSize = calculateInSampleSize(opts, 600, 800, rotationInDegrees);
    opts.inJustDecodeBounds = false;

    final Bitmap origBitmap = BitmapFactory.decodeFile(inputFile, opts);

    if (origBitmap == null) {
      return null;
    }

    final Matrix matrix = new Matrix();
    matrix.preRotate(rotationInDegrees);
    // Rotating after downsampling means the matrix works on the smaller bitmap. Filtering smooths
    // the rotated pixels.
    return Bitmap.createBitmap(origBitmap, 0, 0, origBitmap.getWidth(), origBitmap.getHeight(), matrix, true);
  }

  private static int getExifDegreesFromJpeg(final String filePath) {
    int rotation = 0;
    try {
      final ExifInterface exif = new ExifInterface(filePath);
      final int exifRotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
      // Mirrored and transposed EXIF orientations match none of these cases and give 0.
      if (exifRotation == ExifInterface.ORIENTATION_ROTATE_90) {
        rotation = 90;
      } else if (exifRotation == ExifInterface.ORIENTATION_ROTATE_180) {
        rotation = 180;
      } else if (exifRotation == ExifInterface.ORIENTATION_ROTATE_270) {
        rotation = 270;
      }
    } catch (IOException ex) {
      AppExceptionManager.getInstance().processException(ex);
    }
    return rotation;
  }

  private static File getFileToLocal() {
    File imageFolder = new File(AppConfig.LOCAL_STORAGE_DIRECTORY);
    if (!imageFolder.exists()) {
      imageFolder.mkdir();
    }
    // The file is named after the current time in milliseconds. Any file already at that path is
    // deleted so the name can be reused.
    String imageName = System.currentTimeMillis() + FILE_EXTENSION;
    File imageFile = new File(imageFolder, imageName);
    if (imageFile.exists()) {
      imageFile.delete();
    }
    return imageFile;
  }

}
