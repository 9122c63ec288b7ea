/*
 * Resolves the launcher activity from the package manager's launch intent instead of naming a
 * class, builds it with that intent, and prints each title its list shows. It asserts nothing, so
 * it fails only if launching or finding the list throws.
 */
package com.obroLio.checklist_tornedo;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the manifest's launcher activity in Robolectric and prints the titles its screen lists. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.obroLio.checklist_tornedo");
		// asSubclass throws ClassCastException if the manifest's launcher class is not an
		// Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
		// Assumes the launcher's layout has listView_titles; without it titles is null and
		// getCount throws.
		ListView titles = screen.findViewById(R.id.listView_titles);
		for (int i = 0; i < titles.getCount(); i++) {
			System.out.println(titles.getItemAtPosition(i));
		}
	}
}
