/*
 * Reads the category titles from the bundled database, shows them in a list, and on a tap stores
 * the picked title in the static KEY, starts list_page and finishes itself. onCreate also loads
 * one interstitial into a static field, which other screens can show through showAdmobInterstial
 * once it has loaded.
 */
package com.obroLio.checklist_tornedo;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The launcher screen: lists the checklist categories. Picking one makes it KEY and opens
 * list_page with its items.
 */
public class selection_page extends AdmobActivity {

	/**
	 * Static so the started list_page can read the picked title; it is assigned before
	 * startActivity runs.
	 */
	public static String KEY;
	/**
	 * Static so the static showAdmobInterstial can reach it; each onCreate replaces it with a
	 * newly loaded one.
	 */
	private static InterstitialAd interstitial;
	ListView list;
	Databasehelper db = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selection_page);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(C.MY_INTERSTITIAL_UNIT_ID);
		interstitial.loadAd(new AdRequest.Builder().build());

		db = new Databasehelper(selection_page.this);
		try {
			// An IOException here is only printed, and openDataBase still runs.
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		db.openDataBase();
		final ArrayList<String> titles = new ArrayList<String>();
		Cursor cr = db.gettitles();
		// The count check skips an empty cursor; the do-while reads the row the cursor is on
		// before moving, so the first title is whatever row gettitles left it on.
		if (cr.getCount() != 0) {
			do {
				titles.add(cr.getString(0));
			} while (cr.moveToNext());
		}
		// The titles were copied into the list, so the adapter needs neither the cursor nor the
		// open database.
		cr.close();
		db.close();

		list = (ListView) findViewById(R.id.listView_titles);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				KEY = titles.get(position);
				startActivity(new Intent(selection_page.this, list_page.class));
				finish();
			}
		});
	}

	public static void showAdmobInterstial() {
		// The null check covers a call before any selection_page was created, and isLoaded keeps
		// an unloaded ad from being shown.
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
