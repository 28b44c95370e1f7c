package com.common.utils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** An app-wide scope on the main thread; a failed block is logged and harms no other. */
object CoroutineScopeUtil {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main +
        CoroutineExceptionHandler { _, e -> LogUtil.e("coroutine failed: $e") })

    fun launch(block: suspend CoroutineScope.() -> Unit) = scope.launch(block = block)
}
