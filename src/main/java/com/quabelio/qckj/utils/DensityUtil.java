/*
 * Static helpers that convert between dp and px, read the screen width in pixels, and start a
 * looping pulse animation on a view; none of them keeps state between calls.
 */
package com.quabelio.qckj.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;

public class DensityUtil {

    public static int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28px rather than 27.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The same rounding in reverse: 28px at density 2.75 is 10.18, and adding 0.5 then
        // truncating gives 10dp.
        return (int) (pxValue / scale + 0.5f);
    }


    public static int getScreenWidth(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        return width;
    }


    public static void startEnlargeHeart(View view){
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        // Each axis goes 1 to 1.2 and back to 1 in every cycle and repeats forever. The set's
        // 1000ms duration applies to each child animator, so one pulse takes one second.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f,1.2f,1f);//第二个参数属性名（要放大或缩小的view属性
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f,1.2f,1f);//第二个参数属性名（要放大或缩小的view属性
        scaleX.setRepeatCount(Animation.INFINITE);
        scaleY.setRepeatCount(Animation.INFINITE);
        animatorSet.setDuration(1000);
        animatorSet.play(scaleX).with(scaleY);//两个动画同时开始
        // The set is not returned, so the caller gets no handle from this method to stop the
        // animation.
        animatorSet.start();
    }

}
