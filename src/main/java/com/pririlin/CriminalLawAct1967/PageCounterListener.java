/*
 * Updates a counter label whenever the pager settles on a page, showing the 1-based position
 * against the current number of favourite fragments; for example, position 2 with five fragments
 * gives "3 of 5 Favourites".
 */
package com.pririlin.CriminalLawAct1967;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public final class PageCounterListener implements ViewPager.OnPageChangeListener {

	public final TextView counter;
    public PageCounterListener(TextView tv) {
		counter = tv;
	}

	@Override
    public final void onPageSelected(int position) {

        counter.setText((position+1) + " of " + ShowFavList.adapter.fragments.size() + " Favourites");
    }

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}
