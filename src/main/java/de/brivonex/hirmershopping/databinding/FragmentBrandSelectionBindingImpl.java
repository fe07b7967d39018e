/*
 * Concrete binding for the brand selection layout that records which presenter values changed and
 * refreshes only the views depending on them. setPresenter and the observable callbacks routed
 * through onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings then takes a
 * snapshot of the mask and clears it under the lock. It reads the presenter's layout manager,
 * image URL and category list, but only for the bits that are set, and applies them to the
 * RecyclerView and the ImageView. The included loading/connectivity binding is treated as a child:
 * it receives the same presenter and lifecycle owner, and it is invalidated and executed together
 * with this binding.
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

import com.turingtechnologies.materialscrollbar.DragScrollBar;

import de.renvivex.mvplib.bindings.RecyclerViewBindings;
import de.renvivex.mvplib.util.ObservableString;
import de.brivonex.hirmershopping.R;
import de.brivonex.hirmershopping.presenter.BrandSelectionPresenter;
import de.brivonex.hirmershopping.presenter.models.CategoryItem;
import de.brivonex.hirmershopping.utils.bindings.ImageViewBinding;

public class FragmentBrandSelectionBindingImpl extends FragmentBrandSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the five binding slots; the included layout hangs under the root view at index
        // 0 and occupies slot 3.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[]{"part_base_loading_and_connectivity"}
                , new int[]{3}
                , new int[]{R.layout.part_base_loading_and_connectivity});
        sViewsWithIds = new SparseIntArray();
        // The scroll bar has no binding tag, so it is found through its id and placed in slot 4.
        sViewsWithIds.put(R.id.scrollBar, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final PartBaseLoadingAndConnectivityBinding mboundView01;
    @NonNull
    private final ImageView mboundView1;
    /**
     * Starts with every bit set, so the binding counts as dirty even before invalidateAll replaces
     * the mask with 0x8.
     */
    private long mDirtyFlags = -1;

    public FragmentBrandSelectionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a five-entry array: 0 root, 1 image, 2
        // recycler, 3 included binding, 4 scroll bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentBrandSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 the presenter, 1 its mImageUrl and 2 its mCategories, matching
        // the indices passed to updateRegistration.
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[2]
                , (DragScrollBar) bindings[4]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that was used to locate this view while the bindings were mapped.
        this.mboundView0.setTag(null);
        this.mboundView01 = (PartBaseLoadingAndConnectivityBinding) bindings[3];
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to fill every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the full-invalidation bit 0x8. Every mask tested in
            // executeBindings (0x9, 0xb, 0xd) contains 0x8, so all three view groups are
            // refreshed.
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
        // Bindings still pending in the included layout count as pending here too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4, the same id setPresenter announces through notifyPropertyChanged, is
        // accepted; every other id is rejected with false.
        if (4 == variableId) {
            setPresenter((BrandSelectionPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable BrandSelectionPresenter Presenter) {
        // Puts the new presenter in observable slot 0, so its own change notifications arrive at
        // onFieldChange case 0.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the changed object was registered under, and the cast for each
        // case matches what executeBindings registered in that slot.
        switch (localFieldId) {
            case 0:
                return onChangePresenter((BrandSelectionPresenter) object, fieldId);
            case 1:
                return onChangePresenterMImageUrl((ObservableString) object, fieldId);
            case 2:
                return onChangePresenterMCategories((ObservableArrayList<CategoryItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(BrandSelectionPresenter Presenter, int fieldId) {
        // Only fieldId 0, the notification that the whole object changed, marks the binding dirty.
        // Any other property id returns false and causes no rebind.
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
            // Taking a snapshot and resetting under the lock means a change arriving mid-pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String presenterMImageUrlGet = null;
        ObservableArrayList<CategoryItem> presenterMCategories = null;
        BrandSelectionPresenter presenter = mPresenter;
        LinearLayoutManager presenterGeLayoutManager = null;
        ObservableString presenterMImageUrl = null;

        // 0xf matches any of the four bits; when it is zero, only the child binding is executed.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0x9 is presenter or full invalidation, so the layout manager is read again only when
            // the presenter itself changes, never for an image or list change.
            if ((dirtyFlags & 0x9L) != 0) {

                if (presenter != null) {
                    // read presenter.geLayoutManager()
                    presenterGeLayoutManager = presenter.geLayoutManager();
                }
            }
            // 0xb covers presenter, image URL or full invalidation. If only mImageUrl fires,
            // dirtyFlags is 0x2; 0x2&0xb is nonzero while 0x2&0x9 and 0x2&0xd are zero, so only
            // the image is refreshed.
            if ((dirtyFlags & 0xbL) != 0) {


                    if (presenter != null) {
                        // read presenter.mImageUrl
                        presenterMImageUrl = presenter.mImageUrl;
                    }
                    // Moves slot 1 over to the current ObservableString; with no presenter this
                    // passes null, which drops the old registration.
                    updateRegistration(1, presenterMImageUrl);


                // With no presenter or no URL observable, a null URL is passed on to the image
                // binding.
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
                    // Moves slot 2 over to the current category list, so additions and removals in
                    // it come back through onFieldChange case 2.
                    updateRegistration(2, presenterMCategories);
            }
    }
        if ((0x9L & dirtyFlags) != 0) {

            // The included layout receives the same presenter. The layout manager set here is null
            // when there is no presenter.
            this.mboundView01.setPresenter(presenter);
            this.recyclerView.setLayoutManager(presenterGeLayoutManager);
        }
        if ((0xbL & dirtyFlags) != 0) {

            // The presenter is also passed to the image binding as its listener argument.
            ImageViewBinding.setImageWithListener(this.mboundView1, presenterMImageUrlGet, presenter);
        }
        if ((0xdL & dirtyFlags) != 0) {

            // The adapter class is named by its fully qualified string; a null list is handed over
            // when the presenter is absent.
            RecyclerViewBindings.setItemsWithClass(this.recyclerView, presenterMCategories, "de.brivonex.hirmershopping.ui.adapter.SelectionItemsAdapter");
        }
        // Runs after this binding's own updates, so the child applies the presenter it was just
        // given.
        executeBindingsOn(mboundView01);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.mImageUrl
        flag 2 (0x4L): presenter.mCategories
        flag 3 (0x8L): null
    flag mapping end*/
}
