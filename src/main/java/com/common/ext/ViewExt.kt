package com.common.ext

import android.view.View

fun View.click(action: () -> Unit) = setOnClickListener { action() }

val Int.dp: Int get() = getDp(this)
