package com.lorvovex.app.ui.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The splash ad: image, the link a tap opens, and its name. Passed to MainActivity as "ad_bean".
 */
data class SlideBean(
    val id: Int,
    val image: String?,
    val url: String?,
    val name: String?
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes: id, image, url, name. Change both together.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeString(url)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the class gets the static CREATOR field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<SlideBean> {
        override fun createFromParcel(parcel: Parcel): SlideBean = SlideBean(parcel)

        override fun newArray(size: Int): Array<SlideBean?> = arrayOfNulls(size)
    }
}
