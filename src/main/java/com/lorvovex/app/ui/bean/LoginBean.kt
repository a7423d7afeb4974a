package com.lorvovex.app.ui.bean

/**
 * Answer of the SMS-code login: the token sent with later calls, and the user's data.
 */
data class LoginBean(
    val token: String,
    val tel: String?,//手机号
    val nickName: String?,//昵称
    val avatar: String?//头像
)
