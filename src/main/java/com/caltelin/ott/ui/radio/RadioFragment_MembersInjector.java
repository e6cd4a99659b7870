package com.caltelin.ott.ui.radio;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected view model field of RadioFragment.
 */
public final class RadioFragment_MembersInjector implements MembersInjector<RadioFragment> {
  private final Provider<RadioViewModel> mRadioViewModelProvider;

  public RadioFragment_MembersInjector(Provider<RadioViewModel> mRadioViewModelProvider) {
    this.mRadioViewModelProvider = mRadioViewModelProvider;
  }

  public static MembersInjector<RadioFragment> create(
      Provider<RadioViewModel> mRadioViewModelProvider) {
    return new RadioFragment_MembersInjector(mRadioViewModelProvider);
  }

  @Override
  public void injectMembers(RadioFragment instance) {
    // Calls the provider on every injection, so each fragment instance gets whatever the provider
    // yields at that time.
    injectMRadioViewModel(instance, mRadioViewModelProvider.get());
  }

  /**
   * Writes the field directly, so radioViewModel must stay non-private in RadioFragment.
   */
  public static void injectMRadioViewModel(
      RadioFragment instance, RadioViewModel mRadioViewModel) {
    instance.radioViewModel = mRadioViewModel;
  }
}
