package com.cydalin.dfnclient.experter.bean;

import com.cydalin.bean.Experter;

import java.util.ArrayList;

/**
 * One page of the experts API: the experts and the number of pages.
 */
public class ExperterPage {
    private ArrayList<Experter> list;
    private int total_page;

    public ArrayList<Experter> getList() {
        return list;
    }

    public int getTotal_page() {
        return total_page;
    }
}
