/*
 * Shows BasePresenter.getVersionString() in a single TextView and refreshes it when the presenter
 * is set or reports a change. setPresenter and onChangePresenter OR bits into mDirtyFlags and
 * schedule a rebind. executeBindings takes and clears those bits and, if any is set, reads the
 * string and writes it to the view. A single observable slot, 0, tracks the presenter.
 */
package de.brivonex.hirmershopping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PartVersionStringBindingImpl extends PartVersionStringBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Bits: 0x1 means the presenter was set or changed as a whole, 0x2 means presenter field 5
     * changed, and 0x4 means a full rebind. The -1 start value is replaced in the constructor by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PartVersionStringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two view slots are filled: 0 for the RelativeLayout root and 1 for the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PartVersionStringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone falls within the 0x7 mask, so the first pass writes the text.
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
        // Variable id 4 is the only one taken; any other id returns false.
        if (4 == variableId) {
            setPresenter((de.brivonex.hirmershopping.presenter.BasePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable de.brivonex.hirmershopping.presenter.BasePresenter Presenter) {
        // Registers the new presenter in slot 0 so its change events arrive in onFieldChange.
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
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((de.brivonex.hirmershopping.presenter.BasePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(de.brivonex.hirmershopping.presenter.BasePresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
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
        // Copies and clears the flags under the lock, so changes made during this pass schedule a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.brivonex.hirmershopping.presenter.BasePresenter Presenter = mPresenter;
        java.lang.String presenterVersionString = null;

        // With a null presenter the string stays null and null is passed to setText.
        if ((dirtyFlags & 0x7L) != 0) {
                if (Presenter != null) {
                    // read presenter.versionString
                    presenterVersionString = Presenter.getVersionString();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, presenterVersionString);
        }
    }
}
