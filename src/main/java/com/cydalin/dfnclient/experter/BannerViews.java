/*
 * Holds the views that make up a banner for an ExperterListActivity: a pager, the container for
 * its dots and the dot views.
 */
package com.cydalin.dfnclient.experter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class BannerViews {
    public BannerViews(ExperterListActivity activity){
        this.activity = activity;
    }
    final ExperterListActivity activity;
    ViewPager viewPager;
    ViewGroup dotsContainer;
    View[] dots;
}
