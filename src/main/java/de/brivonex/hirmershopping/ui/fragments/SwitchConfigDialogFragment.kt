/*
 * Shows a dialog whose content is a data-bound layout driven by SwitchConfigDialogPresenter:
 * onCreateDialog inflates the layout, assigns the presenter and wraps the root in an AlertDialog.
 * The fragment keeps no state of its own; what the dialog's controls do is decided by the
 * presenter that createPresenter builds.
 */
package de.brivonex.hirmershopping.ui.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog

import de.renvivex.mvplib.view.MVPDialogFragment
import de.brivonex.hirmershopping.databinding.FragmentSwitchConfigDialogBinding
import de.brivonex.hirmershopping.presenter.SwitchConfigDialogPresenter

class SwitchConfigDialogFragment : MVPDialogFragment<SwitchConfigDialogPresenter>() {

    /**
     * Holds a fixed tag string equal to the class name, for showing and finding this dialog in a
     * FragmentManager.
     */
    companion object {
        /*--------------------------------------------------------------------------------------------*
         *                                       CONSTANTS                                            *
         *--------------------------------------------------------------------------------------------*/

        /**
         * Const: Dialog tag.
         */
        const val DIALOG_TAG = "SwitchConfigDialogFragment"
    }

    /*--------------------------------------------------------------------------------------------*
     *                                       LIFE CYCLE                                           *
     *--------------------------------------------------------------------------------------------*/

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached context the base class's default dialog is returned, with no bound
        // layout.
        val context = context ?: return super.onCreateDialog(savedInstanceState)
        // Bind view
        @SuppressLint("InflateParams")
        val binding = FragmentSwitchConfigDialogBinding.inflate(LayoutInflater.from(context), null, false).apply {
            // The layout is inflated with a null parent because the AlertDialog attaches the view
            // itself; the lint warning about that is suppressed above.
            this.presenter = mPresenter
        }

        return AlertDialog.Builder(context)
                .setTitle("SWITCH CONFIG")
                .setView(binding.root)
                .create()
    }

    /*--------------------------------------------------------------------------------------------*
     *                                    MVP - IMPLEMENTATION                                    *
     *--------------------------------------------------------------------------------------------*/

    /**
     * Create Presenter
     */
    override fun createPresenter(): SwitchConfigDialogPresenter {
        return SwitchConfigDialogPresenter()
    }

}
