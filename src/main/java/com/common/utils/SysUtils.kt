/*
 * Gathers device, app and environment facts and runs a few system actions (APK install, gallery
 * count). Most members are stateless reads of Build fields, settings or system services, many
 * through the shared App.context. The root, emulator, VPN and SIM checks catch failures and answer
 * false instead of throwing. getUUID is the one member with persisted state: when no usable serial
 * exists it stores a timestamp under the preference key "time" and reuses it on later calls, so
 * the derived ID stays the same across calls.
 */
package com.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.telephony.TelephonyManager
import android.widget.Toast
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ScreenUtils
import com.common.App
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.UUID

/**
 * 系统信息
 */
object SysUtils {

    /**
     * APP版本
     */
    fun getAppVersion(): String = "1.8.1"

    /**
     * APP版本号
     */
    val appVersionCode: Int
        get() = 1810

    /**
     * 手机型号
     */
    val systemModel: String
        get() = Build.MODEL

    /**
     * 手机品牌
     */
    val deviceBrand: String
        get() = Build.BRAND

    /**
     * Returns the same Build.MODEL value as systemModel. The app version and version code above
     * are fixed literals, not read from the package manager. In dp2Px the added 0.5 rounds
     * positive results to the nearest integer: 10dp at density 2.75 gives 27.5 + 0.5 = 28. px2dip
     * does the same in reverse: 100px at density 2.75 gives 36.36 + 0.5, truncated to 36.
     */
    val deviceModel: String
        get() = Build.MODEL

    /**
     * 包名
     */
    @JvmStatic
    val packageName: String
        get() = App.context.packageName

    /**
     * 应用名称
     */
    @JvmStatic
    fun getAppName(): String = "风灵易购"

    /**
     * 屏幕宽度
     */
    fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()

    /**
     * 屏幕高度
     */
    fun getScreenHeight(): Int = ScreenUtils.getScreenHeight()

    /**
     * dp to px
     */
    fun dp2Px(context: Context, dp: Float) =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * px to dip
     */
    fun px2dip(context: Context, pxValue: Float) =
        (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()

    /***
     * 获取设备Android_id
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        // The !! turns a null ANDROID_ID into a NullPointerException rather than returning null.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)!!
    }

    /**
     * Same lookup through App.context, for callers that have no Context at hand.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        return Settings.Secure.getString(App.context.contentResolver, Settings.Secure.ANDROID_ID)!!
    }

    /**
     * 获取 imei 采用替代方案
     */
    fun getUUID(): String {
        //主板信息等
        val mSzDevIDShort =
            "35" + (Build.BOARD.length % 10)
                .toString() + Build.BRAND.length % 10 + Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 + Build.HOST.length % 10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 + Build.USER.length % 10 //13 位
        // Builds "35" followed by one digit per Build field, each being that field's length mod
        // 10; a BOARD of length 12 adds a 2. The hash of that string becomes the UUID's high 64
        // bits.
        return try {
            val serial = Build.SERIAL
            // check throws IllegalStateException when the platform reports Build.UNKNOWN, which
            // sends control to the timestamp fallback below.
            check(serial != Build.UNKNOWN)
            UUID(mSzDevIDShort.hashCode().toLong(), serial.hashCode().toLong()).toString()
        } catch (e: Exception) {
            // A positive stored time is reused, so repeated calls on the same install give the
            // same UUID.
            val serialSeed: String = if (SPUtils.getLongDefault("time") > 0) {
                "serial" + SPUtils.getLongDefault("time")
            } else {
                val time = System.currentTimeMillis()
                // The first fallback call persists the current time, and later calls read it back.
                SPUtils.putLong("time", time)
                "serial$time"
            }
            UUID(mSzDevIDShort.hashCode().toLong(), serialSeed.hashCode().toLong()).toString()
        }
    }

    /**
     * 判断无障碍开启
     */
    fun isAccessibilityEnabled() =
        AccessibilityUtils.isAccessibilitySettingsOn(App.context)

    /**
     * 是否开启USB调试
     */
    fun isUSBDebugSetting(activity: Activity): Boolean {
        // Both flags default to 0, so a missing setting counts as disabled.
        val usb = Settings.Secure.getInt(
            activity.contentResolver,
            Settings.Global.ADB_ENABLED,
            0
        ) != 0
        val dev = Settings.Secure.getInt(
            activity.contentResolver,
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
            0
        ) != 0
        // True when either developer options or ADB is on.
        return dev || usb
    }

    /**
     * 是否Root，会有误判
     */
    fun isRoot(): Boolean {
        try {
            val superuserPaths = arrayOf(
                "/system/bin/",
                "/system/xbin/",
                "/system/sbin/",
                "/sbin/",
                "/vendor/bin/",
                "/su/bin/"
            )

            // Each directory is checked for an executable su, then busybox, and the first match
            // returns true.
            for (superuserPath in superuserPaths) {
                val suBinary = File(superuserPath + "su")
                if (suBinary.exists() && suBinary.canExecute()) {
                    return true
                }

                val busyboxBinary = File(superuserPath + "busybox")
                if (busyboxBinary.exists() && busyboxBinary.canExecute()) {
                    return true
                }
            }

            // 检查Superuser.apk文件是否存在，常见的Root标识文件
            val superuserApkFile = File("/system/app/Superuser.apk")
            if (superuserApkFile.exists()) {
                return true
            }

            // 检查构建标签是否包含test-keys
            val buildTags = Build.TAGS
            // The last check is whether the build tags contain test-keys; null tags count as not
            // rooted.
            return buildTags != null && buildTags.contains("test-keys")
        } catch (e: Exception) {
            // Any exception, such as a file access failure, yields false.
            return false
        }
    }

    /**
     * 是否模拟器
     */
    fun isSimulator(): Boolean {
        return try {
            val processBuilder =
                ProcessBuilder("/system/bin/cat", "/proc/cpuinfo")
            val output = StringBuffer()

            val process = processBuilder.start()
            val bufferedReader =
                BufferedReader(InputStreamReader(process.inputStream, "utf-8"))
            var line: String? = null
            // The also block stores each line in line, and the loop ends when readLine returns
            // null at end of stream.
            while (bufferedReader.readLine()?.also { line = it } != null) {
                // Lines are joined without separators, so the text is searched as one string.
                output.append(line)
            }

            bufferedReader.close()
            val cpuInfo = output.toString().lowercase(Locale.getDefault())
            // An emulator is assumed when the lowercased CPU info mentions intel or amd.
            cpuInfo.contains("intel") || cpuInfo.contains("amd")
        } catch (e: IOException) {
            false
        }
    }

    /**
     * 是否 VPN
     */
    fun isVPN(): Boolean {
        // The !! throws when there is no active network, and that case answers false. Only the
        // active network's type is compared with TYPE_VPN.
        return try {
            (App.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo!!.type == ConnectivityManager.TYPE_VPN
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 是否无 SIM 卡
     */
    fun noSIM(): Boolean {
        // True only for SIM_STATE_ABSENT; other states, such as unknown or locked, give false.
        return try {
            (App.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simState == TelephonyManager.SIM_STATE_ABSENT
        } catch (e: Exception) {
            false
        }
    }


    /**
     * 获取相册图片数量
     */
    fun getGalleryCount(): Int {
        return try {
            // Only _ID is projected because only the number of rows is used.
            val projection = arrayOf(MediaStore.Images.Media._ID)

            val cursor = App.context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                null
            )

            // A null cursor counts as zero images.
            val count = cursor?.count ?: 0
            cursor?.close()

            count
        } catch (ignore: Throwable) {
            // Any Throwable, such as a SecurityException from the query, yields 0.
            0
        }
    }
    /**
     * 自动安装APK
     * @param context
     * @param path
     */
    fun installApp(context: Context, path: String?) {
        try {
            // A null path makes File throw, and the catch below turns that into the toast.
            val file = File(path)
            val intent = Intent(Intent.ACTION_VIEW)
            // NEW_TASK lets a non-Activity context start the installer.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // From Android N the file goes through FileProvider, using the package name as
            // authority, and the installer gets read permission on that content URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(
                    FileProvider.getUriForFile(context, context.packageName, file),
                    "application/vnd.android.package-archive"
                )
            } else {
                // Older versions take a plain file URI.
                intent.setDataAndType(
                    Uri.fromFile(file),
                    "application/vnd.android.package-archive"
                )
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any failure, including no activity able to handle the intent, shows this toast
            // instead of crashing.
            Toast.makeText(context, "安装失败，您可以从官网下载app并重新安装", Toast.LENGTH_SHORT).show()
        }
    }
}
