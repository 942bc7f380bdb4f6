/*
 * Handles one decoded page of experts from Volley. The page's size goes to activity.totalPages,
 * and its items either become the activity's expert list or are appended to it. The activity's
 * handler is then notified, and every path ends by calling j() on the refresh list. For example, a
 * first page of 10 replaces the empty list, and a second page of 10 is appended, which gives 20.
 */
package com.cydalin.dfnclient.experter;

import com.android.volley.Response;
import com.cydalin.bean.Experter;
import com.cydalin.dfnclient.control.AppLogger;
import com.cydalin.dfnclient.experter.bean.ExperterPage;

import java.util.List;

/**
 * Volley success listener for one page of experts.
 */
class PageResponseListener implements Response.Listener<ExperterPage> {
    final ExperterListActivity activity;

    PageResponseListener(ExperterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ExperterPage page) {
        handlePage(page);
    }

    public void handlePage(ExperterPage page) {
        // The loading dialog is closed before any check, so it also goes away for a null or empty
        // page.
        activity.loadingDialog.dismiss();
        List<Experter> pageDatalist;
        AppLogger.debug("createMyReqSuccessListener");
        // GsonRequest delivers null as a success when the response body is empty, so this branch
        // is reachable.
        if (page != null) {
            //请求结果不为null
            if (page == null
                    || page.getList() == null
                    || page.getList().size() <= 0) {
                //请求内容为null
                AppLogger.debug("pageDatalist == null");
            } else {
                //请求内容正常
                pageDatalist = page
                        .getList();
                // totalPages is updated only from a non-empty page; a null or empty page leaves
                // the previous value.
                activity.totalPages = page.getTotal_page();
                AppLogger.info("pageDatalist.size()" + pageDatalist.size());
                if (activity.experters == null
                        || activity.experters.size() <= 0) {
                    //自定义Object对象listdata为空
                    if (pageDatalist == null
                            || pageDatalist.size() <= 0) {
                        //请求到的集合为空
                    } else {
                        //请求内容复制给listdata
                        activity.experters.clear();
                        activity.experters = null;
                        // The page's own list object becomes the activity's list, so later pages
                        // are added into that same object by addAll.
                        activity.experters = pageDatalist;
                    }
                } else {//自定义Object对象listdata有内容

                    if (pageDatalist == null
                            || pageDatalist.size() <= 0) {
                        //请求到的集合为空
                        AppLogger.debug("pageDatalist == null");
                    } else {
                        //将请求内容加到listdata集合里
                        activity.experters.addAll(pageDatalist);
                    }
                }
                // Message 291 is sent only after a non-empty page, whether that page replaced the
                // list or extended it.
                activity.handler.sendEmptyMessage(291);
            }
        } else {
            //请求到的值为null
        }
        // Called on every path, including a null page, matching the end of PageErrorListener.
        activity.refreshListView.j();
    }
}
