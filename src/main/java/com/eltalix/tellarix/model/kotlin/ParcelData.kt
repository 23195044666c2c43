/*
 * Carries a number and a name through a Parcel: writeToParcel writes them, and CREATOR reads them
 * back into a new ParcelData.
 */
package com.eltalix.tellarix.model.kotlin

import android.os.Parcel
import android.os.Parcelable

data class ParcelData(
    var number: Int,
    var name: String
): Parcelable{

    companion object CREATOR: Parcelable.Creator<ParcelData>{
        override fun createFromParcel(parcel: Parcel): ParcelData {
            // Reads in the same order that writeToParcel writes, int then string, and swapping the
            // order on either side would misread the data.
            return ParcelData(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ParcelData?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(number)
        out.writeString(name)
    }

}
