/*
 * Declares a Dagger module whose only subcomponent injects a RadioFragment, with
 * RadioFragmentModule supplying its bindings; the class is abstract with a private constructor, so
 * it is never instantiated.
 */
package com.caltelin.ott.ui.radio;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = RadioFragmentProvider_ProvideRadioFragmentFactory.RadioFragmentSubcomponent.class )
public abstract class RadioFragmentProvider_ProvideRadioFragmentFactory {

    private RadioFragmentProvider_ProvideRadioFragmentFactory(){}

    @Subcomponent(modules = RadioFragmentModule.class)
    public interface  RadioFragmentSubcomponent extends AndroidInjector<RadioFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RadioFragment> {
        }
    }
}
