package com.caltelin.ott.ui.radio;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected view model field of RadioListFragment.
 */
public final class RadioListFragment_MembersInjector
    implements MembersInjector<RadioListFragment> {
  private final Provider<RadioViewModel> mRadioViewModelProvider;

  public RadioListFragment_MembersInjector(Provider<RadioViewModel> mRadioViewModelProvider) {
    this.mRadioViewModelProvider = mRadioViewModelProvider;
  }

  public static MembersInjector<RadioListFragment> create(
      Provider<RadioViewModel> mRadioViewModelProvider) {
    return new RadioListFragment_MembersInjector(mRadioViewModelProvider);
  }

  @Override
  public void injectMembers(RadioListFragment instance) {
    // Calls the provider on every injection, so each fragment gets whatever the provider yields
    // then.
    injectMRadioViewModel(instance, mRadioViewModelProvider.get());
  }

  /**
   * Direct field write, so radioViewModel must stay non-private in RadioListFragment.
   */
  public static void injectMRadioViewModel(
      RadioListFragment instance, RadioViewModel mRadioViewModel) {
    instance.radioViewModel = mRadioViewModel;
  }
}
