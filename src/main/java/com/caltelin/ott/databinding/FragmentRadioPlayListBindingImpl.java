/*
 * Concrete binding for fragment_radio_play_list that finds the root FrameLayout and the
 * RecyclerView and binds nothing else. The constructor maps the layout into a two-slot bindings
 * array and hands slot 1 to the superclass. It then clears the root's tag, tags the root with this
 * binding and runs invalidateAll. Its executeBindings only takes and clears the dirty flags, and
 * setViewModel just stores the model for getViewModel.
 */
package com.caltelin.ott.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.caltelin.ott.R;
import com.caltelin.ott.ui.radio.RadioViewModel;

public class FragmentRadioPlayListBindingImpl extends FragmentRadioPlayListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id in slot 1; slot 0 is the root, which is found by its
        // binding tag.
        sViewsWithIds.put(R.id.rvRadioList, 1);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentRadioPlayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: one slot for the root and one for the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRadioPlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever flags were set with the full-rebind bit, then schedules a
                // pass.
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
            // Any object passed with id 1 is cast to RadioViewModel, so passing another type
            // throws ClassCastException.
            setViewModel((RadioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RadioViewModel ViewModel) {
        // Only stores the reference, with no dirty bit, notification or rebind, because no view
        // here depends on the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock makes hasPendingBindings report false once a pass
            // has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /* dirty flags
        0x1L: viewModel
        0x2L: full rebind
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
