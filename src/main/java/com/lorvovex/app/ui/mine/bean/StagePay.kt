/*
 * Holds one installment of a staged payment and copies it through an Android Parcel, writing and
 * reading its four fields in one fixed order.
 */
package com.lorvovex.app.ui.mine.bean

import android.os.Parcel
import android.os.Parcelable

data class StagePay(
	val deductStatus: String?,//扣款状态
	val deductionAmount: String,//分期扣款金额
	val period: Int,//期数
	val stageDeductSpecifyDay: String,//扣款时间(日)
) : Parcelable {
	override fun describeContents(): Int =  0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			writeString(deductStatus)
			writeString(deductionAmount)
			writeInt(period)
			writeString(stageDeductSpecifyDay)
		}
	}


	companion object CREATOR : Parcelable.Creator<StagePay> {
		/**
		 * Reads fields in the order writeToParcel wrote them. Only deductStatus may be null; a
		 * null in any other string throws through !!.
		 */
		override fun createFromParcel(parcel: Parcel) = StagePay(
			parcel.readString(),
			parcel.readString()!!,
			parcel.readInt(),
			parcel.readString()!!
		)

		override fun newArray(size: Int) = arrayOfNulls<StagePay>(size)

	}
}
