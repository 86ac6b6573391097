/*
 * Single static helper that compresses a bitmap into a file as JPEG.
 */
package com.quarerel.mingpianzanlike.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存工具类
 */
public class BitmapUtils {

    /**
     * Writes the bitmap to the file as a JPEG. A failed write is only printed.
     */
    public static void saveBitmap(Context context, File file, Bitmap bitmap) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting and gives the largest file. The data is JPEG
            // whatever extension the file name has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
