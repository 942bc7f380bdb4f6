package com.cydalin.dfnclient;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cydalin.dfnlibrary.model.CallRecord;
import com.cydalin.utils.UrlBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class HistoryActivity extends BaseToolbarActivity {
    PullToRefreshListView listView;
    List<CallRecord> records = new ArrayList<CallRecord>();
    List<HashMap<String, Object>> recordItems;


    /**
     * Starts at page 1. Each request asks for 10 records.
     */
    int page = 1;
    int totalPages = 1;
    private final String tag = "HistroyActivity";
    boolean loaded = false;

    private final int defaultPage = 1;

    Handler handler = new HistoryHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        loadHistory();
    }

    final void loadHistory() {

        // Asks for this page, 10 per request, ordered by start_date descending.
        String url = UrlBuilder.buildUrl(this, page, 10, "start_date", "desc", false);

        Log.d("getHistroys", "url " + url);
        StringRequest historyRequest = new StringRequest(Request.Method.GET, url, new HistoryResponseListener(this), new HistoryErrorListener(this));
        // The result arrives asynchronously through HistoryResponseListener or
        // HistoryErrorListener.
        app.getManager().getRequestQueue().add(historyRequest);
    }

    final void populateList() {
        // Set before the list is built.
        loaded = true;

        // Sorted locally with HistoryComparator before the rows are built.
        Collections.sort(records, new HistoryComparator(this));

        // The rows are rebuilt from scratch from every record held so far.
        recordItems = new ArrayList<HashMap<String, Object>>();

        for (CallRecord item : records) {
            HashMap<String, Object> map = new HashMap<String, Object>();

            map.put("head", item.getHead());// 头像
            map.put("name", item.getName());
            map.put("timespan", item.getTimespan());
            map.put("flowcount", item.getFlowCount());
            map.put("starttime", item.getStartTime());
            recordItems.add(map);
        }

        listView = (PullToRefreshListView) findViewById(R.id.list_view);
        // Only pulling up from the end of the list triggers a refresh.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new HistoryRefreshListener(this));
        listView.setOnLastItemVisibleListener(new HistoryLoadListener(this));

        ListView actualListView = listView.getRefreshableView();
        // Each call replaces the adapter and re-attaches both listeners.
        actualListView.setAdapter(new HistoryAdapter(this));

    }

}
