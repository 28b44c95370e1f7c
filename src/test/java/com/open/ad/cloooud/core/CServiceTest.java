/*
 * Runs the download service once against a local HttpServer on a free port and checks the cached
 * file byte for byte. The server logs every request as its method, URI and any Range header. It
 * answers HEAD, and every path other than /file.bin, with an empty 200. It serves /file.bin from
 * the offset in Range with a 206, or whole with a 200. The test polls the log until the completion
 * monitor is hit, then compares the cache file named from the URL's MD5 with the body.
 */
package com.open.ad.cloooud.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.open.ad.polyunion.DownloadCache;
import com.open.ad.polyunion.Md5Util;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The download service fetches an ad's file in ranges into its cache path and pings the download monitors. */
@RunWith(RobolectricTestRunner.class)
public class CServiceTest {
    @Test
    public void newDownloadIsFetchedAndItsMonitorsPinged() throws Exception {
        byte[] body = new byte[5000];
        // The bytes run from 0 to 255 and then wrap, so a shifted range produces a mismatch.
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        // The list is synchronized because the server's handler threads add to it while the test
        // thread reads it.
        List<String> hits = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            hits.add(ex.getRequestMethod() + " " + ex.getRequestURI() + (range == null ? "" : " " + range));
            boolean file = ex.getRequestURI().getPath().equals("/file.bin");
            // The regex keeps only the start offset: for bytes=1200- the value of from is 1200,
            // and 3800 bytes are sent with a 206.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            if (!file || ex.getRequestMethod().equals("HEAD")) {
                // A response length of -1 sends the headers with no body.
                ex.sendResponseHeaders(200, -1);
            } else {
                ex.sendResponseHeaders(range == null ? 200 : 206, body.length - from);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body, from, body.length - from);
                }
            }
            ex.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            String url = base + "/file.bin";
            Application app = ApplicationProvider.getApplicationContext();
            // The start monitor carries __BID_ID__, which the test expects to be replaced by the
            // bidId b1.
            String monitors = new JSONObject().put("bidId", "b1").put("download_s", new JSONArray().put(base + "/start?bid=__BID_ID__"))
                    .put("download", new JSONArray().put(base + "/done")).toString();
            Intent intent = new Intent(app, CService.class).putExtra("CMD", "CMD_NEW").putExtra("video_url", url)
                    .putExtra("old_url", url).putExtra("pkgName", "com.example.game").putExtra("download_ms", monitors);
            Robolectric.buildService(CService.class, intent).create().startCommand(0, 1);
            // Waits at most 100 times 100 ms, about ten seconds, for the download monitor's GET
            // /done.
            for (int i = 0; i < 100 && !hits.contains("GET /done"); i++) Thread.sleep(100);
            File saved = new File(DownloadCache.getFilePath(app, Md5Util.md5(url)));
            assertArrayEquals(body, Files.readAllBytes(saved.toPath()));
            assertTrue(hits.toString(), hits.contains("GET /file.bin bytes=0-4999") && hits.contains("GET /start?bid=b1"));
        } finally {
            server.stop(0);
        }
    }
}
