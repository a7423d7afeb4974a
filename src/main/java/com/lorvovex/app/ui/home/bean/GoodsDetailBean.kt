/*
 * Holds the details of one goods item: its own price, shop and studio fields, plus a nested list
 * of card entries, each with its own price, inventory and staged-pay fields.
 */
package com.lorvovex.app.ui.home.bean

/**
 * Only buyNotice, description, goodsCover and originalPrice are nullable, so callers must
 * null-check just these; prices here are strings while discount is a Double.
 */
data class GoodsDetailBean(
    val buyNotice: String?,
    val createTime: String,
    val description: String?,
    val distance: String,
    val goodsCardDetailVOList: List<GoodsCardDetailVO>,
    val goodsCover: List<String>?,
    val goodsId: Int,
    val listShopNames: String,//适用门店
    val name: String,
    val originalPrice: String?,
    val partnerId: Long,
    val price: String,
    val shopDetail: String,
    val shopId: String,
    val shopNames: String,//门店名称
    val skuStagePay: Boolean,
    val status: String,
    val studioAllName: String,
    val studioId: String,
    val studioLogo: String,
    val studioShortName: String,
    val discount: Double,//门店折扣
    val useShopType: String,
) {
    /**
     * Each element of goodsCardDetailVOList is one card entry; price and orderPrice are Doubles
     * here, unlike the parent's String price.
     */
    data class GoodsCardDetailVO(
        val cardId: String,
        val effectiveDay: Int,//使用失效天数
        val gcsInventory: String,
        val inventory: String,//卡券库存
        val inventoryUnlimited: String,
        val orderPrice: Double,
        val originalPrice: String,
        val price: Double,//售价
        val quota: Int,
        val remainingInventory: Int,
        val sale: Int,
        val skuId: Int,
        val skuNo: String,
        val stageDeductType: String,
        val stageEachDeduct: Double,
        val stageFirstDeduct: Double,
        val stageNum: Int,
        val stagePay: Boolean
    )
}
