/*
 * Concrete binding for the switch-config dialog: it takes the inflated views into fields, pushes
 * the presenter's API and website option lists into the two RecyclerViews, and forwards
 * save-button clicks to the presenter. Changes arrive through setPresenter or through observer
 * callbacks routed by onFieldChange, and each of these sets a bit in mDirtyFlags and schedules a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose bits are set. Slots 0, 1 and 2 observe the presenter and its two option lists, so a
 * replaced list is re-registered before its adapter receives it.
 */
package de.brivonex.hirmershopping.databinding;
import de.brivonex.hirmershopping.R;
import de.brivonex.hirmershopping.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentSwitchConfigDialogBindingImpl extends FragmentSwitchConfigDialogBinding implements de.brivonex.hirmershopping.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get indices after the tagged ones, here
        // 4 and 5, and mapBindings stores them at those positions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_api_headline, 4);
        sViewsWithIds.put(R.id.txt_website_headline, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    public FragmentSwitchConfigDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size: indices 0 to 3 hold the root, the two lists and the
        // button, and 4 to 5 hold the headlines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSwitchConfigDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching the cases in onFieldChange: presenter, API option list and
        // website option list.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found these views through their tags, and clearing the tags frees them;
        // setRootTag then stores this binding on the root so a later bind can return it.
        this.mboundView0.setTag(null);
        this.listConfigOptionsApi.setTag(null);
        this.listConfigOptionsWebsite.setTag(null);
        this.btnConfigSwitchSave.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 1);
        // Comes last so the first executeBindings sees bit 0x8 and installs the click listener
        // after mCallback1 already exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because 0x8 alone drives the one-time
                // setup, and since both masks 0xb and 0xd contain 0x8, both lists are re-read too.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is ignored and reported as false, meaning this layout does not
        // declare it.
        if (BR.presenter == variableId) {
            setPresenter((de.brivonex.hirmershopping.presenter.SwitchConfigDialogPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable de.brivonex.hirmershopping.presenter.SwitchConfigDialogPresenter Presenter) {
        // Moves the slot-0 observer from the old presenter to the new one, or drops it for null,
        // so the old presenter's notifications no longer mark this binding dirty.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        // Only schedules; the views change on the next frame or on an explicit
        // executePendingBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Presenter notifications only count as BR._all, because no expression here reads
                // a single bindable presenter property.
                return onChangePresenter(fieldId);
            case 1 :
                // Slots 1 and 2 hold the ObservableLists, whose list listeners report field id 0,
                // the value of BR._all, so any list mutation sets 0x2 or 0x4.
                return onChangeField(0x2L, fieldId);
            case 2 :
                return onChangeField(0x4L, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField(long flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps flags that are set during this pass for
            // the next one instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.brivonex.hirmershopping.presenter.SwitchConfigDialogPresenter presenter = mPresenter;
        androidx.databinding.ObservableList presenterApiOptionItems = null;
        androidx.databinding.ObservableList presenterApiOptionItemsGet = null;
        // 0xb is presenter, API list and invalidate-all; e.g. after setPresenter the flags are 0x1
        // and 0x1 & 0xb is non-zero, so the list is re-read, while a website-list change gives 0x4
        // & 0xb = 0 and skips it.
        if ((dirtyFlags & 0xbL) != 0) {
                if (presenter != null) {
                    // read getApiOptionItems()
                    presenterApiOptionItems = presenter.getApiOptionItems();
                }
                // Points slot 1 at the current list and replaces any earlier registration; with no
                // presenter, null is passed and the slot is simply unregistered.
                updateRegistration(1, presenterApiOptionItems);
                presenterApiOptionItemsGet = presenterApiOptionItems;
        }
        androidx.databinding.ObservableList presenterWebsiteOptionItems = null;
        androidx.databinding.ObservableList presenterWebsiteOptionItemsGet = null;
        // 0xd is presenter, website list and invalidate-all, mirroring the API branch with bit 0x4
        // in place of 0x2.
        if ((dirtyFlags & 0xdL) != 0) {
                if (presenter != null) {
                    // read getWebsiteOptionItems()
                    presenterWebsiteOptionItems = presenter.getWebsiteOptionItems();
                }
                updateRegistration(2, presenterWebsiteOptionItems);
                presenterWebsiteOptionItemsGet = presenterWebsiteOptionItems;
        }
        // Runs only on the invalidate-all pass, since each call builds new layout managers, which
        // would be wasted on ordinary data changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.listConfigOptionsApi.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getRoot().getContext()));
            this.listConfigOptionsWebsite.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getRoot().getContext()));
            this.btnConfigSwitchSave.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The adapter class is named as a string, and a null list is passed through when there
            // is no presenter.
            de.renvivex.mvplib.bindings.RecyclerViewBindings.setItemsWithClass(this.listConfigOptionsApi, presenterApiOptionItemsGet, "de.renvivex.mvplib.view.MVPRecyclerAdapter");
        }
        if ((dirtyFlags & 0xdL) != 0) {
            de.renvivex.mvplib.bindings.RecyclerViewBindings.setItemsWithClass(this.listConfigOptionsWebsite, presenterWebsiteOptionItemsGet, "de.renvivex.mvplib.view.MVPRecyclerAdapter");
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        de.brivonex.hirmershopping.presenter.SwitchConfigDialogPresenter presenter = mPresenter;
        // Clicks made before a presenter is set, or after it is cleared, do nothing.
        if ((presenter) == (null)) {
            return;
        }
        switch(sourceId) {
            // Source id 1 is the id mCallback1 was created with, which ties it to the save button.
            case 1: presenter.onSaveClicked(); break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.getApiOptionItems()
        flag 2 (0x4L): presenter.getWebsiteOptionItems()
        flag 3 (0x8L): invalidate all
    flag mapping end*/
    //end
}
