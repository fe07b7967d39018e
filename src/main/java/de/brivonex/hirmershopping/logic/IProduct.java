/*
 * Parcelable product contract: ids, vendor, size, display labels, page and image URLs, and a
 * price.
 */
package de.brivonex.hirmershopping.logic;

import android.os.Parcelable;

/**
 * A interface for a product.
 */
public interface IProduct extends Parcelable {

    String getId();

    String getSize();

    String getArticleNumber();

    String getVendor();

    String getTitle();

    String getUrl();

    String getImageUrl();

    String getStrikeThroughPriceLabel();

    String getPriceLabel();

    /**
     * Numeric price beside the label strings.
     */
    float getPrice();
}
