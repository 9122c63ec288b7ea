// Stand-in for the Twitter client, a sign-in and posting service that can't be had here.
// send() logs the message it would post and reports completion to the listener.
package com.obroLio.twitter;

import android.app.Activity;
import android.util.Log;

public class ImageTwitter {

	public interface OnCompleteListener {
		void onComplete(String action);
	}

	private final String message;
	private OnCompleteListener listener;

	public ImageTwitter(Activity activity, boolean authOnly, String message) {
		this.message = message;
	}

	public void setOnCompleteListener(OnCompleteListener listener) {
		this.listener = listener;
	}

	public void send() {
		Log.i("Twitter", message);
		if (listener != null) {
			listener.onComplete("Tweet sent");
		}
	}
}
