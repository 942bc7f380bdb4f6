/*
 * Click handler that opens a chat with one expert through their IM id and closes the dialog it was
 * shown in. When the id is null or empty, it only shows a short toast, and the dialog stays open
 * because dismiss is reached only on the success branch.
 */
package com.cydalin.dfnclient.experter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tencent.qcloud.timchat.ui.ChatActivity;
import com.cydalin.bean.Experter;
import com.cydalin.dfnclient.custom.ToastUtil;

class ChatClickListener implements View.OnClickListener {
    final Experter experter;
    final ExperterListActivity activity;
    final Dialog dialog;

    ChatClickListener(ExperterListActivity activity, Experter experter, Dialog dialog) {
        this.activity = activity;
        this.experter = experter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (experter.getIm_id() != null && !TextUtils.isEmpty(experter.getIm_id())) {
            ChatActivity.navToChat(activity.context, experter
                    .getIm_id());
            dialog.dismiss();
        } else {
            ToastUtil.show(activity.context, "IM_ID is Null", Toast
                    .LENGTH_SHORT);
        }

    }
}
