/*
 * Concrete binding for the web view layout: it owns the HistoryWebView plus a nested binding for
 * the included part_base_loading_and_connectivity layout, and its one binding task is to hand the
 * presenter down to that nested binding. setPresenter and presenter notifications set bit 0x1 and
 * invalidateAll sets 0x2, and executeBindings forwards the presenter when either bit is set and
 * then runs the nested binding's own pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the nested binding, so the two stay in step.
 */
package de.brivonex.hirmershopping.databinding;
import de.brivonex.hirmershopping.R;
import de.brivonex.hirmershopping.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentWebviewBindingImpl extends FragmentWebviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three bindings entries: the root at 0, the web view at 1 and the included binding at 2,
        // declared as included under the root at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"part_base_loading_and_connectivity"},
            new int[] {2},
            new int[] {de.brivonex.hirmershopping.R.layout.part_base_loading_and_connectivity});
        sViewsWithIds = new android.util.SparseIntArray();
        // The web view has an id but no expression, so this table places it at index 1.
        sViewsWithIds.put(R.id.main_webview, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final de.brivonex.hirmershopping.databinding.PartBaseLoadingAndConnectivityBinding mboundView01;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the presenter.
        super(bindingComponent, root, 1
            , (de.brivonex.hirmershopping.ui.views.HistoryWebView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (de.brivonex.hirmershopping.databinding.PartBaseLoadingAndConnectivityBinding) bindings[2];
        // Registers the included binding as a child, so its rebind requests are forwarded through
        // this binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone forces the presenter to be sent again, while the nested binding is
                // invalidated separately just below.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, even when this binding's own flags are
        // clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((de.brivonex.hirmershopping.presenter.BaseWebPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable de.brivonex.hirmershopping.presenter.BaseWebPresenter Presenter) {
        // Moves the slot-0 observer to the new presenter before it is stored, or unregisters it
        // for null.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so any lifecycle-aware observation inside it
        // follows that owner too.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter(fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(int fieldId) {
        // Only BR._all marks the presenter dirty; single-property notifications from
        // BaseWebPresenter are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        de.brivonex.hirmershopping.presenter.BaseWebPresenter presenter = mPresenter;
        // 0x3 means presenter or invalidate-all; e.g. the first pass after construction has 0x2,
        // so the nested part receives the presenter even while it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setPresenter(presenter);
        }
        // Runs on every pass, outside the mask, so changes the nested binding marked on itself are
        // applied in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    //end
}
