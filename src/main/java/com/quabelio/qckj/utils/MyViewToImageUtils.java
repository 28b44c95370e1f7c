/*
 * Turns a view into a bitmap by drawing it onto a canvas of its current size, then either passes
 * the bitmap to WxShareUtils.sharePic or writes it out. The singleton's viewToImage and
 * viewToLocal are the entry points. Each calls layoutView first, then posts the capture to the
 * calling thread's Handler. viewSaveToLocal writes a PNG file under external storage and then
 * inserts a JPEG copy through MediaStore, showing a toast for the MediaStore result.
 */
package com.quabelio.qckj.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.common.ext.ToastExtKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 类说明：View截图生成图片并保存到本地
 */
public class MyViewToImageUtils {
    /**
     * 1.按已测量的尺寸重新布局View
     *
     * @param view
     * @param width
     * @param height
     */
    public static void layoutView(View view, int width, int height) {
        // The view is laid out at its measured size, so a view that was never measured gets 0x0
        // bounds, and createBitmap in loadBitmapFromView then throws.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * 2.生成图片并返回Bitmap图片对象
     *
     * @param view 要转为图片的view
     * @return Bitmap 图片
     */
    public static Bitmap viewSaveToImage(View view, String url) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap bitmap = loadBitmapFromView(view);
        view.destroyDrawingCache();
        return bitmap;
    }

    /**
     * 获取控件的截图
     *
     * @param v
     * @return Bitmap
     */
    private static Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        // ARGB_8888 takes 4 bytes per pixel, so a 1080x1920 view needs 1080*1920*4 = 8,294,400
        // bytes, about 8.3 MB.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        Drawable bgDrawable = v.getBackground();
        // The background, or white when there is none, is painted first, so transparent areas of
        // the view come out opaque in the bitmap.
        if (bgDrawable != null) {
            bgDrawable.draw(c);
        } else {
            c.drawColor(Color.WHITE);
        }
        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    /**
     * 3.保存到本地
     *
     * @param view
     */
    public static void viewSaveToLocal(Activity context, View view, String url) {
        Bitmap b = loadBitmapFromView(view);
        try {
            // When external storage is not mounted, the throw jumps to the catch. That skips the
            // PNG file but not the MediaStore save that follows.
            String sdStatus = Environment.getExternalStorageState();
            if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                throw new Exception("创建文件失败!");
            }

            File sdCardDir = Environment.getExternalStorageDirectory();
            Log.e("ssh", sdCardDir.toString());
            File saveFile = new File(sdCardDir, url + ".png");
            FileOutputStream fos = new FileOutputStream(saveFile);

            // PNG is lossless, so the quality value 90 has no effect on this file.
            b.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.destroyDrawingCache();
        saveImage29(context, b, url);
    }

    private static void saveImage29(Context context, Bitmap source, String imageName) {
        //执行insert操作，向系统文件夹中添加文件
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        //使用流将内容写入该uri中
        OutputStream outputStream = null;
        try {
            outputStream = context.getContentResolver().openOutputStream(uri, "rw");
            // compress reports whether encoding to the stream succeeded, and that result alone
            // picks the toast text.
            if (source.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                ToastExtKt.showToast("保存成功",true);
                outputStream.close();
            }else{
                ToastExtKt.showToast("保存失败",true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private static MyViewToImageUtils viewToImageUtils;

    private MyViewToImageUtils() {
    }

    /**
     * Creates the single instance on first use. The instance holds no fields, so its methods
     * depend only on their arguments.
     */
    public static MyViewToImageUtils getInstance() {
        if (viewToImageUtils == null) {
            synchronized (MyViewToImageUtils.class) {
                if (viewToImageUtils == null) {
                    viewToImageUtils = new MyViewToImageUtils();
                }
            }
        }
        return viewToImageUtils;
    }

    public void viewToImage(final Activity context, final View v, final int scene) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        layoutView(v, width, height);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = viewSaveToImage(v, "feteING_view2image");
                WxShareUtils.sharePic(context, "YOUR_WX_APP_ID", bmp, scene);
            }
        };
        // new Handler() binds to the calling thread's Looper, so the caller must run on a thread
        // that has one, normally the main thread. The post delays the capture until the current
        // message has finished.
        Handler handler = new Handler();
        handler.post(runnable);
    }

    public void viewToLocal(final Activity context, final View v) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        layoutView(v, width, height);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                viewSaveToLocal(context, v, "feteING_view2image");
            }
        };
        Handler handler = new Handler();
        handler.post(runnable);
    }

}
