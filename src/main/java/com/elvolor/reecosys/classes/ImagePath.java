package com.elvolor.reecosys.classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes smaller JPEG copies of picked or cropped photos into the app's cache folder. Each method
 * returns the new file, or null when the source cannot be read or the copy cannot be written.
 */
public class ImagePath {

    private static final int MAX_SIZE = 1280;
    private static final int QUALITY = 80;

    /**
     * A copy at most MAX_SIZE pixels a side.
     */
    public static File compressImage(Context context, String path) {
        return scaledCopy(context, path, MAX_SIZE, MAX_SIZE, "IMG_");
    }

    /**
     * A copy that fits within width x height, keeping the proportions.
     */
    public static File cropAndCompressImage(Context context, String path, int width, int height) {
        return scaledCopy(context, path, width, height, "CROP_");
    }

    private static File scaledCopy(Context context, String path, int width, int height, String prefix) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            // Decode at the largest power-of-two reduction that still covers the target, then
            // scale the rest of the way.
            int sample = 1;
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return null;
            }
            float scale = Math.min(1f, Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            File file = new File(context.getCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                out.close();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
