/*
 * One shared generator, seeded once from the current time in milliseconds.
 */
package com.solsavio.games.big.jackpot.slot777.utils;

import java.util.Date;

public class Random {
	public static java.util.Random random = new java.util.Random(new Date().getTime());
}
