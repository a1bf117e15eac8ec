/*
 * Opens MainActivity at once and finishes without showing a layout, so pressing back in
 * MainActivity does not land here; MainReview and the tests read DefaultFolderName.
 */
package com.dev.johnlypham.iphotoframes.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends Activity {
	/** Folder under external storage that holds the saved pictures, with its leading slash. */
	public static String DefaultFolderName = "/PhotoFrames";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
