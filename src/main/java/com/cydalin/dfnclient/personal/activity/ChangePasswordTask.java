/*
 * Carries one password change from validate() to execute() and on to its reply listeners, together
 * with the owning screen for UI calls.
 */
package com.cydalin.dfnclient.personal.activity;

/**
 * One password change: the screen it belongs to and the passwords its validation took.
 */
class ChangePasswordTask {

    final ChangePasswordAct activity;
    String oldPassword;
    String newPassword;

    ChangePasswordTask(ChangePasswordAct activity) {
        this.activity = activity;
    }
}
