/*
 * An immutable holder whose three fields are set once by the constructor and read directly.
 */
package com.quabelio.qckj.gm.player.videocache;

/**
 * What the origin said about a cached url: its length (-1 when unknown) and mime type.
 */
public class SourceInfo {
    public final String url;
    public final long length;
    public final String mime;

    public SourceInfo(String url, long length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }
}
