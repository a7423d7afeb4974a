/*
 * Plain data holder pairing a tel string with a workingTime string.
 */
package com.lorvovex.app.ui.mine.bean

data class ServiceBean(
    val tel: String,//客服电话
    val workingTime: String//工作时间
)
