/*
 * Holds an onboarding card's highlight flag, drawable id, title and subtitle in observable fields
 * for data binding, and is built only from a Parcel. The init block reads in the exact order
 * writeToParcel writes: one byte for the flag, an int, then two strings. Changing either side
 * alone shifts every later field.
 */
package de.brivonex.hirmershopping.presenter.models

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import de.renvivex.mvplib.util.ObservableString

class MenCardOnboardingItem(parcel: Parcel) : Parcelable {

    @JvmField
    val mHighlighted = ObservableBoolean(false)
    @JvmField
    val mDrawableId = ObservableInt()

    val mTitle = ObservableString()
    private val mSubtitle = ObservableString()

    init {
        // The flag is written as byte 1 or 0; any byte other than 1 reads as false.
        mHighlighted.set(parcel.readByte().toInt() == 1)
        mDrawableId.set(parcel.readInt())
        mTitle.set(parcel.readString())
        mSubtitle.set(parcel.readString())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte(if (mHighlighted.get()) 1.toByte() else 0.toByte())
        dest.writeInt(mDrawableId.get())
        dest.writeString(mTitle.get())
        dest.writeString(mSubtitle.get())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenCardOnboardingItem> = object : Parcelable.Creator<MenCardOnboardingItem> {
            override fun createFromParcel(parcel: Parcel): MenCardOnboardingItem {
                return MenCardOnboardingItem(parcel)
            }

            override fun newArray(size: Int): Array<MenCardOnboardingItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
