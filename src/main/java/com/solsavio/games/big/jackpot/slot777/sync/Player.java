/*
 * Holds one leaderboard row and builds the form fields sent when registering or renaming a player.
 */
package com.solsavio.games.big.jackpot.slot777.sync;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Player {
	public String id;
	public String name;
	public double score;
	public int rank;
	
	public Player()
	{
		
	}
	public Player(String id, String name, double score)
	{
		this.id = id;
		this.name = name;
		this.score = score;
	}
	
	/**
	 * Uses only its arguments, not this object's fields; the keys reuse AllPlayers constants so
	 * the names sent match the ones read back.
	 */
	public List<NameValuePair> mapPlayer
	(String name, String score, String imeiNo)
	{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new
				BasicNameValuePair("IMEI", imeiNo));
		params.add(new
				BasicNameValuePair(AllPlayers.NAME, name));
		params.add(new
				BasicNameValuePair(AllPlayers.SCORE, score));
		return params;
	}
}
