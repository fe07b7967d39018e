/*
 * Stand-in for the materialscrollbar library (see INameableAdapter and the README): a bar beside a
 * RecyclerView of the same parent. Dragging it scrolls the list to the matching position and shows
 * the adapter's letter for that position in the indicator.
 */
package com.turingtechnologies.materialscrollbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class DragScrollBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var indicator: AlphabetIndicator? = null

    init {
        minimumWidth = (24 * resources.displayMetrics.density).toInt()
        setBackgroundColor(Color.LTGRAY)
    }

    /**
     * @param addSpaceSide Unused here; the indicator is drawn inside the bar's parent.
     */
    fun setIndicator(indicator: AlphabetIndicator, addSpaceSide: Boolean): DragScrollBar {
        this.indicator = indicator
        return this
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val recyclerView = (parent as? ViewGroup)?.let { parent ->
            (0 until parent.childCount).map { parent.getChildAt(it) }.firstOrNull { it is RecyclerView }
        } as? RecyclerView ?: return false
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> if (itemCount > 0) {
                val fraction = (event.y / height.coerceAtLeast(1)).coerceIn(0f, 1f)
                val position = (fraction * itemCount).toInt().coerceAtMost(itemCount - 1)
                recyclerView.scrollToPosition(position)
                showIndicator((recyclerView.adapter as? INameableAdapter)?.getCharacterForElement(position))
            }
            else -> indicator?.visibility = GONE
        }
        return true
    }

    private fun showIndicator(letter: Char?) {
        val indicator = indicator ?: return
        if (indicator.parent == null) {
            (parent as ViewGroup).addView(indicator, ViewGroup.LayoutParams(minimumWidth * 3, minimumWidth * 3))
        }
        indicator.text = letter?.toString() ?: ""
        indicator.visibility = VISIBLE
    }
}
