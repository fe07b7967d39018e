/*
 * Binds the main toolbar layout to a MainPresenter by showing a back button, a logo and a title,
 * and sends their clicks back to the presenter. Changes to the presenter, its mTitle string and
 * its mShowBackButton flag set bits in mDirtyFlags through onFieldChange. requestRebind then leads
 * to executeBindings, which takes and clears those bits and updates only the views whose masks
 * they hit. The back button is visible when mShowBackButton is true, the title unless its text is
 * the empty string, and the logo only when both are absent. Clicks from both image views go
 * through two callback objects into _internalCallbackOnClick, which forwards them to the presenter
 * if one is set.
 */
package de.brivonex.hirmershopping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.brivonex.hirmershopping.R;

public class PartToolbarMainBindingImpl extends PartToolbarMainBinding  implements de.brivonex.hirmershopping.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the Toolbar, found by its view id, into bindings[4], which the constructor hands to
        // the superclass.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Pending-update bits: 0x1 means mTitle changed, 0x2 means mShowBackButton changed, 0x4 means
     * the presenter was set or changed as a whole, and 0x8 means a full rebind. The -1 start value
     * is replaced by 0x8 through invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public PartToolbarMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates five view slots: indices 0 to 3 hold the bound views and index 4 holds the
        // toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PartToolbarMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are used with updateRegistration: 0 for mTitle, 1 for
        // mShowBackButton and 2 for the presenter.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Source id 2 is the logo and 1 is the back button; these ids must match the cases in
        // _internalCallbackOnClick.
        mCallback3 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 2);
        mCallback2 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 1);
        // Starts with only 0x8, which hits every mask in executeBindings, so the first pass sets
        // every view, including the listeners and typeface applied only on that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 4 is accepted, and it is cast to MainPresenter; any other id returns
        // false.
        if (4 == variableId) {
            setPresenter((de.brivonex.hirmershopping.presenter.MainPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable de.brivonex.hirmershopping.presenter.MainPresenter Presenter) {
        // Moves slot 2 to the new presenter so its whole-object changes reach onChangePresenter;
        // the nested mTitle and mShowBackButton slots are re-registered in the next
        // executeBindings.
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMTitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 1 :
                return onChangePresenterMShowBackButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePresenter((de.brivonex.hirmershopping.presenter.MainPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMTitle(de.renvivex.mvplib.util.ObservableString PresenterMTitle, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks a bit; this holds for all three
        // handlers, and other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMShowBackButton(androidx.databinding.ObservableBoolean PresenterMShowBackButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(de.brivonex.hirmershopping.presenter.MainPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int presenterShowBackButtonVisibility = 0;
        de.brivonex.hirmershopping.presenter.MainPresenter Presenter = mPresenter;
        boolean presenterMTitleIsEmpty = false;
        android.view.View.OnLongClickListener presenterOnLogoLongClickListener = null;
        boolean presenterShowBackButton = false;
        boolean presenterHideBackButton = false;
        de.renvivex.mvplib.util.ObservableString presenterMTitle = null;
        boolean showLogo = false;
        java.lang.String presenterMTitleGet = null;
        boolean presenterMTitleNotEmpty = false;
        androidx.databinding.ObservableBoolean presenterMShowBackButton = null;

        // Masks combine 0x8 and 0x4 with the bit of the field a view depends on; for example, 0xd
        // = 0x8|0x4|0x1 means a full rebind, a new presenter or a title change.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xcL) != 0) {
                        if (Presenter != null) {
                            // read presenter.onLogoLongClickListener
                            presenterOnLogoLongClickListener = Presenter.onLogoLongClickListener;
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (Presenter != null) {
                            // read presenter.mTitle
                            presenterMTitle = Presenter.mTitle;
                        }
                        // Re-registers slot 0 on the current mTitle, so after a presenter swap
                        // only the new title object reports changes.
                        updateRegistration(0, presenterMTitle);


                        if (presenterMTitle != null) {
                            // read presenter.mTitle.get()
                            presenterMTitleGet = presenterMTitle.get();
                        }

                        // A null title leaves isEmpty false, so it counts as non-empty: the title
                        // view stays visible with null text and the logo stays hidden.
                        if (presenterMTitleGet != null) {
                            presenterMTitleIsEmpty = presenterMTitleGet.isEmpty();
                        }
                        presenterMTitleNotEmpty = !presenterMTitleIsEmpty;
                }

                // Read on any bit, because showLogo needs the back-button state even when only the
                // title changed.
                if (Presenter != null) {
                    // read presenter.mShowBackButton
                    presenterMShowBackButton = Presenter.mShowBackButton;
                }
                updateRegistration(1, presenterMShowBackButton);


                if (presenterMShowBackButton != null) {
                    // read presenter.mShowBackButton.get()
                    presenterShowBackButton = presenterMShowBackButton.get();
                }

                // Bits 0x10 and 0x20 are set on the local copy only, and no later check in this
                // method reads them.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (presenterShowBackButton) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                presenterHideBackButton = !presenterShowBackButton;
                // The 0xf test already passed above, so exactly one of 0x80 (back button hidden)
                // or 0x40 is always added; 0x80 triggers the title re-read below.
                if ((dirtyFlags & 0xfL) != 0) {
                    if (presenterHideBackButton) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read presenter.mShowBackButton.get() ? View.VISIBLE : View.GONE
                presenterShowBackButtonVisibility = ((presenterShowBackButton) ? (0) : (8));
        }
        // Re-reads mTitle when the back button is hidden. This supplies titleIsEmpty for showLogo
        // when only 0x2 was dirty and the 0xd block did not run.
        if ((dirtyFlags & 0x80L) != 0) {

                    if (Presenter != null) {
                        // read presenter.mTitle
                        presenterMTitle = Presenter.mTitle;
                    }
                    updateRegistration(0, presenterMTitle);


                    if (presenterMTitle != null) {
                        // read presenter.mTitle.get()
                        presenterMTitleGet = presenterMTitle.get();
                    }


                    if (presenterMTitleGet != null) {
                        // read presenter.mTitle.get().isEmpty()
                        presenterMTitleIsEmpty = presenterMTitleGet.isEmpty();
                    }
        }

        // Example: with the back button hidden and the title "", showLogo is true; with the title
        // "Shop" or a visible back button, it is false.
        if (((dirtyFlags & 0xfL) != 0)) {

                // the logo shows only without back button and without title
                showLogo = ((presenterHideBackButton) ? (presenterMTitleIsEmpty) : (false));
        }
        // Click listeners and the typeface do not depend on presenter data, so they are set only
        // on a full rebind; the callbacks read mPresenter at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
            de.brivonex.hirmershopping.utils.bindings.TextViewBindings.setTypeFace(this.toolbarTitle, "text", "bold");
        }
        // A null presenter or null flag gives 8, so the back button is hidden.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(presenterShowBackButtonVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.mboundView2.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(showLogo));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            de.brivonex.hirmershopping.utils.bindings.ImageViewBinding.setLongClickListener(this.mboundView2, presenterOnLogoLongClickListener);
        }
        // Text and visibility are refreshed together under 0xd so they stay consistent.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, presenterMTitleGet);
            this.toolbarTitle.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMTitleNotEmpty));
        }
    }
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mPresenter at click time, so a click goes to the current presenter or is dropped
        // when there is none.
        de.brivonex.hirmershopping.presenter.MainPresenter Presenter = mPresenter;
        switch (sourceId) {
            case 1: {
                if (Presenter != null) {
                    Presenter.onClickBack();
                }
                break;
            }
            case 2: {
                if (Presenter != null) {
                    Presenter.onLogoClick();
                }
                break;
            }
        }
    }
}
