/*
 * Concrete binding for the category selection layout. Changes are tracked in a dirty-flag bitmask,
 * and on each rebind the presenter's layout manager, category list and image URL are pushed into
 * the views. setPresenter and the observable callbacks in onFieldChange set the bits.
 * executeBindings takes a snapshot of the bits, clears them under the lock, and refreshes only the
 * view groups whose inputs are marked. The included loading/connectivity binding is a child: it
 * shares the presenter and lifecycle owner, and it is invalidated and executed alongside this
 * binding.
 */
package de.brivonex.hirmershopping.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.renvivex.mvplib.bindings.RecyclerViewBindings;
import de.renvivex.mvplib.util.ObservableString;
import de.brivonex.hirmershopping.R;
import de.brivonex.hirmershopping.presenter.CategorySelectionPresenter;
import de.brivonex.hirmershopping.presenter.models.CategoryItem;
import de.brivonex.hirmershopping.utils.bindings.ImageViewBinding;

public class FragmentCategorySelectionBindingImpl extends FragmentCategorySelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots; the included layout sits under root index 0 in slot 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0
                , new String[]{"part_base_loading_and_connectivity"}
                , new int[]{3}
                , new int[]{R.layout.part_base_loading_and_connectivity});
        // Every bound view here is found through binding tags, so no id-based lookup table is
        // needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final PartBaseLoadingAndConnectivityBinding mboundView01;
    @NonNull
    private final ImageView mboundView1;
    /**
     * All bits set at start, so the binding is dirty before invalidateAll narrows the mask to 0x8.
     */
    private long mDirtyFlags = -1;

    public FragmentCategorySelectionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 root, 1 image, 2 category list and 3 included binding are filled from the
        // inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentCategorySelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[2]
        );
        // Clears the tag that identified this view while the bindings were mapped.
        this.categoryRecyclerView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (PartBaseLoadingAndConnectivityBinding) bindings[3];
        // Makes the included binding a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit; because 0x9, 0xb and 0xd all include 0x8, the
            // next pass refreshes every view group.
            mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child binding with pending work keeps this binding pending as well.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 4, the id setPresenter passes to notifyPropertyChanged; any
        // other id returns false.
        if (4 == variableId) {
            setPresenter((CategorySelectionPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable CategorySelectionPresenter Presenter) {
        // Observes the new presenter in slot 0, so its whole-object change notifications reach
        // onChangePresenter.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        // Each case's cast matches the object that executeBindings registered in that slot.
        switch (localFieldId) {
            case 0:
                return onChangePresenter((CategorySelectionPresenter) object, fieldId);
            case 1:
                return onChangePresenterMImageUrl((ObservableString) object, fieldId);
            case 2:
                return onChangePresenterMCategories((ObservableArrayList<CategoryItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(CategorySelectionPresenter Presenter, int fieldId) {
        // Only the whole-object notification (fieldId 0) marks bit 0x1; other property ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterMImageUrl(ObservableString PresenterMImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterMCategories(ObservableArrayList<CategoryItem> PresenterMCategories, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy-and-clear under the lock lets changes made during this pass set new bits
            // and schedule another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<CategoryItem> presenterMCategories = null;
        String presenterMImageUrlGet = null;
        CategorySelectionPresenter presenter = mPresenter;
        LinearLayoutManager presenterGeLayoutManager = null;
        ObservableString presenterMImageUrl = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // The layout manager depends only on the presenter, so it is read again on 0x1 or 0x8
            // and not on list or image changes.
            if ((dirtyFlags & 0x9L) != 0) {

                if (presenter != null) {
                    // read presenter.geLayoutManager()
                    presenterGeLayoutManager = presenter.geLayoutManager();
                }
            }
            // Example: a change to mCategories alone gives 0x4; 0x4&0xd is nonzero but 0x4&0xb and
            // 0x4&0x9 are zero, so only the list is rebound.
            if ((dirtyFlags & 0xbL) != 0) {


                    if (presenter != null) {
                        // read presenter.mImageUrl
                        presenterMImageUrl = presenter.mImageUrl;
                    }
                    // Moves slot 1 over to the current image URL observable, or drops it when
                    // there is no presenter.
                    updateRegistration(1, presenterMImageUrl);


                if (presenterMImageUrl != null) {
                    // read presenter.mImageUrl.get()
                    presenterMImageUrlGet = presenterMImageUrl.get();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {


                    if (presenter != null) {
                        // read presenter.mCategories
                        presenterMCategories = presenter.mCategories;
                    }
                    // Moves slot 2 over to the current category list, so changes to its contents
                    // trigger case 2.
                    updateRegistration(2, presenterMCategories);
            }
    }
        if ((0x9L & dirtyFlags) != 0) {

            this.categoryRecyclerView.setLayoutManager(presenterGeLayoutManager);
            // The included layout receives the same presenter, which may be null.
            this.mboundView01.setPresenter(presenter);
        }
        if ((0xdL & dirtyFlags) != 0) {

            // The adapter is named by a class-name string and receives a null list when the
            // presenter is absent.
            RecyclerViewBindings.setItemsWithClass(this.categoryRecyclerView, presenterMCategories, "de.brivonex.hirmershopping.ui.adapter.CategorySelectionItemsAdapter");
        }
        if ((0xbL & dirtyFlags) != 0) {

            // A null URL reaches the image binding when there is no presenter or no URL
            // observable.
            ImageViewBinding.setImageWithListener(this.mboundView1, presenterMImageUrlGet, presenter);
        }
        // The child's bindings run after this binding's own updates, including its freshly set
        // presenter.
        executeBindingsOn(mboundView01);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.mImageUrl
        flag 2 (0x4L): presenter.mCategories
        flag 3 (0x8L): null
    flag mapping end*/
}
