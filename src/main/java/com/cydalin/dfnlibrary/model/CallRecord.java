/*
 * Read-only record filled from the call history JSON. The snake_case fields keep the API's key
 * names, while the getters use camelCase.
 */
package com.cydalin.dfnlibrary.model;

/**
 * One call record of the signed-in member, as the history API lists it (Gson maps the JSON names).
 */
public class CallRecord {
    private String head;
    private String name;
    private String timespan;
    /**
     * The count and the times stay the strings the API sends, so callers parse them if they need
     * numbers.
     */
    private String flow_count;
    private String start_time;

    public String getHead() {
        return head;
    }

    public String getName() {
        return name;
    }

    public String getTimespan() {
        return timespan;
    }

    public String getFlowCount() {
        return flow_count;
    }

    public String getStartTime() {
        return start_time;
    }
}
