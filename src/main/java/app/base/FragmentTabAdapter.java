/*
 * Serves a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, with optional
 * tab titles. The page count comes from the fragments list. Titles, when given, are read by the
 * same position.
 */
package app.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class FragmentTabAdapter extends FragmentStatePagerAdapter {
    public ArrayList<BaseFragment> fragments;
    public ArrayList<String> titles;

    /**
     * When titles is non-null it needs at least as many entries as fragments, or getPageTitle
     * throws for the later positions.
     */
    public FragmentTabAdapter(ArrayList<BaseFragment> fragments, FragmentManager fm, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        // A null titles list gives every tab an empty title instead of failing.
        if (titles == null) {
            return "";
        } else {
            return titles.get(position);
        }
    }

    // 返回POSITION_NONE，刷新数据时重新创建页面
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
