/*
 * Presents the signed-in account screen. Each resume rebuilds the title and the bindable menu list
 * from UserRepository, tags each menu entry with a view type, and hides the header account item
 * when the host is MainActivity. Logout runs the repository call through doInBackground and clears
 * cookies. When that job ends, successfully or not, onLoginStateChanged clears the loading flag
 * and posts a login-status change to MainActivity. The repository is injected in
 * onPresenterCreated, so onResume does nothing with the title or menu before that.
 */
package de.brivonex.hirmershopping.presenter

import android.os.Handler

import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager

import de.renvivex.mvplib.annotations.MVPInject
import de.renvivex.mvplib.injection.MVPInjector
import de.renvivex.mvplib.util.ObservableString
import de.brivonex.hirmershopping.R
import de.brivonex.hirmershopping.networking.CookieManagerProxy
import de.brivonex.hirmershopping.networking.models.MenuEntryType
import de.brivonex.hirmershopping.presenter.models.NavigationMenuItem
import de.brivonex.hirmershopping.ui.activities.MainActivity
import de.brivonex.hirmershopping.utils.UserRepository

class AccountLoggedInFragmentPresenter : BasePresenter() {

    /**
     * Set by MVPInjector.inject in onPresenterCreated and null until then; every use goes through
     * a null-safe call.
     */
    @MVPInject
    var mUserRepository: UserRepository? = null

    // title
    @JvmField
    var mTitle = ObservableString()

    // menu
    @JvmField
    var mMenuItems = ObservableArrayList<NavigationMenuItem>()


    @Bindable
    fun getButtonColor(): Int? {
        // Null while no context is attached; otherwise the resolved accent colour.
        return context?.let { ContextCompat.getColor(it, R.color.colorAccent) }
    }

    override fun onPresenterCreated() {
        super.onPresenterCreated()

        MVPInjector.inject(context, this)
    }


    override fun onResume() {
        super.onResume()

        context?.let { c ->
            mUserRepository?.let { userRepo ->
                if (userRepo.isLoggedIn(c)) {
                    // load user name
                    val customerName = UserRepository.getCustomerName(c)
                    // An empty name shows "-"; otherwise leading and trailing characters up to
                    // space are cut, e.g. "  abc " becomes "abc".
                    val userName = if (customerName.isNotEmpty()) customerName.trim { it <= ' ' } else "-"
                    mTitle.set(userName)

                    // load account menu items
                    mMenuItems.clear()

                    // The list was cleared just above, so repeated resumes do not duplicate
                    // entries; a null menu leaves the list empty.
                    userRepo.getAccountMenu(c)?.let { menu ->
                        for (item in menu) {
                            mMenuItems.add(NavigationMenuItem(item))

                            // man card entries get their own view type
                            if (item.type == MenuEntryType.MENCARD) {
                                // The item just added sits at the last index, so this sets the
                                // type on that new entry.
                                mMenuItems[mMenuItems.size - 1].mType.set(MenuEntryType.MENCARD)
                            } else {
                                mMenuItems[mMenuItems.size - 1].mType.set(MenuEntryType.MY_ACCOUNT_MENU_ITEM)
                            }
                        }
                    }
                }
            }

            // hide the account item in the header
            if (c is MainActivity) {
                c.setAccountItemVisibility(false)
            }
        }
    }

    fun getMenuListLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context)
    }

    fun onClickLogout() {
        mLoading.set(true)

        // Success and error both end in onLoginStateChanged, so even a failed logout clears
        // loading and refreshes MainActivity.
        doInBackground(871645894) { mUserRepository?.logOut(context) }
                .addOnSuccess { onLoginStateChanged() }
                .addOnError { onLoginStateChanged() }
                .execute()

        // Called right after the job is queued, without waiting for the logout call to finish.
        CookieManagerProxy().clearCookies()
    }

    /**
     * The status change is posted to a Handler, so MainActivity reacts after this callback returns
     * instead of inside it.
     */
    private fun onLoginStateChanged() {
        mLoading.set(false)

        (context as? MainActivity)?.let { Handler().post { it.onLoginStatusChanged() } }
    }
}
