package com.solsavio.games.big.jackpot.slot777;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solsavio.games.big.jackpot.slot777.gold.GoldTest;
import com.solsavio.games.big.jackpot.slot777.sync.JSONParser;
import com.solsavio.games.big.jackpot.slot777.sync.Player;
import com.solsavio.games.big.jackpot.slot777.sync.UrlSync;
import com.solsavio.games.big.jackpot.slot777.sync.Urls;
import com.solsavio.games.big.jackpot.slot777.utils.Constants;
import com.solsavio.games.big.jackpot.slot777.utils.Dialog;
import com.solsavio.games.big.jackpot.slot777.utils.Random;
import com.solsavio.games.big.jackpot.slot777.utils.Session;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubs.PlayersServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String IMEI = "356938035643809";

	private HttpServer mServer;

	@Before
	public void setUpDeviceAndServer() throws Exception {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ R.class.getPackage().getName() + "/" + R.raw.win), new ShadowMediaPlayer.MediaInfo(1000, 0));
		mServer = PlayersServer.start(0);
		System.setProperty("players.url", "http://127.0.0.1:" + mServer.getAddress().getPort() + "/api/players");
	}

	@After
	public void stopServer() {
		mServer.stop(0);
	}

	/** Stores a player on the server as the app does. */
	private static void addPlayer(String imei, String name, int score) throws Exception {
		new UrlSync().getUrlResponse(Urls.getAllPlayersUrl(), new Player().mapPlayer(name, "" + score, imei));
	}

	/** The players the server holds for the IMEI, or all of them for "". */
	private static JSONArray stored(String imei) {
		return (JSONArray) new JSONParser().getJSONfromUrl(Urls.getAllPlayersUrl() + "/" + imei, JSONParser.Type.GET);
	}

	/** Starts MainActivity as the launcher would, on a device with {@link #IMEI}. */
	private static MainActivity launch() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		TelephonyManager manager = (TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(manager).setDeviceId(IMEI);
		return controller.setup().get();
	}

	/** Idles the main looper while background threads and AsyncTasks work, until done or 10 s. */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** The reels stop at these symbols on the next spin. */
	private static void reels(int... drawables) {
		Random.random = new java.util.Random() {
			private int mNext;

			@Override
			public int nextInt(int bound) {
				return GoldTest.slot(drawables[mNext++ % drawables.length]);
			}
		};
	}

	private static String text(MainActivity activity, int id) {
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
		reels(R.drawable.slot_seven, R.drawable.slot_jackpot, R.drawable.slot_seven);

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

	/** Opens the leaderboard and waits until its list is filled from the server. */
	private static AlertDialog openLeaderboard(MainActivity activity) throws Exception {
		activity.findViewById(R.id.btn_leaderboard).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		ListView list = dialog.findViewById(R.id.list_player);
		waitFor(() -> list.getAdapter() != null);
		return dialog;
	}

	@Test
	public void leaderboardShowsPlayersSortedRankedAndDecodedWithOwnRank() throws Exception {
		addPlayer("1", "Bob", 900);
		addPlayer("2", "Lucky%20Ann", 500);
		addPlayer("3", "Cy", 900);
		MainActivity activity = launch();
		Session.setName("lucky ann");
		AlertDialog dialog = openLeaderboard(activity);

		assertEquals("lucky ann", ((TextView) dialog.findViewById(R.id.txt_name)).getText().toString());
		assertEquals("100", ((TextView) dialog.findViewById(R.id.txt_score)).getText().toString());
		ListAdapter players = ((ListView) dialog.findViewById(R.id.list_player)).getAdapter();
		String[] names = {"Bob", "Cy", "Lucky Ann"};
		int[] ranks = {1, 1, 3};
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], ((Player) players.getItem(i)).name);
			assertEquals(ranks[i], ((Player) players.getItem(i)).rank);
		}
		assertEquals("3", Dialog.mTxtRank.getText().toString());
	}

	@Test
	public void leaderboardWithoutNetworkShowsAToast() {
		MainActivity activity = launch();
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

		activity.findViewById(R.id.btn_leaderboard).performClick();
		assertEquals(Constants.INTERNET, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nameEntryStoresANewNameRefusesATakenOneAndClosesOnEmpty() throws Exception {
		addPlayer("1", "Taken", 500);
		MainActivity activity = launch();
		AlertDialog dialog = openLeaderboard(activity);
		TextView txtName = dialog.findViewById(R.id.txt_name);
		EditText editName = dialog.findViewById(R.id.edit_name);
		assertEquals(activity.getString(R.string.tap_to_enter), txtName.getText().toString());

		txtName.performClick();
		assertEquals(View.VISIBLE, editName.getVisibility());
		editName.setText(" ");
		editName.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(View.GONE, editName.getVisibility());
		assertEquals(View.VISIBLE, txtName.getVisibility());
		assertEquals(1, stored("").length());

		txtName.performClick();
		editName.setText("Taken");
		editName.onEditorAction(EditorInfo.IME_ACTION_DONE);
		waitFor(() -> editName.getError() != null);
		assertEquals("Name already taken!", editName.getError().toString());
		assertEquals("", Session.getName());

		editName.setText("Newbie");
		editName.onEditorAction(EditorInfo.IME_ACTION_DONE);
		waitFor(() -> editName.getVisibility() == View.GONE);
		assertEquals("Newbie", txtName.getText().toString());
		assertEquals("Player name updated!", ShadowToast.getTextOfLatestToast());
		assertEquals("Newbie", Session.getName());
		assertEquals(stored(IMEI).getJSONObject(0).getString("_id"), Session.getId());
		assertEquals("Newbie", stored(IMEI).getJSONObject(0).getString("name"));
	}

	@Test
	public void startRestoresTheNameAndIdStoredForTheDevice() throws Exception {
		addPlayer(IMEI, "Restored", 700);
		launch();
		waitFor(() -> Session.getName().equals("Restored"));
		assertEquals(stored(IMEI).getJSONObject(0).getString("_id"), Session.getId());
	}

	@Test
	public void spinByANamedPlayerRecordsTheNewCreditsAndKeepsTheName() throws Exception {
		MainActivity activity = launch();
		Session.setName("Spinner");
		reels(R.drawable.slot_seven, R.drawable.slot_jackpot, R.drawable.slot_jackpot);

		activity.findViewById(R.id.btn_spin).performClick();
		ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		waitFor(() -> stored(IMEI).length() == 1 && tasks.getActiveCount() == 0);
		assertEquals(99, stored(IMEI).getJSONObject(0).getInt("score"));
		assertEquals("Spinner", Session.getName());
	}
}
