/*
 * Each step reads the intent the previous screen started, checks its target class, and builds that
 * activity from the same intent, so screens get the extras they would on a device. KEY is set only
 * through a real tap on the launcher list, which is why openCategory always passes through the
 * launcher.
 */
package com.obroLio.checklist_tornedo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;

/** Walks the app the way a user does: from the launcher, through the screens it starts. */
class Flow {
	static selection_page launcher() {
		return Robolectric.buildActivity(selection_page.class).setup().get();
	}

	/**
	 * getNextStartedActivity takes the intent off Robolectric's queue; if the screen started
	 * nothing, started is null and the call fails with a NullPointerException.
	 */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(type, started).setup().get();
	}

	static void click(ListView list, int position) {
		// performItemClick needs a row view; a freshly built one is passed, with the position
		// doubling as the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	static list_page openCategory(int position) {
		return openCategory(launcher(), position);
	}

	static list_page openCategory(selection_page start, int position) {
		click((ListView) start.findViewById(R.id.listView_titles), position);
		return next(start, list_page.class);
	}

	static View row(list_page page, int position) {
		ListView list = page.findViewById(R.id.listView1);
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Opens the database without createDataBase; callers close it themselves.
	 */
	static Databasehelper db(Activity activity) {
		Databasehelper db = new Databasehelper(activity);
		db.openDataBase();
		return db;
	}
}
