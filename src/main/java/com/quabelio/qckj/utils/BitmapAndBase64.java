/*
 * Prepares bitmaps for sharing by scaling them to a given pixel size and compressing them to JPEG
 * under a size limit.
 */
package com.quabelio.qckj.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Bitmaps made small enough for a share message. */
public class BitmapAndBase64 {

    /** JPEG bytes of the bitmap, at the best quality that stays within maxKb. */
    public static byte[] bmpToByteArray(Bitmap bmp, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps down by 10 from 100 and stops at 10 even if still too big. With maxKb 32,
        // 50 KB at 100 and 30 KB at 90 stops at 90.
        while (out.size() > maxKb * 1024 && quality > 10) {
            // Clears the previous attempt so only the latest encoding is returned.
            out.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    public static Bitmap thumbBmp(Bitmap bmp, int width, int height) {
        return Bitmap.createScaledBitmap(bmp, width, height, true);
    }
}
