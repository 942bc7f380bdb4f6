// Stand-in for Tencent qcloud timchat's ConversationFragment: a plain list of the friends added to the IM stand-in.
package com.tencent.qcloud.timchat.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qcloud.tlslibrary.helper.Util;

import java.util.Map;

public class ConversationFragment extends Fragment {

    public ConversationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> friend : Util.getFriends().entrySet())
            text.append(friend.getValue()).append(" (").append(friend.getKey()).append(")\n");
        TextView view = new TextView(getContext());
        view.setText(text.length() == 0 ? "No conversations" : "Friends\n" + text);
        return view;
    }
}
