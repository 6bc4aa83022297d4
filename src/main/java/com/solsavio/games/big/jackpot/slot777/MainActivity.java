package com.solsavio.games.big.jackpot.slot777;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solsavio.games.big.jackpot.slot777.gold.Credits;
import com.solsavio.games.big.jackpot.slot777.gold.GoldType;
import com.solsavio.games.big.jackpot.slot777.gold.Item;
import com.solsavio.games.big.jackpot.slot777.gold.Winnings;
import com.solsavio.games.big.jackpot.slot777.sync.NetworkManager;
import com.solsavio.games.big.jackpot.slot777.sync.RecordAsync;
import com.solsavio.games.big.jackpot.slot777.sync.RestoreAsync;
import com.solsavio.games.big.jackpot.slot777.utils.Constants;
import com.solsavio.games.big.jackpot.slot777.utils.Dialog;
import com.solsavio.games.big.jackpot.slot777.utils.Random;
import com.solsavio.games.big.jackpot.slot777.utils.Session;

/**
 * The slot machine: spins the reels, pays the win and counts it up, changes the bet and opens the
 * leaderboard.
 */
public class MainActivity extends Activity {
	private static final int START_CREDITS = 100;
	private Credits mCredits;
	private Item mItem;
	private Winnings mWinnings;
	private Dialog mDialog;
	private MediaPlayer mPlayer;
	private ImageView[] mSlots;
	private TextView mTxtCredits;
	private TextView mTxtWinnings;
	private TextView mTxtBet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Session.init(this);
		mCredits = new Credits(this);
		mItem = new Item(this);
		mWinnings = new Winnings(this);
		mDialog = new Dialog(this);
		Constants.shuffleItems();
		mPlayer = MediaPlayer.create(this, R.raw.win);
		
		mSlots = new ImageView[] {(ImageView) findViewById(R.id.img_slot_one),
				(ImageView) findViewById(R.id.img_slot_two), (ImageView) findViewById(R.id.img_slot_three)};
		mTxtCredits = (TextView) findViewById(R.id.txt_credits);
		mTxtWinnings = (TextView) findViewById(R.id.txt_winnings);
		mTxtBet = (TextView) findViewById(R.id.txt_bet);
		
		// A new player, or one who has run out, starts again with 100 credits.
		if (Session.getCredits() < Session.getBet())
			Session.setCredits(START_CREDITS);
		mTxtCredits.setText("" + Session.getCredits());
		mTxtBet.setText("" + Session.getBet());
		
		if (Session.getName().equals("") && NetworkManager.isConnected(this))
			new RestoreAsync(this).execute();
	}
	
	public void spin(View view) {
		if (Session.getCredits() < Session.getBet()) {
			Toast.makeText(this, "Not enough credits!", Toast.LENGTH_SHORT).show();
			return;
		}
		if (mWinnings.getWinThread() != null)
			mWinnings.getWinThread().interrupt();
		if (mWinnings.getCreditThread() != null)
			mWinnings.getCreditThread().interrupt();
		
		mTxtCredits.setText(mCredits.reduceCredits());
		int[] slots = new int[mSlots.length];
		for (int i = 0; i < slots.length; i++) {
			slots[i] = Random.random.nextInt(Constants.items.length);
			mSlots[i].setImageResource(Constants.items[slots[i]]);
		}
		
		GoldType goldType = mWinnings.getGold(slots[0], slots[1], slots[2]);
		if (goldType != null) {
			mWinnings.oldCredits = Session.getCredits();
			switch (goldType) {
			case JACKPOT : mItem.setJackpot(); break;
			case SEVEN : mItem.setSeven(); break;
			case TRIPLE_BAR : mItem.setTripleBar(); break;
			case DOUBLE_BAR : mItem.setDoubleBar(); break;
			case SINGLE_BAR : mItem.setSingleBar(); break;
			case TRIPLE_CHERRY : mItem.setTripleCherry(); break;
			case DOUBLE_CHERRY : mItem.setDoubleCherry(); break;
			case SINGLE_CHERRY : mItem.setSingleCherry(); break;
			}
			mWinnings.playSound(mPlayer, mTxtWinnings);
			mWinnings.updateCredits(mTxtCredits);
		} else {
			mTxtWinnings.setText("0");
		}
		
		if (!Session.getName().equals("") && NetworkManager.isConnected(this))
			new RecordAsync(this).execute();
	}
	
	public void bet(View view) {
		Session.setBet(mTxtBet);
	}
	
	public void leaderboard(View view) {
		mDialog.showLeaderboard();
	}
}
