/*
 * List adapter for the history screen: the count, the items and the rows all read the activity's
 * recordItems live, so the adapter must be notified whenever that list changes. Each row is a map
 * keyed by head, name, timespan, flowcount and starttime, and every value must be a String or the
 * casts throw.
 */
package com.cydalin.dfnclient;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Map;

/**
 * Rows of the history list, read from the activity's recordItems.
 */
class HistoryAdapter extends BaseAdapter {
    final HistoryActivity activity;

    HistoryAdapter(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.recordItems.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.recordItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs do not stay with a record when the list is
        // rebuilt.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is none to recycle; every field of a recycled row is
        // overwritten below, so none of its old data remains.
        if (convertView == null)
            convertView = activity.getLayoutInflater().inflate(R.layout.history_list_item, parent, false);
        Map<String, Object> item = activity.recordItems.get(position);
        // The default avatar shows while the head image loads.
        Glide.with(activity).load((String) item.get("head")).placeholder(R.drawable.avatar_default)
                .into((ImageView) convertView.findViewById(R.id.history_head));
        ((TextView) convertView.findViewById(R.id.history_name)).setText((String) item.get("name"));
        ((TextView) convertView.findViewById(R.id.history_timespan)).setText((String) item.get("timespan"));
        ((TextView) convertView.findViewById(R.id.history_flowcount)).setText((String) item.get("flowcount"));
        ((TextView) convertView.findViewById(R.id.history_starttime)).setText((String) item.get("starttime"));
        return convertView;
    }
}
