/*
 * Both methods receive the requesting user's ID from the confirm screen's intent.
 */
package com.cydalin.dfnclient.custom;

/**
 * Told the phone owner's answer to an expert's request for control.
 */
public interface ConfirmCallback {
    void onCancel(String userId);

    void onConfirm(String userId);
}
