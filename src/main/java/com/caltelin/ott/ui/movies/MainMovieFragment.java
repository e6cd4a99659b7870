/*
 * Fragment that inflates the movies layout and, each time it resumes, asks the host MainActivity
 * to switch its toolbar color by passing true.
 */
package com.caltelin.ott.ui.movies;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caltelin.ott.R;
import com.caltelin.ott.ui.main.MainActivity;

public class MainMovieFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_movies_layout, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The host must be a MainActivity. Any other activity makes this cast throw
        // ClassCastException on resume.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.changeToolbarColor(true);
    }
}
