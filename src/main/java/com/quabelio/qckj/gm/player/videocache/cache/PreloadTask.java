/*
 * Streams the opening bytes of mRawUrl through the proxy url from mCacheServer and discards them.
 * executeOn submits the task at most once until it has run, cancel raises a flag that run and the
 * read loop check, and run clears both flags when it ends so the same object can be submitted
 * again.
 */
package com.quabelio.qckj.gm.player.videocache.cache;

import com.quabelio.qckj.gm.player.videocache.HttpProxyCacheServer;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;

public class PreloadTask implements Runnable{

    public String mRawUrl;
    public int mPosition;
    public HttpProxyCacheServer mCacheServer;
    private boolean mIsExecuted;
    private boolean mIsCanceled;

    @Override
    public void run() {
        // A cancel between submission and execution skips the network work entirely.
        if (!mIsCanceled) {
            start();
        }
        mIsExecuted = false;
        mIsCanceled = false;
    }

    private void start() {
        HttpURLConnection connection = null;
        try {
            String url = mCacheServer.getProxyUrl(mRawUrl);
            URL downloadUrl = new URL(url);
            connection = (HttpURLConnection) downloadUrl.openConnection();
            connection.setConnectTimeout(5 * 1000);
            connection.setReadTimeout(5 * 1000);

            InputStream inStream = new BufferedInputStream(connection.getInputStream());
            int len = -1;
            int available = -1;
            byte[] buffer = new byte[8 * 1024];

            // 通过代理读取前 512KB，使其写入缓存
            while ((len = inStream.read(buffer)) != -1) {
                available += len;
                // available starts at -1, so with full 8192-byte reads it first reaches 524288 on
                // the 65th read (-1 + 65 × 8192 = 532479).
                if (mIsCanceled || available >= (512*1024)) {
                    connection.disconnect();
                    break;
                }
            }
        } catch (Exception e) {
            // 预加载失败时忽略
        }finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public void executeOn(ExecutorService executor) {
        if (mIsExecuted) {
            return;
        }
        mIsExecuted = true;
        executor.submit(this);
    }

    public void cancel() {
        // Before executeOn the flag is never set, so cancelling an unsubmitted task does nothing.
        if (mIsExecuted) {
            mIsCanceled = true;
        }
    }
}
