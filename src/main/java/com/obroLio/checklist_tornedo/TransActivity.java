/*
 * Shows one checklist item at a time from C.items, starting at the index list_page passes under
 * KEY11. Previous and next buttons step through the list and change their backgrounds at either
 * end. The share buttons post selection_page.KEY plus the shown item to Facebook or Twitter. The
 * email button first writes a PDF report of every item, its check state and its note to external
 * storage, then attaches that file to a send intent. UiLifecycleHelper receives each lifecycle
 * call so that the Facebook share can complete.
 */
package com.obroLio.checklist_tornedo;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Feed;
import com.facebook.UiLifecycleHelper;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Date;

/**
 * Shows one item of C.items at a time, steps through the list, and shares or emails the current item.
 */
public class TransActivity extends AdmobActivity implements View.OnClickListener{
	
	/**
	 * This is the PDF path the email button writes to; the send intent attaches the same location,
	 * built from the storage directory and "Checklist.pdf".
	 */
	public static String FILE= Environment.getExternalStorageDirectory() + File.separator + "Checklist.pdf";
	private static Font catFont = new Font(Font.FontFamily.TIMES_ROMAN, 18,
		      Font.BOLD);
	 private static Font redFont = new Font(Font.FontFamily.TIMES_ROMAN, 12,
		      Font.NORMAL, BaseColor.RED);
	 private static Font subFont = new Font(Font.FontFamily.TIMES_ROMAN, 16,
		      Font.BOLD);
	 private static Font statFont=new Font(Font.FontFamily.TIMES_ROMAN, 12,
		      Font.BOLD, BaseColor.BLUE);
	 private static Font smallBold = new Font(Font.FontFamily.TIMES_ROMAN, 12,
		      Font.BOLD);
  int pos;
  TextView txt1, tv;
  Button prev, next, facebook, twitter, email;
  static int glb_pos;
  
	public UiLifecycleHelper uiHelper;
	public Feed feed = new Feed();
	Databasehelper db=null;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.trans);
    uiHelper = new UiLifecycleHelper(this);
	uiHelper.onCreate(savedInstanceState);
	db=new Databasehelper(TransActivity.this);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
    tv = (TextView)findViewById(R.id.text);
    // Index into C.items, passed by list_page under "KEY11". It defaults to 0 when the extra is
    // absent.
    pos = getIntent().getIntExtra("KEY11", 0);
    tv.setText(C.items.get(pos));
    prev = (Button) findViewById(R.id.btnPrev);
	next = (Button) findViewById(R.id.btnNext);
	facebook = (Button) findViewById(R.id.btnFacebook);
	twitter = (Button) findViewById(R.id.btnTwitter);
	email = (Button) findViewById(R.id.btnEmail);
	
	
	prev.setOnClickListener(this);
	next.setOnClickListener(this);
	facebook.setOnClickListener(this);
	twitter.setOnClickListener(this);
	email.setOnClickListener(this);
	// At either end the matching button gets its end-of-list background; with a single item, both
	// buttons do.
	if(pos == 0)
	{
		prev.setBackgroundResource(R.drawable.prev_act);
	}
	if(pos == C.items.size() -1)
	{
		next.setBackgroundResource(R.drawable.next_act);
	}
    
  }

  

@Override
public void onClick(View v) {
	
	// Built from the text shown before any navigation, so a share or email uses the item that was
	// displayed when the button was pressed.
	String message = selection_page.KEY + "\n\n" + tv.getText().toString();
	
	 if(v == prev) {
		  if(pos > 0) {
		   // The interstitial is requested here only when a move will happen, while next requests
		   // it before checking bounds.
		   selection_page.showAdmobInterstial(); 
		   pos--;
		   tv.setText(C.items.get(pos));
		   // Moving away from the end restores the other button's normal background, and reaching
		   // index 0 sets the end state on prev.
		   next.setBackgroundResource(R.drawable.btn_next);
		   if(pos == 0)
		    prev.setBackgroundResource(R.drawable.prev_act);
		  }
		  else {
		  callAlert(0);
		  }
	 	}
	 if(v == next) {
		  
		  selection_page.showAdmobInterstial();
		  if((C.items.size() - 1) > pos) {
		   
		   pos++;
		   tv.setText(C.items.get(pos));
		   
		   prev.setBackgroundResource(R.drawable.btn_prv);
		   if(pos == (C.items.size() - 1))
		    next.setBackgroundResource(R.drawable.next_act);
		  }
		  else {
		  callAlert(1);
		  }
	 }
	 if(v == facebook)
		{
			NetworkAccessibility.postToFacebook(message,TransActivity.this,uiHelper);
		}
		if(v == twitter)
		{
			NetworkAccessibility.postToTwitter(message,TransActivity.this);
		}
		if(v == email)
		{
			
			
			String email_title = "Checklist-Tornedo";
			Document document = new Document();
	        try {
	            // If the output file can't be opened, the user sees a toast and no email is
	            // prepared.
	            PdfWriter.getInstance(document, new FileOutputStream(FILE));
	        } catch (FileNotFoundException e) {
	            e.printStackTrace();
	            Toast.makeText(this, "Could not create the PDF.", Toast.LENGTH_SHORT).show();
	            return;
	        } catch (DocumentException e) {
	            e.printStackTrace();
	            Toast.makeText(this, "Could not create the PDF.", Toast.LENGTH_SHORT).show();
	            return;
	        }
	        document.open();
	        addMetaData(document);
	        // A DocumentException while adding the report is only logged; the document is still
	        // closed and the email is still sent with whatever was written.
	        try {
	            addTitlePage(document);
	            
	            
	        } catch (DocumentException e) {
	            e.printStackTrace();
	        }
	        document.close();
			
			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

			emailIntent.setType("image/png/text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] {});
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,email_title);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message + "\n\n" + "Sent from my Android" +"\n\n" + getString(R.string.play_store_link));
			// Uri.fromFile gives a file URI to the same PDF written above.
			emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"Checklist.pdf")));
			try {
				startActivity(emailIntent);
			} catch (ActivityNotFoundException ex) {
				Log.v("BBUtils", "Exception while sending email. " + ex);
			}
			

		}

  }



@Override
public void onResume()
{
	super.onResume();
	// Forwards the lifecycle to UiLifecycleHelper, as the onActivityResult, onPause and onDestroy
	// overrides below also do.
	uiHelper.onResume();
}
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data)
{
	super.onActivityResult(requestCode, resultCode, data);
	uiHelper.onActivityResult(requestCode, resultCode, data);
}
@Override
public void onPause()
{
	super.onPause();
	uiHelper.onPause();
}
@Override
public void onDestroy()
{
	super.onDestroy();
	uiHelper.onDestroy();
}

/**
 * A flag of 0 reports the first position; any other value reports the last.
 */
public void callAlert(int flag) {
	 AlertDialog.Builder alert=new AlertDialog.Builder(this);
	 alert.setTitle("No Item!!!");
	 if(flag == 0) {
	 alert.setMessage("You are at first position.");
	 }
	 else {
	   alert.setMessage("You are at last position.");
	   }
	 alert.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
	     public void onClick(DialogInterface dialog, int which) {
	    } });
	 alert.show();
}	 
private void addMetaData(Document document) {
    document.addTitle("Checklist PDF");
    document.addSubject("Using Acme API");
    document.addKeywords("Java, PDF, Acme");
    document.addAuthor("Acme");
    document.addCreator("Acme");
}

/**
 * Builds one paragraph in this order: a blank line, the header, a blank line, a timestamp, a blank
 * line, the checklist name in red and two blank lines. Then, for each item, it adds the check
 * state, any note and a blank line. The whole paragraph is added and a new page is started.
 */
private  void addTitlePage(Document document) throws DocumentException {
    Paragraph preface = new Paragraph();
    // We add one empty line
    addEmptyLine(preface, 1);
    // Lets write a big header
    preface.add(new Paragraph("Checklist of Tornedo", catFont));

    addEmptyLine(preface, 1);
    
    
    preface.add(new Paragraph("Report generated : " + new Date(), smallBold));

    addEmptyLine(preface, 1);

  preface.add(new Paragraph(selection_page.KEY, redFont));

    addEmptyLine(preface, 2);
  // C.itemChecked must be at least as long as C.items. list_page fills both in the same loop.
  for(int i=0;i<C.items.size();i++){
	  String ls;
	  Boolean flag;
	  
    	flag=C.itemChecked.get(i);
    	
    if(flag){
    	
    
    	 ls="Checked";
    }else{
    	ls="Unchecked";
    }
    
   // The status and item are joined by six dashes and an arrow, so a checked "Check fuel" prints
   // as "Checked------>Check fuel".
   preface.add(new Paragraph(ls+"-----"+"->"+C.items.get(i)));
   
   
//   for Retrieve List of Notes
   
   db.openDataBase();
   Cursor cr=db.getNote(C.items.get(i));
   String note=cr.getString(0);
   // Null or empty notes add no line, so only items with a note get a blue Note line.
   if(note!=null&&!note.isEmpty()){
   preface.add(new Paragraph("Note:-"+note,statFont));
   }
   cr.close();
   db.close();
  
    addEmptyLine(preface, 1);
    
    
    
   
  }

	   
    document.add(preface);
    document.newPage();
}

/**
 * Each empty line is a paragraph holding a single space.
 */
private static void addEmptyLine(Paragraph paragraph, int number) {
    for (int i = 0; i < number; i++) {
      paragraph.add(new Paragraph(" "));
    }
  }
  
	}
