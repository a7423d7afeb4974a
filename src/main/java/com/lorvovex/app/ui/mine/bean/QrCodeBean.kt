package com.lorvovex.app.ui.mine.bean

/**
 * A rights card's verify code and its remaining times.
 */
data class QrCodeBean(
    val quota: String,
    val verifyCode: String
)
