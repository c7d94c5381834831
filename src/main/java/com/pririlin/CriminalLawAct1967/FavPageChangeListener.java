/*
 * Keeps a text label in step with the favourites pager. Each time a page is selected, it rewrites
 * the label as a one-based position out of the static adapter's current page count.
 */
package com.pririlin.CriminalLawAct1967;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public final class FavPageChangeListener implements ViewPager.OnPageChangeListener {
    public final TextView view;

    public FavPageChangeListener(final TextView view) {
        this.view = view;
    }

    @Override
    public void onPageSelected(final int n) {
        // Reads the count from ShowFavList.adapter when the callback runs, so that static field
        // must be set. For page index 2 of 5 pages, the label reads "3 of 5 Favourites".
        this.view.setText(n + 1 + " of " + ShowFavList.adapter.fragments.size() + " Favourites");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

}
