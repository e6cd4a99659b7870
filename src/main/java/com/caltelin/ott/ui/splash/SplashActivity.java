package com.caltelin.ott.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.caltelin.ott.R;
import com.caltelin.ott.ui.login.LoginActivity;
import com.caltelin.ott.ui.main.MainActivity;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * The launcher: signs the stored user in again, or opens the login screen.
 */
public class SplashActivity extends AppCompatActivity implements SplashNavigator {

    @Inject
    SplashViewModel mSplashViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSplashViewModel.setNavigator(this);
        mSplashViewModel.decideNextActivity();
    }

    @Override
    public void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void openLoginActivity() {
        startActivity(LoginActivity.newIntent(this));
        finish();
    }

    /**
     * The stored sign-in no longer works: the user signs in again on the login screen.
     */
    @Override
    public void handleError(Throwable throwable) {
        Toast.makeText(this, "Couldn't sign in, please sign in again", Toast.LENGTH_LONG).show();
        openLoginActivity();
    }
}
