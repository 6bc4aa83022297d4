/*
 * Looks up this device's record with a GET on the players URL plus "/" and the IMEI, then copies
 * the first entry's name and id into Session. An empty array, a non-array reply or a missing key
 * throws before either value is stored and is swallowed, so Session keeps its old values.
 */
package com.solsavio.games.big.jackpot.slot777.sync;

import android.content.Context;
import android.os.AsyncTask;

import com.solsavio.games.big.jackpot.slot777.utils.Session;
import com.solsavio.games.big.jackpot.slot777.utils.Utils;

import org.json.JSONArray;

public class RestoreAsync extends AsyncTask<Void, Void, Void>{
	private Utils mUtils;
	public RestoreAsync(Context context)
	{
		mUtils = new Utils(context);
	}
	@Override
	protected Void doInBackground(Void... params) {
		JSONArray array;
		JSONParser parser;
		
		try
		{
			parser = new JSONParser();
			array = (JSONArray) parser.getJSONfromUrl(Urls.
					getAllPlayersUrl() + "/" + mUtils.getIMEINo(), JSONParser.Type.GET);
			if(array != null)
			{
				String name, id;
				id = array.getJSONObject(0).getString(AllPlayers.ID);
				name = array.getJSONObject(0).getString(AllPlayers.NAME);
				
				Session.setName(name);
				Session.setId(id);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	
}
