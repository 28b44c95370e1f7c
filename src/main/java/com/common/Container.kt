package com.common

import android.os.Bundle

/** What a binding screen supplies to [BaseAppActivity]: its layout and its two set-up steps. */
interface Container {
    fun getLayoutID(): Int

    fun initViews(savedInstanceState: Bundle?) {}

    fun initData() {}
}
