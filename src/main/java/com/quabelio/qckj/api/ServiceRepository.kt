/*
 * Fetches text through ServiceGenerator and maps its JSON into beans.
 */
package com.quabelio.qckj.api

import com.fuyu.service.ServiceGenerator
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.quabelio.qckj.bean.RedEnvelopeBean

/** The backend calls that answer typed data. */
object ServiceRepository {
    /** The red-envelope group's messages: the "data" list of the answer. */
    suspend fun goRedPack(url: String, headers: Map<String, String>): List<RedEnvelopeBean> {
        // The answer must be a JSON object holding a "data" array; otherwise asJsonObject or the
        // map below throws.
        val data = JsonParser.parseString(ServiceGenerator.get(url, headers)).asJsonObject.getAsJsonArray("data")
        // Keeps the answer's order; an empty array gives an empty list.
        return data.map { Gson().fromJson(it, RedEnvelopeBean::class.java) }
    }
}
