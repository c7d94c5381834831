package com.pririlin.CriminalLawAct1967;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change callbacks that do nothing.
 */
public final class PageChangeListener implements ViewPager.h_2 {

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c(int arg0) {
    }

}
