package com.solsavio.games.big.jackpot.slot777.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.solsavio.games.big.jackpot.slot777.R;
import com.solsavio.games.big.jackpot.slot777.utils.Constants;
import com.solsavio.games.big.jackpot.slot777.utils.Session;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoldTest {
	private Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();

	/** Reel index of a symbol; Constants.items may have been shuffled. */
	public static int slot(int drawable) {
		return Arrays.stream(Constants.items).boxed().toList().indexOf(drawable);
	}

	@Test
	public void getGoldNamesTriplesCherriesAndNoWin() {
		Winnings winnings = new Winnings(mActivity);
		int[] symbols = {R.drawable.slot_jackpot, R.drawable.slot_seven, R.drawable.slot_triplebar,
				R.drawable.slot_doublebar, R.drawable.slot_singlebar, R.drawable.slot_cherry};
		for (int i = 0; i < symbols.length; i++) {
			int s = slot(symbols[i]);
			assertEquals(GoldType.values()[i], winnings.getGold(s, s, s));
		}
		int cherry = slot(R.drawable.slot_cherry);
		int seven = slot(R.drawable.slot_seven);
		assertEquals(GoldType.DOUBLE_CHERRY, winnings.getGold(seven, cherry, cherry));
		assertEquals(GoldType.DOUBLE_CHERRY, winnings.getGold(cherry, seven, cherry));
		assertEquals(GoldType.SINGLE_CHERRY, winnings.getGold(seven, cherry, seven));
		assertNull(winnings.getGold(slot(R.drawable.slot_triplebar), slot(R.drawable.slot_doublebar),
				slot(R.drawable.slot_singlebar)));
	}

	@Test
	public void itemPaysItsTableForBetsOneToThree() {
		Item item = new Item(mActivity);
		Runnable[] pays = {item::setJackpot, item::setSeven, item::setTripleBar, item::setDoubleBar,
				item::setSingleBar, item::setTripleCherry, item::setDoubleCherry, item::setSingleCherry};
		int[][] table = {{300, 1000, 5000}, {60, 120, 180}, {50, 100, 150}, {40, 80, 120},
				{25, 50, 75}, {10, 20, 30}, {2, 4, 6}, {2, 4, 6}};
		for (int bet = 1; bet <= 3; bet++) {
			Session.setBet(bet);
			for (int i = 0; i < pays.length; i++) {
				Session.setCredits(500);
				pays[i].run();
				assertEquals(500 + table[i][bet - 1], Session.getCredits());
				assertEquals(table[i][bet - 1], Session.getWinnings());
			}
		}
	}
}
