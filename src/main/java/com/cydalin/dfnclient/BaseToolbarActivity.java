package com.cydalin.dfnclient;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.cydalin.dfnclient.control.InputHelper;
import com.cydalin.dfnclient.helper.ToolbarHelper;
import com.cydalin.utils.NetworkUtil;

/**
 * 使用ToolbarHelper和原生Toolbar的基类Activity，继承自BaseActivity。
 * 不使用toolbar的Activity直接继承BaseActivity即可。
 *
 */
public abstract class BaseToolbarActivity extends BaseActivity {

    protected ClientApplication app;
    protected ToolbarHelper toolbarHelper;
    public Toolbar toolbar;
    protected float density;

    protected boolean networkCheckEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (ClientApplication) getApplication();
        // Runs about one second after onCreate on this thread's looper. Nothing removes it, so it
        // still runs if the activity has already finished.
        new Handler().postDelayed(new ToolbarRunnable(this), 1000);
        density = getResources().getDisplayMetrics().density;
    }

    /**
     * Redirects only when the flag is set and no network is available. The call to finish keeps
     * Back from returning to this screen.
     */
    void checkNetworkAndRedirect() {
        if (networkCheckEnabled && !NetworkUtil.isNetworkAvailable(this)) {
            startActivity(new Intent(this, NetworkErrorActivity.class));
            finish();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every layout id is wrapped with the toolbar. The View overload used in setToolbarLayout
        // is not overridden, so this does not recurse.
        setToolbarLayout(layoutResID);
    }

    /**
     * Binds an item_edit_field view (label, clear icon, focus underline) and returns its EditText.
     */
    protected EditText bindField(int fieldId, int label) {
        View field = findViewById(fieldId);
        InputHelper.bindEditField(field, label);
        return (EditText) field.findViewById(R.id.edit_text);
    }

    /**
     * 让Toolbar左边与左侧保持0padding距离。
     */
    public void setToolbarInsets(Toolbar toolbar) {
        toolbar.setContentInsetsRelative(0, 0);
    }

    protected void setToolbarLayout(int layoutResID) {
        toolbarHelper = new ToolbarHelper(this, layoutResID);
        toolbar = toolbarHelper.getToolbar();
        // ARGB value: opaque white.
        toolbar.setTitleTextColor(0xFFFFFFFF);
        toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
        toolbar.setNavigationIcon(R.drawable.icon_cancle);
        // 这里需要getContainer，把包含toolbar和content的ViewGroup加进来setContentView。
        setContentView(toolbarHelper.getContainer());
        // The toolbar becomes the action bar only after its container is set as the content.
        setSupportActionBar(toolbar);
        setToolbarInsets(toolbar);
        toolbar.setNavigationOnClickListener(new ToolbarBackClickListener(this));
    }

}
