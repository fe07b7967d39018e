/*
 * Concrete binding for the card login fragment. It keeps two text fields in two-way sync with the
 * presenter and sends five clicks to presenter methods. The presenter and its three observable
 * fields each hold one observation slot, and a whole-object change in slot n sets bit 1 << n in
 * mDirtyFlags. executeBindings then copies the current values into the views for whichever bits
 * are set. Text typed into the two EditTexts flows back through the inverse listeners into the
 * presenter's observable strings. Watchers and click listeners are attached only on a full pass,
 * and each click uses the presenter that is current at that moment.
 */
package de.brivonex.hirmershopping.databinding;
import de.brivonex.hirmershopping.R;
import de.brivonex.hirmershopping.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentMenCardLoginBindingImpl extends FragmentMenCardLoginBinding implements de.brivonex.hirmershopping.generated.callback.OnClickListener.Listener {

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
    /**
     * Text field bound both ways to presenter.mCustomerId.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * Text field bound both ways to presenter.mCustomerPassword.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Its visibility follows mBiometricLoginAvailable, and its click calls onClickBiometricLogin.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * The five click listeners differ only in source id; views 3 to 7 get ids 1 to 5 in that
     * order.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.mCustomerId.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            de.brivonex.hirmershopping.presenter.MenCardLoginFragmentPresenter presenter = mPresenter;
            // If the presenter or its mCustomerId is null, the typed text goes nowhere. Otherwise
            // the text is written into mCustomerId. If that field then reports a change, the next
            // pass writes the same text back, and TextViewBindingAdapter.setText leaves the view
            // alone when the text is unchanged.
            if ((presenter) != (null) && (presenter.mCustomerId) != (null)) {
                presenter.mCustomerId.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.mCustomerPassword.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            de.brivonex.hirmershopping.presenter.MenCardLoginFragmentPresenter presenter = mPresenter;
            // Same guard as for the id field; the typed password is written into
            // presenter.mCustomerPassword.
            if ((presenter) != (null) && (presenter.mCustomerPassword) != (null)) {
                presenter.mCustomerPassword.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentMenCardLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight bound views, from the root LinearLayout at index 0 to the last TextView at index
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMenCardLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observation slots (presenter, mCustomerId, mCustomerPassword,
        // mBiometricLoginAvailable) matching bits 0x1, 0x2, 0x4 and 0x8.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 1);
        mCallback2 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 2);
        mCallback3 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 3);
        mCallback4 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 4);
        mCallback5 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 5);
        // The first full pass attaches the watchers and the click listeners built just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the invalidate-all bit 0x10. Every mask in
                // executeBindings contains it, so every view, watcher and listener is set.
                mDirtyFlags = 0x10L;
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
        // Returns false for any id other than BR.presenter, so the variable is reported as not
        // belonging to this layout.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((de.brivonex.hirmershopping.presenter.MenCardLoginFragmentPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable de.brivonex.hirmershopping.presenter.MenCardLoginFragmentPresenter Presenter) {
        // Moves slot 0 to the new presenter. Bit 0x1 is in masks 0x13, 0x15 and 0x19, so all three
        // fields are reread from it.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 map to bits by shifting; for example slot 2 (mCustomerPassword) gives 1L <<
        // 2 = 0x4. Any other slot id is ignored.
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
            case 3 :
                return onChangeField(1L << localFieldId, fieldId);
        }
        return false;
    }
    private boolean onChangeField(long flag, int fieldId) {
        // Only whole-object changes (BR._all) set the bit; other property ids return false.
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
        // The mask is read and zeroed under the lock, so changes that arrive during the pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.brivonex.hirmershopping.presenter.MenCardLoginFragmentPresenter presenter = mPresenter;
        de.renvivex.mvplib.util.ObservableString presenterMCustomerId = null;
        java.lang.String presenterMCustomerIdGet = null;
        de.renvivex.mvplib.util.ObservableString presenterMCustomerPassword = null;
        java.lang.String presenterMCustomerPasswordGet = null;
        androidx.databinding.ObservableBoolean presenterMBiometricLoginAvailable = null;
        boolean presenterMBiometricLoginAvailableGet = false;

        // 0x13 is presenter (0x1) | mCustomerId (0x2) | invalidate-all (0x10). A change to only
        // the password (0x4) skips this block and leaves the id field untouched.
        if ((dirtyFlags & 0x13L) != 0) {
                if (presenter != null) {
                    // read presenter.mCustomerId
                    presenterMCustomerId = presenter.mCustomerId;
                }
                // Called even with null, so slot 1 follows the presenter's current mCustomerId, or
                // stops observing when there is none.
                updateRegistration(1, presenterMCustomerId);
                if (presenterMCustomerId != null) {
                    presenterMCustomerIdGet = presenterMCustomerId.get();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
                if (presenter != null) {
                    // read presenter.mCustomerPassword
                    presenterMCustomerPassword = presenter.mCustomerPassword;
                }
                // Same as slot 1, but slot 2 follows mCustomerPassword.
                updateRegistration(2, presenterMCustomerPassword);
                if (presenterMCustomerPassword != null) {
                    presenterMCustomerPasswordGet = presenterMCustomerPassword.get();
                }
        }
        // 0x19 is presenter (0x1) | mBiometricLoginAvailable (0x8) | invalidate-all (0x10).
        if ((dirtyFlags & 0x19L) != 0) {
                if (presenter != null) {
                    // read presenter.mBiometricLoginAvailable
                    presenterMBiometricLoginAvailable = presenter.mBiometricLoginAvailable;
                }
                updateRegistration(3, presenterMBiometricLoginAvailable);
                // With no presenter or no field, the flag stays false, and the button gets the
                // visibility that convertBooleanToVisibility returns for false.
                if (presenterMBiometricLoginAvailable != null) {
                    presenterMBiometricLoginAvailableGet = presenterMBiometricLoginAvailable.get();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Writes null when the presenter or the field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, presenterMCustomerIdGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, presenterMCustomerPasswordGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView4.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMBiometricLoginAvailableGet));
        }
        // Runs only on full passes. Each EditText gets one watcher that calls its inverse listener
        // on a text change, and views 3 to 7 get the click listeners with source ids 1 to 5.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        de.brivonex.hirmershopping.presenter.MenCardLoginFragmentPresenter presenter = mPresenter;
        // Clicks that come before a presenter is set, or after it is set back to null, are
        // dropped.
        if ((presenter) == (null)) {
            return;
        }
        switch(sourceId) {
            // Source ids follow the view order: login button, biometric button, then the three
            // TextViews for new account, forgotten password and cancel.
            case 1: presenter.onLogin(); break;
            case 2: presenter.onClickBiometricLogin(); break;
            case 3: presenter.onClickNewAccount(); break;
            case 4: presenter.onClickPasswordForgotten(); break;
            case 5: presenter.onCancel(); break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.mCustomerId
        flag 2 (0x4L): presenter.mCustomerPassword
        flag 3 (0x8L): presenter.mBiometricLoginAvailable
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    //end
}
