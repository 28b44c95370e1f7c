/*
 * Wraps one shared OkHttpClient for asynchronous form POST and GET requests against full URLs.
 * getInstance creates the singleton once and stores the latest context. Each request method builds
 * a Request with company-code and app-id headers, adds the stored token header when one exists,
 * and enqueues it. OkHttp delivers results on its own threads, so every callback is reposted to
 * the main thread before the listener runs. The request and call fields are shared by all requests
 * and hold only the most recent one.
 */
package com.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.fuyu.service.config.HostRedirectInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtil {
    private String TAG = "HttpUtil";
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static HttpUtil mHttpUtils;
    private static Context mContext;
    private OkHttpClient okHttpClient;
    private Request request;
    private Call call;

    /**
     * Both branches produce a client with HostRedirectInterceptor and 15-second connect and read
     * timeouts. The token is not stored in the client; each request reads it afresh.
     */
    private HttpUtil(Context mContext) {
        if (!TextUtils.isEmpty(SPUtils.getString("token"))) {
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new HostRedirectInterceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();

        } else {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new HostRedirectInterceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS);
            okHttpClient = builder.build();
        }
    }

    public static HttpUtil getInstance(Context context) {
        mContext = context;
        // The outer check skips locking once the instance exists. The inner check, made under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (mHttpUtils == null) {
            synchronized (HttpUtil.class) {
                if (mHttpUtils == null) {
                    mHttpUtils = new HttpUtil(mContext);
                }
            }
        }
        return mHttpUtils;
    }

    public void doPost(String path, Map<String, String> map, OkHttpCallBackListener callBackListener) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        // A null map sends an empty form body. Entries with null values are left out of the form
        // but are still logged.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String val = entry.getValue();
                if (val != null) {
                    formBuilder.add(key, val);
                }
                Log.e(TAG, "doPost  parmas--->>>" + key + ":" + val);
            }
        }
        FormBody formBody = formBuilder.build();
        // Because the token is read for each request, a token saved after the singleton was
        // created is still sent.
        if (!TextUtils.isEmpty(SPUtils.getString("token"))) {
            request = new Request.Builder().addHeader("token", SPUtils.getString("token")).addHeader("company-code", "25").addHeader("app-id", "1").post(formBody).url(path).build();
        } else {
            request = new Request.Builder().addHeader("company-code", "25").addHeader("app-id", "1").post(formBody).url(path).build();
        }
        // Only whether a token is present is logged, never its value
        Log.e(TAG, "doPost  token--->>>" + (TextUtils.isEmpty(SPUtils.getString("token")) ? "" : "***"));
        (call = okHttpClient.newCall(request)).enqueue(new Callback() {
            // Runs on an OkHttp worker thread. The body is read here because string() blocks and
            // can be read only once, so only the resulting string crosses to the main thread.
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Non-success responses are closed and reported through failure.
                if (response != null & response.isSuccessful()) {
                    final String result = response.body().string();
                    Log.e(TAG, "doPost  onResponse--->>> " + path + ">>>>>>" + result);
                    if (callBackListener != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callBackListener.success(result);
                            }
                        });
                    }
                } else {
                    // Closing frees the connection, since the body is never consumed on this path.
                    // The failure path then reports, for example, a 404 as IOException "HTTP 404".
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call call, final IOException e) {
                Log.e(TAG, "doPost onFailure--->>> " + path + ">>>>>>" + e.toString());
                if (callBackListener != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // As in onResponse, callBackListener is checked for null.
                            callBackListener.failure(e);
                        }
                    });
                }
            }
        });

    }

    public void doGet(String path, OkHttpCallBackListener callBackListener) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        FormBody formBody = formBuilder.build();
        // Both branches send a GET, because Request.Builder defaults to GET when no method is set.
        if (!TextUtils.isEmpty(SPUtils.getString("token"))) {
            request = new Request.Builder().addHeader("token", SPUtils.getString("token")).addHeader("company-code", "25").addHeader("app-id", "1").url(path).build();
        } else {
            request = new Request.Builder().addHeader("company-code", "25").addHeader("app-id", "1").get().url(path).build();
        }
        (call = okHttpClient.newCall(request)).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Unlike doPost, any HTTP status reaches success with the body text, so callers
                // must tell error bodies apart themselves.
                final String result = response.body().string();
                Log.e(TAG, "doGet  result--->>> " + result);
                if (response != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callBackListener.success(result);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call call, final IOException e) {
                // callBackListener is used here without a null check, so doGet needs a non-null
                // listener.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callBackListener.failure(e);
                    }
                });
            }
        });
    }

    public void doGetParameter(String path, Map<String, String> map, OkHttpCallBackListener callBackListener) {
        Request.Builder request = new Request.Builder();
        // The base request is built first only to parse path into an HttpUrl, whose builder then
        // takes the query parameters.
        Request req = request.url(path).addHeader("token", SPUtils.getString("token")).addHeader("company-code", "25").addHeader("app-id", "2").build();
        /**
         * 以下使用请求的参数！！！！
         */
        HttpUrl url = req.url();
        HttpUrl.Builder httpUrl = url.newBuilder();
        // Parameters are URL-encoded by addQueryParameter and appended in the map's iteration
        // order, with null values skipped. For example, {page=1, q=a b} becomes ?page=1&q=a%20b.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String val = entry.getValue();
                if (val != null) {
                    httpUrl.addQueryParameter(key, val);
                }
                Log.e("get", "doGetParameter parmas---" + key + ":" + val);
            }
        }
        request.url(httpUrl.build());

        (call = okHttpClient.newCall(request.build())).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                Log.e(TAG, "doGetParameter result--->>> " + result);
                if (response != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callBackListener.success(result);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callBackListener.failure(e);
                    }
                });
            }
        });
    }

    /*取消*/
    public void callRequest() {
        // call holds the most recently started request, which is the one cancelled here.
        if (okHttpClient != null && call != null) {
            call.cancel();
            Log.e("call", "取消请求...........");
        }
    }

    /**
     * A new Handler on the main looper is created for each post, so listener callbacks run on the
     * UI thread in the order they were posted.
     */
    private void runOnUiThread(Runnable runnable) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    public interface OkHttpFileCallBackListener {
        void onDownloadFailed(Exception e);

        /**
         * 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载完成
         */
        void onDownloadSuccess(File file);

    }

    /**
     * Callback for the request methods. Both methods run on the main thread through runOnUiThread,
     * and failure receives either the network IOException or, from doPost, the HTTP status error
     * built in onResponse.
     */
    public interface OkHttpCallBackListener {
        void failure(Exception e);

        void success(String result);
    }
}
