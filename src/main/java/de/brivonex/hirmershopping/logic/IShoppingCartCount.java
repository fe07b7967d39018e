package de.brivonex.hirmershopping.logic;

/**
 * A interface for the counts of the shopping cart and the reservations.
 */
public interface IShoppingCartCount {

    int getCartCount();

    int getReservationCount();
}
