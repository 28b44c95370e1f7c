package com.quabelio.qckj.guessmusic.model;

/**
 * Single-method callback that hands its implementer a WordButton.
 */
public interface iWordButtonClickListener {
    //传递word参数，表示点击的是哪个
    public abstract void onWordButtonClickListener(WordButton wordButton);
}
