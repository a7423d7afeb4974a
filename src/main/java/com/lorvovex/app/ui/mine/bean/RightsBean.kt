/*
 * Plain data holders for a paged list of card records. An outer class carries the current, size
 * and total counters with the records list, and a nested class describes one record.
 */
package com.lorvovex.app.ui.mine.bean

data class RightsBean(
    val current: Int,
    val records: List<Record>,
    val size: Int,
    val total: Int
) {
    /**
     * Each record keeps dates, codes and counts such as num and day as raw strings without
     * parsing. Fields typed String? may be null, so readers must check them before use.
     */
    data class Record(
        val astrictTime: String?,
        val cardId: Int,
        val cardName: String,
        val cardNo: String,
        val cardStatus: String,
        val cardType: String,
        val checkCode: Boolean,
        val coachId: String?,
        val coachName: String?,
        val day: String?,
        val effectiveDay: String?,
        val goodsCover: String?,
        val goodsId: Int,
        val instructions: String,
        val isAstrict: String?,
        val isGift: Boolean,
        val isPreReduce: Boolean,
        val merchantPid: String?,
        val num: String?,
        val openDate: String,
        val orderPrice: Double,
        val overdueDate: String?,
        val quota: Int,
        val remainTimes: Int,
        val skuNo: String?,
        val stagePay: Boolean,
        val studioName: String,
        val subscriptionNo: String,
        val subscriptionType: String?,
        val transfer: String?,
        val verifyCode: String,
        val verifyCount: Int
    )
}
