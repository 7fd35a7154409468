package com.lanrotro.basicmodule.utils

import com.google.gson.Gson

/**
 * One shared Gson instance turns objects into JSON and back.
 */
object GsonUtils {
    private val gson = Gson()

    fun toJson(any: Any): String = gson.toJson(any)

    fun <T> fromJson(json: String, cls: Class<T>): T = gson.fromJson(json, cls)
}
