package com.lorvovex.app.ui.mine.bean

/**
 * One page of the user's orders.
 */
data class OrderBean(
    val current: Int,
    val records: List<Record>,
    val size: Int,
    val total: Int
) {
    /**
     * Amounts stay strings as the server sends them; convert them before comparing or adding.
     */
    data class Record(
        val orderId: String,
        val orderNo: String?,
        val goodsName: String?,
        val studioName: String?,
        val orderStatus: String?,//WAIT_PAY 待支付, SUCCESS 已支付, CANCEL 已关闭
        val orderTime: String?,
        val createTime: String?,
        val orderAmount: String?,//原价
        val actualAmount: String?,//实付
        val actualPayment: String?//实付
    )
}
