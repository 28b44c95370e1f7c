/*
 * Implements the user conversion with Gson, building a new Gson for each call, so an instance
 * holds no state.
 */
package com.quabelio.qckj.user.serializer

import com.google.gson.Gson

/** Stores a user as its JSON. */
class JsonSerializer<T> : AbstractSerializer<T>() {
    override fun serialize(user: T): String? = Gson().toJson(user)

    override fun deserializeUser(data: String, userClass: Class<T>): T = Gson().fromJson(data, userClass)
}
