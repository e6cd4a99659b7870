/*
 * Screen fragment that shows radio stations from the list passed to its constructor in a
 * three-column grid and starts playback when one is tapped. A tap goes to
 * RadioViewModel.getRadioLink, which answers through the RadioNavigator callback radioPlayLink,
 * and this fragment then hands the link to the RadioFragment found by its tag. The fragment is set
 * as the view model's navigator in onCreate, before onViewCreated issues the list request, because
 * the view model delivers its responses through getNavigator().
 */
package com.caltelin.ott.ui.radio;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.caltelin.ott.R;
import com.caltelin.ott.data.model.api.FMSModel;
import com.caltelin.ott.data.model.api.RadioListModel;
import com.caltelin.ott.data.model.api.RadioPlayModel;
import com.caltelin.ott.databinding.FragmentRadioPlayListBinding;
import com.caltelin.ott.ui.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

@SuppressLint("ValidFragment")
public class RadioListFragment extends BaseFragment<FragmentRadioPlayListBinding, RadioViewModel> implements
            RadioListAdapter.CallBack,
            RadioNavigator{

    List<FMSModel> fmsModels;

    int selectedIndex;

    FragmentRadioPlayListBinding binding;

    @Inject
    RadioViewModel radioViewModel;

    RadioListAdapter adapter;

   RadioManager radioManager;


    @SuppressLint("ValidFragment")
    public RadioListFragment(List<FMSModel> models) {
        fmsModels = models;
        selectedIndex =fmsModels.indexOf(models);
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_radio_play_list;
    }

    @Override
    public RadioViewModel getViewModel() {
        return radioViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any request in onViewCreated, as the view model calls back through the
        // navigator; radioViewModel must already be injected at this point.
        radioViewModel.setNavigator(this);
        // RadioManager is a process-wide singleton, so this returns the same instance bound to the
        // application context of the first context passed in.
        radioManager = RadioManager.with(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getViewDataBinding();

        // The result arrives in radioListResponse and is only stored, so the grid still shows the
        // constructor list.
        radioViewModel.getRadioList();

        binding.rvRadioList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The adapter shares the fmsModels list and reports taps back to radioClick.
        adapter = new RadioListAdapter(getActivity(), fmsModels, this);
        binding.rvRadioList.setAdapter(adapter);
        radioManager.isPlaying();
    }


    @Override
    public void goBack() {

    }

    @Override
    public void radioClick(FMSModel fmsModel, String name, String image) {
        // The name and image travel with the request and come back unchanged in radioPlayLink.
        radioViewModel.getRadioLink(fmsModel.getRadioId() , name, image);
    }

    List<RadioListModel> radioList;
    @Override
    public void radioListResponse(List<RadioListModel> radioListModelList) {
        radioList = radioListModelList;

    }

    @Override
    public void radioPlayLink(RadioPlayModel radioPlayModel, String name, String image) {
        // Expects a RadioFragment added to the activity under RadioFragment.TAG; if it is
        // missing, the lookup returns null and the call below throws.
        RadioFragment radioFragment = (RadioFragment)getActivity().getSupportFragmentManager().findFragmentByTag(RadioFragment.TAG);
        radioFragment.playChannel(radioPlayModel.getLink(), name, image);
    }
}
