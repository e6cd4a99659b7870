/*
 * Fills RegisterActivity's registerViewModel field from a provider. injectMembers fetches one view
 * model per call and assigns it directly. Injection must run before onCreate, which calls
 * setNavigator on that field.
 */
package com.caltelin.ott.ui.register;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterViewModel> registerViewModelProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterViewModel> registerViewModelProvider) {
    this.registerViewModelProvider = registerViewModelProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterViewModel> registerViewModelProvider) {
    return new RegisterActivity_MembersInjector(registerViewModelProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    injectRegisterViewModel(instance, registerViewModelProvider.get());
  }

  public static void injectRegisterViewModel(
      RegisterActivity instance, RegisterViewModel registerViewModel) {
    instance.registerViewModel = registerViewModel;
  }
}
