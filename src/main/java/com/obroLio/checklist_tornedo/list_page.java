/*
 * Loads the items of the checklist named by selection_page.KEY into the shared lists in C and
 * shows them with a checkbox and a note button on each row. loadItems copies the bundled database
 * on first run, reads each item's text and forcheck value, and hands C.listitem to the adapter.
 * Row taps open TransActivity at that index. Note taps record glb_pos and open AddNote. Checkbox
 * changes are written both to C.itemChecked and to the database. A banner ad is added above the
 * list.
 */
package com.obroLio.checklist_tornedo;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.List;

public class list_page extends AdmobActivity{
	
	/**
	 * Holds the row index that AddNote reads to pick its item from C.items.
	 */
	static int glb_pos;
	ListView list;
	Databasehelper db=null;
	ListitemAdapter adapter = null;
	TextView txt1;
	String pass;
	private AdView mAdView;
	private String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.list_page);
		LinearLayout  layout= (LinearLayout)findViewById( R.id.admob_list );
		mAdView = new AdView(this);
	    mAdView.setAdUnitId(MY_AD_UNIT_ID);
	    mAdView.setAdSize(AdSize.SMART_BANNER);
	    mAdView.setAdListener(new AdListener() {
	    });
	    layout.addView(mAdView);
	    mAdView.loadAd(new AdRequest.Builder().build());
		
		db=new Databasehelper(list_page.this);
		list=(ListView)findViewById(R.id.listView1);
		list.setCacheColorHint(Color.TRANSPARENT);
		
		// All three lists are cleared before loading so that they stay the same length and aligned
		// by index after a reload.
		C.items.clear();
		C.listitem.clear();
		C.itemChecked.clear();
		
		loadItems();	
	}
	private void loadItems() {
		try {
			// On first run this copies the asset database into place; an IOException here is only
			// logged.
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
			db.openDataBase();
			
			
			Cursor cr=db.getInfo(selection_page.KEY);

			if ((cr.getCount() != 0)) {
				
				if (cr.moveToFirst()) {
				    do {
					   C.items.add(cr.getString(0)); 
					   C.listitem.add(cr.getString(0));
					   // forcheck is stored as text, and only "true", in any letter case, counts
					   // as checked.
					   if(cr.getString(1).equalsIgnoreCase("true")){
						   C.itemChecked.add(true);
					   }else{
						   C.itemChecked.add(false);
					   }
				    } while (cr.moveToNext());
				  }

			}cr.close();
			db.close();
			
			adapter = new ListitemAdapter(C.listitem);
			list.setAdapter(adapter);
			
		}
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) 
	    {
	    boolean result = true;
	    if (keyCode == KeyEvent.KEYCODE_BACK) 
	    {
	    // Back starts selection_page and finishes this screen, and returns true so the default
	    // back handling doesn't run.
	    Intent back = new Intent(list_page.this, selection_page.class);
	    startActivity(back);
	    finish(); 
	    }
	    else 
	    {
	    result = super.onKeyDown(keyCode, event);
	    }
	    return result;
	    }
	
		 
	 private class ListitemAdapter extends ArrayAdapter<Object> {
			Boolean status=false;
		    	 ViewHolder holder;
		      public ListitemAdapter(List<Object> items) {
		    	  
		    	  
		    	  super(list_page.this,  android.R.layout.simple_list_item_1, items);
		      }
		   	  
		      private class ViewHolder {
		        CheckBox checkBox;
		        TextView  txt;
		    	ImageButton note;
		      }
		      @Override
		      public View getView(final int position, View convertView, ViewGroup parent) 
		      {
		    	  
		    	  // A fresh row is inflated on every call. The listeners capture position,
		    	  // not the shared holder field.
		    	  View view = getLayoutInflater().inflate(R.layout.list_tech, null);					
					holder = new ViewHolder();
																			
					holder.txt=(TextView)view.findViewById(R.id.textView_data);
					holder.checkBox=(CheckBox)view.findViewById(R.id.checkBox1);
					
					holder.note=(ImageButton)view.findViewById(R.id.imageButton_note);
		          
					view.setTag(holder);
					holder.txt.setText(C.items.get(position));
					
					
					holder.txt.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							selection_page.showAdmobInterstial();
							Intent in = new Intent(list_page.this,
									TransActivity.class);
							// KEY11 carries the row index, which TransActivity uses to index
							// C.items.
							in.putExtra("KEY11", position);
							startActivity(in);
						}
					});
					
					holder.note.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							glb_pos =position;
							Intent noteit=new Intent(list_page.this,AddNote.class);
							// This screen finishes before AddNote opens; AddNote starts list_page
							// again on exit, which reloads the lists.
							finish();
							startActivity(noteit);
							
						}
					});
					
					
					
					
					db.openDataBase();
					
			  Cursor notesFlag=db.getNotesFlag(C.items.get(position));
			  // A notesflag of 1 means a note is saved and shows the edit icon; any other value
			  // shows the add icon.
			  if(notesFlag.getInt(0)==1){
				  holder.note.setBackgroundResource(R.drawable.editnote);
			  }else{
				  holder.note.setBackgroundResource(R.drawable.addnote);  
			  }
			  notesFlag.close();
				db.close(); 
					
					
			holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						
							
							if(isChecked){
								
								
								 C.itemChecked.set(position, true);
								status=true;
							
							} else{
							
							C.itemChecked.set(position, false);
								
								status=false;
								
							}
							
							db.openDataBase();
							// setStatus stores the Boolean as "true" or "false", matching the text
							// that loadItems compares when the list reloads.
							db.setStatus(C.items.get(position), status);
							db.close();	
						}
					});
		          // The listener is attached first, so if the stored state differs from the
		          // checkbox's initial state, this call fires it and writes the same value back to
		          // the database.
		          holder.checkBox.setChecked(C.itemChecked.get(position));
		        	
		        return view;
		      }
		    }
}
