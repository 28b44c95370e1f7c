/*
 * The constructor opens one server socket on a free local port, and a pooled thread accepts
 * connections and hands each to serve on another pooled thread. getProxyUrl chooses between the
 * finished cache file and a proxy url whose path is the encoded original url. serve downloads into
 * a .download part file guarded by a per-path lock. The part becomes the cache file only after the
 * whole body has been sent.
 */
package com.quabelio.qckj.gm.player.videocache;

import android.content.Context;
import android.net.Uri;

import com.quabelio.qckj.gm.player.videocache.file.DiskUsage;
import com.quabelio.qckj.gm.player.videocache.file.FileNameGenerator;
import com.quabelio.qckj.gm.player.videocache.file.Md5FileNameGenerator;
import com.quabelio.qckj.gm.player.videocache.file.UnlimitedDiskUsage;
import com.quabelio.qckj.gm.player.videocache.headers.EmptyHeadersInjector;
import com.quabelio.qckj.gm.player.videocache.headers.HeaderInjector;
import com.quabelio.qckj.gm.player.videocache.sourcestorage.NoSourceInfoStorage;
import com.quabelio.qckj.gm.player.videocache.sourcestorage.SourceInfoStorage;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Local http proxy on 127.0.0.1 that streams a video url to its reader while writing it to a cache file. A part
 * left by a reader that stopped early (a preload) is served first on the next request, and the origin is asked
 * for the rest only; a complete file is handed out as a file url.
 */
public class HttpProxyCacheServer {

    private static HttpProxyCacheServer instance;
    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
    private final DiskUsage diskUsage = new UnlimitedDiskUsage();
    private final HeaderInjector headerInjector = new EmptyHeadersInjector();
    private final SourceInfoStorage sourceInfoStorage = new NoSourceInfoStorage();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final ConcurrentHashMap<String, ReentrantLock> partLocks = new ConcurrentHashMap<>();
    private final ServerSocket serverSocket;

    public static synchronized HttpProxyCacheServer get(Context context) {
        // One instance per process: the cache directory comes from the first context passed, and
        // later contexts are ignored.
        if (instance == null) instance = new HttpProxyCacheServer(new File(context.getCacheDir(), "video-cache"));
        return instance;
    }

    public HttpProxyCacheServer(File cacheRoot) {
        this.cacheRoot = cacheRoot;
        cacheRoot.mkdirs();
        try {
            // Port 0 lets the system pick a free port, which getProxyUrl reads back. The socket is
            // bound to the loopback address.
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        executor.submit(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    executor.submit(() -> serve(socket));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    public String getProxyUrl(String url) {
        File file = getCacheFile(url);
        // A finished file skips the proxy entirely. A url with only a part file still goes through
        // serve, which resumes it.
        if (file.exists()) {
            touch(file);
            return Uri.fromFile(file).toString();
        }
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    public File getCacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    private void touch(File file) {
        try {
            diskUsage.touch(file);
        } catch (IOException ignored) {
        }
    }

    private void serve(Socket socket) {
        HttpURLConnection conn = null;
        ReentrantLock lock = null;
        try (Socket s = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
                // request headers are not used: the whole body is always sent
            }
            // The request line reads GET, then the encoded url after a slash, then the protocol.
            // The second token without its slash, decoded, is the original url.
            String url = URLDecoder.decode(requestLine.split(" ")[1].substring(1), "UTF-8");
            File file = getCacheFile(url);
            File part = new File(file.getPath() + ".download");
            lock = partLocks.computeIfAbsent(part.getPath(), k -> new ReentrantLock());
            // Held for the whole transfer, so two readers of one url never write the same part
            // file at once. A second reader waits, then resumes from whatever part is left.
            lock.lock();
            long cached = part.length();
            conn = (HttpURLConnection) new URL(url).openConnection();
            for (Map.Entry<String, String> header : headerInjector.addHeaders(url).entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            if (cached > 0) conn.setRequestProperty("Range", "bytes=" + cached + "-");
            // The part is resumed only if the origin answers 206 to the Range request. Any other
            // code means a full body follows, so the cached length is dropped.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) cached = 0;
            long rest = conn.getContentLengthLong();
            // The total is the part plus the rest: a 300,000-byte part and a 700,000-byte 206 body
            // give 1,000,000. An unknown rest gives -1, and the Content-Length header is then left
            // out.
            SourceInfo info = new SourceInfo(url, rest < 0 ? -1 : cached + rest, conn.getContentType());
            sourceInfoStorage.put(url, info);
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + info.mime + "\r\n"
                    + (info.length >= 0 ? "Content-Length: " + info.length + "\r\n" : "")
                    + "Connection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            byte[] buffer = new byte[8 * 1024];
            try (RandomAccessFile cache = new RandomAccessFile(part, "rw"); InputStream in = conn.getInputStream()) {
                // Truncates the part to what is reused: it is unchanged on a 206 and emptied when
                // the origin sent the whole file again.
                cache.setLength(cached);
                // Replays the cached bytes from the start of the part file. The pointer then sits
                // at the end, so the origin's bytes below are appended after them.
                for (int n; cache.getFilePointer() < cached && (n = cache.read(buffer)) != -1; ) out.write(buffer, 0, n);
                for (int n; (n = in.read(buffer)) != -1; ) {
                    cache.write(buffer, 0, n);
                    out.write(buffer, 0, n);
                }
            }
            out.flush();
            // Reached only when the copy finished without an exception, so a part becomes the
            // cache file only when complete.
            if (part.renameTo(file)) touch(file);
        } catch (IOException e) {
            // the reader went away or the origin failed: the part stays for the next request
        } finally {
            if (conn != null) conn.disconnect();
            // Released even after a failure mid-copy, so the next reader of the url is not
            // blocked.
            if (lock != null) lock.unlock();
        }
    }
}
