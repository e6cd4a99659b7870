/*
 * Dagger members injector that fills the radioViewModel field of a RadioFragment from a provider.
 */
package com.caltelin.ott.ui.radio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RadioFragment_MembersInjector implements MembersInjector<RadioFragment> {
  private final Provider<RadioViewModel> radioViewModelProvider;

  public RadioFragment_MembersInjector(Provider<RadioViewModel> radioViewModelProvider) {
    this.radioViewModelProvider = radioViewModelProvider;
  }

  public static MembersInjector<RadioFragment> create(
      Provider<RadioViewModel> radioViewModelProvider) {
    return new RadioFragment_MembersInjector(radioViewModelProvider);
  }

  @Override
  public void injectMembers(RadioFragment instance) {
    // Queries the provider on every injection, so whether fragments share a view model depends on
    // the provider's binding.
    injectRadioViewModel(instance, radioViewModelProvider.get());
  }

  public static void injectRadioViewModel(
      RadioFragment instance, RadioViewModel radioViewModel) {
    // Assigns the field directly, so it must stay non-private in RadioFragment.
    instance.radioViewModel = radioViewModel;
  }
}
