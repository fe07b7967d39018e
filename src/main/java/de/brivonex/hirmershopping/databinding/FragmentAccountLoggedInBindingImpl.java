/*
 * Binds the logged-in account screen to an AccountLoggedInFragmentPresenter. The presenter's title
 * string fills a headline TextView, its menu item list and layout manager drive a RecyclerView,
 * and a button tap calls the presenter's logout handler. setPresenter and the per-field change
 * handlers only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits and pushes only the affected values into the views. Both included part layouts
 * get the same presenter and lifecycle owner, and their pending work runs at the end of each of
 * this binding's passes.
 */
package de.brivonex.hirmershopping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAccountLoggedInBindingImpl extends FragmentAccountLoggedInBinding implements de.brivonex.hirmershopping.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven view slots are mapped from the layout; the root in slot 0 holds two included
        // layouts whose bindings land in slots 5 and 6, which the constructor reads back as
        // mboundView01 and mboundView02.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"part_base_loading_and_connectivity", "part_version_string"},
            new int[] {5, 6},
            new int[] {de.brivonex.hirmershopping.R.layout.part_base_loading_and_connectivity,
                de.brivonex.hirmershopping.R.layout.part_version_string});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final de.brivonex.hirmershopping.databinding.PartBaseLoadingAndConnectivityBinding mboundView01;
    @NonNull
    private final de.brivonex.hirmershopping.databinding.PartVersionStringBinding mboundView02;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView4;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public FragmentAccountLoggedInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAccountLoggedInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 matches the three local-field ids registered later (0 title, 1 presenter,
        // 2 menu list), and the RecyclerView found in slot 3 is passed to the superclass.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (de.brivonex.hirmershopping.databinding.PartBaseLoadingAndConnectivityBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (de.brivonex.hirmershopping.databinding.PartVersionStringBinding) bindings[6];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.navigationMenuItems.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 1);
        // Field initializers have already run by this point, so this call replaces the all-ones
        // start value of mDirtyFlags with the single invalidate-all bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x8 lies inside every mask tested in
                // executeBindings (0xb, 0xa, 0xe, 0x8), so the next pass refreshes every view
                // whatever other bits were set.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts here too, because it is only flushed
        // through executeBindingsOn at the end of this binding's pass.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout accepts; any other id returns false so the caller
        // can tell it was ignored.
        if (4 == variableId) {
            setPresenter((de.brivonex.hirmershopping.presenter.AccountLoggedInFragmentPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable de.brivonex.hirmershopping.presenter.AccountLoggedInFragmentPresenter Presenter) {
        // Registers the new presenter as local field 1, so its later notifications arrive in
        // onFieldChange case 1 and set 0x2.
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMTitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 1 :
                return onChangePresenter((de.brivonex.hirmershopping.presenter.AccountLoggedInFragmentPresenter) object, fieldId);
            case 2 :
                return onChangePresenterMMenuItems((androidx.databinding.ObservableArrayList<de.brivonex.hirmershopping.presenter.models.NavigationMenuItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMTitle(de.renvivex.mvplib.util.ObservableString PresenterMTitle, int fieldId) {
        // Only this one field id marks the flag, here and in the two handlers below; any other id
        // returns false and schedules nothing.
        if (fieldId == de.brivonex.hirmershopping.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(de.brivonex.hirmershopping.presenter.AccountLoggedInFragmentPresenter Presenter, int fieldId) {
        if (fieldId == de.brivonex.hirmershopping.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMMenuItems(androidx.databinding.ObservableArrayList<de.brivonex.hirmershopping.presenter.models.NavigationMenuItem> PresenterMMenuItems, int fieldId) {
        if (fieldId == de.brivonex.hirmershopping.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under the same lock the setters use, so a change that
            // arrives while views are being updated sets fresh bits for a later pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterMTitleGet = null;
        de.renvivex.mvplib.util.ObservableString presenterMTitle = null;
        androidx.recyclerview.widget.LinearLayoutManager presenterGetMenuListLayoutManager = null;
        androidx.databinding.ObservableArrayList<de.brivonex.hirmershopping.presenter.models.NavigationMenuItem> presenterMMenuItems = null;
        de.brivonex.hirmershopping.presenter.AccountLoggedInFragmentPresenter presenter = mPresenter;

        // 0xb is title, presenter and invalidate-all; for example, a title change alone sets 0x1,
        // which passes this test but fails the 0xa test below, so only the text is refreshed.
        if ((dirtyFlags & 0xbL) != 0) {


                if (presenter != null) {
                    // read presenter.mTitle
                    presenterMTitle = presenter.mTitle;
                }
                // Re-registering on each pass that touches the title points local field 0 at
                // whatever ObservableString the current presenter holds, or null without a
                // presenter.
                updateRegistration(0, presenterMTitle);


                if (presenterMTitle != null) {
                    // read presenter.mTitle.get()
                    presenterMTitleGet = presenterMTitle.get();
                }
        }
        // 0xa is presenter plus invalidate-all; the layout manager is not observed, so it is read
        // again only when the presenter itself is replaced.
        if ((dirtyFlags & 0xaL) != 0) {



                if (presenter != null) {
                    // read presenter.getMenuListLayoutManager()
                    presenterGetMenuListLayoutManager = presenter.getMenuListLayoutManager();
                }
        }
        // 0xe adds the menu-list bit to presenter and invalidate-all, so a change reported by the
        // item list reaches the adapter call below.
        if ((dirtyFlags & 0xeL) != 0) {



                if (presenter != null) {
                    // read presenter.mMenuItems
                    presenterMMenuItems = presenter.mMenuItems;
                }
                updateRegistration(2, presenterMMenuItems);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The included layouts get the presenter before executeBindingsOn runs them at the
            // end, so they bind against it in this same pass.
            this.mboundView01.setPresenter(presenter);
            this.mboundView02.setPresenter(presenter);
            this.navigationMenuItems.setLayoutManager(presenterGetMenuListLayoutManager);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, presenterMTitleGet);
        }
        // The typeface and the click listener are fixed values, so they are applied only on a full
        // invalidation, as after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            de.brivonex.hirmershopping.utils.bindings.TextViewBindings.setTypeFace(this.mboundView2, "headline", "bold");
            this.mboundView4.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter is named by class as a string; with no presenter the list passed is
            // null.
            de.renvivex.mvplib.bindings.RecyclerViewBindings.setItemsWithClass(this.navigationMenuItems, presenterMMenuItems, "de.brivonex.hirmershopping.ui.adapter.MyAccountMenuItemsAdapter");
        }
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        de.brivonex.hirmershopping.presenter.AccountLoggedInFragmentPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A tap while no presenter is set does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClickLogout();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mTitle
        flag 1 (0x2L): presenter
        flag 2 (0x4L): presenter.mMenuItems
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
