/*
 * Models a three-level tree of code and name entries that can be passed through Android Parcels.
 * The top and second levels hold lists of the next level, and the third level holds plain string
 * lists. Each writeToParcel writes its own children first and then its own fields. The matching
 * private Parcel constructor reads the same values in the same order, so the two must always be
 * changed together. The top two levels also carry a mutable checked flag, stored as an int; the
 * third level has none.
 */
package com.lorvovex.app.ui.home.bean

import android.os.Parcel
import android.os.Parcelable

data class ProvinceBean(
    val child: MutableList<ChildLevel>?,
    val code: String,
    val name: String,
    val level: Int,
    var checked: Boolean
) : Parcelable {

//    二级数据结构
    data class ChildLevel(
        val child: MutableList<ChildChildLevel>?,
        val code: String,
        val name: String,
        val level: Int, // 2
        var checked: Boolean
    ) : Parcelable {
        /**
         * These constructors build a second-level entry with no children and level fixed at 2;
         * checked defaults to false unless it is passed in.
         */
        constructor(code: String, name: String) : this(null, code, name, 2, false)
        constructor(code: String, name: String, checked: Boolean) : this(null, code, name, 2, checked)

        data class ChildChildLevel(
            val child: MutableList<String>?,
            val code: String,
            val name: String,
            val level: Int
        ) : Parcelable {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ChildChildLevel> =
                    object : Parcelable.Creator<ChildChildLevel> {
                        override fun createFromParcel(parcel: Parcel): ChildChildLevel {
                            return ChildChildLevel(
                                parcel
                            )
                        }

                        override fun newArray(size: Int): Array<ChildChildLevel?> {
                            return arrayOfNulls(size)
                        }

                    }
            }

            // Reads values in the order writeToParcel writes them. createStringArrayList returns
            // null when a null list was written, so child keeps its nullness. The !! on code and
            // name throws if a null string comes back.
            private constructor(parcel: Parcel) : this(
                parcel.createStringArrayList(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
            )

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeStringList(child)
                parcel.writeString(code)
                parcel.writeString(name)
                parcel.writeInt(level)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChildLevel> = object : Parcelable.Creator<ChildLevel> {
                override fun createFromParcel(parcel: Parcel): ChildLevel {
                    return ChildLevel(
                        parcel
                    )
                }

                override fun newArray(size: Int): Array<ChildLevel?> {
                    return arrayOfNulls(size)
                }

            }
        }

        private constructor(parcel: Parcel) : this(
            kotlin.run {
                // This is the presence flag written by writeToParcel: 0 means the child list was
                // null, and no count follows it.
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val list = mutableListOf<ChildChildLevel>()
                    val childSize = parcel.readInt()
                    for (i in 0 until childSize) {
                        // Each child reads its own values from the same parcel, so the reads must
                        // stay in sequence. For example, two children read as flag 1, count 2,
                        // then two full ChildChildLevel records, and only then this entry's code.
                        list.add(ChildChildLevel.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null list writes only flag 0. A non-null list writes flag 1 and its size, so an
            // empty list is written as 1, 0 and reads back as an empty list rather than null.
            if (child == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(child.size)
                child.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(code)
            parcel.writeString(name)
            parcel.writeInt(level)
            // The Boolean is stored as 1 or 0 and is restored by comparing the int against 0.
            parcel.writeInt(
                if (checked) {
                    1
                } else {
                    0
                }
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProvinceBean> =
            object : Parcelable.Creator<ProvinceBean> {
                override fun createFromParcel(parcel: Parcel): ProvinceBean {
                    return ProvinceBean(parcel)
                }

                override fun newArray(size: Int): Array<ProvinceBean?> {
                    return arrayOfNulls(size)
                }

            }
    }

    /**
     * Mirrors the ChildLevel reader one level up. Each ChildLevel reads its whole nested subtree
     * before this loop moves on to the next child.
     */
    private constructor(parcel: Parcel) : this(
        kotlin.run {
            if (parcel.readInt() == 0) {
                null
            } else {
                val list = mutableListOf<ChildLevel>()
                val childSize = parcel.readInt()
                for (i in 0 until childSize) {
                    list.add(ChildLevel.CREATOR.createFromParcel(parcel))
                }
                list
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is flag, count, children, code, name, level, checked, which must match the
     * private constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (child == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(child.size)
            child.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeInt(level)
        parcel.writeInt(
            if (checked) {
                1
            } else {
                0
            }
        )
    }
}
