/*
 * Screen for changing the password, with three masked fields and a confirm button whose listener
 * checks the input. validate() copies both passwords into the single ChangePasswordTask made in
 * onCreate. execute() later reads them back from that task to build a GET request, so validate
 * must succeed before execute runs. The reply and error listeners each receive the task, which
 * leads them back to this screen.
 */
package com.cydalin.dfnclient.personal.activity;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.cydalin.dfnclient.BaseToolbarActivity;
import com.cydalin.dfnclient.R;
import com.cydalin.dfnclient.custom.LoadingDialog;
import com.cydalin.utils.UrlBuilder;

/**
 * Changes the password: old password, new password twice.
 */
public class ChangePasswordAct extends BaseToolbarActivity {

    LoadingDialog loadingDialog;
    ChangePasswordTask changePasswordTask;
    private EditText oldPasswordView;
    private EditText newPasswordView;
    private EditText confirmPasswordView;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        setTitle(R.string.change_password_text);
        // This goes through the override below, so each of the three fields is masked as a
        // password.
        oldPasswordView = bindField(R.id.field_old_password, R.string.old_password_label);
        newPasswordView = bindField(R.id.field_new_password, R.string.new_password_label);
        confirmPasswordView = bindField(R.id.field_confirm_password, R.string.confirm_password_label);
        findViewById(R.id.btn_confirm).setOnClickListener(new ChangePasswordClickListener(this));
        loadingDialog = new LoadingDialog(this);
        // One task serves this screen and is reused by every confirm click.
        changePasswordTask = new ChangePasswordTask(this);
        requestQueue = app.getManager().getRequestQueue();
    }

    @Override
    protected EditText bindField(int fieldId, int label) {
        EditText editText = super.bindField(fieldId, label);
        // Replaces the input type set by the base bindField, which turns on masking for every
        // field bound in this screen.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return editText;
    }

    /**
     * All three filled and the new password typed twice alike; the task takes the passwords.
     */
    boolean validate() {
        String oldPassword = oldPasswordView.getText().toString();
        String newPassword = newPasswordView.getText().toString();
        // The confirmation is not checked for emptiness here. An empty confirmation with a filled
        // new password fails the equality test below instead.
        if (oldPassword.isEmpty() || newPassword.isEmpty()) {
            showToast(R.string.password_empty_text);
            return false;
        }
        // The comparison is exact, with no trimming, so "abc" against "abc " counts as a mismatch.
        if (!newPassword.equals(confirmPasswordView.getText().toString())) {
            showToast(R.string.password_mismatch_text);
            return false;
        }
        // These are written only on success, so after a failed check the task keeps the passwords
        // of the last valid attempt, or null.
        changePasswordTask.oldPassword = oldPassword;
        changePasswordTask.newPassword = newPassword;
        return true;
    }

    void execute(ChangePasswordTask task) {
        // Both passwords are placed in the URL that UrlBuilder returns, and that URL is sent as a
        // GET.
        String url = UrlBuilder.getChangePasswordUrl(this, task.oldPassword, task.newPassword);
        requestQueue.add(new StringRequest(Request.Method.GET, url, new ChangePwdResponseListener(task), new ChangePwdErrorListener(task)));
    }
}
