/*
 * Dagger members injector that sets the radioViewModel field of a RadioListFragment from a
 * provider, mirroring the RadioFragment injector.
 */
package com.caltelin.ott.ui.radio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RadioListFragment_MembersInjector
    implements MembersInjector<RadioListFragment> {
  private final Provider<RadioViewModel> radioViewModelProvider;

  public RadioListFragment_MembersInjector(Provider<RadioViewModel> radioViewModelProvider) {
    this.radioViewModelProvider = radioViewModelProvider;
  }

  public static MembersInjector<RadioListFragment> create(
      Provider<RadioViewModel> radioViewModelProvider) {
    return new RadioListFragment_MembersInjector(radioViewModelProvider);
  }

  @Override
  public void injectMembers(RadioListFragment instance) {
    // RadioListFragment.onCreate dereferences this field, so injection must happen before it.
    injectRadioViewModel(instance, radioViewModelProvider.get());
  }

  public static void injectRadioViewModel(
      RadioListFragment instance, RadioViewModel radioViewModel) {
    // Direct assignment needs the field to stay non-private.
    instance.radioViewModel = radioViewModel;
  }
}
