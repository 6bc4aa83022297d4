/*
 * Winning combinations that Winnings.getGold reports, ordered by payout, largest first.
 */
package com.solsavio.games.big.jackpot.slot777.gold;

/**
 * Types of gold 
 */
public enum GoldType {
	JACKPOT,
	SEVEN,
	TRIPLE_BAR,
	DOUBLE_BAR,
	SINGLE_BAR,
	TRIPLE_CHERRY,
	DOUBLE_CHERRY,
	SINGLE_CHERRY,
}
