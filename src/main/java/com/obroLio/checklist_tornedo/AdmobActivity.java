package com.obroLio.checklist_tornedo;

import android.app.Activity;

/**
 * Base of the app's screens. They use it only as an Activity.
 */
public class AdmobActivity extends Activity {
}
