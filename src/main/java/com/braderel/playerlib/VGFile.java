/*
 * Models one file entry parsed from JSON with type, name and title, and updateFile reparses into
 * the same object.
 */
package com.braderel.playerlib;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class VGFile {
	
	public int filetype;
	public String filename;
	public String title;
	
	public VGFile(JSONObject afile)
	{
		// Fields are read in order, and a failing key stops parsing. A missing "FileName" leaves
		// both filename and title null, and the error is only logged.
		try {
			filetype = afile.getInt("FileType");
			filename = afile.getString("FileName");
			title = afile.getString("Title");
			
		} catch (JSONException e) {
			Log.i("VogoLive", "File parsing failed");
		}
		
	}
	
	public void updateFile(JSONObject afile)
	{
		// A partial failure here keeps the older values for the field that failed and every field
		// after it.
		try {
			filetype = afile.getInt("FileType");
			filename = afile.getString("FileName");
			title = afile.getString("Title");
			
		} catch (JSONException e) {
			Log.i("VogoLive", "File parsing failed");
		}
	}

	public int getFiletype() {
		return filetype;
	}

	public void setFiletype(int filetype) {
		this.filetype = filetype;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	

}
