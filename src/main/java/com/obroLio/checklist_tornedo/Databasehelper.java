/*
 * Ships a prebuilt SQLite file in the app assets and runs the checklist queries against it.
 * createDataBase must run before the first openDataBase on a device, because it copies the asset
 * into the app's database path when no openable file is there. openDataBase then opens that file
 * directly into myDataBase, which every query method uses, and close releases it, so callers open
 * and close around each use. Items are looked up by title for a whole checklist and by
 * Categorytext for notes and check state.
 */
package com.obroLio.checklist_tornedo;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Databasehelper extends SQLiteOpenHelper {
	int Pk;
	String tar="tt";
	 static int ans;
	 static public int flag;
	 public static Cursor mcursor; 
	

	public static String s;
	 String _temp;
	 public static String s8;	 
	 public static String s5,s6; 	 
   int s1; 
   int s2;
   int s3; 
   int s4; 
   int s7;
   public Databasehelper(Context context) { 
      super(context, DB_NAME, null, 1); 
      myContext = context; 
}   
  private final Context myContext;
  static String DB_NAME = "Database.db"; 
  private SQLiteDatabase myDataBase; 
  public void createDataBase() throws IOException{ 
  	boolean dbExist = checkDataBase(); 
  		myDataBase = null;  
  	// getReadableDatabase creates an empty database file and its directory, so the copy below has
  	// a path to overwrite.
  	if(!dbExist){ 
  	  myDataBase = this.getReadableDatabase(); 
  	  myDataBase.close();  
  	   
  	  try { 
  			copyDataBase(); 
  		} catch (IOException e) { 
  			throw new Error("Error copying database"); 
  		}	}  
}   
 private boolean checkDataBase(){     
	 	SQLiteDatabase checkDB = null;  
	 	try{ 
	 		String myPath = myContext.getDatabasePath(DB_NAME).getPath(); 
	 		// Opening read-write throws SQLiteException when no usable file exists; that is caught
	 		// and reported as false.
	 		checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);  	
	 	}catch(SQLiteException e){ 
	 		} 
	 	if(checkDB != null){ checkDB.close(); } 
	   return checkDB != null; 
 }

private void copyDataBase() throws IOException{  
InputStream myInput = myContext.getAssets().open(DB_NAME);   
String outFileName = myContext.getDatabasePath(DB_NAME).getPath();
OutputStream myOutput = new FileOutputStream(outFileName); 
byte[] buffer = new byte[1024]; 
int length; 
// Copies in 1024-byte chunks until read returns -1 at the end of the stream.
while ((length = myInput.read(buffer))>0){ 
 myOutput.write(buffer, 0, length); 
} myOutput.flush();  
	myOutput.close(); 
	myInput.close();
	} public void openDataBase() throws SQLException { 
                        String myPath = myContext.getDatabasePath(DB_NAME).getPath();
                        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
                        		
  	} @Override 
  public synchronized void close() {      
  		if(myDataBase != null)  myDataBase.close();   
  		super.close();      } @Override 
  public void onCreate(SQLiteDatabase db) {}  
  @Override   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {} 			

  public Cursor gettitles(){
	  Cursor mCursor = myDataBase.rawQuery(
			    "select title from paragraphs ", null);
			  if (mCursor != null) {
			    mCursor.moveToFirst();
			  }
			  return mCursor;
  }
  public Cursor getInfo(String pass) {
	   Cursor mCursor = myDataBase.rawQuery(
	     "select Categorytext,forcheck from Question where title=? ", new String[] { String.valueOf(pass) });  
	   // Each query moves to the first row so that callers can read column 0 without stepping the
	   // cursor.
	   mCursor.moveToFirst();
	   return mCursor;
	}
  
  public void insertNote(String txt_note,String pass){
	  myDataBase.execSQL("Update Question set notes=?"
				+ " , notesflag=1 where Categorytext=?", new Object[] { txt_note.replace("'","\""), String.valueOf(pass) });
	  
  }
  
  public void deleteNote(String pass){
	  myDataBase.execSQL("Update Question set notes=?"
				+ " , notesflag=0 where Categorytext=?", new Object[] { "", String.valueOf(pass) });
	  
  }
  
	public Cursor getNote(String pass) {
		   Cursor mCursor = myDataBase.rawQuery(
		     "select notes from Question where Categorytext=? ", new String[] { String.valueOf(pass) });  
		   mCursor.moveToFirst();
		   return mCursor;
		}
	
	public void setStatus(String pass,Boolean stat){
		  // String.valueOf stores "true" or "false" as text, the same form list_page compares
		  // against "true" when it loads forcheck.
		  myDataBase.execSQL("Update Question set forcheck=?"
					+ " where Categorytext=? ", new Object[] { String.valueOf(stat), String.valueOf(pass) });
		  
	  }
	
	public Cursor getNotesFlag(String pass){
		Cursor mCursor = myDataBase.rawQuery(
			     "select notesflag from Question where Categorytext=? ", new String[] { String.valueOf(pass) });
		mCursor.moveToFirst();
		   return mCursor;
		
	}
	public Cursor getStatus(String pass){
		Cursor mCursor = myDataBase.rawQuery(
			     "select flag from Question where Categorytext=? ", new String[] { String.valueOf(pass) });
		mCursor.moveToFirst();
		   return mCursor;
	}
	
	public void insertchk(String pass){
		  myDataBase.execSQL("Update Question set forcheck=?"
					+ " where Categorytext=? ", new Object[] { "true", String.valueOf(pass) });
	}

}
