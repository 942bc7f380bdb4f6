package com.cydalin.dfnclient;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    PageChangeListener(MainActivity activity1) {
        activity = activity1;
    }

    public void onPageScrolled(int i, float f, int j) {
        android.util.Log.d(MainActivity.tag, (new StringBuilder()).append("onPageScrolled: ").append(i).toString());
    }

    public void onPageSelected(int i) {
        android.util.Log.d(MainActivity.tag, (new StringBuilder()).append("onPageSelected: ").append(i).toString());
        if (i == 0) {
            activity.firstPageSelected = true;
        } else {
            activity.firstPageSelected = false;
            activity.hideIndicator();
        }
    }

    public void onPageScrollStateChanged(int i) {
        android.util.Log.d(MainActivity.tag, (new StringBuilder()).append("onPageScrollStateChanged: ").append(i).toString());
    }
}
