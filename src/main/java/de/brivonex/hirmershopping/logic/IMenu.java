package de.brivonex.hirmershopping.logic;

import java.util.List;

/**
 * A interface for the navigation menu.
 */
public interface IMenu {

    /**
     * Returns the entries of the menu.
     * @return the menu items
     */
    List<IMenuItem> getMenuItems();
}
