/*
 * Maps a url to the name of the file that caches it.
 */
package com.quabelio.qckj.gm.player.videocache.file;

public interface FileNameGenerator {
    /**
     * Returns name of file for incoming url.
     *
     * @param url url to cache in file.
     * @return name of file for url.
     */
    String generate(String url);
}
