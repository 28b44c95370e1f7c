/*
 * Shares content to WeChat through its open SDK. shareWeb builds a webpage message and hands it to
 * initNetWorkImage, which loads a thumbnail with Glide on a background thread and sends the
 * request from the main thread once loading ends. sharePic instead compresses a caller-supplied
 * bitmap into image bytes plus a thumbnail and sends straight away. Both entry points create a
 * fresh IWXAPI on each call and stop with a toast when the WeChat app is not installed. The
 * private drawable helpers turn a bitmap or vector drawable into a Bitmap.
 */
package com.quabelio.qckj.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.common.ext.ToastExtKt;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {

    /**
     * scene picks the destination (chat or timeline, as listed in sharePic's comment). The message
     * is only sent after the thumbnail load finishes, so this method returns before anything
     * reaches WeChat.
     */
    public static void shareWeb(Context context,String appId, String url, String title, String content, String imgPath, int scene, boolean cache) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // Checking before building the message avoids starting a background image load when
        // sharing cannot happen.
        if(!api.isWXAppInstalled()) {
            ToastExtKt.showToast("你还没有安装微信",true);
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        initNetWorkImage(api,context,imgPath,scene,msg,cache);
    }

    /**
     * doInBackground blocks on Glide's future off the main thread. On any load failure the bitmap
     * stays null, and onPostExecute still sends the message with that null passed to
     * setThumbImage.
     */
    public static void initNetWorkImage(IWXAPI api,Context context,String imgPath,int scene,WXMediaMessage msg,boolean cache){
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    // override(150) asks Glide for a bitmap sized to 150 pixels to keep the
                    // thumbnail small. submit().get() waits for the result, which is why this runs
                    // in doInBackground rather than on the main thread.
                    RequestBuilder builder=Glide.with(context).asBitmap().load(imgPath).override(150);
                    bitmap = (Bitmap) builder.submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return bitmap;
            }
            @Override
            protected void onPostExecute(Bitmap bmp) {
                msg.setThumbImage(bmp);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Every webpage share carries the same fixed transaction tag, whereas sharePic
                // uses the current time.
                req.transaction = "webpage";
                req.message = msg;
                req.scene = scene;
                api.sendReq(req);
            }
        }.execute();
    }

    /**
     * Only BitmapDrawable and VectorDrawable are handled, and any other type throws
     * IllegalArgumentException. For a BitmapDrawable its own backing bitmap is returned.
     */
    @SuppressWarnings("deprecation")
    private static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof VectorDrawable) {
            return getBitmap((VectorDrawable) drawable);
        } else {
            throw new IllegalArgumentException("Unsupported drawable type");
        }
    }

    /**
     * Draws the vector at its intrinsic size into a new ARGB_4444 bitmap, which uses two bytes per
     * pixel. Setting the bounds to the canvas size makes the vector fill the whole bitmap. An
     * intrinsic width or height of zero or less, such as -1 for no intrinsic size, makes
     * createBitmap throw.
     */
    private static Bitmap getBitmap(VectorDrawable vector) {
        @SuppressWarnings("deprecation") Bitmap bitmap = Bitmap.createBitmap(vector.getIntrinsicWidth(),
                vector.getIntrinsicHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        vector.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vector.draw(canvas);
        return bitmap;
    }
    /**
     * 微信分享图片
     */
    public static void sharePic(Context context,String appId,Bitmap srcBitmap,int scene){
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if(!api.isWXAppInstalled()) {
            ToastExtKt.showToast("你还没有安装微信",true);
            return;
        }
        api.registerApp("YOUR_WX_APP_ID");
        //初始化 WXImageObject 和 WXMediaMessage 对象
        byte[] bytes = BitmapAndBase64.bmpToByteArray(srcBitmap,500);
        WXImageObject imgObj= new WXImageObject(bytes);
        //设置缩略图
        Bitmap bitmap = BitmapAndBase64.thumbBmp(srcBitmap,300,300);
        // The thumbnail is made before srcBitmap is recycled, because a recycled bitmap can no
        // longer be read. The caller must not use srcBitmap after this call.
        srcBitmap.recycle();
        WXMediaMessage msg = new WXMediaMessage(imgObj);
        msg.title = "title";
        msg.description = "description";
        // When thumbBmp gives null, the message goes out with no thumbnail data at all.
        if (bitmap != null) {
            msg.thumbData = BitmapAndBase64.bmpToByteArray(bitmap, 30);
            msg.setThumbImage(bitmap);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //唯一标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        //发送到哪里  session:发送到对话   SendMessageToWX.Req.WXSceneSession ; 发送到朋友圈 SendMessageToWX.Req.WXSceneTimeline
        req.scene = scene;
        api.sendReq(req);
    }
}
