package com.caltelin.ott.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.caltelin.ott.R;

/**
 * Tells the user that there is no internet connection.
 */
public class NoInternetConnection extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
    }
}
