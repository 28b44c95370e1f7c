package com.common.utils

/** What the app keeps about the user's consent and the last location fix. */
object LocalCommonInfo {
    @JvmStatic
    fun isAgreement(): Boolean = SPUtils.getIntDefault(Const.AGREEMENT, 0) == 1

    @JvmStatic
    fun getLongitude(): String = SPUtils.getString(Const.KEY_LONGITUDE)

    @JvmStatic
    fun getLatitude(): String = SPUtils.getString(Const.KEY_LATITUDE)

    @JvmStatic
    fun getAddress(): String = SPUtils.getString(Const.KEY_ADDRESS)

    /** 0 after a fix; com.common.location.LocationUtils error codes otherwise. */
    @JvmStatic
    fun getLocationErrorCode(): Int = SPUtils.getIntDefault(KEY_LOCATION_ERROR, 0)

    /** The last location error's message; the page gets it after the code. */
    override fun toString(): String = SPUtils.getString(KEY_LOCATION_ERROR_INFO)

    const val KEY_LOCATION_ERROR = "KEY_LOCATION_ERROR"
    const val KEY_LOCATION_ERROR_INFO = "KEY_LOCATION_ERROR_INFO"
}
