package de.brivonex.hirmershopping.ui.bindings

import android.view.View
import android.view.animation.AnimationUtils
import androidx.databinding.BindingAdapter
import de.brivonex.hirmershopping.R

object AnimationBinding {

    @BindingAdapter("app:animateView")
    @JvmStatic
    fun animateView(view: View, expanded: Boolean) {
        // Both animations are loaded on every call, but only the one matching the expanded flag is
        // started.
        val slideUp = AnimationUtils.loadAnimation(view.context, R.anim.slide_up)
        val slideDown = AnimationUtils.loadAnimation(view.context, R.anim.slide_down)

        if(expanded) { // expand so the animation of the expanding must start at the top (so we set now visible and start down animation)
            view.visibility = View.VISIBLE
            view.startAnimation(slideDown)
        } else { // set gone and start the up animation
            // Collapsing hides the view first and then plays the slide-up on it.
            view.visibility =  View.GONE
            view.startAnimation(slideUp)
        }
    }
}
