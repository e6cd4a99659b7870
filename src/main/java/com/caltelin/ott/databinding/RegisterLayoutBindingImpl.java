/*
 * Concrete binding for register_layout that shows or hides the progress bar from the view model's
 * ObservableBoolean loading flag. It also routes clicks on the register button and the login text
 * to the view model. Setting a model, or a change of that flag, marks bits in mDirtyFlags and
 * requests a rebind. executeBindings then reads the flag, re-registers the observable in local
 * field slot 0 and sets the visibility. Both click listeners are attached only on a full rebind,
 * and each click reads mViewModel when it happens.
 */
package com.caltelin.ott.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caltelin.ott.R;
import com.caltelin.ott.generated.callback.OnClickListener;
import com.caltelin.ott.ui.register.RegisterViewModel;

public class RegisterLayoutBindingImpl extends RegisterLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the four text inputs are found by id, in slots 4 to 7. The root, button, login text
        // and progress bar in slots 0 to 3 are found by binding tags, which the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etFullname, 4);
        sViewsWithIds.put(R.id.etEmail, 5);
        sViewsWithIds.put(R.id.etPassword, 6);
        sViewsWithIds.put(R.id.etConfirmPassword, 7);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public RegisterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RegisterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because slot 0 holds the watched isLoading observable.
        super(bindingComponent, root, 1
            , (ContentLoadingProgressBar) bindings[3]
            , (Button) bindings[1]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[6]
            , (TextView) bindings[2]
            );
        this.addressLookingUp.setTag(null);
        this.btnRegister.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogin.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 select the register branch and the login branch of
        // _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any pending bits. Even so, 0x4 alone makes executeBindings
                // recompute everything, because it falls inside the 0x7 mask.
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
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model as changed, so the next pass fetches its isLoading observable again
            // and moves the listener over to it.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is the same id that setVariable accepts for the viewModel variable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isLoading observable that updateRegistration registers in
                // executeBindings; other slots do not exist, so they return false.
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        // 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsLoading = null;
        RegisterViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;

        // Any of the three bits (isLoading change, new model or full rebind) recomputes the
        // visibility. For example, after setViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                // Moves the slot-0 listener from the previously watched observable to this one.
                // When there is no model this passes null, which stops watching altogether.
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
        // Worked case: a model whose isLoading is true gives VISIBLE. When the flag later turns
        // false, onChangeViewModelIsLoading sets 0x1, the next pass reads false and the bar
        // becomes GONE. With no model the value stays false, so the bar is GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.addressLookingUp.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // Listeners are attached only on the first pass or after invalidateAll; a model change
        // alone (0x2) leaves them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnRegister.setOnClickListener(mCallback1);
            this.tvLogin.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Case 1 is btnRegister's listener and case 2 is tvLogin's. Each case reads the field once
        // and does nothing while no model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                RegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onServerRegisterClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                RegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onServerLoginClick();
                }
                break;
            }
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
