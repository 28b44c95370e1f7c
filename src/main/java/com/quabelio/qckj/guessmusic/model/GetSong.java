/*
 * A mutable pair of a song's asset file name and its answer text, with helpers giving the answer's
 * length and characters.
 */
package com.quabelio.qckj.guessmusic.model;

/**
 * One song of the game: its asset file and its name, the answer the player spells out.
 */
public class GetSong {
    private String mSongFileName;
    private String mSongName;

    public String getSongFileName() {
        return mSongFileName;
    }

    public void setSongFileName(String songFileName) {
        mSongFileName = songFileName;
    }

    public String getSongName() {
        return mSongName;
    }

    public void setSongName(String songName) {
        mSongName = songName;
    }

    /**
     * Counts UTF-16 units, so 小星星 gives 3; it needs the name to be set first.
     */
    public int getSongNameLenth() {
        return mSongName.length();
    }

    /**
     * toCharArray returns a new array on each call, so the caller may change it freely.
     */
    public char[] getSongNameChar() {
        return mSongName.toCharArray();
    }
}
