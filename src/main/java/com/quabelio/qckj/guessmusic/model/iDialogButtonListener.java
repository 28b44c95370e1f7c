package com.quabelio.qckj.guessmusic.model;

/**
 * Single no-argument callback that implementers supply as a click handler.
 */
public interface iDialogButtonListener {
    public abstract void onClick();
}
