package com.solsavio.games.big.jackpot.slot777.gold;

import android.app.Activity;

import com.solsavio.games.big.jackpot.slot777.utils.Session;

/**
 * Each method adds a fixed payout for the current bet to the credits and records it as the
 * winnings.
 */
public class Item {

	public Item(Activity activity) {
		Session.init(activity);
	}
	
	/**
	 * The jackpot grows steeply with the bet (300, 1000, 5000); the other tiers grow linearly,
	 * e.g. SEVEN pays 60 per bet unit.
	 */
	public void setJackpot() {
		int mCredits = Session.getCredits();
		int mBet = Session.getBet();
		
		// Only bets 1 to 3 pay. Any other bet leaves the credits unchanged and does not touch the
		// stored winnings.
		switch (mBet) {
		case 1 :
			mCredits += 300; Session.setWinnings(300);
			break;
		case 2 :
			mCredits += 1000; Session.setWinnings(1000);
			break;
		case 3 :
			mCredits += 5000; Session.setWinnings(5000);
			break;
		}
		
		Session.setCredits(mCredits);
	}
	
	public void setSeven() {
		int mCredits = Session.getCredits();
		int mBet = Session.getBet();
		
		switch (mBet) {
		case 1 :
			mCredits += 60; Session.setWinnings(60);
			break;
		case 2 :
			mCredits += 120; Session.setWinnings(120);
			break;
		case 3 :
			mCredits += 180; Session.setWinnings(180);
			break;
		}
		
		Session.setCredits(mCredits);
	}
	
	public void setTripleBar() {
		int mCredits = Session.getCredits();
		int mBet = Session.getBet();
		
		switch (mBet) {
		case 1 :
			mCredits += 50; Session.setWinnings(50);
			break;
		case 2 :
			mCredits += 100; Session.setWinnings(100);
			break;
		case 3 :
			mCredits += 150; Session.setWinnings(150);
			break;
		}
		
		Session.setCredits(mCredits);
	}
	
	public void setDoubleBar() {
		int mCredits = Session.getCredits();
		int mBet = Session.getBet();
		
		switch (mBet) {
		case 1 :
			mCredits += 40; Session.setWinnings(40);
			break;
		case 2 :
			mCredits += 80; Session.setWinnings(80);
			break;
		case 3 :
			mCredits += 120; Session.setWinnings(120);
			break;
		}
		
		Session.setCredits(mCredits);
	}
	
	public void setSingleBar() {
		int mCredits = Session.getCredits();
		int mBet = Session.getBet();
		
		switch (mBet) {
		case 1 :
			mCredits += 25; Session.setWinnings(25);
			break;
		case 2 :
			mCredits += 50; Session.setWinnings(50);
			break;
		case 3 :
			mCredits += 75; Session.setWinnings(75);
			break;
		}
		
		Session.setCredits(mCredits);
	}
	
	public void setTripleCherry() {
		int mCredits = Session.getCredits();
		int mBet = Session.getBet();
		
		switch (mBet) {
		case 1 :
			mCredits += 10; Session.setWinnings(10);
			break;
		case 2 :
			mCredits += 20; Session.setWinnings(20);
			break;
		case 3 :
			mCredits += 30; Session.setWinnings(30);
			break;
		}
		
		Session.setCredits(mCredits);
	}
	
	public void setDoubleCherry() {
		int mCredits = Session.getCredits();
		int mBet = Session.getBet();
		
		switch (mBet) {
		case 1 :
			mCredits += 2; Session.setWinnings(2);
			break;
		case 2 :
			mCredits += 4; Session.setWinnings(4);
			break;
		case 3 :
			mCredits += 6; Session.setWinnings(6);
			break;
		}
		
		Session.setCredits(mCredits);
	}
	
	/**
	 * Uses the same table as setDoubleCherry: 2, 4 or 6.
	 */
	public void setSingleCherry() {
		int mCredits = Session.getCredits();
		int mBet = Session.getBet();
		
		switch (mBet) {
		case 1 :
			mCredits += 2; Session.setWinnings(2);
			break;
		case 2 :
			mCredits += 4; Session.setWinnings(4);
			break;
		case 3 :
			mCredits += 6; Session.setWinnings(6);
			break;
		}
		
		Session.setCredits(mCredits);
	}
}
