/*
 * Stand-in for the materialscrollbar library (see INameableAdapter and the README): the bubble
 * that shows the letter of the position the scroll bar is dragged to.
 */
package com.turingtechnologies.materialscrollbar

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

class AlphabetIndicator(context: Context?) : TextView(context) {

    init {
        gravity = Gravity.CENTER
        textSize = 28f
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.DKGRAY)
        visibility = GONE
    }
}
