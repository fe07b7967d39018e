package de.brivonex.hirmershopping.ui.bindings

import android.widget.ProgressBar
import androidx.databinding.BindingAdapter

object ProgressBarBindings {

    /**
     * Set the progress of the progress bar.
     *
     * @param progressBar The progress bar to set the progress on.
     * @param progress The progress to set.
     */
    @BindingAdapter("app:progress")
    @JvmStatic
    fun setProgress(progressBar: ProgressBar, progress: Int)
    {
        // ProgressBar keeps the value inside its own min to max range, so out-of-range values are
        // clamped.
        progressBar.setProgress(progress)
    }
}
