/*
 * Receives pager events from MainActivity's tabs. It logs each event under MainActivity.tag and
 * keeps the activity's first-page flag in step with the selected page.
 */
package com.cydalin.dfnclient;

import android.support.v4.view.ViewPager;
import android.util.Log;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.d(MainActivity.tag, "onPageScrolled: " + position);
    }

    public void onPageSelected(int position) {
        Log.d(MainActivity.tag, "onPageSelected: " + position);
        // Any page other than 0, such as the conversation tab at 1, clears the flag and hides the
        // unread badge.
        if (position == 0) {
            activity.firstPageSelected = true;
        } else {
            activity.firstPageSelected = false;
            activity.hideIndicator();
        }
    }

    public void onPageScrollStateChanged(int state) {
        Log.d(MainActivity.tag, "onPageScrollStateChanged: " + state);
    }
}
