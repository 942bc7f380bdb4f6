package com.cydalin.dfnclient.manager;

/**
 * QuirksTwo devices report their size in the natural orientation, so the minicap command swaps
 * width and height when auto rotation is off.
 */
public enum QuirkMode {
    QuirksOne,
    QuirksTwo
}
