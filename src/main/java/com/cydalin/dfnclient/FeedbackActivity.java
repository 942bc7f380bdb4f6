package com.cydalin.dfnclient;

import android.os.Bundle;

public class FeedbackActivity extends BaseToolbarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The overridden setContentView wraps this layout with the toolbar.
		setContentView(R.layout.activity_feedback);
	}

}
