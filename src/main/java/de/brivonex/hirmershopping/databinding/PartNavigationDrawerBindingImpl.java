/*
 * Connects a MainPresenter to the navigation drawer: the menu RecyclerView gets the presenter's
 * layout manager and its observable menu item list, shown through NavigationMenuItemsAdapter, and
 * three click targets forward to presenter actions. Presenter swaps and list changes set dirty
 * bits and request a rebind; executeBindings re-applies only what those bits cover. Clicks enter
 * through _internalCallbackOnClick with a source id from 1 to 3 that selects the presenter method.
 */
package de.brivonex.hirmershopping.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PartNavigationDrawerBindingImpl extends PartNavigationDrawerBinding implements de.brivonex.hirmershopping.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.navigation.NavigationView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Wired to the dark-mode click callback but set to GONE on every full refresh.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PartNavigationDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views are mapped: indices 2, 4 and 5 become the superclass's public views,
        // while 0, 1 and 3 stay private here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PartNavigationDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field ids: 0 for the presenter and 1 for its menu item list.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.accountButton.setTag(null);
        this.closeMenu.setTag(null);
        this.mboundView0 = (com.google.android.material.navigation.NavigationView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.navigationMenuItems.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 3);
        // Each listener carries the source id _internalCallbackOnClick switches on: 1 close menu,
        // 2 dark mode, 3 account; they exist before invalidateAll, so the first pass can attach
        // them.
        mCallback19 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 1);
        mCallback20 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, the only one under which click listeners and the
                // GONE visibility are applied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setPresenter((de.brivonex.hirmershopping.presenter.MainPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable de.brivonex.hirmershopping.presenter.MainPresenter Presenter) {
        // Listening under local field 0 means a whole-object change on the presenter also sets 0x1
        // and re-reads the layout manager and list.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((de.brivonex.hirmershopping.presenter.MainPresenter) object, fieldId);
            case 1 :
                return onChangePresenterMMenuItems((androidx.databinding.ObservableArrayList<de.brivonex.hirmershopping.presenter.models.NavigationMenuItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(de.brivonex.hirmershopping.presenter.MainPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMMenuItems(androidx.databinding.ObservableArrayList<de.brivonex.hirmershopping.presenter.models.NavigationMenuItem> PresenterMMenuItems, int fieldId) {
        // The list's change callback reports fieldId 0 for any insert, removal or edit, so every
        // change to mMenuItems sets 0x2 and rebinds the items.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits: 0x1 presenter, 0x2 menu list, 0x4 full refresh; 0x7 is any of them, 0x5 is
        // presenter or full refresh.
        de.brivonex.hirmershopping.presenter.MainPresenter presenter = mPresenter;
        androidx.recyclerview.widget.LinearLayoutManager presenterMenuListLayoutManager = null;
        androidx.databinding.ObservableArrayList<de.brivonex.hirmershopping.presenter.models.NavigationMenuItem> presenterMMenuItems = null;

        if ((dirtyFlags & 0x4L) != 0) {
            if((dirtyFlags & 0x4L) != 0) {
                dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {


            // The layout manager is fetched only on a presenter change or full refresh, so a
            // list-only change keeps the manager already attached.
            if ((dirtyFlags & 0x5L) != 0) {

                if (presenter != null) {
                    // read presenter.getMenuListLayoutManager()
                    presenterMenuListLayoutManager = presenter.getMenuListLayoutManager();
                }
            }

                if (presenter != null) {
                    // read presenter.mMenuItems
                    presenterMMenuItems = presenter.mMenuItems;
                }
                // Registering even when presenterMMenuItems is null drops the listener on a
                // previous presenter's list.
                updateRegistration(1, presenterMMenuItems);
        }
        // The listeners never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.accountButton.setOnClickListener(mCallback21);
            this.closeMenu.setOnClickListener(mCallback19);
            this.mboundView3.setOnClickListener(mCallback20);
            this.mboundView3.setVisibility(android.view.View.GONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.navigationMenuItems.setLayoutManager(presenterMenuListLayoutManager);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter is named by a class-name string; the list, null when there is no
            // presenter, is passed with it on every pass.
            de.renvivex.mvplib.bindings.RecyclerViewBindings.setItemsWithClass(this.navigationMenuItems, presenterMMenuItems, "de.brivonex.hirmershopping.ui.adapter.NavigationMenuItemsAdapter");
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        de.brivonex.hirmershopping.presenter.MainPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // mPresenter is read once into a local, so the null check and the call use the same
        // object; with no presenter a click does nothing, and an unknown id matches no case.
        switch(sourceId) {
            case 3: {
                // presenter.onClickMyAccount()

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClickMyAccount();
                }
                break;
            }
            case 1: {
                // presenter.onClickCloseMenu()

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClickCloseMenu();
                }
                break;
            }
            case 2: {
                // presenter.onSwitchDarkMode()

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onSwitchDarkMode();
                }
                break;
            }
        }
    }
}
