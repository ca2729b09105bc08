/*
 * Holds one brand type, a numeric goods_new_type and a name, as a Parcelable. The constructor and
 * writeToParcel must use the same field order: int, then string.
 */
package com.bratelix.app.ui.activity.found.entity

import android.os.Parcel
import android.os.Parcelable

data class BrandTypeEntity(val goods_new_type: Int, val name: String) : Parcelable {
    /**
     * The string template turns a null name read from the parcel into the text "null", so the
     * non-null property never receives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        "${parcel.readString()}"
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(goods_new_type)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrandTypeEntity> {
        override fun createFromParcel(parcel: Parcel): BrandTypeEntity {
            return BrandTypeEntity(parcel)
        }

        override fun newArray(size: Int): Array<BrandTypeEntity?> {
            return arrayOfNulls(size)
        }
    }

}
