/*
 * Declares a store of SourceInfo keyed by url, with lookup, save and release.
 */
package com.quabelio.qckj.gm.player.videocache.sourcestorage;

import com.quabelio.qckj.gm.player.videocache.SourceInfo;

public interface SourceInfoStorage {

    SourceInfo get(String url);

    void put(String url, SourceInfo sourceInfo);

    void release();
}
