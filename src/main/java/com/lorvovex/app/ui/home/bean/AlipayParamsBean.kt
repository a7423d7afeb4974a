/*
 * Holds a response body string together with a success flag.
 */
package com.lorvovex.app.ui.home.bean

data class AlipayParamsBean(
    val body: String,
    val success: Boolean
)
