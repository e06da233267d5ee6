/*
 * Runs a background loop on the IntentService worker thread to trigger Wi-Fi scans when the signal
 * stays weak. With ConfigApp.withSoftwareRoaming on, it samples ConfigApp.currentRSSI every 1.5 s.
 * After five weak samples in a row it starts a scan and waits 25 s. With roaming off, it only
 * sleeps 20 s at a time. The loop ends once onDestroy sets stopThread.
 */
package com.braderel.playerlib;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

public class RoamingService extends IntentService {

	/**
	 * This flag is checked at the top of each pass, so the loop ends at most one sleep after
	 * onDestroy sets it.
	 */
	private boolean stopThread = false;
	
	private WifiManager mainWifi;
	
	public RoamingService() {
		super("RoamingService");
	}
	
	
	@Override
	protected void onHandleIntent(Intent intent) {
		
		Log.i("VogoLive", "Roaming Intent Service started");
		
		
		// Wifi scan related
		int nbSecondsBelowThreshold = 0;
		// Initiate wifi service manager
    	mainWifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        
        ConnectivityManager connectionManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
	    NetworkInfo networkInfo = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        
	    int currentRSSI = ConfigApp.currentRSSI;
		while(!stopThread)
		{
					try 
					{
		                
						if(ConfigApp.withSoftwareRoaming)
						{
							// Wait for 1.5 second before checking the signal level
		                	Log.d("VogoLive", "Roaming Service Going to sleep...");
							Thread.sleep(1500);
							Log.d("VogoLive", "Current RSSI :"+ConfigApp.currentRSSI);
							
							if(ConfigApp.currentRSSI < ConfigApp.roamingMinLevel)
								nbSecondsBelowThreshold++;
							else
								nbSecondsBelowThreshold = 0;
							
							// The counter tracks samples taken 1.5 s apart. With roamingMinLevel
							// at -70, five readings of -75 in a row, about 7.5 s, start a scan. A
							// single reading at -70 or higher resets the count to zero.
							if(nbSecondsBelowThreshold >= 5)
							{
								Log.d("VogoLive", "Roaming Service Start scanning...");
	
								// The counter is reset before scanning, so the next scan needs a
								// fresh run of five weak samples.
								nbSecondsBelowThreshold = 0;
								mainWifi.startScan();
								// This 25 s pause keeps back-to-back scans apart.
								Thread.sleep(25000);
							}
						}
						else
						{
							Thread.sleep(20000);
						}
						
					} 
					catch(InterruptedException e)
					{
						
					}
		}
	}

	@Override
	public void onDestroy()
	{
		stopThread = true;
		super.onDestroy();
		Log.d("VogoLive","Roaming Service onDestroy()");
	}
	
}
