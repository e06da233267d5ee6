/*
 * Models one stream described by a JSON object. The constructor and updateStream read the same
 * keys in the same order into public fields, and fullURLString builds a UDP address from ip and
 * uriport.
 */
package com.braderel.playerlib;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Stream {
	
	public int idStream;
	/**
	 * canReplay defaults to true and withAudio to false until JSON sets them.
	 */
	public boolean canReplay = true;
	public String title;
	public String description;
	public String ip;
	public int uriport;
	public boolean withAudio = false;
	
	public Stream(JSONObject astream)
	{
		// If a key is missing or has the wrong type, getX throws and parsing stops. That field and
		// every later one keep their earlier values. For example, a missing "description" leaves
		// description, ip and uriport unset, and the failure is only logged.
		try {
			idStream = astream.getInt("id");
			canReplay = astream.getBoolean("CanReplay");
			title = astream.getString("Title");
			description = astream.getString("description");
			ip = astream.getString("IP");
			uriport = astream.getInt("Port");
			// "WithAudio" is optional, and when it is absent the current value is kept.
			if(astream.has("WithAudio"))
				withAudio = astream.getBoolean("WithAudio");
			
		} catch (JSONException e) {
			Log.i("VogoLive", "Stream parsing failed");
		}
	}
	
	public void updateStream(JSONObject astream)
	{
		// The same partial-failure rule applies here, so a failed update can leave a mix of new
		// and old values.
		try {
			idStream = astream.getInt("id");
			canReplay = astream.getBoolean("CanReplay");
			title = astream.getString("Title");
			description = astream.getString("description");
			ip = astream.getString("IP");
			uriport = astream.getInt("Port");
			if(astream.has("WithAudio"))
				withAudio = astream.getBoolean("WithAudio");
		} catch (JSONException e) {
			Log.i("VogoLive", "Stream parsing failed");
		}
	}
	
	
	
	
	public int getIdStream() {
		return idStream;
	}
	public void setIdStream(int idStream) {
		this.idStream = idStream;
	}
	public boolean isCanReplay() {
		return canReplay;
	}
	public void setCanReplay(boolean canReplay) {
		this.canReplay = canReplay;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public int getUriport() {
		return uriport;
	}
	public void setUriport(int uriport) {
		this.uriport = uriport;
	}
	
	public String fullURLString()
	{
		return "udp://"+ip+":"+uriport;
	}

	public boolean isWithAudio() {
		return withAudio;
	}

	public void setWithAudio(boolean withAudio) {
		this.withAudio = withAudio;
	}
	
	

}
