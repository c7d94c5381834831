/*
 * Implements the ViewPager page-change callbacks with empty bodies, so scrolling, settling or
 * selecting a page triggers no extra work.
 */
package com.pririlin.CriminalLawAct1967;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int arg0) {
    }

}
