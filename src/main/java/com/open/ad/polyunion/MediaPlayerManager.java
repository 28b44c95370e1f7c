/*
 * A process-wide registry of MediaPlayers and their pause callbacks. addMediaPlayer asks every
 * other registered player to pause through its listener, then registers the new one.
 * removeMediaPlayer drops a player so it is never paused again. Both methods lock the single
 * instance.
 */
package com.open.ad.polyunion;

import android.media.MediaPlayer;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps one creative video playing at a time: adding a player pauses the others. */
public class MediaPlayerManager {
    public interface OnPauseListener {
        void onPause(MediaPlayer player);
    }

    private static final MediaPlayerManager INSTANCE = new MediaPlayerManager();
    final Map<MediaPlayer, OnPauseListener> players = new LinkedHashMap<>();

    public static MediaPlayerManager getInstance() { return INSTANCE; }

    public synchronized void addMediaPlayer(MediaPlayer player, OnPauseListener l) {
        // Paused players stay registered. Re-adding a player that is already present does not
        // pause it and keeps its place in the LinkedHashMap order. Listeners are called while the
        // lock is held.
        for (Map.Entry<MediaPlayer, OnPauseListener> e : players.entrySet()) if (e.getKey() != player) e.getValue().onPause(e.getKey());
        players.put(player, l);
    }

    public synchronized void removeMediaPlayer(MediaPlayer player) { players.remove(player); }
}
