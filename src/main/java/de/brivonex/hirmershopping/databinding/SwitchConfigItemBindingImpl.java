/*
 * Binds a radio-button row to a SwitchConfigItemPresenter in both directions: the presenter's
 * title and isChecked values drive the button's text and checked state, and a user toggle is
 * written back into isChecked. Three observable slots feed onFieldChange: 0 for the presenter, 1
 * for its title and 2 for its isChecked flag. Each change ORs a bit into mDirtyFlags and schedules
 * executeBindings, which consumes the bits and updates only the affected properties. The inverse
 * listener is attached on a full rebind and reads mPresenter when the button changes, so it
 * follows presenter swaps without being reattached.
 */
package de.brivonex.hirmershopping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SwitchConfigItemBindingImpl extends SwitchConfigItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RadioButton mboundView1;
    // writes the radio button's checked state back to presenter.isChecked()
    private androidx.databinding.InverseBindingListener mboundView1androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isPresenterJavaLangObjectNull = false;
            de.brivonex.hirmershopping.presenter.models.SwitchConfigItemPresenter presenter = mPresenter;
            boolean presenterIsCheckedSet = false;
            androidx.databinding.ObservableBoolean presenterIsChecked = null;
            // Without a presenter the toggle is not stored anywhere; the button simply keeps its
            // new state.
            isPresenterJavaLangObjectNull = (presenter) != (null);
            if (isPresenterJavaLangObjectNull) {



                // Reads the button's new state first, then finds the target ObservableBoolean; if
                // isChecked() returns null, the value is dropped.
                presenterIsCheckedSet = mboundView1.isChecked();
                // presenter.isChecked()
                presenterIsChecked = presenter.isChecked();
                // presenter.isChecked() != null
                boolean presenterIsCheckedJavaLangObjectNull = false;

                presenterIsCheckedJavaLangObjectNull = (presenterIsChecked) != (null);
                if (presenterIsCheckedJavaLangObjectNull) {

                    // When the stored value changes, the ObservableBoolean registered in slot 2
                    // reports it through onChangePresenterIsChecked, which marks 0x4 and schedules
                    // a rebind that writes the same value back.
                    presenterIsChecked.set(presenterIsCheckedSet);

                }
            }
        }
    };
    /**
     * Bits: 0x1 means presenter, 0x2 means title, 0x4 means isChecked and 0x8 means full rebind.
     * For example, 0xb = 0x8|0x2|0x1 selects the text update and 0xd = 0x8|0x4|0x1 the checked
     * state.
     */
    private long mDirtyFlags = -1L;
    public SwitchConfigItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SwitchConfigItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets only 0x8, which hits every mask, so the first pass sets the text, the checked state
        // and the inverse listener.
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
        // Variable id 4 is the only one taken; any other id returns false.
        if (4 == variableId) {
            setPresenter((de.brivonex.hirmershopping.presenter.models.SwitchConfigItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable de.brivonex.hirmershopping.presenter.models.SwitchConfigItemPresenter Presenter) {
        // Slot 0 follows the new presenter; the title and isChecked slots are re-registered on the
        // next executeBindings.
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
                return onChangePresenter((de.brivonex.hirmershopping.presenter.models.SwitchConfigItemPresenter) object, fieldId);
            case 1 :
                return onChangePresenterTitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangePresenterIsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(de.brivonex.hirmershopping.presenter.models.SwitchConfigItemPresenter Presenter, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks a bit; this holds in all three
        // handlers, and other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterTitle(de.renvivex.mvplib.util.ObservableString PresenterTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterIsChecked(androidx.databinding.ObservableBoolean PresenterIsChecked, int fieldId) {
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
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change made during this pass, such as
        // one from the inverse listener, schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean presenterIsCheckedGet = false;
        de.brivonex.hirmershopping.presenter.models.SwitchConfigItemPresenter Presenter = mPresenter;
        de.renvivex.mvplib.util.ObservableString presenterTitle = null;
        androidx.databinding.ObservableBoolean presenterIsChecked = null;
        java.lang.String presenterTitleGet = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xbL) != 0) {

                        if (Presenter != null) {
                            // read presenter.title
                            presenterTitle = Presenter.getTitle();
                        }
                        // Registering slot 1 on the object returned by getTitle() makes its later
                        // changes arrive in onChangePresenterTitle; after a presenter swap it
                        // moves to the new title.
                        updateRegistration(1, presenterTitle);


                        if (presenterTitle != null) {
                            // read presenter.title.get()
                            presenterTitleGet = presenterTitle.get();
                        }
                }
                // The checked state is re-read on a full rebind, a new presenter or an isChecked
                // change, but not on a title-only change.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (Presenter != null) {
                            // read presenter.isChecked()
                            presenterIsChecked = Presenter.isChecked();
                        }
                        updateRegistration(2, presenterIsChecked);


                        // A null presenter or null flag leaves presenterIsCheckedGet false, so the
                        // button is shown unchecked.
                        if (presenterIsChecked != null) {
                            // read presenter.isChecked().get()
                            presenterIsCheckedGet = presenterIsChecked.get();
                        }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The text is null when the presenter or its title is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, presenterTitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, presenterIsCheckedGet);
        }
        // Only on a full rebind is the inverse listener attached, with a null
        // OnCheckedChangeListener, so it replaces any checked-change listener set on this button
        // elsewhere.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
        }
    }
}
