/*
 * Declares one operation, touch, which takes a cache file and may fail with IOException.
 */
package com.quabelio.qckj.gm.player.videocache.file;

import java.io.File;
import java.io.IOException;

public interface DiskUsage {
    /**
     * Touches file.
     *
     * @param file file should be touched.
     * @throws IOException if some error was occurred while touching file.
     */
    void touch(File file) throws IOException;
}
