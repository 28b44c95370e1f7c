package com.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.common.utils.Const
import com.common.utils.SPUtils

/** Keeps the battery level (percent) under [Const.KEY_BATTERY]. */
class BatteryReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        if (level >= 0 && scale > 0) SPUtils.putInt(Const.KEY_BATTERY, level * 100 / scale)
    }
}
