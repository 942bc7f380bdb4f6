/*
 * Caches the six child views of one expert row, found once when the row is inflated and reused
 * each time ExperterAdapter recycles that row.
 */
package com.cydalin.dfnclient.experter;

import android.widget.ImageView;
import android.widget.TextView;

class ExperterViewHolder {
    final ExperterAdapter adapter;

    ImageView avatar;
    ImageView countryFlag;
    TextView nickname;
    TextView skills;
    ImageView storeIcon;
    TextView storeAddress;
    ExperterViewHolder(ExperterAdapter adapter){
        this.adapter = adapter;
    }
}
