/*
 * Fetches the full leaderboard with a GET on the players URL and returns it cast to a JSONArray.
 */
package com.solsavio.games.big.jackpot.slot777.sync;

import org.json.JSONArray;

public class LeaderBoard {
	private JSONParser parser;
	public LeaderBoard()
	{
		parser = new JSONParser();
	}
	public JSONArray getAllPlayers()
	{
		return (JSONArray) parser.getJSONfromUrl
				(Urls.getAllPlayersUrl(), JSONParser.Type.GET);
	}
}
