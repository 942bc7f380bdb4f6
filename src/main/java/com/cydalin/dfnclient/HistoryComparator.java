/*
 * Orders call records on the history screen by their start time.
 */
package com.cydalin.dfnclient;

import com.cydalin.dfnlibrary.model.CallRecord;

import java.util.Comparator;

/**
 * Newest first: start times are "yyyy-MM-dd HH:mm:ss", so their text order is their time order.
 */
class HistoryComparator implements Comparator<CallRecord> {
    final HistoryActivity activity;

    HistoryComparator(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(CallRecord a, CallRecord b) {
        // Comparing b to a reverses the string order, so the record that started later sorts
        // first; a null start time throws.
        return b.getStartTime().compareTo(a.getStartTime());
    }
}
