/*
 * Gives ViewModelProvider one prebuilt view model. create returns that same instance whenever the
 * requested class is the instance's class or one of its supertypes, and throws otherwise.
 */
package com.caltelin.ott;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

/**
 * Hands out the one view model it was built with.
 */
public class ViewModelProviderFactory<V> implements ViewModelProvider.Factory {

    private final V viewModel;

    public ViewModelProviderFactory(V viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // A request for any class that is neither the stored object's class nor one of its
        // supertypes reaches the throw below.
        if (modelClass.isAssignableFrom(viewModel.getClass())) {
            return (T) viewModel;
        }
        throw new IllegalArgumentException("Unknown class name");
    }
}
