package com.cydalin.dfnclient;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.Toast;

import com.cydalin.dfnclient.control.AppLogger;
import com.cydalin.dfnclient.custom.ToastUtil;

public abstract class BaseActivity extends AppCompatActivity {
	public SharedPreferences preferences;
	public Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any setContentView, which subclasses call after
		// super.onCreate.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;
		// Every activity shares this one private preferences file. Renaming it loses the stored
		// values.
		preferences = getSharedPreferences("shaerd_file_name", Context.MODE_PRIVATE);
	}

	@Override
	protected void onStart() {
		super.onStart();
		AppLogger.log("BaseActivity... onStart");
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppLogger.log("BaseActivity... onDestroy");

	}

	@Override
	protected void onPause() {
		super.onPause();
		AppLogger.log("BaseActivity... onPause");

	}

	@Override
	protected void onResume() {
		super.onResume();
		AppLogger.log("BaseActivity... onResume");

	}

	@Override
	protected void onStop() {
		super.onStop();
		AppLogger.log("BaseActivity... onStop");

	}

	@Override
	public void finish() {
		super.finish();
		// Each finish fades. A subclass that calls overridePendingTransition after finish, as
		// About does, replaces the fade.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	public void showToast(String msg) {
		ToastUtil.show(this, msg, Toast.LENGTH_SHORT);
	}

	public void showToast(int strID) {
		ToastUtil.show(this, strID, Toast.LENGTH_SHORT);
	}
}
