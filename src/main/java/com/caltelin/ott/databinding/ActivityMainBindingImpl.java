/*
 * Binds the main screen to a MainViewModel. The only bound value is the progress bar's visibility,
 * driven by the model's isLoading. setViewModel, invalidateAll and the isLoading listener each set
 * bits in mDirtyFlags under this object's lock and request a rebind. executeBindings takes and
 * clears the bits and redoes the visibility whenever any of the low three bits is set.
 */
package com.caltelin.ott.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.caltelin.ott.R;
import com.caltelin.ott.ui.main.MainViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar, container and navigation view are found by id in slots 2 to 4. The drawer
        // root (slot 0) and the progress bar (slot 1) come from their tags, and the 5 passed to
        // mapBindings sizes the array for slots 0 to 4.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.navigationView, 4);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ContentLoadingProgressBar) bindings[1]
            , (FrameLayout) bindings[3]
            , (DrawerLayout) bindings[0]
            , (NavigationView) bindings[4]
            , (Toolbar) bindings[2]
            );
        // The two views found by tag have those tags cleared once captured, and setRootTag links
        // this binding to the root view.
        this.addressLookingUp.setTag(null);
        this.drawerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits, including the all-ones starting value, with 0x4, so the next
                // pass recomputes the visibility whatever the model's state.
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // A value that is not a MainViewModel fails the cast with ClassCastException; other
            // ids return false.
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so a new model, or null, makes the next pass
            // re-register isLoading and recompute the visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        // 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 makes the next pass reread isLoading, and returning true signals
                    // that a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen together under the lock, so bits set while the views are
        // updated survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsLoading = null;
        MainViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Registering null when the model or its isLoading is null drops the listener on
                // any previous observable, so an old model can no longer trigger rebinds.
                updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: isLoading true shows the progress bar (VISIBLE); false, no model or no
        // isLoading hides it with GONE, which also frees its layout space.
        if ((dirtyFlags & 0x7L) != 0) {

            this.addressLookingUp.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    /* dirty flags
        0x1L: viewModel.isLoading
        0x2L: viewModel
        0x4L: full rebind
        0x8L / 0x10L: viewModel.isLoading.get() false / true
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
