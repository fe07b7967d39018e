/*
 * Stand-in for the materialscrollbar library, which no package registry here serves (see the
 * README): an adapter that names the letter of each position for the scroll bar's indicator.
 */
package com.turingtechnologies.materialscrollbar

interface INameableAdapter {
    fun getCharacterForElement(element: Int): Char?
}
