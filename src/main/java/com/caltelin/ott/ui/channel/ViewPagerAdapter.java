package com.caltelin.ott.ui.channel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caltelin.ott.data.model.api.CategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page a category: each fragment gets the channels of the category at its index as
 * "channel_model" and that index as "position".
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    private final List<CategoryModel> categories;

    public ViewPagerAdapter(FragmentManager manager, List<CategoryModel> categories) {
        super(manager);
        this.categories = categories;
    }

    public void addFragment(Fragment fragment, String title) {
        int position = mFragmentList.size();
        Bundle args = new Bundle();
        args.putParcelableArrayList("channel_model", new ArrayList<>(categories.get(position).getChannels()));
        args.putInt("position", position);
        fragment.setArguments(args);
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
