/*
 * Binding adapter that applies the OpenSans asset font to a TextView in either bold or normal
 * style.
 */
package de.brivonex.hirmershopping.utils.bindings

import android.graphics.Typeface
import android.widget.TextView
import androidx.databinding.BindingAdapter

object TextViewBindings {

    @JvmStatic
    @BindingAdapter(value = ["fontType", "typeface"], requireAll = true)
    fun setTypeFace(textView: TextView, type: String?, style: String?) {
        val openSansFamily = "fonts/OpenSans-Regular.ttf"
        val typeFace = Typeface.createFromAsset(textView.context.assets, openSansFamily)
        // Only the exact value "bold" selects bold; null or any other value gives normal.
        val styledTypeFace = Typeface.create(typeFace, if (style == "bold") Typeface.BOLD else Typeface.NORMAL)
        textView.typeface = styledTypeFace
    }

}
