/*
 * Downloads a url to a file on a new thread with OkHttp and, in the listener variant, reports
 * progress, success and failure through a Handler. One shared instance holds the current
 * download's call, thread, listener and totalLength, so each new download first cancels the old
 * one. ProgressRandomAccessFile posts message 1 as bytes are written, the worker posts 2 once
 * writeFile returns or 3 on any exception, and handleMessage turns these into listener calls.
 */
package com.quabelio.qckj.gm.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载工具类
 * 下载步骤：
 * 1.根据文件url创建 Request对象;
 * 2.通过request获得Call
 * 3.根据Call对象执行 call.execute()获取一个Response，
 * response.body().byteStream()获取输入流，写入文件
 */
public class DownLoadUtils {

    final private int BUFFER_SIZE = 1024 * 8;
    /**
     * 文件总长度，单位：字节
     */
    private long totalLength=0;
    OkHttpClient okHttpClient=null;
    /**
     * 计算网速的起始时间
     */
    private long mPreviousTime = System.currentTimeMillis();
    Call call=null;
    Thread thread;
    boolean isDownloading=false;
    /**
     * Bound to the looper of the thread that builds the instance, which for getInstance is its
     * first caller; listener callbacks run there.
     */
    Handler handler =  new  Handler (Looper.myLooper()){
        @ Override
        public  void  handleMessage (Message msg) {
            super .handleMessage(msg);
            switch (msg.what) {
                case 1://下载中
                    isDownloading=true;
                    ProgressInfo item = (ProgressInfo) msg.obj;
                    // totalLength is filled in here on the handler thread, not by
                    // ProgressRandomAccessFile.
                    item.setTotalLength(totalLength);
                    downLoadListener.progress(item);
                    break;
                case 2://下载完成
                    isDownloading=false;
                    downLoadListener.OnSuccess();
                    cancel();
                    break ;
                case 3://下载失败
                    isDownloading=false;
                    String error = (String) msg.obj;
                    downLoadListener.OnFailure(error);
                    break;
            }
        }
    };

    /**
     * 使用内部类实现单例模式
     */
    private static class SingletonHolder {
        public static DownLoadUtils instance = new DownLoadUtils();
    }

    /**
     * 获取DownLoadUtils的单例
     */
    public static DownLoadUtils getInstance() {
        // The holder class is initialised on the first call, so the instance is created lazily and
        // only once.
        return SingletonHolder.instance;
    }

    /**
     * Set true by the first progress message and false by success or failure; cancel does not
     * reset it.
     */
    public boolean isDownloading() {
        return isDownloading;
    }

    public DownLoadUtils() {
        okHttpClient = new OkHttpClient();
    }
    /**
     * 下载文件
     * 1、开启子线程
     * 2、通过okhttp获取到response.body().byteStream()输入流
     * 3、写入指定文件
     */
    public void download(final String path, final File outFile) {
        // Only non-empty urls starting with "http" are fetched; anything else returns silently.
        if (TextUtils.isEmpty(path)||!path.startsWith("http")) {
            return;
        }
        cancelCurrent();
        final Request request = new Request.Builder()
                .url(path).build();
        // This variant keeps its Call in a local, so cancel can only interrupt the thread; errors
        // are printed without any message, and the file is not deleted, so writeFile appends to
        // it.
        thread=new Thread(() -> {

            try {
                RandomAccessFile accessFile = new RandomAccessFile(outFile, "rw");
                Call call = okHttpClient.newCall(request);
                //返回请求结果
                Response response = call.execute();
                ResponseBody body = response.body();
                writeFile(body.byteStream(), accessFile);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        thread.start();

    }
    DownLoadListener downLoadListener;
    /**
     * 下载文件并回调进度
     * 1、开启子线程
     * 2、通过okhttp获取到response.body().byteStream()输入流
     * 3、写入指定文件
     */
    public void download(final String path,final File outFile,DownLoadListener downLoadListener) {
        if (TextUtils.isEmpty(path)||!path.startsWith("http")) {
            return;
        }

        cancelCurrent();
        this.downLoadListener=downLoadListener;
        final Request request = new Request.Builder()
                .url(path).build();
        // Created on the caller's thread and kept in the field so cancel can abort a blocked
        // execute or read, which then fails with an IOException.
        call=okHttpClient.newCall(request);
        thread=new Thread(() -> {
            try {
                // Deleting first makes writeFile's seek to the file end start at 0, so a repeat
                // download overwrites rather than appends.
                outFile.delete();
                ProgressRandomAccessFile accessFile = new ProgressRandomAccessFile(outFile, "rw", 0);
                Response response = call.execute();
                // A non-2xx status becomes an IOException such as "HTTP 404" and takes the same
                // failure path as network errors.
                if (!response.isSuccessful()) {
                    response.close();
                    accessFile.close();
                    throw new IOException("HTTP " + response.code());
                }
                // OkHttp reports -1 when the length is unknown, which makes the progress
                // percentage negative.
                totalLength=response.body().contentLength();
                ResponseBody body = response.body();
                writeFile(body.byteStream(), accessFile);
                handler.sendEmptyMessage(2);
            } catch (Exception e) {
                e.printStackTrace();
                Message msg = new Message();
                msg.what=3;
                msg.obj="下载失败 "+e.getMessage();
                if (handler!=null){
                    handler.sendMessage(msg);
                }
            }
        });
        thread.start();

    }

    /**
     * Removing queued messages 1 to 3 keeps progress or results of the previous download from
     * reaching the new listener; cancelling the Call makes its blocked I/O fail.
     */
    private void cancelCurrent() {
        if (handler!=null){
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
        }
        if (call!=null){
            call.cancel();
            call=null;
        }
        if (thread!=null){
            thread.interrupt();
            thread=null;
        }
    }

    /**
     * 取消请求
     */
    public void cancel() {
        if (handler!=null){
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
        }
        if (call!=null){
            call.cancel();
            call=null;
        }
        if (thread!=null){
            thread.interrupt();
            thread=null;
        }
    }

    /**
     * 写文件操作
     */
    private  int writeFile(InputStream inputStream, RandomAccessFile file) throws IOException {
        // Returns -1 without closing anything when either argument is null.
        if (inputStream == null || file == null) {
            return -1;
        }
        int len = -1;
        int downloadLength = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        BufferedInputStream bis = new BufferedInputStream(inputStream, BUFFER_SIZE);
        try {
            // Writing starts at the current end of the file, so existing content is kept and
            // appended to.
            file.seek(file.length());
            while ((len = bis.read(buffer, 0, BUFFER_SIZE)) != -1) {
                file.write(buffer, 0, len);
                downloadLength += len;
            }
            return downloadLength;
        } finally {
            try {
                // Closing errors are printed only, so they neither change the returned count nor
                // replace an exception thrown by the loop.
                file.close();
                bis.close();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 继承RandomAccessFile来监听下载的进度
     */
    private final class ProgressRandomAccessFile extends RandomAccessFile {

        /**
         * 已下载的长度(从起始位置开始累加)
         */
        private long lastDownloadLength;

        /**
         * 本次下载的总长度
         */
        private long curDownloadLength = 0;

        /**
         * 上次更新界面的时间
         */
        private long lastRefreshUiTime;

        public ProgressRandomAccessFile(File file, String mode, long pos) throws FileNotFoundException {
            super(file, mode);
            lastDownloadLength = pos;
            lastRefreshUiTime = System.currentTimeMillis();
        }

        @Override
        public void write(byte[] buffer, int offset, int count) throws IOException {
            super.write(buffer, offset, count);
            lastDownloadLength += count;
            curDownloadLength += count;
            long length = lastDownloadLength;
            // Integer division gives 0 during the first second, raised to 1 so the division below
            // cannot fail: 300000 bytes after 0.6 s reports 300000 B/s.
            long sec = (System.currentTimeMillis() - mPreviousTime) / 1000;
            if (sec == 0) {
                sec++;
            }
            //计算网速
            long networkSpeed = (long) (curDownloadLength / sec);
            // For example 500000 of 2000000 bytes gives 0.25 and progress 25.
            float floatProgress = lastDownloadLength * 1.0f /totalLength;
            // Posts at most one progress message per 100 ms; writes in between only update the
            // counters, so the last bytes may go unreported before message 2.
            if (System.currentTimeMillis() - lastRefreshUiTime >= 100) {
                Message msg = new Message();
                msg.what = 1;
                ProgressInfo info=new ProgressInfo();
                info.setDownloadLength(length);//已下载的长度
                info.setNetworkSpeed(networkSpeed);//网速
                info.setProgress((int) (100.0 * floatProgress));
                msg.obj=info;
                handler.sendMessage(msg);
                lastRefreshUiTime = System.currentTimeMillis();
            }

        }
    }

    /**
     * 下载长度，总长度，网速，进度
     */
    public static class ProgressInfo{
        //文件总长度 单位：字节
        private long totalLength;
        //已经下载的文件长度 单位：字节
        private long downloadLength;
        //网络速度，单位：字节/秒
        private long networkSpeed;
        //进度
        private int progress;
        public ProgressInfo(){

        }

        public ProgressInfo(int progress){
            this.progress=progress;
        }
        public long getTotalLength() {
            return totalLength;
        }

        public void setTotalLength(long totalLength) {
            this.totalLength = totalLength;
        }

        public long getDownloadLength() {
            return downloadLength;
        }

        public void setDownloadLength(long downloadLength) {
            this.downloadLength = downloadLength;
        }

        public long getNetworkSpeed() {
            return networkSpeed;
        }

        public void setNetworkSpeed(long networkSpeed) {
            this.networkSpeed = networkSpeed;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }

    /**
     * 下载接口
     */
    public interface DownLoadListener{
        /**
         * All three methods are called from handleMessage on the Handler's looper.
         */
        void progress(ProgressInfo item);
        void OnSuccess();
        void OnFailure(String s);

    }

    /**
     * Content length of the latest listener download: 0 before any, -1 when the server gave none.
     */
    public long getTotalLength() {
        return totalLength;
    }
}
