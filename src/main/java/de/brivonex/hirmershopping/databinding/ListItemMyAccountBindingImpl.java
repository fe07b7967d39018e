/*
 * Concrete binding for an account menu row: it shows the title of a NavigationMenuItem in a bold
 * TextView and calls the item's onItemClick when that text is tapped. It keeps two observer slots,
 * slot 0 for the item and slot 1 for the ObservableString returned by getMTitle, so both replacing
 * the item and changing the title mark the row dirty. executeBindings points slot 1 at the current
 * title object, reads its value and writes it to the TextView, while the typeface and click
 * listener are set only on the invalidate-all pass.
 */
package de.brivonex.hirmershopping.databinding;
import de.brivonex.hirmershopping.R;
import de.brivonex.hirmershopping.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ListItemMyAccountBindingImpl extends ListItemMyAccountBinding implements de.brivonex.hirmershopping.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views carry binding tags, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    public ListItemMyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 entries: the FrameLayout root at 0 and the title TextView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemMyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: the item and its title string.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback1 exists, so the setup pass can attach it to the title view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // Any object passed under BR.item must be a NavigationMenuItem or the cast throws
            // ClassCastException.
            setItem((de.brivonex.hirmershopping.presenter.models.NavigationMenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable de.brivonex.hirmershopping.presenter.models.NavigationMenuItem Item) {
        // Moves the slot-0 observer from the old item to the new one, or drops it for null, before
        // the item is stored.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem(fieldId);
            case 1 :
                // Slot 1 is the title string; a whole-object notification from it sets 0x2, which
                // the 0x7 mask picks up.
                return onChangeField(0x2L, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.brivonex.hirmershopping.presenter.models.NavigationMenuItem item = mItem;
        de.renvivex.mvplib.util.ObservableString itemMTitle = null;
        java.lang.String itemMTitleGet = null;
        // 0x7 covers item, title and invalidate-all; e.g. a title change sets 0x2 and 0x2 & 0x7 =
        // 0x2, so the title is re-read even though the item is unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read getMTitle()
                    itemMTitle = item.getMTitle();
                }
                // Re-points slot 1 at the current item's title object; when the item or its title
                // is null the slot is unregistered and the text becomes null.
                updateRegistration(1, itemMTitle);
                if (itemMTitle != null) {
                    itemMTitleGet = itemMTitle.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The bold text style is applied once on the setup pass, not on each title change.
            de.brivonex.hirmershopping.utils.bindings.TextViewBindings.setTypeFace(this.mboundView1, "text", "bold");
            // The listener sits on the TextView, so only taps on the text reach onItemClick.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemMTitleGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        de.brivonex.hirmershopping.presenter.models.NavigationMenuItem item = mItem;
        // Taps made while no item is bound do nothing.
        if ((item) == (null)) {
            return;
        }
        switch(sourceId) {
            case 1: item.onItemClick(); break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.getMTitle()
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    //end
}
