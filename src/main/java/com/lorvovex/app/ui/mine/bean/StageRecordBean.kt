/*
 * Holds one page of order records with its paging counters current, size and total; each entry is
 * a nested Record.
 */
package com.lorvovex.app.ui.mine.bean

data class StageRecordBean(
    val current: Int,
    val records: List<Record>,
    val size: Int,
    val total: Int
) {
    /**
     * Amounts and times stay as strings, so any parsing falls to the caller.
     */
    data class Record(
        val cancel: Boolean,
        val goodsName: String,
        val orderAmount: String,
        val orderId: Int,
        val orderStatus: String,
        val shopName: String,
        val signTime: String,
        val studioName: String,
        val subscriptionNo: String
    )
}
