/*
 * Replaces each whitespace character in a text with a given string.
 */
package de.brivonex.hirmershopping.utils.extensions

/**
 * Each whitespace character matches alone, so "a  b" with "-" gives "a--b".
 */
fun CharSequence.replaceAllWhiteSpaces(with: String): String = "\\s".toRegex().replace(this, with)
