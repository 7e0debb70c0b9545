/*
 * Feeds day fragments to a ViewPager from a list of title and fragment pairs. getItem and
 * getPageTitle read the pair at a position, and getCount reads the list size. The caller creates
 * the fragments, hands them over through setFragments, and can reach them again through
 * getFragments.
 */
package tv.talnetra.ectv.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.Pair;

import java.util.ArrayList;
import java.util.List;

import tv.talnetra.ectv.programlist.DayOfWeekFragment;

/**
 * One page per day: the pair's first is the tab title, its second the day's fragment.
 */
public final class ScheduleDayPagerAdapter extends FragmentStatePagerAdapter {

    private List<Pair<String, DayOfWeekFragment>> pages = new ArrayList<>();

    public ScheduleDayPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Replaces the list by reference, so an empty list gives a pager with no pages.
     */
    public final void setFragments(@NonNull List<Pair<String, DayOfWeekFragment>> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    /**
     * Builds a new list in page order, so adding to or removing from it does not change the pages.
     */
    public final List<DayOfWeekFragment> getFragments() {
        List<DayOfWeekFragment> fragments = new ArrayList<>();
        for (Pair<String, DayOfWeekFragment> page : pages) {
            fragments.add(page.second);
        }
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position).second;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).first;
    }

    /**
     * The fragments of an earlier setFragments are dropped, so a refresh shows the new days.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
