package com.belnevia.widget.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image files of the app, and decoding of very long images in strips through a region decoder
 * (the decoder object the image loader hands over; see
 * com.nostra13.universalimageloader.utils.DecodeUtils).
 */
public class BitmapUtils {

    /**
     * Largest height in pixels of one decoded strip.
     */
    private static final int MAX_STRIP_HEIGHT = 2048;

    /**
     * An image this many times higher than wide counts as very long.
     */
    private static final int LONG_RATIO = 3;

    /**
     * A new, not yet existing jpg file in the app's photo folder, named by the current time.
     */
    public static File getImageFile(Context context) {
        File dir = new File(EnviromentUtils.getInternalPhotoSavedPath(context.getPackageName()));
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }

    public static Uri getImageFileUri(Context context) {
        return Uri.fromFile(getImageFile(context));
    }

    /**
     * Writes the bitmap as JPEG to a new image file; null when it can not be written.
     */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        File file = getImageFile(context);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * True when the image at uri is at least LONG_RATIO times higher than wide.
     */
    public static boolean isSuperLongBitmap(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return options.outWidth > 0 && options.outHeight >= options.outWidth * LONG_RATIO;
    }

    /**
     * True when the file behind the file uri (or path) starts with the GIF signature.
     */
    public static boolean isGifBitmap(String uri) {
        String path = uri.startsWith("file:") ? Uri.parse(uri).getPath() : uri;
        byte[] head = new byte[3];
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            return in.read(head) == 3 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F';
        } catch (IOException e) {
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static void configOptions(BitmapFactory.Options options, Bitmap.Config config) {
        options.inPreferredConfig = config;
    }

    /**
     * Sets a power-of-two inSampleSize so the decoded width is at most the screen width.
     */
    public static void sampleOptions(BitmapFactory.Options options, Object decoder) {
        int width = com.nostra13.universalimageloader.utils.DecodeUtils.getWidth(decoder);
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int sample = 1;
        while (screenWidth > 0 && width / (sample * 2) >= screenWidth) {
            sample *= 2;
        }
        options.inSampleSize = sample;
    }

    /**
     * Decodes the whole image top to bottom in strips of at most MAX_STRIP_HEIGHT decoded pixels.
     */
    public static Bitmap[] decodeBitmaps(Object decoder, BitmapFactory.Options options) {
        int width = com.nostra13.universalimageloader.utils.DecodeUtils.getWidth(decoder);
        int height = com.nostra13.universalimageloader.utils.DecodeUtils.getHeight(decoder);
        int sample = Math.max(1, options.inSampleSize);
        int strip = MAX_STRIP_HEIGHT * sample;
        int count = (height + strip - 1) / strip;
        Bitmap[] bitmaps = new Bitmap[count];
        for (int i = 0; i < count; i++) {
            int top = i * strip;
            Rect rect = new Rect(0, top, width, Math.min(top + strip, height));
            bitmaps[i] = com.nostra13.universalimageloader.utils.DecodeUtils.decodeRegion(decoder, rect, options);
        }
        return bitmaps;
    }
}
