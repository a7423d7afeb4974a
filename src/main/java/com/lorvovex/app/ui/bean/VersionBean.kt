package com.lorvovex.app.ui.bean

/**
 * The newest app version on the server; code is compared with the installed versionCode.
 */
data class VersionBean(
    val code: Long,
    val version: String,
    val content: String,
    val versionUrl: String
)
