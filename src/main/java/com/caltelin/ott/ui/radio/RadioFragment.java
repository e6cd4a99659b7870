/*
 * Radio screen fragment. It requests the station list from RadioViewModel, builds one tab page per
 * category, and starts the first station automatically when nothing is playing. Station choices
 * come back through radioPlayLink and reach playChannel on the fragment registered under TAG,
 * which updates the player views and tells RadioManager to play or pause. Playback status strings
 * arrive over EventBus while the fragment is started, and they refresh the name, image and play
 * button. The current station name, link and image are kept in shared preferences and cleared on
 * destroy.
 */
package com.caltelin.ott.ui.radio;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.caltelin.ott.R;
import com.caltelin.ott.data.local.prefs.AppPreferencesHelper;
import com.caltelin.ott.data.model.api.RadioListModel;
import com.caltelin.ott.data.model.api.RadioPlayModel;
import com.caltelin.ott.databinding.FragmentRadioBinding;
import com.caltelin.ott.ui.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RadioFragment extends BaseFragment<FragmentRadioBinding, RadioViewModel> implements RadioNavigator {

    /**
     * Also the fragment-manager tag that radioPlayLink uses to find this fragment again, so the
     * fragment must be added under this tag.
     */
    public static final String TAG = "live_radio";
    @Inject
    RadioViewModel radioViewModel;
    FragmentRadioBinding binding;
    List<RadioListModel> radioList;
    RadioManager radioManager;
    /**
     * Station id, name and image taken from the first category's first station and used for the
     * automatic start.
     */
    int radioId;
    String radioImage;
    String radioName;
    /**
     * Link, name and image of the station most recently passed to playChannel, reused by the play
     * button. They stay null until a station is chosen.
     */
    String playLink;
    String playImage;
    String playName;
    AppPreferencesHelper preferencesHelper;

    public static RadioFragment newInstance() {
        Bundle args = new Bundle();
        RadioFragment fragment = new RadioFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs a non-empty radioList whose first category has at least one station; otherwise get(0)
     * throws IndexOutOfBoundsException.
     */
    private void setupViewPager(ViewPager viewPager) {
        RadioViewPagerAdapter adapter = new RadioViewPagerAdapter(getChildFragmentManager(), radioList);
        radioId = radioList.get(0).getFms().get(0).getRadioId();
        radioName = radioList.get(0).getFms().get(0).getRadioName();
        radioImage = radioList.get(0).getFms().get(0).getImage();


        // When the manager is already playing, the current stream is not replaced by the first
        // station.
        if (!radioManager.isPlaying()) {

            radioViewModel.getRadioLink(radioId, radioName, radioImage);
        }
        for (int i = 0; i < radioList.size(); i++) {
            Log.d("CheckingEachCar", radioList.get(i).getCategory_name());
            // Each page receives its own category's stations as its list, plus the first
            // category's stations as the third argument.
            adapter.addFragment(
                    new RadioListFragment(radioList.get(i).getFms())
                    , radioList.get(i).getCategory_name(),
                    radioList.get(0).getFms());
            viewPager.setAdapter(adapter);
        }
    }

    @Override
    public int getBindingVariable() {
        // data binding variable id of the view model
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_radio;
    }

    @Override
    public RadioViewModel getViewModel() {
        return radioViewModel;
    }

    @Override
    public void goBack() {
        // Notifies the host activity under TAG that this fragment is detached.
        getBaseActivity().onFragmentDetached(TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigator is set in onCreate, before onViewCreated starts the list request, so the
        // response callbacks can reach this fragment.
        radioViewModel.setNavigator(this);
    }

    @Override
    public void onDestroy() {
        // Unbinds from the radio service and blanks the stored station link, image and name. If
        // onViewCreated never ran, radioManager and preferencesHelper are null, and the exception
        // is caught so super.onDestroy still runs.
        try {
            radioManager.unbind();
            preferencesHelper.setRadioLink("");
            preferencesHelper.setRadioImage("");
            preferencesHelper.setRadioName("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(String status) {
        // Strings other than PLAYING, LOADING and ERROR fall through the switch and only update
        // the play button. A null status would throw in the switch.
        switch (status) {
            case RadioService.PLAYING:
                binding.name.setText(preferencesHelper.getRadioName());
                Glide.with(getActivity())
                        .load(preferencesHelper.getRadioImage())
                        .into(binding.playerImageview);
                break;
            case RadioService.LOADING:
                break;
            case RadioService.ERROR:
                Toast.makeText(getActivity(), R.string.no_stream, Toast.LENGTH_SHORT).show();
                break;
        }

        // Example: PLAYING shows ic_pause, while LOADING or ERROR shows ic_play.
        binding.playTrigger.setImageResource(status.equals(RadioService.PLAYING) ? R.drawable.ic_pause : R.drawable.ic_play);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binds on every resume; unbind happens only in onDestroy.
        radioManager.bind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop, so status changes while the
        // fragment is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getViewDataBinding();
        // Locks the host activity to portrait while this fragment's view exists.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        radioViewModel.getRadioList();

        radioManager = RadioManager.with(getActivity());
        preferencesHelper = new AppPreferencesHelper(getActivity(), "mindorks_pref");
        binding.playTrigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Uses the last station passed to playChannel; exceptions from the manager are
                    // printed and not rethrown.
                    radioManager.playOrPause(playLink, playName, playImage);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores the chosen station so the play button can replay it, then updates the name and image
     * before starting playback.
     */
    public void playChannel(String radioLink, String name, String radioImage) {
        playLink = radioLink;
        playName = name;
        playImage = radioImage;

        binding.name.setText(playName);
        Glide.with(getActivity())
                .load(playImage)
                .into(binding.playerImageview);
        radioManager.playOrPause(playLink, playName, playImage);
    }

    @Override
    public void radioListResponse(List<RadioListModel> radioList) {
        // Replaces the list and rebuilds the pager. The tabs are linked to the pager after its
        // adapter is set, so they pick up the category titles.
        this.radioList = radioList;
        setupViewPager(binding.viewpager);
        binding.tabs.setupWithViewPager(binding.viewpager);
        binding.tabs.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.free_tv_yellow));
        // The indicator is 2 dp tall: for example, at density 3.0 it is 6 pixels.
        binding.tabs.setSelectedTabIndicatorHeight((int) (2 * getResources().getDisplayMetrics().density));
        binding.tabs.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.grey), ContextCompat.getColor(getActivity(), R.color.free_tv_yellow));
        binding.viewpager.setCurrentItem(0);
    }

    @Override
    public void radioPlayLink(RadioPlayModel playModel, String radioName, String radioImage) {

        // Requires a RadioFragment added under TAG. Otherwise the cast or the
        // call fails.
        RadioFragment fragment = (RadioFragment) getActivity().getSupportFragmentManager().findFragmentByTag(TAG);
        fragment.playChannel(playModel.getLink(), radioName, radioImage);
    }
}
