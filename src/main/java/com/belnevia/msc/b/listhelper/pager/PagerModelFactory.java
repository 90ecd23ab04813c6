package com.belnevia.msc.b.listhelper.pager;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a SimplePagerAdapter in order, each with an optional title.
 */
public class PagerModelFactory {

    private final List<Fragment> fragments = new ArrayList<Fragment>();

    private final List<String> titles = new ArrayList<String>();

    public void addCommonFragment(List<? extends Fragment> fragments) {
        addCommonFragment(fragments, null);
    }

    /**
     * Titles go to the pages by position; pages without one have a null title.
     */
    public void addCommonFragment(List<? extends Fragment> fragments, List<String> titles) {
        for (int i = 0; i < fragments.size(); i++) {
            this.fragments.add(fragments.get(i));
            this.titles.add(titles != null && i < titles.size() ? titles.get(i) : null);
        }
    }

    public void setTitle(int position, String title) {
        titles.set(position, title);
    }

    public String getTitle(int position) {
        return titles.get(position);
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    public int getCount() {
        return fragments.size();
    }
}
