/*
 * RecyclerView adapter that shows each FMSModel as a cell with its radio name and a Glide-loaded
 * logo, and forwards taps on a cell to a CallBack. The list is held by reference, so its size and
 * items are read live on each bind and click, and callers that change it must notify the adapter
 * themselves.
 */
package com.caltelin.ott.ui.radio;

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
import com.caltelin.ott.data.model.api.FMSModel;

import java.util.List;

public class RadioListAdapter extends RecyclerView.Adapter<RadioListAdapter.ViewHolder> {
    private List<FMSModel> fmsModels;
    private Context mContext;
    CallBack callBack;

    public RadioListAdapter(Context mContext ,List<FMSModel> fmsModels, CallBack callBack) {
        this.fmsModels = fmsModels;
        this.mContext = mContext;
        this.callBack = callBack;
    }

    @Override
    public int getItemCount() {
        return fmsModels.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mTextView.setText(fmsModels.get(position).getRadioName());
        // Glide loads the image asynchronously into the recycled view, tied to the adapter's
        // context.
        Glide.with(mContext).load(fmsModels.get(position).getImage()).into(holder.channelLogo);
        // Rebinds the click listener with this position, replacing the one set when the holder
        // showed another item.
        holder.setValue(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every cell inflates the same layout, so viewType is ignored.
        View view = LayoutInflater.from(mContext).inflate(R.layout.channel_list_fragmet_single, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public ImageView channelLogo;
        public LinearLayout mLinearLayout;
        public ViewHolder(View v) {
            super(v);
            mTextView = v.findViewById(R.id.channel_name);
            channelLogo = v.findViewById(R.id.channel_logo);
            mLinearLayout = v.findViewById(R.id.ll_channel);
        }

        /**
         * The listener captures the position passed at bind time; a click reports whatever item
         * sits at that index in the list when it happens.
         */
        public void setValue(int position){
            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack.radioClick(fmsModels.get(position), fmsModels.get(position).getRadioName(), fmsModels.get(position).getImage());
                }
            });
        }
    }

    public interface CallBack {
        void radioClick(FMSModel fmsModel, String name, String image);
    }
}
