package com.solsavio.games.big.jackpot.slot777.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

public class Utils {
	private Context mContext;
	private SharedPreferences mPreferences;
	
	public Utils(Context context)
	{
		mContext = context;
		mPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}
	
	public void setPreference(String key, int value)
	{
		mPreferences.edit().putInt(key, value).commit();
	}
	public int getPreference(String key, int defaultValue)
	{
		return mPreferences.getInt(key, defaultValue);
	}
	
	public void setPreference(String key, boolean value)
	{
		mPreferences.edit().putBoolean(key, value).commit();
	}
	public boolean getPreference(String key, boolean defaultValue)
	{
		return mPreferences.getBoolean(key, defaultValue);
	}
	
	public void setPreference(String key, String value)
	{
		mPreferences.edit().putString(key, value).commit();
	}
	public String getPreference(String key, String defaultValue)
	{
		return mPreferences.getString(key, defaultValue);
	}
	
	@SuppressWarnings("deprecation")
	public String getIMEINo()
	{
		TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		return manager.getDeviceId();
	}
}
