/*
 * Binds the logged-out account screen to an AccountLoggedOutFragmentPresenter. Two EditText fields
 * are two-way bound to the presenter's customer id and password strings, one button is shown or
 * hidden by an observable boolean, and five views pass their taps to presenter handlers. Setters
 * and change handlers only OR bits into mDirtyFlags; executeBindings takes and clears them and
 * updates only the views whose mask matches. Text the user types flows back through two
 * InverseBindingListener fields into the same observables. The included part layouts share the
 * presenter and lifecycle owner and are flushed at the end of each pass.
 */
package de.brivonex.hirmershopping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAccountLoggedOutBindingImpl extends FragmentAccountLoggedOutBinding implements de.brivonex.hirmershopping.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots are mapped; the two layouts included under root slot 0 land in slots 10 and
        // 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"part_base_loading_and_connectivity", "part_version_string"},
            new int[] {10, 11},
            new int[] {de.brivonex.hirmershopping.R.layout.part_base_loading_and_connectivity,
                de.brivonex.hirmershopping.R.layout.part_version_string});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final de.brivonex.hirmershopping.databinding.PartBaseLoadingAndConnectivityBinding mboundView01;
    @NonNull
    private final de.brivonex.hirmershopping.databinding.PartVersionStringBinding mboundView02;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on a text change in mboundView4, through the text watcher attached in
        // executeBindings, and copies the field's current text into presenter.mCustomerId.
        @Override
        public void onChange() {
            // Inverse of presenter.mCustomerId
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // presenter.mCustomerId != null
            boolean presenterCustomerIdJavaLangObjectNull = false;
            // presenter.mCustomerId
            de.renvivex.mvplib.util.ObservableString presenterCustomerId = null;
            // presenter
            de.brivonex.hirmershopping.presenter.AccountLoggedOutFragmentPresenter presenter = mPresenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;



            // If the presenter or its mCustomerId is null, the typed text is dropped and nothing
            // is written.
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterCustomerId = presenter.mCustomerId;

                presenterCustomerIdJavaLangObjectNull = (presenterCustomerId) != (null);
                if (presenterCustomerIdJavaLangObjectNull) {




                    // If the observable reports this write, it comes back through local field 1 as
                    // flag 0x2, and the next pass sets the same text into mboundView4.
                    presenterCustomerId.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Same path for mboundView5 and presenter.mCustomerPassword; a null presenter or null
     * observable drops the edit.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.mCustomerPassword
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // presenter.mCustomerPassword != null
            boolean presenterCustomerPasswordJavaLangObjectNull = false;
            // presenter
            de.brivonex.hirmershopping.presenter.AccountLoggedOutFragmentPresenter presenter = mPresenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.mCustomerPassword
            de.renvivex.mvplib.util.ObservableString presenterCustomerPassword = null;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterCustomerPassword = presenter.mCustomerPassword;

                presenterCustomerPasswordJavaLangObjectNull = (presenterCustomerPassword) != (null);
                if (presenterCustomerPasswordJavaLangObjectNull) {




                    presenterCustomerPassword.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    public FragmentAccountLoggedOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the slot array that the private
        // constructor casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAccountLoggedOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 covers local fields 0 password, 1 customer id, 2 presenter and 3
        // biometric flag; unlike the logged-in screen, no view is passed to the superclass.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (de.brivonex.hirmershopping.databinding.PartBaseLoadingAndConnectivityBinding) bindings[10];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (de.brivonex.hirmershopping.databinding.PartVersionStringBinding) bindings[11];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 4);
        // Source ids and targets: 1 (mCallback22) on mboundView3 calls
        // startBiometricAuthentication, 2 (mCallback23) on mboundView6 calls onClickLogin, 3
        // (mCallback24) on mboundView7 calls onClickNewAccount, 4 (mCallback25) on mboundView8
        // calls onClickPasswordForgotten, 5 (mCallback26) on mboundView9 calls
        // onClickMenCardOverview.
        mCallback26 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 5);
        mCallback23 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 2);
        mCallback24 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 3);
        mCallback22 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with the single invalidate-all bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask tested in executeBindings (0x15, 0x1c, 0x16, 0x14,
                // 0x10), so this one bit makes the next pass refresh every view and attach all
                // listeners and watchers.
                mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings' pending work counts because it only runs through
        // executeBindingsOn at the end of this binding's pass.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable accepted; other ids return false.
        if (4 == variableId) {
            setPresenter((de.brivonex.hirmershopping.presenter.AccountLoggedOutFragmentPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable de.brivonex.hirmershopping.presenter.AccountLoggedOutFragmentPresenter Presenter) {
        // Local field 2 holds the presenter, so its notifications arrive in onFieldChange case 2
        // and set 0x4.
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids must match the updateRegistration calls: 0 password, 1 customer id, 2
        // presenter, 3 biometric flag; an unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMCustomerPassword((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 1 :
                return onChangePresenterMCustomerId((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangePresenter((de.brivonex.hirmershopping.presenter.AccountLoggedOutFragmentPresenter) object, fieldId);
            case 3 :
                return onChangePresenterMBiometricLoginAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMCustomerPassword(de.renvivex.mvplib.util.ObservableString PresenterMCustomerPassword, int fieldId) {
        // Here and in the handlers below, only this one field id marks a bit; any other id returns
        // false and triggers no rebind.
        if (fieldId == de.brivonex.hirmershopping.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMCustomerId(de.renvivex.mvplib.util.ObservableString PresenterMCustomerId, int fieldId) {
        if (fieldId == de.brivonex.hirmershopping.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(de.brivonex.hirmershopping.presenter.AccountLoggedOutFragmentPresenter Presenter, int fieldId) {
        if (fieldId == de.brivonex.hirmershopping.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMBiometricLoginAvailable(androidx.databinding.ObservableBoolean PresenterMBiometricLoginAvailable, int fieldId) {
        if (fieldId == de.brivonex.hirmershopping.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the setters' lock means a change that lands during
        // this pass sets new bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.renvivex.mvplib.util.ObservableString presenterMCustomerPassword = null;
        androidx.databinding.ObservableBoolean presenterMBiometricLoginAvailable = null;
        java.lang.String presenterMCustomerIdGet = null;
        java.lang.String presenterMCustomerPasswordGet = null;
        boolean presenterMBiometricLoginAvailableGet = false;
        de.brivonex.hirmershopping.presenter.AccountLoggedOutFragmentPresenter presenter = mPresenter;
        de.renvivex.mvplib.util.ObservableString presenterMCustomerId = null;

        // 0x15 is password, presenter and invalidate-all; for example, a password change alone
        // (0x1) passes only this test and the matching setText test, so the other views are left
        // alone.
        if ((dirtyFlags & 0x15L) != 0) {


                if (presenter != null) {
                    // read presenter.mCustomerPassword
                    presenterMCustomerPassword = presenter.mCustomerPassword;
                }
                // Re-registers local field 0 on each such pass to whatever observable the current
                // presenter holds, or null when there is no presenter.
                updateRegistration(0, presenterMCustomerPassword);


                if (presenterMCustomerPassword != null) {
                    // read presenter.mCustomerPassword.get()
                    presenterMCustomerPasswordGet = presenterMCustomerPassword.get();
                }
        }
        // 0x1c is biometric flag, presenter and invalidate-all; with no presenter or no observable
        // the value stays false.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (presenter != null) {
                    // read presenter.mBiometricLoginAvailable
                    presenterMBiometricLoginAvailable = presenter.mBiometricLoginAvailable;
                }
                updateRegistration(3, presenterMBiometricLoginAvailable);


                if (presenterMBiometricLoginAvailable != null) {
                    // read presenter.mBiometricLoginAvailable.get()
                    presenterMBiometricLoginAvailableGet = presenterMBiometricLoginAvailable.get();
                }
        }
        // 0x16 is customer id, presenter and invalidate-all, the same shape as the password block
        // above.
        if ((dirtyFlags & 0x16L) != 0) {



                if (presenter != null) {
                    // read presenter.mCustomerId
                    presenterMCustomerId = presenter.mCustomerId;
                }
                updateRegistration(1, presenterMCustomerId);


                if (presenterMCustomerId != null) {
                    // read presenter.mCustomerId.get()
                    presenterMCustomerIdGet = presenterMCustomerId.get();
                }
        }
        // 0x14 leaves out the three field bits, so the included layouts get the presenter again
        // only when it is replaced or everything is invalidated.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView01.setPresenter(presenter);
            this.mboundView02.setPresenter(presenter);
        }
        // Click listeners, typefaces and text watchers are fixed, so they are set only on a full
        // invalidation; each watcher uses only the inverse listener, so the before, on and after
        // hooks are null.
        if ((dirtyFlags & 0x10L) != 0) {

            de.brivonex.hirmershopping.utils.bindings.TextViewBindings.setTypeFace(this.mboundView2, "headline", "bold");
            this.mboundView3.setOnClickListener(mCallback22);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)mboundView5androidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback23);
            this.mboundView7.setOnClickListener(mCallback24);
            de.brivonex.hirmershopping.utils.bindings.TextViewBindings.setTypeFace(this.mboundView7, "text", "bold");
            this.mboundView8.setOnClickListener(mCallback25);
            de.brivonex.hirmershopping.utils.bindings.TextViewBindings.setTypeFace(this.mboundView8, "text", "bold");
            this.mboundView9.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Visibility follows the boolean read above, which is false when the presenter or its
            // observable is missing.
            this.mboundView3.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMBiometricLoginAvailableGet));
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The text set here may be the value the user just typed, echoed back after the
            // inverse listener wrote it into mCustomerId.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, presenterMCustomerIdGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // As with the customer id, this can rewrite the password field with the text the
            // inverse listener just stored.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, presenterMCustomerPasswordGet);
        }
        // Included bindings run last so they bind against the presenter set earlier in this pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId picks the handler given to each callback in the constructor; each case reads
        // mPresenter once and does nothing when it is null.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                de.brivonex.hirmershopping.presenter.AccountLoggedOutFragmentPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Id 4 comes from mboundView8.
                    presenter.onClickPasswordForgotten();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                de.brivonex.hirmershopping.presenter.AccountLoggedOutFragmentPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Id 5 comes from mboundView9.
                    presenter.onClickMenCardOverview();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                de.brivonex.hirmershopping.presenter.AccountLoggedOutFragmentPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Id 2 comes from mboundView6.
                    presenter.onClickLogin();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                de.brivonex.hirmershopping.presenter.AccountLoggedOutFragmentPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Id 3 comes from mboundView7, which also gets a bold text typeface.
                    presenter.onClickNewAccount();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                de.brivonex.hirmershopping.presenter.AccountLoggedOutFragmentPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Id 1 comes from mboundView3, the view whose visibility follows
                    // mBiometricLoginAvailable.
                    presenter.startBiometricAuthentication();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mCustomerPassword
        flag 1 (0x2L): presenter.mCustomerId
        flag 2 (0x4L): presenter
        flag 3 (0x8L): presenter.mBiometricLoginAvailable
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
