/*
 * Recycler row for a titled switch carrying an arbitrary data payload, which calls the supplied
 * callback with itself whenever the switch becomes checked. The public constructor wraps raw
 * values in observables, and its default callback does nothing.
 */
package de.brivonex.hirmershopping.presenter.models

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import de.renvivex.mvplib.presenter.MVPRecyclerItem
import de.renvivex.mvplib.util.ObservableString
import de.brivonex.hirmershopping.R

class SwitchConfigItemPresenter<T> private constructor(
        val isChecked: ObservableBoolean,
        val title: ObservableString,
        val data: T,
        onItemSelected: (item: MVPRecyclerItem) -> Unit)
    : MVPRecyclerItem() {

    constructor(isChecked: Boolean, title: String, data: T, onItemSelected: (item: MVPRecyclerItem) -> Unit = {}) :
            this(ObservableBoolean(isChecked), ObservableString(title), data, onItemSelected)

    init {
        // ObservableBoolean notifies only on a real change. The initial value set in the
        // constructor is not reported, because the callback is added afterwards, and unchecking
        // notifies but is ignored.
        isChecked.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (isChecked.get()) {
                    onItemSelected(this@SwitchConfigItemPresenter)
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.switch_config_item
    }

    override fun getItemId(): Int {
        return 4
    }
}
