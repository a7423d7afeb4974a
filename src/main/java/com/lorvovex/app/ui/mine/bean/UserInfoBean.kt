/*
 * Holds a user's profile fields; only nickName and userName are nullable, so readers must handle
 * their absence.
 */
package com.lorvovex.app.ui.mine.bean

data class UserInfoBean(
    val accountId: Int,
    val alipayUserId: String,
    val avatar: String,
    val createTime: String,
    val merchantId: Int,
    val nickName: String?,
    val sex: String,
    val shopId: Int,
    val tel: String,
    val userId: Int,
    val userName: String?
)
