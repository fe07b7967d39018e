/*
 * Binds a BasePresenter's observable loading, progress and connectivity state to four views: a
 * root FrameLayout; a ProgressBar shown only while loading is true and the presenter asks for a
 * progress bar, which also takes the progress value; a second ProgressBar shown whenever loading
 * is true; and a FrameLayout driven by the negated connected flag. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits and re-reads and re-applies only the values whose bits are set.
 */
package de.brivonex.hirmershopping.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.renvivex.mvplib.bindings.BindingConversions;

public class PartBaseLoadingAndConnectivityBindingImpl extends PartBaseLoadingAndConnectivityBinding  {

    /**
     * No included layouts and no id-only views are declared, so both lookup tables stay null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Shown only when loading and the progress-bar flag are both true; its progress follows
     * presenter.mProgress.
     */
    @NonNull
    private final ProgressBar mboundView1;
    /**
     * Shown whenever presenter.mLoading is true, whatever the progress-bar flag says.
     */
    @NonNull
    private final ProgressBar mboundView2;
    /**
     * Its visibility comes from the negation of presenter.mConnected.
     */
    @NonNull
    private final FrameLayout mboundView3;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Finds the four tagged views under root and passes them to the private constructor as an
     * array indexed 0 to 3.
     */
    public PartBaseLoadingAndConnectivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PartBaseLoadingAndConnectivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field ids, 0 to 4, are reserved for the presenter and its four observables,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 5
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all views even before a presenter is set;
        // with a null presenter both ProgressBars end up GONE and the last FrameLayout receives
        // true from the negated connected flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; every mask that guards a view setter in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false and leaves the binding
        // untouched, while a non-BasePresenter value under id 4 fails the cast.
        if (4 == variableId) {
            setPresenter((de.brivonex.hirmershopping.presenter.BasePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable de.brivonex.hirmershopping.presenter.BasePresenter Presenter) {
        // Registering under local field 1 moves the listener to the new presenter, or drops it for
        // null, so whole-object change notices from the presenter reach onChangePresenter.
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in every view's mask, so swapping presenters re-reads all four
            // observables and re-registers listeners on the new ones.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding under id 4, the same id setVariable maps to the
        // presenter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map as 0 mConnected, 1 the presenter, 2 mProgress, 3 mLoading, 4
        // mShowLoadingIndicatorAsProgressBar, to dirty bits 0x1, 0x2, 0x4, 0x8 and 0x10 in that
        // order; an unknown id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePresenter((de.brivonex.hirmershopping.presenter.BasePresenter) object, fieldId);
            case 2 :
                return onChangePresenterMProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangePresenterMLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePresenterMShowLoadingIndicatorAsProgressBar((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMConnected(androidx.databinding.ObservableBoolean PresenterMConnected, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; other property ids are ignored, and the
        // four handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(de.brivonex.hirmershopping.presenter.BasePresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMProgress(androidx.databinding.ObservableInt PresenterMProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMLoading(androidx.databinding.ObservableBoolean PresenterMLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMShowLoadingIndicatorAsProgressBar(androidx.databinding.ObservableBoolean PresenterMShowLoadingIndicatorAsProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes arriving while binding set fresh
        // bits and request another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean presenterMShowLoadingIndicatorAsProgressBarGet = false;
        boolean presenterMConnectedNot = false;
        androidx.databinding.ObservableInt presenterMProgress = null;
        de.brivonex.hirmershopping.presenter.BasePresenter presenter = mPresenter;
        androidx.databinding.ObservableBoolean presenterMLoading = null;
        boolean presenterMLoadingGet = false;
        androidx.databinding.ObservableBoolean presenterMShowLoadingIndicatorAsProgressBar = null;
        int presenterMLoadingCondition = 0;
        int presenterMShowLoadingIndicatorAsProgressBarBooleanMboundView1AndroidViewVisibleMboundView1AndroidViewGone = 0;
        androidx.databinding.ObservableBoolean presenterMConnected = null;
        int progressBarProgress = 0;

        // 0x3f is any of the six bits: connected, presenter, progress, loading, progress-bar flag
        // and full refresh.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 means connected, presenter or full refresh; a null presenter or observable
            // reads as false, so the negation becomes true.
            if ((dirtyFlags & 0x23L) != 0) {

                        // read presenter.mConnected
                        presenterMConnected = presenter != null ? presenter.mConnected : null;
                        updateRegistration(0, presenterMConnected);


                        // read !presenter.mConnected
                        presenterMConnectedNot = !(presenterMConnected != null ? presenterMConnected.get() : false);
            }
            // 0x26 means progress, presenter or full refresh; a missing presenter or observable
            // gives progress 0.
            if ((dirtyFlags & 0x26L) != 0) {

                        // read presenter.mProgress
                        presenterMProgress = presenter != null ? presenter.mProgress : null;
                        updateRegistration(2, presenterMProgress);


                        // read presenter.mProgress.get()
                        progressBarProgress = presenterMProgress != null ? presenterMProgress.get() : 0;
            }
            // 0x3a covers loading, the progress-bar flag, presenter and full refresh, because the
            // first ProgressBar depends on both booleans.
            if ((dirtyFlags & 0x3aL) != 0) {

                        // read presenter.mLoading
                        presenterMLoading = presenter != null ? presenter.mLoading : null;
                        updateRegistration(3, presenterMLoading);


                        // read presenter.mLoading.get()
                        presenterMLoadingGet = presenterMLoading != null ? presenterMLoading.get() : false;
                // 0x80 records that loading is true, so the progress-bar flag must be read; 0x40
                // records that loading is false and the flag can be skipped.
                if((dirtyFlags & 0x3aL) != 0) {
                        if(presenterMLoadingGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
                if((dirtyFlags & 0x2aL) != 0) {
                        if(presenterMLoadingGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }
                // 0x2a means loading, presenter or full refresh, the only inputs of the second
                // ProgressBar.
                if((dirtyFlags & 0x2aL) != 0) {

                        // read presenter.mLoading.get() ? View.VISIBLE : View.GONE
                        presenterMLoadingCondition = ((presenterMLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // The progress-bar flag is read and its listener registered only when loading is true.
        // Example: flags 0x10 with loading true pass the 0x3a mask, set 0x80, read the flag and
        // recompute mboundView1's visibility; with loading false the flag stays false and
        // mboundView1 goes GONE.
        if ((dirtyFlags & 0x80L) != 0) {

                        // read presenter.mShowLoadingIndicatorAsProgressBar
                        presenterMShowLoadingIndicatorAsProgressBar = presenter != null ? presenter.mShowLoadingIndicatorAsProgressBar : null;
                        updateRegistration(4, presenterMShowLoadingIndicatorAsProgressBar);


                        // read presenter.mShowLoadingIndicatorAsProgressBar.get()
                        presenterMShowLoadingIndicatorAsProgressBarGet = presenterMShowLoadingIndicatorAsProgressBar != null ? presenterMShowLoadingIndicatorAsProgressBar.get() : false;
        }
        if ((dirtyFlags & 0x3aL) != 0) {


            if ((dirtyFlags & 0x3aL) != 0) {
                        if(presenterMLoadingGet) {
                        }
                        else {
                                // Completes the logical AND: with loading false the result is
                                // false whatever the flag holds.
                                presenterMShowLoadingIndicatorAsProgressBarGet = false;
                        }
                if((dirtyFlags & 0x3aL) != 0) {
                        if(presenterMShowLoadingIndicatorAsProgressBarGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
                        // read (presenter.mLoading && presenter.mShowLoadingIndicatorAsProgressBar) ? View.VISIBLE : View.GONE
                        presenterMShowLoadingIndicatorAsProgressBarBooleanMboundView1AndroidViewVisibleMboundView1AndroidViewGone = ((presenterMShowLoadingIndicatorAsProgressBarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Visibility and progress of the first ProgressBar use separate masks, so a progress-only
        // change (0x4 and 0x3a share no bit) leaves its visibility alone.
        if ((dirtyFlags & 0x3aL) != 0) {

            this.mboundView1.setVisibility(presenterMShowLoadingIndicatorAsProgressBarBooleanMboundView1AndroidViewVisibleMboundView1AndroidViewGone);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // ProgressBarBindings.setProgress receives 0 when the presenter or mProgress is null.
            de.brivonex.hirmershopping.ui.bindings.ProgressBarBindings.setProgress(this.mboundView1, progressBarProgress);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView2.setVisibility(/* presenter.mLoading ? View.VISIBLE : View.GONE */ presenterMLoadingCondition);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The negated connected flag goes through
            // BindingConversions.convertBooleanToVisibility before it reaches setVisibility.
            this.mboundView3.setVisibility(/* !presenter.mConnected */ BindingConversions.convertBooleanToVisibility(presenterMConnectedNot));
        }
    }
}
