/*
 * Holds one order's detail as a read-only record: amounts, dates, status values and identifiers
 * are kept as strings, effectiveDay, orderId and quota are the only Int fields, and stagePays
 * holds a list of StagePay entries.
 */
package com.lorvovex.app.ui.mine.bean

/**
 * As a data class, its equals, hashCode, toString and copy use every constructor property. No
 * property is nullable, so each one needs a value when an instance is built.
 */
data class StageDetailBean(
    val actualPayment: String,
    val allowSurrenderPeriods: String,
    val cardType: String,
    val deductionAmount: String,
    val downPayment: String,
    val downPaymentDate: String,
    val downPaymentPeriods: String,
    val effectiveDay: Int,
    val enableUserActivePay: String,
    val goodsName: String,
    val merchantPid: String,
    val nickName: String,
    val openType: String,
    val orderAmount: String,
    val orderId: Int,
    val orderNo: String,
    val orderStatus: String,
    val orderTime: String,
    val originalPrice: String,
    val outSubscriptionNo: String,
    val overdueDate: String,
    val periods: String,
    val productName: String,
    val productNo: String,
    val productType: String,
    val quota: Int,
    val shopId: String,
    val shopName: String,
    val signTime: String,
    val skuNo: String,
    val stagePays: List<StagePay>,
    val studioId: String,
    val studioName: String,
    val subscribeOpenTime: String,
    val subscriptionNo: String
)
