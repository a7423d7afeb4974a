/*
 * Holds a studio's details and its goods as nested immutable data classes: each StudioDetailBean
 * owns a list of Goods, and each Goods owns one PartnerGoodsReceiveVO. Generated equals and
 * hashCode compare this whole tree by value, while copy is shallow and shares the nested list and
 * objects.
 */
package com.lorvovex.app.ui.home.bean

/**
 * Latitude and longitude are strings and distance is typed Any, so callers must convert or
 * type-check them before doing arithmetic.
 */
data class StudioDetailBean(
    val address: String,
    val contactName: String,
    val contactPhone: String,
    val createBy: String,
    val createTime: String,
    val distance: Any,
    val id: Long,
    val latitude: String,
    val list: List<Goods>,
    val longitude: String,
    val studioAllName: String,
    val studioBusinessCategory: String,
    val studioBusinessCategoryDesc: String,
    val studioLogo: String,
    val studioNo: String,
    val studioShortName: String,
    val studioState: Int,
    val studioType: Int,
    val updateBy: String,
    val updateTime: String) {


    /**
     * Status and type are plain strings, so the type system does not restrict their values.
     */
    data class Goods(
        val description: String,
        val goodsCover: String,
        val goodsId: Int,
        val name: String,
        val partnerGoodsReceiveVO: PartnerGoodsReceiveVO,
        val status: String,
        val type: String,
        val skuStagePay: Boolean
    ) {
        /**
         * Price and originalPrice are strings, and effectiveDay and receiveId accept any type, so
         * readers must check before converting.
         */
        data class PartnerGoodsReceiveVO(
            val buyNotice: String,
            val classify: String,
            val createTime: String,
            val effectiveDay: Any,
            val firstType: String,
            val inventory: Int,
            val inventoryUnlimited: Boolean,
            val originalPrice: String,
            val price: String,
            val quota: Int,
            val receiveId: Any,
            val useShopType: String)
    }
}
