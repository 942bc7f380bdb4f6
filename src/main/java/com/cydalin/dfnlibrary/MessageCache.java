package com.cydalin.dfnlibrary;

import java.util.LinkedList;

/**
 * Messages kept for a peer that is not there yet; with keepAll false only the newest one stays.
 */
public class MessageCache {
    private final boolean keepAll;
    private final LinkedList<String> messages = new LinkedList<>();

    public MessageCache(boolean keepAll) {
        this.keepAll = keepAll;
    }

    public synchronized void put(String message) {
        if (!keepAll)
            messages.clear();
        messages.add(message);
    }

    public synchronized String poll() {
        return messages.poll();
    }
}
