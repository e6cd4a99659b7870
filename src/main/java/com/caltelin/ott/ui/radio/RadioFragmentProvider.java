/*
 * Dagger module with no bindings, so including it adds nothing to a component.
 */
package com.caltelin.ott.ui.radio;

import dagger.Module;

@Module
public abstract class RadioFragmentProvider {

}
