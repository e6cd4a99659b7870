package com.caltelin.ott.ui.radio;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caltelin.ott.data.model.api.FMSModel;
import com.caltelin.ott.data.model.api.RadioListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of stations a radio category, titled with the category's name.
 */
public class RadioViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public RadioViewPagerAdapter(FragmentManager manager, List<RadioListModel> radioList) {
        super(manager);
    }

    /**
     * The fragment already holds its stations, so the list is not kept here.
     */
    public void addFragment(Fragment fragment, String title, List<FMSModel> stations) {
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
