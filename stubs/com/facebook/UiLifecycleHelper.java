// Stand-in for the Facebook SDK's UiLifecycleHelper, a sign-in and posting service that can't be
// had here. Lifecycle calls do nothing; postSimpleText logs the text it would post.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class UiLifecycleHelper {

	public UiLifecycleHelper(Activity activity) {
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void postSimpleText(String text) {
		Log.i("Facebook", text);
	}
}
