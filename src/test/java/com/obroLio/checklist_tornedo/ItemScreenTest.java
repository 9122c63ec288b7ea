/*
 * Tests the item screen opened by tapping a row's text: prev and next navigation with their end
 * drawables and dialogs, sharing to Facebook and Twitter, and emailing a PDF of the category.
 * Shared messages and shown ads are checked through their log tags, so the log is cleared before
 * each test and counts start at zero. The PDF is read back with iText to check its text.
 */
package com.obroLio.checklist_tornedo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ItemScreenTest {
	/**
	 * Appended after two newlines to every shared message.
	 */
	private static final String LINK = "https://play.google.com/store/apps/details?id=com.obroLio.checklist_tornedo";

	@Before
	public void clearLog() {
		ShadowLog.clear();
	}

	private static TransActivity openItem(list_page page, int position) {
		Flow.row(page, position).findViewById(R.id.textView_data).performClick();
		return Flow.next(page, TransActivity.class);
	}

	private static void click(TransActivity item, int id) {
		item.findViewById(id).performClick();
	}

	private static int background(TransActivity item, int id) {
		return shadowOf(item.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static String shown(TransActivity item) {
		return ((TextView) item.findViewById(R.id.text)).getText().toString();
	}

	/**
	 * Joins title and message with "|"; a dialog with an empty title gives a string starting with
	 * "|".
	 */
	private static String dialog() {
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		return shadowOf(latest).getTitle() + "|" + shadowOf(latest).getMessage();
	}

	private static int logged(String tag) {
		return ShadowLog.getLogsForTag(tag).size();
	}

	/**
	 * With no active network info, the screen treats the device as offline.
	 */
	private static void dropNetwork(TransActivity item) {
		shadowOf((ConnectivityManager) item.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void stepsThroughTheListWithEndDrawablesAndDialogs() {
		TransActivity item = openItem(Flow.openCategory(0), 1);
		assertEquals(C.items.get(1), shown(item));
		// From row 1 the prev button keeps btn_prv; at row 0 it switches to prev_act, and a
		// further prev shows the first-position dialog.
		assertEquals(R.drawable.btn_prv, background(item, R.id.btnPrev));

		click(item, R.id.btnPrev);
		assertEquals(C.items.get(0), shown(item));
		assertEquals(R.drawable.prev_act, background(item, R.id.btnPrev));
		click(item, R.id.btnPrev);
		assertEquals("No Item!!!|You are at first position.", dialog());

		// Four next clicks move from row 0 to row 4, the last row, where next shows next_act and
		// one more click shows the last-position dialog.
		for (int i = 0; i < 4; i++) {
			click(item, R.id.btnNext);
		}
		assertEquals(C.items.get(4), shown(item));
		assertEquals(R.drawable.btn_prv, background(item, R.id.btnPrev));
		assertEquals(R.drawable.next_act, background(item, R.id.btnNext));
		click(item, R.id.btnNext);
		assertEquals("No Item!!!|You are at last position.", dialog());
		// row tap, one prev that moved, five next clicks
		assertEquals(7, logged("InterstitialAd"));
	}

	@Test
	public void sharesToFacebookOrAsksForTheNetwork() {
		TransActivity item = openItem(Flow.openCategory(2), 0);
		// The post is the category title, a blank line, the item text, a blank line and the link.
		click(item, R.id.btnFacebook);
		assertEquals("During a Tornado\n\nGo to the safe room or an interior room at once\n\n" + LINK,
				ShadowLog.getLogsForTag("Facebook").get(0).msg);

		dropNetwork(item);
		click(item, R.id.btnFacebook);
		// Offline, only the network dialog appears and no second Facebook line is logged.
		assertEquals("|Please check your network connection", dialog());
		assertEquals(1, logged("Facebook"));
	}

	@Test
	public void sharesACutMessageToTwitterOrAsksForTheNetwork() {
		TransActivity item = openItem(Flow.openCategory(2), 0);
		click(item, R.id.btnTwitter);
		// The title, two newlines and item text make 65 characters, more than 44, so the first 40
		// ("During a Tornado\n\nGo to the safe room or") are kept and " ..." added before the
		// suffix.
		assertEquals("During a Tornado\n\nGo to the safe room or ... sent from Android\n\n" + LINK,
				ShadowLog.getLogsForTag("Twitter").get(0).msg);
		assertEquals("Tweet sent", ShadowToast.getTextOfLatestToast());

		dropNetwork(item);
		click(item, R.id.btnTwitter);
		assertEquals("|Please check your network connection", dialog());
		assertEquals(1, logged("Twitter"));
	}

	@Test
	public void tweetIsCutFromFortyFiveCharacters() {
		TransActivity item = openItem(Flow.openCategory(0), 0);
		String suffix = " sent from Android\n\n" + LINK;
		String whole = "12345678901234567890123456789012345678901234";
		assertEquals(whole + suffix, NetworkAccessibility.getTweetMsg(whole, item));
		assertEquals("1234567890123456789012345678901234567890 ..." + suffix,
				NetworkAccessibility.getTweetMsg(whole + "5", item));
	}

	@Test
	public void emailsThePdfChecklistWithStatesAndNotes() throws Exception {
		// Seeds two checked items of category 3 and a note on the first of them, so the PDF shows
		// both states and one note line.
		selection_page start = Flow.launcher();
		Databasehelper db = Flow.db(start);
		db.setStatus("Check yourself and others for injuries", true);
		db.insertNote("Bandage kit", "Check yourself and others for injuries");
		db.setStatus("Stay clear of fallen power lines and report them", true);
		db.close();
		TransActivity item = openItem(Flow.openCategory(start, 3), 2);
		// FILE was fixed when an earlier test of this sandbox loaded the class: point it at this test's storage
		TransActivity.FILE = new File(Environment.getExternalStorageDirectory(), "Checklist.pdf").getPath();
		click(item, R.id.btnEmail);

		// The email intent carries the subject, a body starting with title and item, and the PDF
		// as its stream extra.
		Intent sent = shadowOf(item).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("Checklist-Tornedo", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith(
				"After a Tornado\n\nWear sturdy shoes and gloves during clean-up\n\nSent from my Android"));
		Uri pdf = sent.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(pdf.getPath().endsWith("Checklist.pdf"));

		PdfReader reader = new PdfReader(pdf.getPath());
		String text = PdfTextExtractor.getTextFromPage(reader, 1);
		reader.close();
		assertTrue(text, text.contains("Checklist of Tornedo\n \nReport generated : "));
		assertTrue(text, text.contains("After a Tornado\n \n \nChecked------>Check yourself and others for injuries\nNote:-Bandage kit\n"));
		assertTrue(text, text.contains("Checked------>Stay clear of fallen power lines and report them\n \nUnchecked"));
		assertTrue(text, text.contains("Unchecked------>Photograph damage for insurance claims"));
		// Counts "Unchecked" occurrences: three give four parts, which works because the text does
		// not end with the token, so split drops no trailing empty part.
		assertEquals(text, 3, text.split("Unchecked").length - 1);
	}

	@Test
	public void emailIsNotSentWhenThePdfCannotBeWritten() {
		TransActivity item = openItem(Flow.openCategory(0), 0);
		// The missing directory makes writing the PDF fail, so no email intent is started and a
		// toast reports it.
		TransActivity.FILE = new File(Environment.getExternalStorageDirectory(), "missing/Checklist.pdf").getPath();
		click(item, R.id.btnEmail);

		assertNull(shadowOf(item).getNextStartedActivity());
		assertEquals("Could not create the PDF.", ShadowToast.getTextOfLatestToast());
	}
}
