/*
 * Click handler shared by a group of views for one expert; it opens the activity's gallery at the
 * clicked view's position in that group.
 */
package com.cydalin.dfnclient.experter;

import android.view.View;

import com.cydalin.bean.Experter;

import java.util.Vector;

class ItemClickListener implements View.OnClickListener{
    final ExperterListActivity activity;
    final Experter experter;
    final Vector<View> items;
    ItemClickListener(ExperterListActivity activity,Experter experter,Vector<View> items){
        this.activity = activity;
        this.experter = experter;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        // indexOf returns -1 when v is not in items, and that -1 is passed to showGallery
        // unchanged.
        activity.showGallery(experter,items.indexOf(v));
    }
}
