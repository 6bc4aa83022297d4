/*
 * Pays out a win: each method looks up a fixed prize for one GoldType by the current Session bet,
 * adds it to the Session credits and stores it as the Session winnings. The constructor runs
 * Session.init, so an instance must exist before these methods read Session. If the bet is not 1,
 * 2 or 3, the credits are written back unchanged and the winnings keep their earlier value. The
 * single-cherry and double-cherry tables are identical.
 */
package com.solsavio.games.big.jackpot.slot777.gold;

import android.app.Activity;

import com.solsavio.games.big.jackpot.slot777.utils.Session;

public class Item {

	public Item(Activity activity) {
		Session.init(activity);
	}
	
	/**
	 * The jackpot does not scale evenly with the bet: with 100 credits and bet 2, the credits
	 * become 1100 and the winnings 1000.
	 */
	public void setJackpot() {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		
		switch (bet) {
		case 1 :
			credits += 300; Session.setWinnings(300);
			break;
		case 2 :
			credits += 1000; Session.setWinnings(1000);
			break;
		case 3 :
			credits += 5000; Session.setWinnings(5000);
			break;
		}
		
		// This runs even when no case matched, in which case it saves the credits unchanged.
		Session.setCredits(credits);
	}
	
	/**
	 * Seven pays 60 per bet unit, so bet 3 adds 180.
	 */
	public void setSeven() {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		
		switch (bet) {
		case 1 :
			credits += 60; Session.setWinnings(60);
			break;
		case 2 :
			credits += 120; Session.setWinnings(120);
			break;
		case 3 :
			credits += 180; Session.setWinnings(180);
			break;
		}
		
		Session.setCredits(credits);
	}
	
	/**
	 * Triple bar pays 50 per bet unit.
	 */
	public void setTripleBar() {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		
		switch (bet) {
		case 1 :
			credits += 50; Session.setWinnings(50);
			break;
		case 2 :
			credits += 100; Session.setWinnings(100);
			break;
		case 3 :
			credits += 150; Session.setWinnings(150);
			break;
		}
		
		Session.setCredits(credits);
	}
	
	/**
	 * Double bar pays 40 per bet unit.
	 */
	public void setDoubleBar() {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		
		switch (bet) {
		case 1 :
			credits += 40; Session.setWinnings(40);
			break;
		case 2 :
			credits += 80; Session.setWinnings(80);
			break;
		case 3 :
			credits += 120; Session.setWinnings(120);
			break;
		}
		
		Session.setCredits(credits);
	}
	
	/**
	 * Single bar pays 25 per bet unit.
	 */
	public void setSingleBar() {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		
		switch (bet) {
		case 1 :
			credits += 25; Session.setWinnings(25);
			break;
		case 2 :
			credits += 50; Session.setWinnings(50);
			break;
		case 3 :
			credits += 75; Session.setWinnings(75);
			break;
		}
		
		Session.setCredits(credits);
	}
	
	/**
	 * Triple cherry pays 10 per bet unit.
	 */
	public void setTripleCherry() {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		
		switch (bet) {
		case 1 :
			credits += 10; Session.setWinnings(10);
			break;
		case 2 :
			credits += 20; Session.setWinnings(20);
			break;
		case 3 :
			credits += 30; Session.setWinnings(30);
			break;
		}
		
		Session.setCredits(credits);
	}
	
	/**
	 * Double cherry pays 2 per bet unit.
	 */
	public void setDoubleCherry() {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		
		switch (bet) {
		case 1 :
			credits += 2; Session.setWinnings(2);
			break;
		case 2 :
			credits += 4; Session.setWinnings(4);
			break;
		case 3 :
			credits += 6; Session.setWinnings(6);
			break;
		}
		
		Session.setCredits(credits);
	}
	
	/**
	 * Pays the same as setDoubleCherry, 2 per bet unit.
	 */
	public void setSingleCherry() {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		
		switch (bet) {
		case 1 :
			credits += 2; Session.setWinnings(2);
			break;
		case 2 :
			credits += 4; Session.setWinnings(4);
			break;
		case 3 :
			credits += 6; Session.setWinnings(6);
			break;
		}
		
		Session.setCredits(credits);
	}
}
