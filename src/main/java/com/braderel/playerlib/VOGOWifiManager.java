/*
 * Holds the power and Wi-Fi locks used while receiving multicast streams, in static fields shared
 * by the whole process. InitializeVOGOWifiConnection takes a full wake lock if PowerManager is
 * available, then a high-performance Wi-Fi lock, then a multicast lock, and logs whether each is
 * held. UninitializeVOGOWifiConnection releases whichever of them are still held. The broadcast
 * receiver callback does nothing.
 */
package com.braderel.playerlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.util.Log;

public class  VOGOWifiManager extends BroadcastReceiver
{
	private static 	WifiManager.WifiLock  WifiFullLock;
	private static  WifiManager.MulticastLock mtLock;

	private static PowerManager.WakeLock mWakeLock;
	@Override
	public void onReceive(Context arg0, Intent arg1) 
	{

	}
	
	static void InitializeVOGOWifiConnection(Context ctx)
	{
		WifiManager mainWifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
		
		int power_level;
		PowerManager lPowerManager = (PowerManager)ctx.getSystemService(Context.POWER_SERVICE);
		
		
		if(lPowerManager != null)
		{
			// FULL_WAKE_LOCK keeps the screen and CPU on while it is held.
			power_level = PowerManager.FULL_WAKE_LOCK;
			
			mWakeLock = lPowerManager.newWakeLock((int)power_level, "WakeLockTag");
			mWakeLock.acquire();
			
			if(mWakeLock.isHeld())
				Log.d("VOGOLive","Wake Lock Acquired OK");
			else
				Log.w("VOGOLive","Failed to acquire Wake Lock");
		}
		
		// 3 = high performance wifi lock mode
		WifiFullLock = mainWifi.createWifiLock(3,"VOGOWifiLock");
		WifiFullLock.acquire();
		if(WifiFullLock.isHeld())
			Log.d("VOGOLive","Wifi HIGH PERF Lock Acquired OK");
		else
			Log.w("VOGOLive","Failed to acquire Wifi HIGH PREF lock");
		
		mtLock = mainWifi.createMulticastLock("VOGOMulticastlock");
		// With reference counting off, one release() frees the lock no matter how many acquire()
		// calls came before.
		mtLock.setReferenceCounted(false);
		mtLock.acquire();
		if(mtLock.isHeld())
			Log.d("VOGOLive","Wifi Multicast Lock Acquired OK");
		else
			Log.w("VOGOLive","Failed to acquire Wifi multicast lock");
		
		
	}
	
	static void UninitializeVOGOWifiConnection()
	{
		// mtLock is created last in the initialiser, so a non-null value means WifiFullLock was
		// created as well.
		if(mtLock != null)
		{	
		
			if(mtLock.isHeld())
				mtLock.release();
			
			if(WifiFullLock.isHeld())
				WifiFullLock.release();
			
			if(mWakeLock.isHeld())
				mWakeLock.release();
		}
	}
	
	
	
	
}
