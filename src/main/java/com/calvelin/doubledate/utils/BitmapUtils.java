/*
 * Static picture helpers. compress decodes a file through decode, which samples the picture down
 * and turns it upright, then scales it to a bound and writes JPEG. Other helpers capture a view
 * into a bitmap or blur a bitmap with repeated box blurs. The differently named methods that
 * forward to compress, decode, getViewBitmap and blur behave exactly like them.
 */
package com.calvelin.doubledate.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decoding, shrinking, blurring and capturing of pictures.
 */
public class BitmapUtils {
    /**
     * JPEG quality used for every written file.
     */
    private static final int JPEG_QUALITY = 85;
    /**
     * Radius in pixels used by blur(Bitmap).
     */
    private static final int DEFAULT_BLUR_RADIUS = 8;

    // ---- compress: decode a picture file, shrink it to a bound and write it as JPEG ----

    /**
     * Writes the picture at inPath to outPath as JPEG, no wider than maxWidth.
     */
    public static void compress(String inPath, int maxWidth, String outPath) {
        // Integer.MAX_VALUE means no height bound.
        compress(inPath, maxWidth, Integer.MAX_VALUE, outPath);
    }

    /**
     * Writes the picture at inPath to outPath as JPEG, fitting within maxWidth by maxHeight. The
     * picture is turned upright first; a picture already small enough is only re-encoded. Nothing
     * is written when inPath cannot be decoded.
     */
    public static void compress(String inPath, int maxWidth, int maxHeight, String outPath) {
        // Already down-sampled to at most 2048 a side, so the bounds below apply to that size.
        Bitmap source = decode(inPath, true);
        if (source == null) {
            return;
        }
        // Never above 1, so pictures are never enlarged. For example, 4000x3000 decodes as
        // 2000x1500, and with maxWidth 1080 the scale is 0.54, giving 1080x810.
        float scale = Math.min(1f, Math.min((float) maxWidth / source.getWidth(), (float) maxHeight / source.getHeight()));
        Bitmap result = source;
        if (scale < 1f) {
            // At least 1 pixel each way, since createScaledBitmap rejects zero.
            int w = Math.max(1, Math.round(source.getWidth() * scale));
            int h = Math.max(1, Math.round(source.getHeight() * scale));
            result = Bitmap.createScaledBitmap(source, w, h, true);
        }
        // An existing file at outPath is overwritten, and the stream is closed in every case.
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outPath);
            result.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            // A write failure is only logged; the caller is not told.
            DDLog.warn("BitmapUtils", "cannot write " + outPath + ": " + e);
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
     * The same as compress(inPath, maxWidth, outPath).
     */
    public static void compressBitmap(String inPath, int maxWidth, String outPath) {
        compress(inPath, maxWidth, outPath);
    }

    public static void compressImage(String inPath, int maxWidth, String outPath) {
        compress(inPath, maxWidth, outPath);
    }

    public static void compressTo(String inPath, int maxWidth, String outPath) {
        compress(inPath, maxWidth, outPath);
    }

    /**
     * The same as the four-argument compress.
     */
    public static void compressImage(String inPath, int maxWidth, int maxHeight, String outPath) {
        compress(inPath, maxWidth, maxHeight, outPath);
    }

    public static void scaleImage(String inPath, int maxWidth, int maxHeight, String outPath) {
        compress(inPath, maxWidth, maxHeight, outPath);
    }

    // ---- decode ----

    /**
     * Decodes a picture file, down-sampled to at most 2048 pixels a side; with upright set it is
     * turned as its EXIF orientation says. Null when the file is not a picture.
     */
    public static Bitmap decode(String path, boolean upright) {
        // A null path gives null.
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles until both sides fit, for example 5000x3000 gives 1 to 2 to 4 (1250x750). If the
        // size cannot be read it is not positive, the loop stops at 1, and the decode below
        // returns null.
        while (options.outWidth / sample > 2048 || options.outHeight / sample > 2048) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Without upright, EXIF orientation is ignored.
        if (bitmap == null || !upright) {
            return bitmap;
        }
        int degrees = readRotation(path);
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Returns a new rotated bitmap; for 90 or 270 width and height swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The same as decode.
     */
    public static Bitmap decodeBitmap(String path, boolean upright) {
        return decode(path, upright);
    }

    public static Bitmap decodeFile(String path, boolean upright) {
        return decode(path, upright);
    }

    /**
     * Only the three plain rotations are handled; mirrored orientations and unreadable EXIF give
     * 0.
     */
    private static int readRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Null input or a size of zero or less gives null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    // ---- views ----

    /**
     * What the view shows now, drawn into a bitmap of its size.
     */
    public static Bitmap getViewBitmap(View view) {
        // At least 1 by 1, since createBitmap rejects zero; a view not laid out yet gives a blank
        // 1x1 picture.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Draws the view's current state, including children, without changing the view.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * What the view shows now, scaled to width by height (e.g. a share thumbnail).
     */
    public static Bitmap getViewBitmap(View view, int width, int height) {
        // Captures at full size first, then scales, which may change the aspect ratio.
        return Bitmap.createScaledBitmap(getViewBitmap(view), width, height, true);
    }

    /**
     * The same as getViewBitmap(view, width, height).
     */
    public static Bitmap captureView(View view, int width, int height) {
        return getViewBitmap(view, width, height);
    }

    // ---- blur ----

    /**
     * A blurred copy of the bitmap.
     */
    public static Bitmap blur(Bitmap bitmap) {
        return blur(bitmap, DEFAULT_BLUR_RADIUS, false);
    }

    public static Bitmap blurBitmap(Bitmap bitmap) {
        return blur(bitmap);
    }

    /**
     * Blurs with three box-blur passes of the given radius each way (close to a gaussian blur).
     * With inPlace the bitmap itself, which must be mutable, is blurred and returned; otherwise a
     * blurred copy is returned.
     */
    public static Bitmap blur(Bitmap source, int radius, boolean inPlace) {
        // Without inPlace a mutable ARGB_8888 copy is blurred, so the source stays as it is.
        Bitmap bitmap = inPlace ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Radius below 1 or an empty bitmap returns the bitmap (or its copy) unchanged.
        if (radius < 1 || w == 0 || h == 0) {
            return bitmap;
        }
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Each round blurs rows from pixels into buffer, then columns from buffer back into
        // pixels, so pixels holds the result after three rounds.
        for (int i = 0; i < 3; i++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Sliding-window mean along each row or column. The window for pixel i spans i - radius to i +
     * radius, clipped to the line, and count tracks how many pixels are inside. Near the ends
     * fewer pixels are averaged, so edges are not darkened.
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            // Channel sums are long, so wide radii cannot overflow.
            long a = 0, r = 0, g = 0, b = 0;
            int count = 0;
            // Starting window for i = 0: for radius 2 on a line of 5 it holds indices 0, 1, 2 and
            // count is 3.
            for (int i = -radius; i <= radius; i++) {
                if (i >= 0 && i < length) {
                    int p = in[index(line, i, w, horizontal)];
                    a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
            }
            for (int i = 0; i < length; i++) {
                // Written before the window moves, so out[i] is the mean of the window centered on
                // i.
                out[index(line, i, w, horizontal)] = (int) ((a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count));
                // Drops the pixel that falls out on the left before the next position.
                int leave = i - radius;
                if (leave >= 0) {
                    int p = in[index(line, leave, w, horizontal)];
                    a -= p >>> 24; r -= (p >> 16) & 0xff; g -= (p >> 8) & 0xff; b -= p & 0xff;
                    count--;
                }
                // Adds the pixel that comes in on the right; for radius 2 and i = 0 that is index
                // 3, so i = 1 averages 0 to 3.
                int enter = i + radius + 1;
                if (enter < length) {
                    int p = in[index(line, enter, w, horizontal)];
                    a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
            }
        }
    }

    /**
     * Horizontal lines are rows; vertical lines are columns, reached by stepping w pixels.
     */
    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
