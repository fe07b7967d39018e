/*
 * Data-binding adapters that let layouts set an ImageView's bitmap or long-click listener, or load
 * an image from a URL with Glide. After a remote image is ready, the loader calls back into the
 * given BaseSelectionEvents so the category font color can be updated.
 */
package de.brivonex.hirmershopping.utils.bindings

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import de.brivonex.hirmershopping.events.BaseSelectionEvents

object ImageViewBinding {

    @JvmStatic
    @BindingAdapter("bitmap")
    fun setBitmap(imageView: ImageView, bitmap: Bitmap?) {
        imageView.setImageBitmap(bitmap)
    }

    @JvmStatic
    @BindingAdapter("pictureUrl", "listener")
    fun setImageWithListener(imageView: ImageView, url: String?, baseSelectionEvents: BaseSelectionEvents) {
        // With the disk cache disabled, each bind fetches the URL again instead of reusing a
        // stored copy.
        Glide.with(imageView.context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // Runs only after a successful load. Returning false lets Glide still put
                        // the drawable into the view.
                        baseSelectionEvents.setCategoryFontColor()
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        // On failure the category color callback is skipped. Returning false
                        // leaves error handling to Glide.
                        return false
                    }
                })
                .into(imageView)
    }

    @JvmStatic
    @BindingAdapter("onLongClick")
    fun setLongClickListener(imageView: ImageView, onLongClickListener: View.OnLongClickListener?) {
        imageView.setOnLongClickListener(onLongClickListener)
    }
}
