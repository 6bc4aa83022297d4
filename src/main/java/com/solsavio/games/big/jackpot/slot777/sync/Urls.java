/*
 * Supplies the players endpoint, letting a "players.url" system property replace the built-in
 * default.
 */
package com.solsavio.games.big.jackpot.slot777.sync;

public class Urls {
	private static final String ALL_PLAYERS = "https://players-api.example:3006/api/players";
	
	public static String getAllPlayersUrl()
	{
		return System.getProperty("players.url", ALL_PLAYERS);
	}
}
