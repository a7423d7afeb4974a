/*
 * Wraps a response code, a message and a nested Data block of seven payment strings, and makes the
 * whole tree Parcelable. writeToParcel writes the code, then Data's fields inline, then the
 * message. createFromParcel reads back in that same order and hands the middle section to
 * Data.CREATOR. No null flag or class name is written for Data, so the reader expects it to always
 * be present.
 */
package com.lorvovex.app.ui.home.bean

import android.os.Parcel
import android.os.Parcelable

data class WechatPayBean(
    val code: Int,
    val `data`: Data,
    val message: String
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        // Data is written inline, so its fields sit directly between code and message in the
        // parcel.
        data.writeToParcel(parcel,flags)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WechatPayBean> {
        override fun createFromParcel(parcel: Parcel): WechatPayBean {
            return WechatPayBean(
                parcel.readInt(),
                Data.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WechatPayBean?> {
            return arrayOfNulls(size)
        }
    }

    data class Data(
        val packages: String,
        val appid: String,
        val sign: String,
        val partnerid: String,
        val prepayid: String,
        val timestamp: String,
        val noncestr: String
    ): Parcelable{
        /**
         * This write order defines the format that createFromParcel below must follow string for
         * string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(packages)
            parcel.writeString(appid)
            parcel.writeString(sign)
            parcel.writeString(partnerid)
            parcel.writeString(prepayid)
            parcel.writeString(timestamp)
            parcel.writeString(noncestr)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Each !! throws a NullPointerException if the matching string was written as
                // null.
                return Data(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
