/*
 * Holds a staged-payment order summary with its list of StagePay installments and copies it
 * through an Android Parcel. writeToParcel writes the fields in declaration order. The list goes
 * in as a count followed by each entry, written inline by StagePay.writeToParcel. createFromParcel
 * reads everything back in that same order. A change to the order on one side must be mirrored on
 * the other, or every later read lands on the wrong field.
 */
package com.lorvovex.app.ui.mine.bean

import android.os.Parcel
import android.os.Parcelable

data class StagePayBean(
	val allPrice: String,//总金额
	val allowSurrenderPeriods: String?,// 允许分期撤销的期数
	val date: String,// 支付成功日期
	val deductionAmount: String,// 每期扣款金额
	val downPayment: String?,// 首次支付金额
	val downPaymentDate: String,//首次支付日期
	val downPaymentPeriods: String,//首次支付期数
	val enableUserActivePay: String,// 是否允许主动支付
	val merchantPid: String,//商户号
	val needVerifyCode: String,// 是否需要输入验证码
	val nickName: String,// 昵称
	val orderId: Int,// 订单id
	val originalPrice: String,// 原价
	val outSubscriptionNo: String,//商户订阅编号
	val overdueDate: String,// 逾期时间
	val periods: String,// 周期
	val productName: String,// 课程名称
	val productNo: String,// 台位号
	val productType: String,// 购买类型
	val shopId: String,//商铺id
	val stagePays: List<StagePay>,//分期支付列表
	val studioId: Long,//常规工作室id
	val studioName: String,// 常规工作室名称
	val subscribeOpenTime: Long// 订阅开通时间
) : Parcelable {
	override fun describeContents(): Int =  0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			writeString(allPrice)
			writeString(allowSurrenderPeriods)
			writeString(date)
			writeString(deductionAmount)
			writeString(downPayment)
			writeString(downPaymentDate)
			writeString(downPaymentPeriods)
			writeString(enableUserActivePay)
			writeString(merchantPid)
			writeString(needVerifyCode)
			writeString(nickName)
			writeInt(orderId)
			writeString(originalPrice)
			writeString(outSubscriptionNo)
			writeString(overdueDate)
			writeString(periods)
			writeString(productName)
			writeString(productNo)
			writeString(productType)
			writeString(shopId)
			// The count tells the reader how many entries follow; for two entries the parcel holds
			// 2, then two groups of string, string, int, string.
			writeInt(stagePays.size)
			stagePays.forEach{
				it.writeToParcel(dest,flags)
			}
			// These three fields come after the list, so the reader must consume every entry
			// before reading them.
			writeLong(studioId)
			writeString(studioName)
			writeLong(subscribeOpenTime)
		}
	}


	companion object CREATOR : Parcelable.Creator<StagePayBean> {
		override fun createFromParcel(parcel: Parcel): StagePayBean {
			val allPrice = parcel.readString()!!
			// Read without !! because this field and downPayment are the only nullable strings; a
			// null in any other string field throws NullPointerException.
			val allowSurrenderPeriods = parcel.readString()
			val date = parcel.readString()!!
			val deductionAmount = parcel.readString()!!
			val downPayment = parcel.readString()
			val downPaymentDate = parcel.readString()!!
			val downPaymentPeriods = parcel.readString()!!
			val enableUserActivePay = parcel.readString()!!
			val merchantPid = parcel.readString()!!
			val needVerifyCode = parcel.readString()!!
			val nickName = parcel.readString()!!
			val orderId = parcel.readInt()
			val originalPrice = parcel.readString()!!
			val outSubscriptionNo = parcel.readString()!!
			val overdueDate = parcel.readString()!!
			val periods = parcel.readString()!!
			val productName = parcel.readString()!!
			val productNo = parcel.readString()!!
			val productType = parcel.readString()!!
			val shopId = parcel.readString()!!
			val size = parcel.readInt()
			// A count of zero yields an empty list, since repeat then runs no times.
			val stagePayList = ArrayList<StagePay>(size)
			repeat(size){
				stagePayList.add(StagePay.CREATOR.createFromParcel(parcel))
			}
			// The last three arguments read the parcel inline; Kotlin evaluates arguments left to
			// right, so they match the writes of studioId, studioName and subscribeOpenTime.
			return StagePayBean(
				allPrice,
				allowSurrenderPeriods,
				date,
				deductionAmount,
				downPayment,
				downPaymentDate,
				downPaymentPeriods,
				enableUserActivePay,
				merchantPid,
				needVerifyCode,
				nickName,
				orderId,
				originalPrice,
				outSubscriptionNo,
				overdueDate,
				periods,
				productName,
				productNo,
				productType,
				shopId,
				stagePayList,
				parcel.readLong(),
				parcel.readString()!!,
				parcel.readLong())
		}

		override fun newArray(size: Int) = arrayOfNulls<StagePayBean>(size)

	}
}
