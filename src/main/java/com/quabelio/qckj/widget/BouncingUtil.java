/*
 * Moves a view around the screen like a bouncing ball. startAnim starts a background thread that,
 * while isRunning is set, posts a message to a main-thread Handler every 60 ms. Each message runs
 * updateLocation, which moves the view 8 pixels along the current angle and reflects that angle
 * when the view touches an edge of the bounds set in initData. stopAnim clears the flag, so the
 * thread leaves its loop, and drops queued moves. Moves are posted only while the view has a
 * nonzero width, that is, after it has been laid out.
 */
package com.quabelio.qckj.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.common.App;
import com.common.utils.SysUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BouncingUtil {
    private final int motionEvent = 1;

    private View bouncingView;//弹跳的view
    private View scopeView;//弹跳范围的view
    private int scopeViewLeft;
    private int scopeViewRight;
    private int scopeViewTop;
    private int scopeViewBottom;

    private final int STEP = 8;//每次移动距离
    private final int DURATION = 60;//每次移动间隔

    /**
     * The angle is in radians, counted counter-clockwise from the positive x axis, because
     * updateLocation subtracts the sine from y.
     */
    private double angle = Math.PI;
    private double angleOffset = 1;
    private float startMulti = 1.75f;


    private boolean isRunning = false;

    private final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == motionEvent) {
                updateLocation();
            }
        }
    };

    public BouncingUtil(View bouncingView, View scopeView) {
        this.bouncingView = bouncingView;
        this.scopeView = scopeView;
        initData();
    }

    private void initData() {
        scopeViewLeft = 0;
        scopeViewRight = SysUtils.INSTANCE.getScreenWidth();
        scopeViewTop = 0;
        // The bounds span the full screen width, and the screen height minus the pixels dp2Px
        // gives for 50 dp.
        scopeViewBottom = SysUtils.INSTANCE.getScreenHeight()- SysUtils.INSTANCE.dp2Px(App.context,50);
        computerAngle();
    }

    private void computerAngle() {
        angle = Math.PI;
        // 1.75 × π = 5.4978, rounded to 5.50 radians, which gives cos ≈ 0.71 and sin ≈ -0.71. The
        // view therefore starts moving about 5.7 pixels right and 5.6 pixels down per tick.
        angle = startMulti * angle;
        angle = fixNum(angle);
    }

    private double fixNum(double num) {
        // new BigDecimal(double) takes the exact binary value, which HALF_UP then rounds to two
        // decimals; for example, 5.4977871... becomes 5.50.
        BigDecimal bigDecimal = new BigDecimal(num);
        num = bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
        return num;
    }

    public void startAnim() {
        // A second call while running returns early, so repeated starts do not add more posting
        // threads.
        if (isRunning) {
            return;
        }
        isRunning = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRunning) {
                    if (bouncingView.getWidth() > 0) {
                        uiHandler.sendEmptyMessage(motionEvent);
                    }
                    try {
                        Thread.sleep(DURATION);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public void stopAnim() {
        isRunning = false;
        // Removing queued messages means moves already posted do not run after the stop.
        uiHandler.removeCallbacksAndMessages(null);
    }

    private void updateLocation() {
        float bouncingViewX = bouncingView.getX();
        float bouncingViewY = bouncingView.getY();
        float bouncingViewWidth = bouncingView.getWidth();
        float bouncingViewHeight = bouncingView.getHeight();

        double bouncingViewLeft = fixNum(bouncingViewX);
        double bouncingViewRight = fixNum(bouncingViewX + bouncingViewWidth);
        double bouncingViewTop = fixNum(bouncingViewY);
        double bouncingViewBottom = fixNum(bouncingViewY + bouncingViewHeight);
        //left:1 right:0 top:2 bottom:3
        int collision = -1;
        // Only one edge is handled per tick, checked in the order right, left, top, bottom, so a
        // corner hit reflects one component at a time. π − angle flips the horizontal direction
        // and −angle flips the vertical one.
        if (bouncingViewRight >= scopeViewRight) {
            collision = 0;
            angle = Math.PI - angle;
        } else if (bouncingViewLeft <= scopeViewLeft) {
            collision = 1;
            angle = Math.PI - angle;
        } else if (bouncingViewTop <= scopeViewTop) {
            collision = 2;
            angle = -angle;
        } else if (bouncingViewBottom >= scopeViewBottom) {
            collision = 3;
            angle = -angle;
        }
        double cosValue = Math.cos(angle);
        double sinValue = Math.sin(angle);
        // After reflecting, the sign is forced so this step points away from the edge that was
        // hit. Without it, a view still overlapping an edge could flip direction every tick and
        // stay stuck. For example, at the right edge cos becomes −|cos| and the view moves left by
        // up to 8 pixels.
        if (collision == 0) {
            cosValue = -Math.abs(cosValue);
        }
        if (collision == 1) {
            cosValue = Math.abs(cosValue);
        }
        if (collision == 2) {
            sinValue = -Math.abs(sinValue);
        }
        if (collision == 3) {
            sinValue = Math.abs(sinValue);
        }
        double cosX = cosValue * STEP;
        double sinY = sinValue * STEP;
        float x = (float) fixNum(bouncingViewLeft + cosX);
        // Screen y grows downward, so subtracting the sine makes a positive sine move the view up.
        float y = (float) fixNum(bouncingViewTop - sinY);
        bouncingView.setX(x);
        bouncingView.setY(y);

    }

    public boolean isRunning() {
        return isRunning;
    }
}
