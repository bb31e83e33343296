/*
 * Supplies a view pager with pages taken from a list of fragments and tab titles taken from a
 * parallel list, with both looked up by page position. Both lists are stored by reference, so
 * later changes to them show up on the next count or lookup.
 */
package com.melnenia.box.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentTabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The page count is this list's size, so titles must hold at least as many entries as
     * fragments; otherwise getPageTitle throws IndexOutOfBoundsException for the extra positions.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentTabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * 始终返回 POSITION_NONE，数据刷新时重建所有页面
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
