package com.caltelin.ott.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginViewModel> loginViewModelProvider;

  public LoginActivity_MembersInjector(Provider<LoginViewModel> loginViewModelProvider) {
    this.loginViewModelProvider = loginViewModelProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginViewModel> loginViewModelProvider) {
    return new LoginActivity_MembersInjector(loginViewModelProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectLoginViewModel(instance, loginViewModelProvider.get());
  }

  public static void injectLoginViewModel(LoginActivity instance, LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }
}
