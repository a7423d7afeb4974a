/*
 * One page of complaint records as read by ComplaintActivity: total is compared with the loaded
 * row count to tell whether more pages remain, and each Record's complainRecordId opens its detail
 * screen.
 */
package com.lorvovex.app.ui.mine.bean

data class FeedbackBean(
    val current: Int,
    val records: List<Record>,
    val size: Int,
    val total: Int
) {
    data class Record(
        val complainRecordId: Int,
        val complainantName: String,
        val complainantTel: String,
        val content: String,
        val createTime: String,
        val handleResult: String,
        val handleStatus: String,
        val handleTime: String,
        val handlerId: String,
        val handlerName: String,
        val images: List<String>?,
        val type: String
    )
}
