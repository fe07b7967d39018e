/*
 * Category tree node that is mapped from JSON and made Parcelable so it can pass through a Parcel.
 * Each node carries a title, url, tracking id and a nested list of subcategories. That list is
 * written and read recursively through the same CREATOR.
 */
package de.brivonex.hirmershopping.networking.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import de.brivonex.hirmershopping.logic.ICategory

/**
 * Data class that represents a category in deserialized form.
 */
class ApiCategory : ICategory {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiCategory> = object : Parcelable.Creator<ApiCategory> {
            override fun createFromParcel(parcel: Parcel): ApiCategory = ApiCategory(parcel)
            override fun newArray(size: Int): Array<ApiCategory?> = arrayOfNulls(size)
        }
    }

    @SerializedName("title")
    private var mTitle: String?

    @SerializedName("url")
    private var mUrl: String?

    @SerializedName("tracking_id")
    private var mTrackingId: String?

    @SerializedName("subcategories")
    private var mApiCategories: ArrayList<ApiCategory>?

    constructor(parcel: Parcel) {
        // Reads the fields in the exact order writeToParcel writes them; changing one order
        // without the other shifts every value.
        mTitle = parcel.readString()
        mUrl = parcel.readString()
        mTrackingId = parcel.readString()
        mApiCategories = parcel.createTypedArrayList<ApiCategory>(CREATOR)
    }

    override fun getTitle(): String? = mTitle

    override fun getUrl(): String? = mUrl

    override fun getTrackingId(): String? = mTrackingId

    override fun getCategories(): List<ICategory>? = mApiCategories

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mTitle)
        dest.writeString(mUrl)
        dest.writeString(mTrackingId)
        dest.writeTypedList<ApiCategory>(mApiCategories)
    }

    override fun describeContents(): Int = 0
}
