/*
 * Adds nothing to View beyond the three standard constructors, so it can be built from code or
 * inflated from XML.
 */
package com.braderel.playerlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ZoomingView  extends View
{
	public ZoomingView(Context context)
	{
		super(context);
	}
	
	public ZoomingView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	 
	public ZoomingView(Context context, AttributeSet attrs , int defStyle)
	{
		super(context, attrs, defStyle);
	}

}
