/*
 * Product mapped from JSON and made Parcelable so instances can travel in a Parcel. Nine string
 * fields and one float price are written and read in one fixed order. The getters return the
 * fields unchanged for IProduct.
 */
package de.brivonex.hirmershopping.networking.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import de.brivonex.hirmershopping.logic.IProduct

/**
 * Data class that represents a product in deserialized form.
 */
class Product : IProduct {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product = Product(parcel)
            override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
        }
    }

    @SerializedName("id")
    private var mId: String

    @SerializedName("size")
    private var mSizeLabel: String

    @SerializedName("artnum")
    private var mArticleNumber: String

    @SerializedName("vendor")
    private var mVendor: String

    @SerializedName("title")
    private var mTitle: String

    @SerializedName("url")
    private var mUrl: String

    @SerializedName("image_url")
    private var mImageUrl: String

    @SerializedName("strikethrough_price_string")
    private var mStrikeThroughPriceLabel: String

    @SerializedName("price_string")
    private var mPriceLabel: String

    /**
     * Numeric price, kept separate from the formatted price_string label.
     */
    @SerializedName("price_num")
    private var mPrice: Float

    /**
     * Reads in the same order writeToParcel writes. Each string must be non-null or its !! throws,
     * and the float comes last.
     */
    constructor(parcel: Parcel) {
        mId = parcel.readString()!!
        mSizeLabel = parcel.readString()!!
        mArticleNumber = parcel.readString()!!
        mVendor = parcel.readString()!!
        mTitle = parcel.readString()!!
        mUrl = parcel.readString()!!
        mImageUrl = parcel.readString()!!
        mStrikeThroughPriceLabel = parcel.readString()!!
        mPriceLabel = parcel.readString()!!
        mPrice = parcel.readFloat()
    }

    override fun getId(): String = mId

    override fun getSize(): String = mSizeLabel

    override fun getArticleNumber(): String = mArticleNumber

    override fun getVendor(): String = mVendor

    override fun getTitle(): String = mTitle

    override fun getUrl(): String = mUrl

    override fun getImageUrl(): String = mImageUrl

    override fun getStrikeThroughPriceLabel(): String = mStrikeThroughPriceLabel

    override fun getPriceLabel(): String = mPriceLabel

    override fun getPrice(): Float = mPrice

    /**
     * This order is the contract with the Parcel constructor: id, size, article number, vendor,
     * title, url, image url, strikethrough label, price label, then price.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mId)
        dest.writeString(mSizeLabel)
        dest.writeString(mArticleNumber)
        dest.writeString(mVendor)
        dest.writeString(mTitle)
        dest.writeString(mUrl)
        dest.writeString(mImageUrl)
        dest.writeString(mStrikeThroughPriceLabel)
        dest.writeString(mPriceLabel)
        dest.writeFloat(mPrice)
    }

    /**
     * Returns zero because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0
}
