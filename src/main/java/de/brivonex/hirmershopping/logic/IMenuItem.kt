package de.brivonex.hirmershopping.logic

/**
 * A interface for an entry of a menu: the navigation menu, the account menu or the men card.
 */
interface IMenuItem {
    val trackingId: String?
    val title: String?
    val url: String?
    val value: String?
    val type: String?
    val categories: List<ICategory>?
    val menuFontColor: String?
    val style: String?
    val imageUrl: String?
    val imageFontTheme: String?
}
