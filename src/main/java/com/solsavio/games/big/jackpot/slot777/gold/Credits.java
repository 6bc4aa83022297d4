package com.solsavio.games.big.jackpot.slot777.gold;

import android.app.Activity;

import com.solsavio.games.big.jackpot.slot777.utils.Session;

public class Credits {

	public Credits(Activity activity) {
		Session.init(activity);
	}
	
	/**
	 * Subtracts the current bet from the credits.
	 * @return remaining credits as text
	 */
	public String reduceCredits() {
		int bet = Session.getBet();
		int credits = Session.getCredits();
		// The new balance is written to Session and read back, so the returned text is the stored
		// value.
		Session.setCredits(credits - bet);
		
		return "" + Session.getCredits();
	}
}
