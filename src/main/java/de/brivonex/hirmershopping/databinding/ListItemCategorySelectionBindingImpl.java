/*
 * Binds a CategoryItem to one category row: a clickable title label, two image views whose
 * visibility depends on the item's highlight and light-theme flags, two divider views coloured
 * from the item, and a subcategory container holding a RecyclerView. Setting the item, or changing
 * any of its observed fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits and refreshes only the views whose mask matches. Bits 0x1 to
 * 0x80 track the item and its seven observed fields. Bit 0x100 marks a full refresh that also
 * attaches the click listener and typeface.
 */
package de.brivonex.hirmershopping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemCategorySelectionBindingImpl extends ListItemCategorySelectionBinding implements de.brivonex.hirmershopping.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings has no included layouts and no extra id lookups to resolve.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    /**
     * mapBindings fills an eight-slot array with the root's bound views, indices 0 to 7, which the
     * private constructor casts to their view types.
     */
    public ListItemCategorySelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemCategorySelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed here is the number of observable slots (0 to 7 used by updateRegistration),
        // not the view count; the three named views come from indices 1, 4 and 6.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Clears the tag mapBindings used to locate this view; every bound view below gets the
        // same treatment.
        this.listItemCategoryLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.subcategories.setTag(null);
        this.subcategoryRecyclerView.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback27 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback27 is created because the first executeBindings attaches that
        // listener under the 0x100 bit set here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every update mask in
                // executeBindings includes 0x100, so this single bit refreshes all views and the
                // one-time setup; it also replaces the all-ones initial value of mDirtyFlags.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id this binding maps to item; any other id is left unset and reported
        // with false so the caller can tell it was not handled.
        if (3 == variableId) {
            setItem((de.brivonex.hirmershopping.presenter.models.CategoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable de.brivonex.hirmershopping.presenter.models.CategoryItem Item) {
        // Slot 0 holds the item itself; updateRegistration drops the listener on any previous item
        // and listens to the new one, so later item changes reach onFieldChange case 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in every update mask, so a new item refreshes all item-driven views but
            // not the 0x100 setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 item, 1 mExpanded, 2
        // mDividerColor, 3 mIsLightTheme, 4 mShowSubcategories, 5 mIsHighlighted, 6 mCategories, 7
        // mFontColor. A true return means a dirty bit was set and a rebind is wanted; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((de.brivonex.hirmershopping.presenter.models.CategoryItem) object, fieldId);
            case 1 :
                return onChangeItemMExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemMDividerColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemMIsLightTheme((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemMShowSubcategories((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeItemMIsHighlighted((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeItemMCategories((androidx.databinding.ObservableArrayList<de.brivonex.hirmershopping.presenter.models.CategoryItem>) object, fieldId);
            case 7 :
                return onChangeItemMFontColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(de.brivonex.hirmershopping.presenter.models.CategoryItem Item, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the item dirty; a change reported for one
        // named property of the item is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each field handler from here on sets only its own bit: mExpanded 0x2, mDividerColor 0x4,
     * mIsLightTheme 0x8, mShowSubcategories 0x10, mIsHighlighted 0x20, mCategories 0x40,
     * mFontColor 0x80.
     */
    private boolean onChangeItemMExpanded(androidx.databinding.ObservableBoolean ItemMExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMDividerColor(androidx.databinding.ObservableInt ItemMDividerColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMIsLightTheme(androidx.databinding.ObservableBoolean ItemMIsLightTheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMShowSubcategories(androidx.databinding.ObservableBoolean ItemMShowSubcategories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMIsHighlighted(androidx.databinding.ObservableBoolean ItemMIsHighlighted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMCategories(androidx.databinding.ObservableArrayList<de.brivonex.hirmershopping.presenter.models.CategoryItem> ItemMCategories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMFontColor(androidx.databinding.ObservableInt ItemMFontColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change arriving while views are
            // updated sets fresh bits and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once; every branch below uses this local, and a null item leaves each
        // value at its default.
        de.brivonex.hirmershopping.presenter.models.CategoryItem Item = mItem;
        java.lang.String ItemTitle = null;
        androidx.databinding.ObservableArrayList<de.brivonex.hirmershopping.presenter.models.CategoryItem> ItemMCategories = null;
        int ItemMDividerColor = 0;
        boolean ItemMShowSubcategories = false;
        boolean ItemMExpanded = false;
        androidx.databinding.ObservableInt ItemMFontColor = null;
        int ItemMFontColorGet = 0;
        boolean ItemMIsHighlighted = false;
        androidx.databinding.ObservableBoolean ItemMIsLightTheme = null;
        androidx.databinding.ObservableBoolean ItemMExpanded_ = null;
        androidx.databinding.ObservableInt ItemMDividerColor_ = null;
        androidx.databinding.ObservableBoolean ItemMShowSubcategories_ = null;
        androidx.databinding.ObservableBoolean ItemMIsHighlighted_ = null;

        // 0x1ff covers bits 0x1 to 0x100; if none is set, nothing is read from the item.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // 0x103 is item, mExpanded or full refresh. Example: toggling only mExpanded sets
                // 0x2, and 0x2 & 0x103 is 0x2, so only this read and animateView run.
                if((dirtyFlags & 0x103L) != 0) {

                        if (Item != null) {
                            // read item.mExpanded
                            ItemMExpanded_ = Item.mExpanded;
                        }
                        // Re-registers slot 1 on the current item's mExpanded; with a null item or
                        // field the slot is unregistered and the value stays false.
                        updateRegistration(1, ItemMExpanded_);

                        if (ItemMExpanded_ != null) {
                            // read item.mExpanded.get()
                            ItemMExpanded = ItemMExpanded_.get();
                        }
                }
                if ((dirtyFlags & 0x101L) != 0) {
                        if (Item != null) {
                            // read item.title
                            ItemTitle = Item.getTitle();
                        }
                }
                // 0x105 adds the mDividerColor bit 0x4; a null item or field leaves the colour 0.
                if ((dirtyFlags & 0x105L) != 0) {
                        if (Item != null) {
                            // read item.mDividerColor
                            ItemMDividerColor_ = Item.mDividerColor;
                        }
                        updateRegistration(2, ItemMDividerColor_);

                        if (ItemMDividerColor_ != null) {
                            ItemMDividerColor = ItemMDividerColor_.get();
                        }
                }
                if ((dirtyFlags & 0x111L) != 0) {
                        if (Item != null) {
                            // read item.mShowSubcategories
                            ItemMShowSubcategories_ = Item.mShowSubcategories;
                        }
                        updateRegistration(4, ItemMShowSubcategories_);

                        if (ItemMShowSubcategories_ != null) {
                            ItemMShowSubcategories = ItemMShowSubcategories_.get();
                        }
                }
                // 0x129 includes mIsLightTheme 0x8 as well as mIsHighlighted 0x20, because the
                // image visibilities computed later depend on both.
                if ((dirtyFlags & 0x129L) != 0) {
                        if (Item != null) {
                            // read item.mIsHighlighted
                            ItemMIsHighlighted_ = Item.mIsHighlighted;
                        }
                        updateRegistration(5, ItemMIsHighlighted_);

                        if (ItemMIsHighlighted_ != null) {
                            ItemMIsHighlighted = ItemMIsHighlighted_.get();
                        }
                        // Highlighted sets local bits 0x1000 and 0x4000, which make the
                        // light-theme block below run; the 0x800 and 0x2000 bits of the other
                        // branch are read by no later test, so an unhighlighted item skips that
                        // block.
                        if(ItemMIsHighlighted) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                }
            // 0x141 and 0x181 below follow the same pattern for mCategories 0x40 and mFontColor
            // 0x80.
            if ((dirtyFlags & 0x141L) != 0) {
                if (Item != null) {
                    // read item.mCategories
                    ItemMCategories = Item.mCategories;
                }
                updateRegistration(6, ItemMCategories);
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (Item != null) {
                    // read item.mFontColor
                    ItemMFontColor = Item.mFontColor;
                }
                updateRegistration(7, ItemMFontColor);

                // A null item or field leaves the colour 0, which setTextColor below applies as
                // fully transparent.
                if (ItemMFontColor != null) {
                    ItemMFontColorGet = ItemMFontColor.get();
                }
            }
        }


        boolean ItemMIsLightThemeGet = false;
        int ItemMIsLightThemeViewGONEViewVISIBLE = 0;
        int NotItemMIsLightThemeViewGONEViewVISIBLE = 0;

        // 0x5000 is set only by the highlighted branch above, and only in this local copy, never
        // in mDirtyFlags, so the light theme is read only for a highlighted item.
        if ((dirtyFlags & 0x5000L) != 0) {

                if (Item != null) {
                    // read item.mIsLightTheme
                    ItemMIsLightTheme = Item.mIsLightTheme;
                }
                updateRegistration(3, ItemMIsLightTheme);

                if (ItemMIsLightTheme != null) {
                    ItemMIsLightThemeGet = ItemMIsLightTheme.get();
                }

                if((dirtyFlags & 0x1000L) != 0) {
                        if (ItemMIsLightThemeGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }
                if((dirtyFlags & 0x4000L) != 0) {
                        if (ItemMIsLightThemeGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                }

                // Light theme gives GONE here and VISIBLE for the negated value below, so at most
                // one of the two images can show.
                if ((dirtyFlags & 0x1000L) != 0) {
                    // read item.mIsLightTheme ? View.GONE : View.VISIBLE
                    ItemMIsLightThemeViewGONEViewVISIBLE = (ItemMIsLightThemeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    // read !item.mIsLightTheme ? View.GONE : View.VISIBLE
                    NotItemMIsLightThemeViewGONEViewVISIBLE = (!ItemMIsLightThemeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }
        }

        int ItemMIsHighlightedViewGONEViewVISIBLE = 0;
        int ItemMIsHighlightedViewVISIBLEViewGONE = 0;

        // Example: highlighted with light theme gives mboundView2 GONE and mboundView3 VISIBLE;
        // highlighted without light theme gives the reverse; not highlighted makes both GONE
        // without reading the light theme.
        if ((dirtyFlags & 0x129L) != 0) {
                // read item.mIsHighlighted ? NotItemMIsLightThemeViewGONEViewVISIBLE : View.GONE
                ItemMIsHighlightedViewGONEViewVISIBLE = (ItemMIsHighlighted) ? (NotItemMIsLightThemeViewGONEViewVISIBLE) : (android.view.View.GONE);
                // read item.mIsHighlighted ? ItemMIsLightThemeViewGONEViewVISIBLE : View.GONE
                ItemMIsHighlightedViewVISIBLEViewGONE = (ItemMIsHighlighted) ? (ItemMIsLightThemeViewGONEViewVISIBLE) : (android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // The listener and typeface do not depend on the item, so they are applied only on a
            // full refresh marked by 0x100.
            this.listItemCategoryLabel.setOnClickListener(mCallback27);
            de.brivonex.hirmershopping.utils.bindings.TextViewBindings.setTypeFace(this.listItemCategoryLabel, "menu", "bold");
        }
        if ((dirtyFlags & 0x101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listItemCategoryLabel, ItemTitle);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.listItemCategoryLabel.setTextColor(ItemMFontColorGet);
        }
        if ((dirtyFlags & 0x129L) != 0) {

            this.mboundView2.setVisibility(ItemMIsHighlightedViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(ItemMIsHighlightedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // Both dividers get the same colour, wrapped in a drawable by convertColorToDrawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(ItemMDividerColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, androidx.databinding.adapters.Converters.convertColorToDrawable(ItemMDividerColor));
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // Runs on item or mExpanded changes only; the same container's visibility is set
            // separately from mShowSubcategories below.
            de.brivonex.hirmershopping.ui.bindings.AnimationBinding.animateView(this.subcategories, ItemMExpanded);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.subcategories.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(ItemMShowSubcategories));
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The adapter class is passed by its fully qualified name; a null item passes a null
            // list.
            de.renvivex.mvplib.bindings.RecyclerViewBindings.setItemsWithClass(this.subcategoryRecyclerView, ItemMCategories, "de.brivonex.hirmershopping.ui.adapter.SubcategorySelectionItemsAdapter");
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // mItem is read at click time, so a click acts on whatever item is bound then, and a click
        // with no item does nothing.
        de.brivonex.hirmershopping.presenter.models.CategoryItem Item = mItem;
        // Item != null
        boolean ItemJavaLangObjectNull = false;



        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {



            Item.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
