/*
 * Edits the note attached to one checklist item, chosen by the row index that list_page left in
 * glb_pos. onCreate reads the current note through Databasehelper, and each button writes through
 * it, opening and closing the database around every call. Every exit finishes this screen and
 * starts list_page again, so the list reloads note flags and check states from the database.
 */
package com.obroLio.checklist_tornedo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

public class AddNote extends AdmobActivity implements View.OnClickListener {
	
	Databasehelper db =new Databasehelper(AddNote.this);
	ImageButton remove,save,cancel;
	EditText note;
	String pass;
	String txt_note;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.addnote);
		remove=(ImageButton)findViewById(R.id.imageButton_remove);
	 	save=(ImageButton)findViewById(R.id.imageButton_save);
	 	cancel=(ImageButton)findViewById(R.id.imageButton_cancel);
	  note=(EditText)findViewById(R.id.editText_note);
	  
	  // The key is the item text in C.items at list_page.glb_pos. C.items must still hold the list that
	  // list_page loaded.
	  pass =C.items.get(list_page.glb_pos);
	  
		save.setEnabled(true);
		db.openDataBase();
		// getNote has already moved the cursor to its first row, so column 0 is the stored notes
		// text.
		Cursor cor=db.getNote(pass);
	note.setText(cor.getString(0));
	cor.close();
	db.close();
		
remove.setOnClickListener(this);
save.setOnClickListener(this);
cancel.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		
		Intent in =new Intent(AddNote.this,list_page.class);
	  if (v==remove){
		  db.openDataBase();
		// Blanks the note and sets notesflag to 0, which makes list_page show the add-note icon
		// for this row again.
		db.deleteNote(pass);
		db.close();
		finish();
		startActivity(in);
	  }
	  if (v==save){
		
		  txt_note=note.getText().toString();
		 
		  // An empty note is not saved; the dialog points the user to the remove button instead.
		  if(txt_note.equalsIgnoreCase("")||txt_note.equalsIgnoreCase(null)){
			  
			  
			  AlertDialog.Builder alBuilder=new AlertDialog.Builder(this);
			  alBuilder.setTitle("Warning!!!");
			  alBuilder.setMessage("Click on upper right corner icon to delete this note.");
			  alBuilder.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
							

				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			  
			  alBuilder.show();
		  }else{
		  
		  db.openDataBase();
	  // Stores the note with notesflag 1, then insertchk marks the item checked, so saving a note
	  // also ticks its checkbox.
	  db.insertNote(txt_note,pass);
	  
	  db.insertchk(pass);
	  db.close();
	  finish();
	  
	  
		startActivity(in);
	  }}
	  if (v==cancel){
		  finish();
		  
		  
			startActivity(in);
	  }
	}
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) 
	    {
	    boolean result = true;
	    if (keyCode == KeyEvent.KEYCODE_BACK) 
	    {
	    	// Only two of the three shared lists are cleared here; list_page's onCreate clears all
	    	// three before it reloads.
	    	C.items.clear();
	    	C.listitem.clear();
	    Intent back = new Intent(AddNote.this, list_page.class);
	    startActivity(back);
	    finish(); 
	    }
	    else 
	    {
	    result = super.onKeyDown(keyCode, event);
	    }
	    return result;
	    }
	

}
