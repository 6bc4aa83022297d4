package com.solsavio.games.big.jackpot.slot777.sync;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONTokener;

public class JSONParser {
	public enum Type
	{
		GET
	}
	
	/**
	 * @return the response body as a JSONArray or JSONObject, null when the request or parse fails
	 */
	public Object getJSONfromUrl(String url, Type type)
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(type.name());
			return new JSONTokener(UrlSync.read(connection)).nextValue();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
