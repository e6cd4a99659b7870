/*
 * Concrete binding for fragment_radio that finds the views, wires a click on the back arrow to the
 * view model, and tracks pending work in mDirtyFlags. The constructor maps the layout into a
 * bindings array and hands the views to FragmentRadioBinding. It then tags the root and calls
 * invalidateAll, so the first executeBindings pass attaches mCallback1 to ivBack. A click comes
 * back through OnClickListener to _internalCallbackOnClick, which reads mViewModel at that moment,
 * so swapping the view model needs no rebinding of the listener.
 */
package com.caltelin.ott.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelin.ott.R;
import com.caltelin.ott.generated.callback.OnClickListener;
import com.caltelin.ott.ui.radio.RadioViewModel;

public class FragmentRadioBindingImpl extends FragmentRadioBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array. Slot 0 (the root LinearLayout) and slot 1
        // (ivBack) are not listed here; they are found by their binding tags instead, and the
        // constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerImageview, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.playTrigger, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * A single listener instance, created once in the constructor and reused on every full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentRadioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order; for example,
        // playTrigger comes from slot 4 and playerImageview from slot 2. The local field count is
        // 0 because no observable is watched.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (TabLayout) bindings[5]
            , (ViewPager) bindings[6]
            );
        // The binding tags were only needed to locate these views, so clearing them leaves the
        // views' tags free.
        this.ivBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so that a later bind or binding lookup on this root view finds this
        // binding.
        setRootTag(root);
        // Source id 1 is the value that _internalCallbackOnClick receives for clicks on ivBack.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so any earlier flags are replaced by the full-rebind
                // bit alone.
                mDirtyFlags = 0x2L;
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((RadioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RadioViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings reads no value from the view model, so this bit changes no view. The
            // click handler picks up the new model by itself the next time it runs.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the viewModel variable id checked in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so every call returns false and no field change ever
        // schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change made while binding runs
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RadioViewModel viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full rebind, so the listener is attached on the first pass and after
            // invalidateAll, not on every view model change.
            this.ivBack.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        RadioViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click made while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.onNavBackClick();
        }
    }
    /* dirty flags
        0x1L: viewModel
        0x2L: full rebind
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
