/*
 * FragmentPagerAdapter that hands page creation to subclasses through createFragment. It also
 * records the fragment last passed to setPrimaryItem, so callers can reach the page currently
 * shown.
 */
package com.mobile.videonews.li.video.tv.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * Fragment 分页适配器，记住当前显示的页面
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private Fragment primaryFragment;

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public abstract Fragment createFragment(int position);

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager passes the shown page's fragment here. The field stays null until the first
        // call.
        primaryFragment = (Fragment) object;
    }

    public Fragment getPrimaryFragment() {
        return primaryFragment;
    }
}
