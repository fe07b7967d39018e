/*
 * Concrete page-indicator binding: the root ImageView shows the active or inactive dot drawable
 * depending on the item's mHighlighted ObservableBoolean. Changes arrive through setItem,
 * invalidateAll and onFieldChange, which each OR a bit into mDirtyFlags and ask for a rebind.
 * executeBindings later takes the bits, re-reads the item and redraws. Only the mHighlighted field
 * is listened to, in local slot 1.
 */
package de.brivonex.hirmershopping.databinding;
import de.brivonex.hirmershopping.R;
import de.brivonex.hirmershopping.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ListItemPageIndicatorBindingImpl extends ListItemPageIndicatorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ListItemPageIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemPageIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the item and 1 for its mHighlighted field, the ids
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, since the 0x4 bit alone already makes executeBindings
                // redo everything.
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
            setItem((de.brivonex.hirmershopping.presenter.models.MenCardOnboardingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable de.brivonex.hirmershopping.presenter.models.MenCardOnboardingItem Item) {
        // The item is no Observable; only its fields are observed.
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
                // Slot 1 holds the ObservableBoolean registered in executeBindings, and a change
                // to it sets 0x2.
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
            // Copying and clearing under the lock means a change made while binding sets fresh
            // bits for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        de.brivonex.hirmershopping.presenter.models.MenCardOnboardingItem item = mItem;
        androidx.databinding.ObservableBoolean itemMHighlighted = null;
        boolean itemMHighlightedGet = false;
        // 0x7 covers all three bits, and each leads to the same redraw. Example: toggling
        // mHighlighted sets 0x2, and 0x2 & 0x7 is nonzero, so the drawable is chosen again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read mHighlighted
                    itemMHighlighted = item.mHighlighted;
                }
                // Moves slot 1 to the current item's ObservableBoolean, so after setItem the old
                // item's toggles stop arriving.
                updateRegistration(1, itemMHighlighted);
                if (itemMHighlighted != null) {
                    itemMHighlightedGet = itemMHighlighted.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no item or no mHighlighted the value stays false, so the inactive dot is shown.
            this.mboundView0.setImageResource(itemMHighlightedGet ? R.drawable.ico_page_indicator_active : R.drawable.ico_page_indicator_inactive);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.mHighlighted
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    //end
}
