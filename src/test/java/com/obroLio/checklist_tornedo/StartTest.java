/*
 * Checks that the launcher lists the four categories in database order and that a tap sets KEY
 * before list_page starts.
 */
package com.obroLio.checklist_tornedo;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherListsCategoriesAndPickOpensTheList() {
		selection_page start = Flow.launcher();
		ListView titles = start.findViewById(R.id.listView_titles);
		assertEquals(4, titles.getCount());
		assertEquals("Before a Tornado", titles.getItemAtPosition(0));
		assertEquals("After a Tornado", titles.getItemAtPosition(3));

		Flow.click(titles, 2);
		// KEY is checked before next, which shows the tap itself sets it: row 2 gives "During a
		// Tornado".
		assertEquals("During a Tornado", selection_page.KEY);
		Flow.next(start, list_page.class);
	}
}
