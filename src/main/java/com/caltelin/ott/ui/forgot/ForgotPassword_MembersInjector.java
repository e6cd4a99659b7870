/*
 * Dagger members injector that fills ForgotPassword's injected view-model field from a provider.
 * injectMembers takes one value from the provider per call and assigns it straight to the field,
 * which must stay package-visible for that assignment to compile.
 */
package com.caltelin.ott.ui.forgot;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPassword_MembersInjector implements MembersInjector<ForgotPassword> {
  private final Provider<ForgotPasswordViewModel> viewModelProvider;

  public ForgotPassword_MembersInjector(Provider<ForgotPasswordViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ForgotPassword> create(
      Provider<ForgotPasswordViewModel> viewModelProvider) {
    return new ForgotPassword_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ForgotPassword instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      ForgotPassword instance, ForgotPasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
