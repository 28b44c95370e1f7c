/*
 * Holds one letter button's position, visibility, text and the Button view it drives.
 */
package com.quabelio.qckj.guessmusic.model;

import android.widget.Button;

public class WordButton {
    public int mIndex;//下标
    public boolean mIsVisible;//是否可见
    public String mWordString;//文字
    public Button mViewButton;

    //初始化内容
    public WordButton(){
        mIsVisible = true;
        mWordString = "";
    }
}
