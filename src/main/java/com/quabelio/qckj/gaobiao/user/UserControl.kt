/*
 * Keeps the logged-in user as one serialized string in LocalInfo.user and rebuilds a
 * LoginSuccessBean from it on every read. Each getter calls getUser afresh, so it reflects
 * whatever string is stored at that moment. Both setUser overloads and clearUser write that same
 * field.
 */
package com.quabelio.qckj.gaobiao.user

import com.blankj.utilcode.util.StringUtils
import com.quabelio.qckj.bean.LoginSuccessBean
import com.quabelio.qckj.user.serializer.AbstractSerializer
import com.quabelio.qckj.user.serializer.JsonSerializer
import kotlin.LazyThreadSafetyMode

class UserControl (
    private val serializer: AbstractSerializer<LoginSuccessBean> = JsonSerializer()
){
    companion object{
        val instance: UserControl by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UserControl()
        }
    }
    /**
     * Falls back to a freshly constructed LoginSuccessBean when the stored string is empty or
     * deserialization throws.
     */
    fun getUser(): LoginSuccessBean {
        var u = LoginSuccessBean()
        try {
            val  s = LocalInfo.user
            if(!StringUtils.isEmpty(s)){
                u = serializer.deserializeUser(data = s ,
                        userClass = LoginSuccessBean::class.java)
            }
        }catch (e: Throwable){
            e.printStackTrace()
        }
        return u
    }
    fun getUserId(): String=getUser().id?:""
    fun getCoins(): Int=getUser().coins?:0
    /**
     * Logged in means the stored user's token string is non-empty.
     */
    fun isLogin(): Boolean = !StringUtils.isEmpty(getUser().token?.token)
    fun getToken(): String ?=getUser().token?.token
    fun getGetAvatar(): String =getUser().headimg?:""

    fun setUser(u: LoginSuccessBean) {
        val  s = serializer.serialize(user = u)
        LocalInfo.user = s!!
    }

    /**
     * The string is stored as given without parsing; null or empty input keeps the previous user.
     */
    fun setUser(json: String?) {
       json?.let {
           if(json.isNotEmpty()){
               LocalInfo.user = json
           }
       }
    }

    fun clearUser(){
        LocalInfo.user = ""
    }

}
