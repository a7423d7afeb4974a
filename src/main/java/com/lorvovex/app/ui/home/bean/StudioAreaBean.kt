/*
 * Holds one studio's contact details, name, logo, coordinates kept as strings, a distance of any
 * type, and an optional nested list of goods summaries.
 */
package com.lorvovex.app.ui.home.bean

data class StudioAreaBean(
    val address: String,
    val contactName: String,
    val contactPhone: String,
    val distance: Any,
    val goodsDetailVOList: List<GoodsDetailVO>?,
    val id: String?,
    val latitude: String,
    val longitude: String,
    val studioAllName: String,
    val studioLogo: String,
    val studioShortName: String,
    val sale: String
) {
    /**
     * Summary of one goods item; goodsCover is nullable, so callers must handle a missing image
     * list.
     */
    data class GoodsDetailVO(
        val discount: Double,
        val goodsCover: List<String>?,
        val goodsId: Int,
        val name: String,
        val price: String,
        val skuStagePay: Boolean
    )
}
