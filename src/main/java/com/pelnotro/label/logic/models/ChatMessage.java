/*
 * Chat message with public fields; the empty constructor lets reflection-based deserializers
 * create instances and then fill the fields.
 */
package com.pelnotro.label.logic.models;

public class ChatMessage
{
	public boolean isAdmin;
	public boolean isCommentary;
	public String message;
	public long ts;
	public String username;


	public ChatMessage(){}


	public ChatMessage(boolean isAdmin, boolean isCommentary, String message, long ts, String username)
	{
		this.isAdmin = isAdmin;
		this.isCommentary = isCommentary;
		this.message = message;
		this.ts = ts;
		this.username = username;
	}
}
