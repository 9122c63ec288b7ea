/*
 * Shares checklist text to Facebook or Twitter after checking that a network is active. Both post
 * methods append the string resource play_store_link after a blank line. With no active network
 * they show a single OK dialog instead of posting. Twitter text goes through getTweetMsg, and the
 * tweet's completion action is shown as a toast.
 */
package com.obroLio.checklist_tornedo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.facebook.UiLifecycleHelper;
import com.obroLio.twitter.ImageTwitter;

public class NetworkAccessibility
{
	public static boolean isNetworkAvailable(ConnectivityManager conn_manager)
	{
		 // Any non-null active network info counts as available.
		 return conn_manager.getActiveNetworkInfo() != null;
	}
	public static void networkAccessMessage(Activity activity)
	{
		AlertDialog.Builder alertbox = new AlertDialog.Builder(activity);
		alertbox.setMessage("Please check your network connection");  
		alertbox.setNeutralButton("OK", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		}                 
	});
	
		alertbox.show();
	}
	public static void postToFacebook(String str,Activity activity,UiLifecycleHelper uiHelper)
	{
		ConnectivityManager conn_manager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		if(isNetworkAvailable(conn_manager))
		{
			uiHelper.postSimpleText(str + "\n\n" +activity.getString(R.string.play_store_link));	
		}
		else
		{
			NetworkAccessibility.networkAccessMessage(activity);
		}
	}
	public static void postToTwitter(String strPost,Activity activity)
	{
		ConnectivityManager conn_manager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		if(isNetworkAvailable(conn_manager))
		{
			boolean auth_only = false;
			
			ImageTwitter imgTweet = new ImageTwitter(activity, auth_only, getTweetMsg(strPost,activity));
			
			imgTweet.setOnCompleteListener(new ImageTwitter.OnCompleteListener(){
	            @Override
	            public void onComplete(final String action) {
	            	Toast.makeText(activity, action, Toast.LENGTH_SHORT).show();
	            }
			});					
			imgTweet.send();
		}
		else
		{
			NetworkAccessibility.networkAccessMessage(activity);
		}
	}
	//This function will set the twitter post msg
	public static String getTweetMsg(String txtPost,Activity activity)
	{
		// Posts under 45 characters are kept whole, and longer ones are cut to their first 40
		// characters plus " ...". So a 44-character post stays intact, while a 45-character post
		// becomes its first 40 characters followed by the ellipsis.
		if(txtPost.length()<45)
		{
			return txtPost + " sent from Android" +"\n\n" +activity.getString(R.string.play_store_link);
		}
		else
		{
			return txtPost.substring(0,40) + " ..." + " sent from Android" +"\n\n" +activity.getString(R.string.play_store_link);
		}
		
	}
}
