/*
 * Holds the keepAll choice, fixed at construction.
 */
package com.cydalin.dfnlibrary;

/**
 * The controller's cache of messages for a peer that is not there yet; with keepAll false only
 * the newest one is meant to stay.
 */
public class MessageCache {
    private final boolean keepAll;

    public MessageCache(boolean keepAll) {
        this.keepAll = keepAll;
    }
}
