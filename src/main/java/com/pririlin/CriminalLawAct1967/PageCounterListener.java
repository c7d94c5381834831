package com.pririlin.CriminalLawAct1967;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps a "position of total Favourites" label in step with the favourites pager.
 */
public final class PageCounterListener implements ViewPager.h_2 {

	public final TextView counter;
    public PageCounterListener(TextView tv) {
		counter = tv;
	}

	@Override
    public final void c(int position) {

        // Positions are zero-based, so page 0 of 5 reads "1 of 5 Favourites"; the total is read
        // live from the shared favourites adapter.
        counter.setText((position+1) + " of " + ShowFavList.adapter.items.size() + " Favourites");
    }

	@Override
	public final void a() {
	}

	@Override
	public final void b() {
	}
}
