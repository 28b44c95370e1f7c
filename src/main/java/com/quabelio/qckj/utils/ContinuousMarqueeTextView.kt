/*
 * Scrolls its single line of text sideways continuously, driven by a main-thread Handler instead
 * of the platform marquee's focus rules. Attaching to a window posts scrollRunnable once and
 * detaching removes it, so the loop runs only while the view is attached. Each tick moves scrollX
 * 2 px every 20 ms until the larger of the inner width and the measured text width is reached,
 * then jumps back to 0.
 */
package com.quabelio.qckj.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

class ContinuousMarqueeTextView(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs) {

    // 定义Handler用于延时执行
    private val handler = Handler(Looper.getMainLooper())

    // 是否正在滚动
    private var isScrolling = false

    init {
        // 设置TextView可以有焦点
        isFocusable = true
        isFocusableInTouchMode = true

        // 设置TextView为单行显示
        setSingleLine()

        // 设置跑马灯省略方式
        ellipsize = TextUtils.TruncateAt.MARQUEE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // 当View在Window中被添加时调用，此时开始滚动
        if (!isScrolling) {
            // 将Runnable开始执行
            handler.post(scrollRunnable)
            // The flag prevents a second post from starting two loops that would scroll at double
            // speed.
            isScrolling = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // 当View从Window中分离时调用，此时停止滚动
        handler.removeCallbacks(scrollRunnable)
        // Clearing the flag lets the next attach restart the loop; scrollX itself is not reset
        // here.
        isScrolling = false
    }

    // 滚动Runnable
    private val scrollRunnable = object : Runnable {
        // Example: inner width 300 and text width 500 give a limit of 500, so one pass takes 250
        // ticks, about 5 seconds, before snapping back.
        override fun run() {
            // 如果TextView的滚动距离小于TextView的内容宽度
            if (scrollX < maxOf(width - (paddingLeft + paddingRight), paint.measureText(text.toString()).toInt())) {
                // 滚动TextView
                scrollTo(scrollX + 2, scrollY)

                // 每隔20毫秒执行一次
                handler.postDelayed(this, 20)
            } else {
                // 回到起始位置
                scrollTo(0, scrollY)
                // 延时20毫秒继续执行滚动
                handler.postDelayed(this, 20)
            }
        }
    }
}
