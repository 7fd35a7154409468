package com.lanrotro.basicmodule.utils

import java.security.MessageDigest

object MD5Util {
    /**
     * Two lowercase hex digits per byte, giving 32 characters in all.
     */
    fun getMd5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
