package com.solsavio.games.big.jackpot.slot777;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsavio.games.big.jackpot.slot777.gold.GoldTest;
import com.solsavio.games.big.jackpot.slot777.utils.Random;
import com.solsavio.games.big.jackpot.slot777.utils.Session;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	public static final String IMEI = "356938035643809";

	@Before
	public void setUpDevice() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ R.class.getPackage().getName() + "/" + R.raw.win), new ShadowMediaPlayer.MediaInfo(1000, 0));
		System.setProperty("players.url", "http://127.0.0.1:1/api/players");
	}

	/** Starts MainActivity as the launcher would, on a device with {@link #IMEI}. */
	public static MainActivity launch() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		TelephonyManager manager = (TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(manager).setDeviceId(IMEI);
		return controller.setup().get();
	}

	/** Idles the main looper while background threads and AsyncTasks work, until done or 10 s. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** The reels stop at these symbols on the next spin. */
	public static void reels(int... drawables) {
		Random.random = new java.util.Random() {
			private int mNext;

			@Override
			public int nextInt(int bound) {
				return GoldTest.slot(drawables[mNext++ % drawables.length]);
			}
		};
	}

	public static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void spinThatWinsTakesTheBetPaysAndCountsUp() throws Exception {
		MainActivity activity = launch();
		assertEquals("100", text(activity, R.id.txt_credits));
		reels(R.drawable.slot_cherry, R.drawable.slot_cherry, R.drawable.slot_seven);

		activity.findViewById(R.id.btn_spin).performClick();
		assertEquals("99", text(activity, R.id.txt_credits));
		assertEquals(R.drawable.slot_cherry, shadowOf(((ImageView) activity.findViewById(R.id.img_slot_two))
				.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.slot_seven, shadowOf(((ImageView) activity.findViewById(R.id.img_slot_three))
				.getDrawable()).getCreatedFromResId());
		assertEquals(101, Session.getCredits());
		waitFor(() -> text(activity, R.id.txt_winnings).equals("2") && text(activity, R.id.txt_credits).equals("101"));
	}

	@Test
	public void spinThatLosesOnlyTakesTheBet() throws Exception {
		MainActivity activity = launch();
		reels(R.drawable.slot_seven, R.drawable.slot_cherry, R.drawable.slot_jackpot);

		activity.findViewById(R.id.btn_spin).performClick();
		assertEquals("99", text(activity, R.id.txt_credits));
		assertEquals("0", text(activity, R.id.txt_winnings));
		assertEquals(99, Session.getCredits());
	}

	@Test
	public void spinWithTooFewCreditsIsRefused() {
		MainActivity activity = launch();
		Session.setBet(3);
		Session.setCredits(2);

		activity.findViewById(R.id.btn_spin).performClick();
		assertEquals("Not enough credits!", ShadowToast.getTextOfLatestToast());
		assertEquals(2, Session.getCredits());
	}

	@Test
	public void betGoesOneTwoThreeOne() {
		MainActivity activity = launch();
		assertEquals("1", text(activity, R.id.txt_bet));
		for (String bet : new String[] {"2", "3", "1"}) {
			activity.findViewById(R.id.btn_bet).performClick();
			assertEquals(bet, text(activity, R.id.txt_bet));
		}
	}

	@Test
	public void creditsAndBetAreShownAgainByANewActivity() {
		MainActivity activity = launch();
		activity.findViewById(R.id.btn_bet).performClick();
		reels(R.drawable.slot_seven, R.drawable.slot_jackpot, R.drawable.slot_jackpot);
		activity.findViewById(R.id.btn_spin).performClick();
		activity.finish();

		MainActivity restarted = launch();
		assertEquals("98", text(restarted, R.id.txt_credits));
		assertEquals("2", text(restarted, R.id.txt_bet));
	}
}
