// Stand-in for HMS Scan Kit's HmsScan (com.huawei.hms.ml.scan): the result of one scan, the text the
// code holds, handed back in an Intent extra.
package com.huawei.hms.ml.scan

import android.os.Parcel
import android.os.Parcelable

class HmsScan(val originalValue: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(originalValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HmsScan> {
            override fun createFromParcel(source: Parcel) = HmsScan(source.readString() ?: "")
            override fun newArray(size: Int) = arrayOfNulls<HmsScan>(size)
        }
    }
}
