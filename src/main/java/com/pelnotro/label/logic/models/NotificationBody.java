package com.pelnotro.label.logic.models;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

/**
 * Push message payload. click_action tells what it is about; a score refresh carries the event
 * and both scores.
 */
public class NotificationBody
{
	@SerializedName("title")
	private String title = null;
	@SerializedName("body")
	private String body = null;
	@SerializedName("click_action")
	private String click_action = null;
	@SerializedName("event_id")
	private String event_id = null;
	@SerializedName("org_id")
	private String org_id = null;
	@SerializedName("sound")
	private boolean sound;
	@SerializedName("vibrate")
	private boolean vibrate;
	/**
	 * These are Integer rather than int, so a payload without scores leaves them null, while sound
	 * and vibrate default to false.
	 */
	@SerializedName("score_team1")
	private Integer score_team1 = null;
	@SerializedName("score_team2")
	private Integer score_team2 = null;
	/**
	 * Large icon of the tray notification, loaded on the device; not part of the payload.
	 */
	private transient Bitmap bitmap = null;


	public String getTitle()
	{
		return title;
	}


	public String getBody()
	{
		return body;
	}


	public String getClick_action()
	{
		return click_action;
	}


	public String getEvent_id()
	{
		return event_id;
	}


	public String getOrg_id()
	{
		return org_id;
	}


	public boolean isSound()
	{
		return sound;
	}


	public boolean isVibrate()
	{
		return vibrate;
	}


	public Integer getScore_team1()
	{
		return score_team1;
	}


	public Integer getScore_team2()
	{
		return score_team2;
	}


	public Bitmap getBitmap()
	{
		return bitmap;
	}


	public void setBitmap(Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}
}
