/*
 * Shows a terms page in a WebView chosen by device language, and collects email, zip code, age
 * bracket and sex from a form. On submit, the checks run in order and only the first failing one
 * shows an error. When all checks pass, the values go into the shared preferences file and
 * MainPlayer starts with this activity's extras.
 */
package com.braderel.playerlib;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import java.util.Locale;

public class CGUActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cgu);

		Log.d("CGUACT","CGUACT");
		
		// Only the language part of the locale is compared, so "fr" from any region loads the
		// French page and every other language loads the English one.
		String localcode = Locale.getDefault().getLanguage();
		
		
		WebView webView = (WebView)findViewById(R.id.cguview);
		if(localcode.equals("fr"))
			webView.loadUrl("file:///android_asset/cgu/CGU_fr.htm");
		else
			webView.loadUrl("file:///android_asset/cgu/CGU_en.htm");
	}
	
	public void submitDidClick(View v)
	{
		String email, zipcode, age;
		String sex = null;
		

		
		email = ((EditText)findViewById(R.id.email)).getText().toString();
		zipcode = ((EditText)findViewById(R.id.zipcode)).getText().toString();
		
		int pos = ((Spinner)findViewById(R.id.age)).getSelectedItemPosition();
		// The spinner position indexes the resource array agelist_values, so the stored age is
		// that array's entry at the same position, not the label shown.
		age = getResources().getStringArray(R.array.agelist_values)[pos];
		
		Log.d("Age : ", "Age : "+age);
		
		RadioGroup radiosex = (RadioGroup)findViewById(R.id.sex);
		// If neither button is checked, sex stays null and is stored as null.
		if(radiosex.getCheckedRadioButtonId() == R.id.homme)
			sex = "M";
		else if(radiosex.getCheckedRadioButtonId() == R.id.femme)
			sex = "F";

		if(!ToolKit.isValidEmail(email))
		{
			ToolKit.BasicError(getResources().getString(R.string.invalidmail_title),
					   getResources().getString(R.string.invalidmail_message), 
					   CGUActivity.this);
	    }
		else if(email.isEmpty() || zipcode.isEmpty() || age.equals("0"))
			ToolKit.BasicError(getResources().getString(R.string.requiredfield_title),
					   getResources().getString(R.string.requiredfield_message), 
					   CGUActivity.this);
		else
		{
			
			SharedPreferences settings = getSharedPreferences(ConfigApp.kSharedPref, 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString(ConfigApp.kEmail, email);
			editor.putString(ConfigApp.kZipCode, zipcode);
			editor.putString(ConfigApp.kBirthday, age);
			editor.putString(ConfigApp.kSex, sex);
			// commit() writes synchronously, so the values are saved before MainPlayer is started.
			editor.commit();

			Log.d("Finish CGU", "Finish CGU");

			Intent myIntent = new Intent(CGUActivity.this, MainPlayer.class);
			// Extras this activity was launched with are passed on unchanged.
			if (getIntent()!= null && getIntent().getExtras() != null)
				myIntent.putExtras(getIntent());
			// With NO_HISTORY, MainPlayer is finished once the user leaves it, and finish()
			// removes this form too, so Back does not return to either.
			myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity((myIntent));
			this.finish();
		}
		
		
	       
	}
}
