/*
 * Holds one page of studio records, with the page fields and the total count used to decide
 * whether more pages exist.
 */
package com.lorvovex.app.ui.shop.bean

data class GoodShopBean(
    val current: Int,
    val records: List<Record>,
    val size: Int,
    val total: Int
) {
    data class Record(
        val area: String,
        val distance: String?,
        val id: String,
        val studioLogo: String,
        val studioShortName: String
    )
}
