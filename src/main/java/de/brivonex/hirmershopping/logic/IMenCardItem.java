package de.brivonex.hirmershopping.logic;

/**
 * A interface for an element of a Mencard.
 */
public interface IMenCardItem {

    /**
     * Returns the title.
     * @return the title
     */
    String getTitle();

    /**
     * Returns the actual label.
     * @return the label
     */
    String getValue();

    /**
     * Returns the link.
     * @return url
     */
    String getUrl();
}
