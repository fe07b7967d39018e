package de.brivonex.hirmershopping.logic;

import android.os.Parcelable;

import java.util.List;

/**
 * A interface for a category with its subcategories.
 */
public interface ICategory extends Parcelable {

    String getTitle();

    String getUrl();

    String getTrackingId();

    /**
     * Returns the subcategories.
     * @return the subcategories
     */
    List<ICategory> getCategories();
}
