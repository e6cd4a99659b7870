package com.caltelin.ott.ui.channel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltelin.ott.R;
import com.caltelin.ott.data.model.api.ChannelModel;

import java.util.List;

/**
 * A list adapter that shows each channel's name and logo and reports taps through CallBack.
 */
public class ChannelListApdapter extends RecyclerView.Adapter<ChannelListApdapter.ViewHolder> {

    /**
     * Kept by reference, so changes to the caller's list show up here once the adapter is
     * notified.
     */
    private List<ChannelModel> channelModels;
    private Context mContext;
    CallBack callBack;

    public ChannelListApdapter(Context context, List<ChannelModel> mDataset, CallBack callBack) {
        this.channelModels=mDataset;
        this.mContext=context;
        this.callBack=callBack;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public ImageView channelLogo;
        public LinearLayout mLinearLayout;
        public ViewHolder(View v) {
            super(v);
            mTextView = v.findViewById(R.id.channel_name);
            channelLogo = v.findViewById(R.id.channel_logo);
            mLinearLayout= v.findViewById(R.id.ll_channel);
        }

        /**
         * A new click listener replaces the old one on each bind, so a recycled holder reports the
         * channel at its latest bound position.
         */
        public void setValue(final int position){
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.channelClick(channelModels.get(position));
                }
            });
        }
    }


    @Override
    public ChannelListApdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                        int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v =  inflater.inflate(R.layout.channel_list_fragmet_single, parent, false);
        return new ChannelListApdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTextView.setText(channelModels.get(position).getChannelName());
        // Glide loads the logo URL or model asynchronously into the holder's image view.
        Glide.with(mContext).load(channelModels.get(position).getChannelLogo()).into(holder.channelLogo);
        holder.setValue(position);
    }



    @Override
    public int getItemCount() {
        // The list must be non-null, since its size gives the item count.
        return channelModels.size();
    }

    /**
     * Implemented by ChannelListFragment, which forwards the chosen channel to the activity.
     */
    public  interface CallBack{
        void channelClick(ChannelModel channelModel);
    }
}
