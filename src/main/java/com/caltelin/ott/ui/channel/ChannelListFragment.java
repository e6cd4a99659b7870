/*
 * A page that lists one category's channels in a three-column grid and passes a tapped channel to
 * MainActivity.channelClicked together with this page's category index. The channel list and index
 * come from the fragment arguments, and ChannelListApdapter calls back into channelClick.
 */
package com.caltelin.ott.ui.channel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caltelin.ott.R;
import com.caltelin.ott.data.model.api.ChannelModel;
import com.caltelin.ott.ui.main.MainActivity;

import java.util.List;

public class ChannelListFragment extends Fragment implements ChannelListApdapter.CallBack {
    List<ChannelModel> channelModels;
    RecyclerView recyclerView;
    ChannelListApdapter adapter;
    MainActivity mainActivity;
    int position;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.channel_list_fragmet, container, false);
        mainActivity= (MainActivity) getActivity();
        recyclerView= view.findViewById(R.id.rv_channel_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        // The arguments must carry the channel list under channel_model. A missing position reads
        // as 0, which is Bundle's default.
        channelModels= (List<ChannelModel>) getArguments().getSerializable("channel_model");
        position= getArguments().getInt("position");
        adapter= new ChannelListApdapter(getActivity(),channelModels,this);
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void channelClick(ChannelModel channelModel) {
        // Passes the page's category index, so the player can look up the matching category's
        // channel list.
        mainActivity.channelClicked(channelModel,position);
    }
}
