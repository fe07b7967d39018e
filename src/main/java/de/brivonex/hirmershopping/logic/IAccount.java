package de.brivonex.hirmershopping.logic;

/**
 * A interface for a customer account.
 */
public interface IAccount {

    /**
     * Returns the user of the account.
     * @return the user
     */
    IUser getUser();

    /**
     * Returns the personal menu of the account.
     * @return the menu items
     */
    IMenuItem[] getMenuItems();
}
