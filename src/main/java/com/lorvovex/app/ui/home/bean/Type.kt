/*
 * Describes a selectable entry with an id, icon and name, and makes it Parcelable; checked is
 * mutable selection state that is carried through the parcel.
 */
package com.lorvovex.app.ui.home.bean

import android.os.Parcel
import android.os.Parcelable

data class Type(
    val id: Int,
    val typeIcon: String,
    val typeName: String,
    var checked: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(typeIcon)
        parcel.writeString(typeName)
        // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Type> {
        /**
         * Reads the fields in the order writeToParcel wrote them; each !! throws if that string
         * came back null.
         */
        override fun createFromParcel(parcel: Parcel): Type {
            return Type(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Type?> {
            return arrayOfNulls(size)
        }
    }
}
