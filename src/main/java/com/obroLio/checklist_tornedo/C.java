package com.obroLio.checklist_tornedo;

import java.util.ArrayList;
import java.util.List;

public class C {


	public static final String MY_INTERSTITIAL_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static int count = 0;
	
	/**
	 * items, listitem and itemChecked are parallel by index. list_page clears and fills them
	 * together.
	 */
	public static ArrayList<String> items = new ArrayList<String>();
	public static List<Object> listitem=new ArrayList<Object>();
	public static ArrayList<Boolean>itemChecked =new ArrayList<Boolean>();
	
}
