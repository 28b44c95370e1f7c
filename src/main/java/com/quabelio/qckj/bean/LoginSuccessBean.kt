/*
 * Holds an account record that Gson fills from JSON, matching each property to the key in its
 * SerializedName annotation rather than to its Kotlin name. The class has a no-argument
 * constructor, so the initial values stay whenever a key is missing from the JSON.
 */
package com.quabelio.qckj.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets the object travel through Java serialization, and a non-null token then needs
 * Token to be serializable too.
 */
class LoginSuccessBean : Serializable {
    /**
     * The JSON key avatars lands in headimg.
     */
    @SerializedName("avatars")
    var headimg: String? = ""  // 头像

    @SerializedName("nickname")
    var nickname: String? = ""  // 昵称

    @SerializedName("invite_code")
    var inviteCode: String? = ""  // 邀请码

    @SerializedName("rebate_total")
    var rebateTotal: String? = ""  // 累计代理收益

    @SerializedName("rebate_used")
    var rebateUsed: String? = ""  // 已用代理收益

    @SerializedName("rebate_lock")
    var rebateLock: String? = ""  // 锁定代理收益

    @SerializedName("card")
    var card: String? = ""

    @SerializedName("integral")
    var integral: String? = ""  // 积分

    @SerializedName("balance")
    var balance: String? = ""  // 余额

    @SerializedName("username")
    var username: String? = ""

    @SerializedName("status")
    var status: Int? = 0

    @SerializedName("id")
    var id: String? = ""

    @SerializedName("openid1")
    var openid1: String? = ""

    @SerializedName("openid2")
    var openid2: String? = ""

    @SerializedName("unionid")
    var unionid: String? = ""

    @SerializedName("device_id")
    var deviceId: String? = ""

    @SerializedName("is_white")
    var isWhite: Int? = 0

    @SerializedName("ip")
    var ip: String? = ""

    /**
     * Typed Any, so Gson picks the type from the JSON value, for example a string, a Double for
     * any number, or a map for an object.
     */
    @SerializedName("team_code")
    var teamCode: Any? = null

    @SerializedName("create_at")
    var createAt: String? = ""

    @SerializedName("login_time")
    var loginTime: String? = ""

    @SerializedName("pid1")
    var pid1: Int? = 0

    @SerializedName("is_cert")
    var isCert: Int? = 0

    /**
     * Starts as null rather than an empty string, unlike most string fields here.
     */
    @SerializedName("pay_password")
    var payPassword: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("coins")
    var coins: Int? = 0

    @SerializedName("game_type")
    var gameType: String? = null

    @SerializedName("token")
    var token: Token? = null

    @SerializedName("unquide")
    var unquide: String? = ""

    @SerializedName("piggy_bank")
    var piggyBank: Int? = 0  // 小猪存钱罐

    @SerializedName("white_num")
    var whiteNum: Int? = 0

    @SerializedName("bag_coins")
    var bag_coins: Int? = 0  // 福袋金币

    @SerializedName("is_guide")
    var is_guide: Int? = 0

}
