package com.pelnotro.label.logic.models;

import android.graphics.Bitmap;

import java.io.File;

/**
 * A taken picture: the JPEG file saved for upload and the bitmap shown as preview.
 */
public class ProcessImage
{
	private File file;
	private Bitmap bitmap;


	public File getFile()
	{
		return file;
	}


	public void setFile(File file)
	{
		this.file = file;
	}


	public void setBitmap(Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}
}
