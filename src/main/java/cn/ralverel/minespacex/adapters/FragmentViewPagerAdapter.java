/*
 * Supplies a ViewPager with a fixed list of fragments, one page for each list element, and can
 * label each page from a parallel title array. Page count and items come straight from the list.
 * Titles fall back to the superclass default when no array was given, and become an empty string
 * for positions past the array's end.
 */
package cn.ralverel.minespacex.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> listFragment;
    private String [] tabsTitle;

    public FragmentViewPagerAdapter(FragmentManager fm, int behavior, Context context, List<Fragment> fragmentList) {
        super(fm, behavior);
        this.context = context;
        listFragment = fragmentList;
    }

    public FragmentViewPagerAdapter(FragmentManager fm, int behavior, Context context, String [] tabsTitle, List<Fragment> fragmentList) {
        super(fm, behavior);
        this.context = context;
        listFragment = fragmentList;
        this.tabsTitle = tabsTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (tabsTitle == null) {
            return super.getPageTitle(position);
        } else {
            // With three titles and five fragments, positions 3 and 4 get empty titles rather than
            // an index error.
            if (position < tabsTitle.length) {
                return tabsTitle[position];
            } else {
                return "";
            }
        }
    }
}
