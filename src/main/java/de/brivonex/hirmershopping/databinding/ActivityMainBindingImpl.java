/*
 * Concrete binding for activity_main that records changes in a bit mask and writes the presenter's
 * state into the views on the next rebind. Setting the presenter, or a whole-object change from an
 * observed object, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the mask, reads the presenter's mEnteringSearchQuery flag, and shows or hides the search
 * view and the image button. The presenter, the lifecycle owner and invalidation are also passed
 * to the two included bindings, and their pending bindings run at the end of each pass.
 */
package de.brivonex.hirmershopping.databinding;
import de.brivonex.hirmershopping.R;
import de.brivonex.hirmershopping.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six bound slots: the root (index 0) includes part_navigation_drawer into slot 5, and the
        // LinearLayout at index 1 includes part_toolbar_main into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"part_navigation_drawer"},
            new int[] {5},
            new int[] {de.brivonex.hirmershopping.R.layout.part_navigation_drawer});
        sIncludes.setIncludes(1, 
            new String[] {"part_toolbar_main"},
            new int[] {4},
            new int[] {de.brivonex.hirmershopping.R.layout.part_toolbar_main});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shown and hidden together with the search view; no other binding touches it here.
     */
    @NonNull
    private final android.widget.ImageButton mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 observed local fields: slot 0 for the presenter and slot 1 for its
        // mEnteringSearchQuery.
        super(bindingComponent, root, 2
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (de.brivonex.hirmershopping.databinding.PartNavigationDrawerBinding) bindings[5]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            , (de.brivonex.hirmershopping.databinding.PartToolbarMainBinding) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.mainDrawerLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mainSearchview.setTag(null);
        // Registers the included bindings as children of this binding.
        setContainedBinding(this.mainNavigationDrawer);
        setContainedBinding(this.mainToolbar);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x4. The masks 0x7 and 0x5 in executeBindings
                // both contain it, so a full pass rewrites every view and re-forwards the
                // presenter.
                mDirtyFlags = 0x4L;
        }
        mainNavigationDrawer.invalidateAll();
        mainToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so the tree reports as one unit.
        if (mainNavigationDrawer.hasPendingBindings()) {
            return true;
        }
        if (mainToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.presenter, which tells the caller the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((de.brivonex.hirmershopping.presenter.MainPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable de.brivonex.hirmershopping.presenter.MainPresenter Presenter) {
        // Moves observation slot 0 from the old presenter to the new one, then sets bit 0x1 so the
        // next pass rereads the flag and forwards the presenter.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding see that its presenter property changed.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainNavigationDrawer.setLifecycleOwner(lifecycleOwner);
        mainToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (the presenter) maps to bit 0x1 and slot 1 (the ObservableBoolean) to bit 0x2;
        // any other slot id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter(fieldId);
            case 1 :
                return onChangeField(0x2L, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(int fieldId) {
        // Only a whole-object change (BR._all) marks the presenter dirty; notifications for single
        // properties return false.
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
        // The mask is read and zeroed under the lock, so a change that arrives while views update
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.brivonex.hirmershopping.presenter.MainPresenter presenter = mPresenter;
        androidx.databinding.ObservableBoolean presenterMEnteringSearchQuery = null;
        boolean presenterMEnteringSearchQueryGet = false;
        // Example: setPresenter leaves 0x1, which matches mask 0x7 (reread the flag) and mask 0x5
        // (forward the presenter). A toggle of mEnteringSearchQuery leaves 0x2, which matches only
        // 0x7, so the included bindings do not get the presenter again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (presenter != null) {
                    // read mEnteringSearchQuery
                    presenterMEnteringSearchQuery = presenter.mEnteringSearchQuery;
                }
                // Called even with null, so slot 1 follows the current ObservableBoolean, or stops
                // observing when there is none.
                updateRegistration(1, presenterMEnteringSearchQuery);
                // With no presenter or no field, the flag stays false, and both views get the
                // visibility that convertBooleanToVisibility returns for false.
                if (presenterMEnteringSearchQuery != null) {
                    presenterMEnteringSearchQueryGet = presenterMEnteringSearchQuery.get();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both included layouts receive the same presenter instance.
            this.mainNavigationDrawer.setPresenter(presenter);
            this.mainToolbar.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The search view and the image button always get the same visibility.
            this.mainSearchview.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMEnteringSearchQueryGet));
            this.mboundView3.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMEnteringSearchQueryGet));
        }
        // Runs after the presenter has been handed over, so the included bindings apply it in this
        // same pass.
        executeBindingsOn(mainNavigationDrawer);
        executeBindingsOn(mainToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.mEnteringSearchQuery
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    //end
}
