/*
 * Checks HttpProxyCacheServer against the video served by the loopback backend, comparing bytes
 * with the local gm_video.mp4. A PreloadTask run to completion must leave a full cache file that
 * getProxyUrl then serves as a file: URL. A .download part file holding the first 1000 bytes must
 * be completed through the proxy stream. Each test gets a fresh cache directory from
 * TemporaryFolder.
 */
package com.quabelio.qckj.gm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.quabelio.qckj.gm.player.videocache.HttpProxyCacheServer;
import com.quabelio.qckj.gm.player.videocache.cache.PreloadTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.Executors;

/** Job 9: the video proxy caches what it streams and resumes a part left by an early reader. */
@RunWith(RobolectricTestRunner.class)
public class VideoCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The path is relative to the working directory the tests run in.
     */
    private final byte[] video = read(Paths.get("stubs/example/backend/gm_video.mp4").toFile());

    @Test
    public void preloadFillsTheCacheAndThenTheFileIsServed() throws Exception {
        String url = GmServer.start() + "/gm/video.mp4";
        HttpProxyCacheServer proxy = new HttpProxyCacheServer(folder.getRoot());
        PreloadTask task = new PreloadTask();
        task.mRawUrl = url;
        task.mCacheServer = proxy;
        // get blocks until the task ends and rethrows any failure wrapped in ExecutionException.
        Executors.newSingleThreadExecutor().submit(task).get();

        File cached = proxy.getCacheFile(url);
        // The cache file is awaited in case it appears only after the task returns.
        GmServer.await(cached::exists);
        assertArrayEquals(video, read(cached));
        assertTrue(proxy.getProxyUrl(url).startsWith("file:"));
    }

    @Test
    public void aPartialCacheIsResumedFromTheOrigin() throws Exception {
        // The ?part query keeps this URL apart from the preload test's URL.
        String url = GmServer.start() + "/gm/video.mp4?part";
        HttpProxyCacheServer proxy = new HttpProxyCacheServer(folder.getRoot());
        // The part file is the cache file's path plus .download; 1000 bytes written there mimic a
        // reader that stopped early.
        File part = new File(proxy.getCacheFile(url).getPath() + ".download");
        Files.write(part.toPath(), Arrays.copyOf(video, 1000));

        try (InputStream in = new URL(proxy.getProxyUrl(url)).openStream()) {
            // The stream must still yield the whole video, so the proxy has to serve the cached
            // 1000 bytes and fetch the rest from the origin.
            assertArrayEquals(video, in.readAllBytes());
        }
        // Once the read completes, the part must turn into a full cache file identical to the
        // source.
        GmServer.await(() -> proxy.getCacheFile(url).exists());
        assertArrayEquals(video, read(proxy.getCacheFile(url)));
    }

    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
