/*
 * Turns a leaderboard JSON array into Player objects, one per element in array order; each element
 * must carry "_id", "name" and a score readable as a double, and rank is left at 0.
 */
package com.solsavio.games.big.jackpot.slot777.sync;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AllPlayers {
	public static final String RANK = "rank";
	public static final String NAME = "name";
	public static final String SCORE = "score";
	/**
	 * Server-side key for the player id, distinct from the "id" preference key in Constants.
	 */
	public static final String ID = "_id";
	
	private JSONArray mJson;
	public AllPlayers()
	{
		
	}
	public AllPlayers(JSONArray json)
	{
		mJson = json;
	}
	public List<Player> getPlayers()
	{
		if(mJson != null)
		{
			List<Player> list = new ArrayList<Player>();
			String id;
			String name;
			double score;
			Player player;
			try
			{
				for(int i=0; i<mJson.length(); i++)
				{
					id = mJson.getJSONObject(i).getString(ID);
					name = mJson.getJSONObject(i).getString(NAME);
					score = mJson.getJSONObject(i).getDouble(SCORE);
					player = new Player(id, name, score);
					list.add(player);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// One bad element discards the whole list, so callers get null rather than a
				// partial board.
				return null;
			}
			return list;
		}
		else
			return null;
	}
}
