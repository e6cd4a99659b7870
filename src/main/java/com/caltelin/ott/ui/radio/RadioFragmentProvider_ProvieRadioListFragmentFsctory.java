/*
 * Dagger module declaring one subcomponent that injects a RadioListFragment; it takes its bindings
 * from RadioFragmentModule, the same module the RadioFragment subcomponent uses, and its private
 * constructor blocks instantiation.
 */
package com.caltelin.ott.ui.radio;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = RadioFragmentProvider_ProvieRadioListFragmentFsctory.RadioListFragmentSubcomponent.class)
public abstract  class RadioFragmentProvider_ProvieRadioListFragmentFsctory {
    private RadioFragmentProvider_ProvieRadioListFragmentFsctory(){}

    @Subcomponent(modules = RadioFragmentModule.class)
    public interface  RadioListFragmentSubcomponent extends AndroidInjector<RadioListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RadioListFragment> {

        }
    }
}
