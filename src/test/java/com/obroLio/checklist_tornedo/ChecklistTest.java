/*
 * Robolectric tests of the item list and the note editor, each driven from the launcher through
 * Flow the way a user taps. Tests seed rows through Databasehelper before opening a category, then
 * check both the rebuilt row widgets and what the database holds. In the seeding calls, insertNote
 * takes the note text first and the item second, and setStatus takes the item first.
 */
package com.obroLio.checklist_tornedo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ChecklistTest {

	/**
	 * Builds the row fresh through the adapter, so it reflects the adapter's current data rather
	 * than a recycled view.
	 */
	private static boolean checked(list_page page, int position) {
		return ((CheckBox) Flow.row(page, position).findViewById(R.id.checkBox1)).isChecked();
	}

	/**
	 * Returns the drawable resource the note button's background came from: addnote for an item
	 * without a note, editnote for one with a note.
	 */
	private static int noteIcon(list_page page, int position) {
		View note = Flow.row(page, position).findViewById(R.id.imageButton_note);
		return shadowOf(note.getBackground()).getCreatedFromResId();
	}

	/**
	 * The isFinishing check confirms the list page leaves the stack when the editor opens, so
	 * returning means a new list_page from the editor's intent.
	 */
	private static AddNote openNote(list_page page, int position) {
		Flow.row(page, position).findViewById(R.id.imageButton_note).performClick();
		assertTrue(page.isFinishing());
		return Flow.next(page, AddNote.class);
	}

	/**
	 * Returns the note text and the flag as strings, e.g. "1" after a save and "0" after a remove.
	 */
	private static String[] stored(list_page page, int position) {
		Databasehelper db = Flow.db(page);
		String item = C.items.get(position);
		String note = db.getNote(item).getString(0);
		int flag = db.getNotesFlag(item).getInt(0);
		db.close();
		return new String[] { note, String.valueOf(flag) };
	}

	@Test
	public void pickedCategoryShowsItsItemsWithStoredStateAndBanner() {
		selection_page start = Flow.launcher();
		Databasehelper db = Flow.db(start);
		db.setStatus("Non-perishable food for three days", true);
		db.insertNote("Canned beans", "Battery-powered or hand-crank radio");
		db.close();

		// Category 1 has six rows; row 1 is checked from setStatus and row 2 gets the edit icon
		// from the seeded note, while row 1 has none.
		list_page page = Flow.openCategory(start, 1);
		ListView list = page.findViewById(R.id.listView1);
		assertEquals(6, list.getCount());
		assertEquals("Water, one gallon per person per day for three days",
				((TextView) Flow.row(page, 0).findViewById(R.id.textView_data)).getText().toString());
		assertFalse(checked(page, 0));
		assertTrue(checked(page, 1));
		assertEquals(R.drawable.addnote, noteIcon(page, 1));
		assertEquals(R.drawable.editnote, noteIcon(page, 2));
		LinearLayout banner = page.findViewById(R.id.admob_list);
		// The banner is added as the first child of admob_list.
		assertTrue(banner.getChildAt(0) instanceof AdView);
	}

	@Test
	public void checkingItemsIsStoredAndShownWhenReopened() {
		list_page page = Flow.openCategory(0);
		// Row 0 is clicked once and row 2 twice; the double click toggles back and is stored as
		// the text "false", read from column 1 of getInfo.
		Flow.row(page, 0).findViewById(R.id.checkBox1).performClick();
		View third = Flow.row(page, 2).findViewById(R.id.checkBox1);
		third.performClick();
		third.performClick();

		Databasehelper db = Flow.db(page);
		Cursor cr = db.getInfo(selection_page.KEY);
		assertEquals("true", cr.getString(1));
		cr.moveToPosition(2);
		assertEquals("false", cr.getString(1));
		cr.close();
		db.close();

		// Reopening from the launcher rebuilds the rows from the database, so the checks show
		// stored state, not leftover view state.
		list_page again = Flow.openCategory(0);
		assertTrue(checked(again, 0));
		assertFalse(checked(again, 1));
		assertFalse(checked(again, 2));
	}

	@Test
	public void savingANoteStoresItChecksTheItemAndShowsTheEditIcon() {
		AddNote add = openNote(Flow.openCategory(1), 1);
		EditText field = add.findViewById(R.id.editText_note);
		assertEquals("", field.getText().toString());
		// The apostrophe comes back as a double quote, both in the database and when the editor
		// shows the note again.
		field.setText("Check it's working");
		add.findViewById(R.id.imageButton_save).performClick();
		list_page page = Flow.next(add, list_page.class);
		assertEquals("Check it\"s working", stored(page, 1)[0]);
		// Saving a note also sets the item checked and switches only that row's icon to editnote.
		assertEquals("1", stored(page, 1)[1]);
		assertTrue(checked(page, 1));
		assertEquals(R.drawable.editnote, noteIcon(page, 1));
		assertEquals(R.drawable.addnote, noteIcon(page, 0));

		AddNote edit = openNote(page, 1);
		field = edit.findViewById(R.id.editText_note);
		assertEquals("Check it\"s working", field.getText().toString());
		// Saving empty text shows the "Warning!!!" dialog, starts no screen and keeps the earlier
		// note.
		field.setText("");
		edit.findViewById(R.id.imageButton_save).performClick();
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Warning!!!", shadowOf(warning).getTitle().toString());
		assertNull(shadowOf(edit).getNextStartedActivity());
		assertEquals("Check it\"s working", stored(page, 1)[0]);
	}

	@Test
	public void removingANoteClearsItAndCancelOrBackChangeNothing() {
		selection_page start = Flow.launcher();
		Databasehelper db = Flow.db(start);
		db.insertNote("Storm shelter", "Pick a safe room on the lowest floor, away from windows");
		db.insertNote("Meet at the school", "Make a family emergency plan and a meeting place");
		db.close();

		AddNote remove = openNote(Flow.openCategory(start, 0), 0);
		// Remove stores an empty note with flag 0 and restores the add icon on row 0; row 1's note
		// is untouched.
		remove.findViewById(R.id.imageButton_remove).performClick();
		list_page page = Flow.next(remove, list_page.class);
		assertEquals("", stored(page, 0)[0]);
		assertEquals("0", stored(page, 0)[1]);
		assertEquals(R.drawable.addnote, noteIcon(page, 0));
		assertEquals(R.drawable.editnote, noteIcon(page, 1));

		// Cancel and the back key each return to the list without storing the changed text.
		AddNote cancel = openNote(page, 1);
		((EditText) cancel.findViewById(R.id.editText_note)).setText("changed");
		cancel.findViewById(R.id.imageButton_cancel).performClick();
		page = Flow.next(cancel, list_page.class);

		AddNote back = openNote(page, 1);
		((EditText) back.findViewById(R.id.editText_note)).setText("changed");
		back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(back.isFinishing());
		page = Flow.next(back, list_page.class);
		assertEquals("Meet at the school", stored(page, 1)[0]);
		assertEquals(R.drawable.editnote, noteIcon(page, 1));
	}

	@Test
	public void backFromTheListStartsTheCategoryScreen() {
		list_page page = Flow.openCategory(2);
		// Back from the list finishes it and starts selection_page anew, because the launcher
		// finished itself when the category was picked.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());
		Flow.next(page, selection_page.class);
	}
}
