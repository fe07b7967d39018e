/*
 * Keeps a card layout of fourteen views in step with a MenCardPresenter: text views show its
 * observable strings, the image view shows its QR bitmap, and three clickable rows call its
 * open...Url methods. setPresenter and the observable callbacks only set bits in a dirty mask and
 * request a rebind. executeBindings later takes and clears that mask under the object lock and
 * pushes only the values whose bits are set. Bits 0 to 9 stand for observed values, with bit 6 for
 * the presenter itself, and bit 10 for the one-time setup of fonts and click listeners, so a
 * presenter swap refreshes everything while a single field change refreshes one view.
 */
package de.brivonex.hirmershopping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Also acts as the listener for the three click forwarders built in the constructor, which pass
 * back a source id that _internalCallbackOnClick maps to a presenter action.
 */
public class FragmentMenCardBindingImpl extends FragmentMenCardBinding implements de.brivonex.hirmershopping.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables stay null, so mapBindings is given neither included layouts nor views with
        // ids to record.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root view at binding index 0; no value is bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives presenter.mQRCode through ImageViewBinding.setBitmap.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shows presenter.mMenCardSubtitle2 in the normal text face.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Clickable row; its clicks go through mCallback18 to openStatusUrl.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Shows presenter.mMenCardTitle3 in the bold text face.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Shows presenter.mMenCardSubtitle3 in the normal text face.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Container with no value or listener bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Shows presenter.mUserName in the bold headline face.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows presenter.mUserAccountNumber in the bold headline face.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Clickable row; its clicks go through mCallback16 to openPurchaseUrl.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Shows presenter.mMenCardTitle1 in the bold text face.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows presenter.mMenCardSubtitle1 in the normal text face.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Clickable row; its clicks go through mCallback17 to openVoucherUrl.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Shows presenter.mMenCardTitle2 in the bold text face.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Each forwarder carries the source id given in the constructor: 2 for mCallback17, 1 here and
     * 3 for mCallback18; that id selects the case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root and fills a fourteen-slot array whose indexes match the
     * mboundView field suffixes; the private constructor then casts those slots into the typed
     * fields.
     */
    public FragmentMenCardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMenCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local observable slots, ids 0 to 9, matching the cases of onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 10
            );
        // Each cast relies on the layout holding that view type at that index; a mismatch throws
        // ClassCastException here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to its root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback17 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 2);
        mCallback16 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 1);
        mCallback18 = new de.brivonex.hirmershopping.generated.callback.OnClickListener(this, 3);
        // Runs last so the first pass finds every view and forwarder in place. The dirty field
        // starts with all bits set and invalidateAll narrows it to bit 10 before requesting a
        // rebind. With no presenter yet, that first pass applies fonts and click listeners and
        // writes null texts and a null bitmap.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning bit 10 alone is enough: it is part of every mask that executeBindings tests,
        // so it makes every view refresh, including the one-time setup.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still waits for executeBindings, which resets the mask to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled, the same id setPresenter passes to notifyPropertyChanged.
        // Any other id changes nothing and returns false; for id 4 the cast throws if the object
        // is neither null nor a MenCardPresenter.
        if (4 == variableId) {
            setPresenter((de.brivonex.hirmershopping.presenter.MenCardPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable de.brivonex.hirmershopping.presenter.MenCardPresenter Presenter) {
        // Observing the presenter itself in slot 6 lets onChangePresenter mark bit 6 when the
        // presenter reports a change; registering a different presenter drops the observation of
        // the previous one.
        updateRegistration(6, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 6 is in every field mask, so the next executeBindings rereads all nine
            // observables from the new presenter and re-registers them.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered under localFieldId reports a change. Returning true
        // makes the base class schedule a rebind, and unknown slot ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMUserAccountNumber((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 1 :
                return onChangePresenterMMenCardTitle1((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangePresenterMMenCardSubtitle3((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 3 :
                return onChangePresenterMMenCardSubtitle2((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 4 :
                return onChangePresenterMMenCardTitle2((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 5 :
                return onChangePresenterMMenCardTitle3((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 6 :
                return onChangePresenter((de.brivonex.hirmershopping.presenter.MenCardPresenter) object, fieldId);
            case 7 :
                return onChangePresenterMUserName((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 8 :
                return onChangePresenterMQRCode((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 9 :
                return onChangePresenterMMenCardSubtitle1((de.renvivex.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMUserAccountNumber(de.renvivex.mvplib.util.ObservableString PresenterMUserAccountNumber, int fieldId) {
        // Only a notification carrying property id 0 marks the bit; any other property id returns
        // false and causes no rebind. The handlers below follow the same pattern, each with its
        // own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMMenCardTitle1(de.renvivex.mvplib.util.ObservableString PresenterMMenCardTitle1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMMenCardSubtitle3(de.renvivex.mvplib.util.ObservableString PresenterMMenCardSubtitle3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMMenCardSubtitle2(de.renvivex.mvplib.util.ObservableString PresenterMMenCardSubtitle2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMMenCardTitle2(de.renvivex.mvplib.util.ObservableString PresenterMMenCardTitle2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMMenCardTitle3(de.renvivex.mvplib.util.ObservableString PresenterMMenCardTitle3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(de.brivonex.hirmershopping.presenter.MenCardPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 6 reaches every block in executeBindings, so a presenter-level change
                    // refreshes all views.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMUserName(de.renvivex.mvplib.util.ObservableString PresenterMUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMQRCode(androidx.databinding.ObservableField<android.graphics.Bitmap> PresenterMQRCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMMenCardSubtitle1(de.renvivex.mvplib.util.ObservableString PresenterMMenCardSubtitle1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that arrives while views are
        // being written sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local defaults to null, so when the presenter or one of its fields is null, the
        // matching view gets null text or a null bitmap instead of keeping its old value.
        java.lang.String presenterMUserAccountNumber_1 = null;
        de.renvivex.mvplib.util.ObservableString presenterMMenCardTitle2 = null;
        java.lang.String presenterMMenCardTitle2_ = null;
        de.renvivex.mvplib.util.ObservableString presenterMMenCardSubtitle2 = null;
        java.lang.String presenterMMenCardSubtitle2_ = null;
        android.graphics.Bitmap presenterMQRCodeGet = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> presenterMQRCode = null;
        de.renvivex.mvplib.util.ObservableString presenterMUserName = null;
        java.lang.String presenterMUserName_ = null;
        de.renvivex.mvplib.util.ObservableString presenterMMenCardTitle3 = null;
        java.lang.String presenterMMenCardTitle3_ = null;
        de.renvivex.mvplib.util.ObservableString presenterMMenCardTitle1 = null;
        java.lang.String presenterMMenCardTitle1___ = null;
        de.renvivex.mvplib.util.ObservableString presenterMMenCardSubtitle1 = null;
        java.lang.String presenterMMenCardSubtitle1_ = null;
        de.renvivex.mvplib.util.ObservableString presenterMUserAccountNumber = null;
        // Read once, so all blocks in this pass work from the same presenter even if setPresenter
        // runs meanwhile.
        de.brivonex.hirmershopping.presenter.MenCardPresenter presenter = mPresenter;
        de.renvivex.mvplib.util.ObservableString presenterMMenCardSubtitle3 = null;
        java.lang.String presenterMMenCardSubtitle3_ = null;

        // 0x7ff covers bits 0 to 10, so the reads are skipped only when no known bit is set.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is the value's own bit plus bit 6 and bit 10; here 0x441 = 0x400 | 0x40 |
            // 0x1. A change of mMenCardTitle1 sets 0x2, which meets 0x442 but not 0x441, so only
            // that title is reread and only mboundView6 is updated.
            if ((dirtyFlags & 0x441L) != 0) {

                    if (presenter != null) {
                        // read presenter.mUserAccountNumber
                        presenterMUserAccountNumber = presenter.mUserAccountNumber;
                    }
                    // Registration runs even when the field is null, so slot 0 always follows the
                    // observable the presenter holds now, and a replaced ObservableString no
                    // longer triggers updates.
                    updateRegistration(0, presenterMUserAccountNumber);


                    if (presenterMUserAccountNumber != null) {
                        // read presenter.mUserAccountNumber.get()
                        presenterMUserAccountNumber_1 = presenterMUserAccountNumber.get();
                    }
            }
            if ((dirtyFlags & 0x442L) != 0) {

                    if (presenter != null) {
                        // read presenter.mMenCardTitle1
                        presenterMMenCardTitle1 = presenter.mMenCardTitle1;
                    }
                    updateRegistration(1, presenterMMenCardTitle1);


                    if (presenterMMenCardTitle1 != null) {
                        // read presenter.mMenCardTitle1.get()
                        presenterMMenCardTitle1___ = presenterMMenCardTitle1.get();
                    }
            }
            if ((dirtyFlags & 0x444L) != 0) {

                    if (presenter != null) {
                        // read presenter.mMenCardSubtitle3
                        presenterMMenCardSubtitle3 = presenter.mMenCardSubtitle3;
                    }
                    updateRegistration(2, presenterMMenCardSubtitle3);


                    if (presenterMMenCardSubtitle3 != null) {
                        // read presenter.mMenCardSubtitle3.get()
                        presenterMMenCardSubtitle3_ = presenterMMenCardSubtitle3.get();
                    }
            }
            if ((dirtyFlags & 0x448L) != 0) {

                    if (presenter != null) {
                        // read presenter.mMenCardSubtitle2
                        presenterMMenCardSubtitle2 = presenter.mMenCardSubtitle2;
                    }
                    updateRegistration(3, presenterMMenCardSubtitle2);


                    if (presenterMMenCardSubtitle2 != null) {
                        // read presenter.mMenCardSubtitle2.get()
                        presenterMMenCardSubtitle2_ = presenterMMenCardSubtitle2.get();
                    }
            }
            if ((dirtyFlags & 0x450L) != 0) {

                    if (presenter != null) {
                        // read presenter.mMenCardTitle2
                        presenterMMenCardTitle2 = presenter.mMenCardTitle2;
                    }
                    updateRegistration(4, presenterMMenCardTitle2);


                    if (presenterMMenCardTitle2 != null) {
                        // read presenter.mMenCardTitle2.get()
                        presenterMMenCardTitle2_ = presenterMMenCardTitle2.get();
                    }
            }
            if ((dirtyFlags & 0x460L) != 0) {

                    if (presenter != null) {
                        // read presenter.mMenCardTitle3
                        presenterMMenCardTitle3 = presenter.mMenCardTitle3;
                    }
                    updateRegistration(5, presenterMMenCardTitle3);


                    if (presenterMMenCardTitle3 != null) {
                        // read presenter.mMenCardTitle3.get()
                        presenterMMenCardTitle3_ = presenterMMenCardTitle3.get();
                    }
            }
            if ((dirtyFlags & 0x4c0L) != 0) {

                    if (presenter != null) {
                        // read presenter.mUserName
                        presenterMUserName = presenter.mUserName;
                    }
                    updateRegistration(7, presenterMUserName);


                    if (presenterMUserName != null) {
                        // read presenter.mUserName.get()
                        presenterMUserName_ = presenterMUserName.get();
                    }
            }
            // Same pattern for the QR code, which is an ObservableField of Bitmap held in slot 8
            // under bit 0x100.
            if ((dirtyFlags & 0x540L) != 0) {

                    if (presenter != null) {
                        // read presenter.mQRCode
                        presenterMQRCode = presenter.mQRCode;
                    }
                    updateRegistration(8, presenterMQRCode);


                    if (presenterMQRCode != null) {
                        // read presenter.mQRCode.get()
                        presenterMQRCodeGet = presenterMQRCode.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (presenter != null) {
                        // read presenter.mMenCardSubtitle1
                        presenterMMenCardSubtitle1 = presenter.mMenCardSubtitle1;
                    }
                    updateRegistration(9, presenterMMenCardSubtitle1);


                    if (presenterMMenCardSubtitle1 != null) {
                        // read presenter.mMenCardSubtitle1.get()
                        presenterMMenCardSubtitle1_ = presenterMMenCardSubtitle1.get();
                    }
            }
        }
        // Writes follow all reads, each guarded by the same mask as its read, so a view is touched
        // only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x540L) != 0) {

            de.brivonex.hirmershopping.utils.bindings.ImageViewBinding.setBitmap(this.mboundView1, presenterMQRCodeGet);
        }
        if ((dirtyFlags & 0x448L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, presenterMMenCardSubtitle2_);
        }
        // Bit 10 is set only by invalidateAll, so fonts and click listeners are applied on the
        // first bind and after each invalidateAll, not on field changes.
        if ((dirtyFlags & 0x400L) != 0) {

            de.brivonex.hirmershopping.utils.bindings.TextViewBindings.setTypeFace(this.mboundView10, "text", "normal");
            this.mboundView11.setOnClickListener(mCallback18);
            de.brivonex.hirmershopping.utils.bindings.TextViewBindings.setTypeFace(this.mboundView12, "text", "bold");
            de.brivonex.hirmershopping.utils.bindings.TextViewBindings.setTypeFace(this.mboundView13, "text", "normal");
            de.brivonex.hirmershopping.utils.bindings.TextViewBindings.setTypeFace(this.mboundView3, "headline", "bold");
            de.brivonex.hirmershopping.utils.bindings.TextViewBindings.setTypeFace(this.mboundView4, "headline", "bold");
            this.mboundView5.setOnClickListener(mCallback16);
            de.brivonex.hirmershopping.utils.bindings.TextViewBindings.setTypeFace(this.mboundView6, "text", "bold");
            de.brivonex.hirmershopping.utils.bindings.TextViewBindings.setTypeFace(this.mboundView7, "text", "normal");
            this.mboundView8.setOnClickListener(mCallback17);
            de.brivonex.hirmershopping.utils.bindings.TextViewBindings.setTypeFace(this.mboundView9, "text", "bold");
        }
        if ((dirtyFlags & 0x460L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, presenterMMenCardTitle3_);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, presenterMMenCardSubtitle3_);
        }
        if ((dirtyFlags & 0x4c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, presenterMUserName_);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, presenterMUserAccountNumber_1);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, presenterMMenCardTitle1___);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, presenterMMenCardSubtitle1_);
        }
        if ((dirtyFlags & 0x450L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, presenterMMenCardTitle2_);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each forwarder in the constructor: 1 comes from mboundView5,
        // 2 from mboundView8 and 3 from mboundView11; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                de.brivonex.hirmershopping.presenter.MenCardPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                // With no presenter set, the click is ignored.
                if (presenterJavaLangObjectNull) {


                    presenter.openPurchaseUrl();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                de.brivonex.hirmershopping.presenter.MenCardPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openVoucherUrl();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                de.brivonex.hirmershopping.presenter.MenCardPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openStatusUrl();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mUserAccountNumber
        flag 1 (0x2L): presenter.mMenCardTitle1
        flag 2 (0x4L): presenter.mMenCardSubtitle3
        flag 3 (0x8L): presenter.mMenCardSubtitle2
        flag 4 (0x10L): presenter.mMenCardTitle2
        flag 5 (0x20L): presenter.mMenCardTitle3
        flag 6 (0x40L): presenter
        flag 7 (0x80L): presenter.mUserName
        flag 8 (0x100L): presenter.mQRCode
        flag 9 (0x200L): presenter.mMenCardSubtitle1
        flag 10 (0x400L): initial bind of all static attributes
    */
}
