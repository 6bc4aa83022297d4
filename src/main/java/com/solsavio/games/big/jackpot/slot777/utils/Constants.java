/*
 * Holds the reel symbol drawables and shared string keys; Session uses several of these keys as
 * preference names, and shuffleItems reorders the symbol array in place.
 */
package com.solsavio.games.big.jackpot.slot777.utils;

import com.solsavio.games.big.jackpot.slot777.R;

import java.util.LinkedHashSet;
import java.util.Set;

public class Constants {
	/**
	 * Shared and mutable: shuffleItems changes the order seen by every user of this array.
	 */
	public static int[] items = new int[]
			{
		R.drawable.slot_jackpot,
		R.drawable.slot_seven,
		R.drawable.slot_triplebar,
		R.drawable.slot_doublebar,
		R.drawable.slot_singlebar,
		R.drawable.slot_cherry,
			};
	
	public static void shuffleItems()
	{
		java.util.Random rnd = new java.util.Random();
		Set<Integer> picked = new LinkedHashSet<Integer>();
		int x;
		// Swap random slots into place until every index has been picked once
		while (picked.size() < items.length) {
		    Integer next = rnd.nextInt(items.length);
		    x = items[next];
		    items[next] = items[picked.size()];
		    items[picked.size()] = x;	
		    picked.add(next);
		}
	}
	
	public static final String BET = "bet";
	public static final String INTERNET = "No Internet Connection Found";
	public static final CharSequence PLEASE_WAIT = "Please Wait...";
	public static final String WINNINGS = "winnings";
	public static final String CREDITS = "credits";
	public static final String HIGHSCORE = "highScore";
	public static final String MAX = "max";
	public static final String APP_COUNT = "count";
	public static final String RATE_APP = "Would you like to rate our app?";
	public static final String NAME = "name";
	public static final String ID = "id";
	public static final String NUMBER_FORMAT = "#,##,###";

}
