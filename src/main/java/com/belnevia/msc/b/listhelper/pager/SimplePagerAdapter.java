/*
 * Pager adapter that takes each page's fragment, the page count and each title by position from a
 * PagerModelFactory.
 */
package com.belnevia.msc.b.listhelper.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager adapter over the pages and titles of a PagerModelFactory.
 */
public class SimplePagerAdapter extends FragmentPagerAdapter {

    private final PagerModelFactory factory;

    public SimplePagerAdapter(FragmentManager fm, PagerModelFactory factory) {
        super(fm);
        this.factory = factory;
    }

    @Override
    public Fragment getItem(int position) {
        return factory.getFragment(position);
    }

    @Override
    public int getCount() {
        return factory.getCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Null when the page was added without a title.
        return factory.getTitle(position);
    }
}
