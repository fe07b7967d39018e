/*
 * Binds a NavigationMenuItem to a menu row with two text views showing the same title and font
 * colour. listItemMenuLabel, bold and all caps, is shown for main-style items, and mboundView2,
 * normal weight and not all caps, is shown for the rest. Bits 0x1 (item) and 0x2 (mIsMainStyle)
 * are set by setItem and the change handlers, and 0x4 by invalidateAll for a full refresh;
 * executeBindings consumes them. Both labels carry a click listener that routes through
 * _internalCallbackOnClick to the item's onItemClick.
 */
package de.brivonex.hirmershopping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemMenuBindingImpl extends ListItemMenuBinding implements de.brivonex.hirmershopping.generated.callback.OnClickListener.Listener {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ListItemMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views, indices 0 to 2, while the 2 passed to super below is
        // the number of observable slots: the item and its mIsMainStyle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.listItemMenuLabel.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 2);
        mCallback11 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 1);
        // Sets 0x4 so the first pass attaches both listeners and typefaces.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of every mask in executeBindings, so this one bit refreshes every
                // view.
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
        // Variable id 3 maps to item; other ids are left unset and return false.
        if (3 == variableId) {
            setItem((de.brivonex.hirmershopping.presenter.models.NavigationMenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable de.brivonex.hirmershopping.presenter.models.NavigationMenuItem Item) {
        // Slot 0 listens to the item itself, replacing any listener on a previous item.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item and slot 1 its mIsMainStyle; each handler sets its bit only for
        // fieldId 0, the whole-object change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((de.brivonex.hirmershopping.presenter.models.NavigationMenuItem) object, fieldId);
            case 1 :
                return onChangeItemMIsMainStyle((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(de.brivonex.hirmershopping.presenter.models.NavigationMenuItem Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMIsMainStyle(androidx.databinding.ObservableBoolean ItemMIsMainStyle, int fieldId) {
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
            // Copy and clear under the lock so changes arriving during binding land in the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.brivonex.hirmershopping.presenter.models.NavigationMenuItem Item = mItem;
        java.lang.String ItemTitle = null;
        java.lang.String ItemMenuFontColor = null;
        boolean ItemMIsMainStyle = false;
        androidx.databinding.ObservableBoolean ItemMIsMainStyle_ = null;
        boolean ItemMIsMainStyle2 = false;

        // 0x7 is item, mIsMainStyle or full refresh, so any pending bit rereads the style.
        if ((dirtyFlags & 0x7L) != 0) {



                if (Item != null) {
                    // read item.isMainStyle
                    ItemMIsMainStyle_ = Item.mIsMainStyle;
                }
                // Re-registers slot 1 on the current item's mIsMainStyle; a null item unregisters
                // it and leaves the style false.
                updateRegistration(1, ItemMIsMainStyle_);


                if((dirtyFlags & 0x7L) != 0) {

                        if (ItemMIsMainStyle_ != null) {
                            // read item.isMainStyle.get()
                            ItemMIsMainStyle = ItemMIsMainStyle_.get();
                        }


                        // read !item.isMainStyle
                        ItemMIsMainStyle2 = !ItemMIsMainStyle;
                }
                // 0x5 is item or full refresh; toggling mIsMainStyle alone (0x2) leaves title and
                // colour untouched.
                if((dirtyFlags & 0x5L) != 0) {

                        if (Item != null) {
                            // read item.title
                            ItemTitle = Item.getTitle();
                            // read item.menuFontColor
                            ItemMenuFontColor = Item.getMenuFontColor();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Both labels receive the same colour string and title; with a null item both are
            // null.
            de.brivonex.hirmershopping.presenter.models.NavigationMenuItem.setCustomFontColor(this.listItemMenuLabel, ItemMenuFontColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listItemMenuLabel, ItemTitle);
            de.brivonex.hirmershopping.presenter.models.NavigationMenuItem.setCustomFontColor(this.mboundView2, ItemMenuFontColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on full refresh because they read mItem when clicked
            // rather than at bind time.
            this.listItemMenuLabel.setOnClickListener(mCallback11);
            de.brivonex.hirmershopping.utils.bindings.TextViewBindings.setTypeFace(this.listItemMenuLabel, "menu", "bold");

            this.mboundView2.setOnClickListener(mCallback12);
            de.brivonex.hirmershopping.utils.bindings.TextViewBindings.setTypeFace(this.mboundView2, "menu", "normal");

            // TextView.setAllCaps exists from API level 14, so older builds keep the layout's
            // default casing.
            if (getBuildSdkInt() >= 14) {
                this.listItemMenuLabel.setAllCaps(true);
                this.mboundView2.setAllCaps(false);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: mIsMainStyle true passes true for listItemMenuLabel and false for
            // mboundView2; a null item or field gives false, so the second label gets true.
            this.listItemMenuLabel.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(ItemMIsMainStyle));
            this.mboundView2.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(ItemMIsMainStyle2));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both source ids call onItemClick on the item bound at click time; with no item the click
        // does nothing.
        switch(sourceId) {
            case 1: {
                de.brivonex.hirmershopping.presenter.models.NavigationMenuItem Item = mItem;
                // Item != null
                boolean ItemJavaLangObjectNull = false;



                ItemJavaLangObjectNull = (Item) != (null);
                if (ItemJavaLangObjectNull) {



                    Item.onItemClick();
                }
                break;
            }
            case 2: {
                de.brivonex.hirmershopping.presenter.models.NavigationMenuItem Item = mItem;
                // Item != null
                boolean ItemJavaLangObjectNull = false;



                ItemJavaLangObjectNull = (Item) != (null);
                if (ItemJavaLangObjectNull) {



                    Item.onItemClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
