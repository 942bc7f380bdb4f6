package com.cydalin.dfnclient;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class About extends BaseToolbarActivity implements View.OnTouchListener {
	private String tag = "About";

	/**
	 * Each onCreate sets this to the newest About; its onDestroy clears it.
	 */
	public static About instance;

	private LinearLayout facebookLayout;


	private LinearLayout contactLayout;


	private TextView versionText;


	private GestureDetector gestureDetector;
	private AboutGestureListener gestureListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		instance = this;
		// Set after super.onCreate, so checkNetworkAndRedirect does not send this screen to
		// NetworkErrorActivity when offline.
		networkCheckEnabled = false;

		LinearLayout aboutLayout = (LinearLayout) findViewById(R.id.about_layout);
		aboutLayout.setOnTouchListener(this);
		// The layout takes the whole touch stream itself, so move and up events keep reaching
		// onTouch and the gesture detector.
		aboutLayout.setLongClickable(true);

		gestureListener = new AboutGestureListener(this);
		gestureDetector = new GestureDetector(this, gestureListener);

		facebookLayout = (LinearLayout) findViewById(R.id.message_form_layout);
		contactLayout = (LinearLayout) findViewById(R.id.contact_us_layout);

		versionText = (TextView) findViewById(R.id.version_textview);
		versionText.setText(getString(R.string.about)+" "+getVersionName());

		facebookLayout.setOnClickListener(new AboutLinkClickListener(this));
		contactLayout.setOnClickListener(new AboutLinkClickListener(this));
		// After setOnClickListener, which makes the view clickable again.
		if (!isAppInstalled("com.facebook.katana")) {
			facebookLayout.setClickable(false);
		}
	}

	/**
	 * Returns false for a null or empty name, and when the package manager throws
	 * NameNotFoundException. GET_UNINSTALLED_PACKAGES also matches packages that were uninstalled
	 * but kept their data.
	 */
	public boolean isAppInstalled(String pName) {
		boolean isInstalled = false;
		if (pName != null && !"".equals(pName)) {
			try {
				PackageManager pm = context.getPackageManager();
				pm.getApplicationInfo(pName, PackageManager.GET_UNINSTALLED_PACKAGES);
				isInstalled = true;
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		return isInstalled;
	}

	// 获取当前版本号
	private String getVersionName() {
		String versionName = null;
		try {
			String pkName = this.getPackageName();
			versionName = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
			// Drops the last dot-separated part, so "2.1.3" gives "2.1". With no dot, substring(0,
			// -1) throws and the full name is kept. A null name returns null.
			versionName = versionName.substring(0,versionName.lastIndexOf("."));
		} catch (Exception e) {
		}
		return versionName;
	}

	public void closeWithAnimation() {
			finish();
			// This must come after finish. It replaces the fade set in BaseActivity.finish with
			// zoom_out and no enter animation.
			this.overridePendingTransition(0, R.anim.zoom_out);


	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Back leaves with the zoom-out transition. The key is consumed, so the default Back
			// handling does not finish again with the fade.
			closeWithAnimation();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this)
			instance = null;
	}
}
