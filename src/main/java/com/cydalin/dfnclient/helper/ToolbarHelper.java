package com.cydalin.dfnclient.helper;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Puts a new Toolbar above the given layout in a vertical LinearLayout, which the activity then
 * sets as its content.
 */
public class ToolbarHelper {
    private final LinearLayout container;
    private final Toolbar toolbar;

    public ToolbarHelper(Activity activity, int layoutId) {
        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(activity);
        container.addView(toolbar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(activity).inflate(layoutId, container, true);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public LinearLayout getContainer() {
        return container;
    }
}
