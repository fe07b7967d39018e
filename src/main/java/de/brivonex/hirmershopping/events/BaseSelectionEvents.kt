/*
 * Single callback for applying the category font color.
 */
package de.brivonex.hirmershopping.events

interface BaseSelectionEvents {
    fun setCategoryFontColor()
}
