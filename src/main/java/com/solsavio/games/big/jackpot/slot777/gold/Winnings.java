package com.solsavio.games.big.jackpot.slot777.gold;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.solsavio.games.big.jackpot.slot777.R;
import com.solsavio.games.big.jackpot.slot777.utils.Constants;
import com.solsavio.games.big.jackpot.slot777.utils.Session;

/**
 * Turns reel positions into a GoldType and animates the winnings and credit counts from background
 * threads through Handlers.
 */
public class Winnings {
	private Handler mWinHandler;
	private Runnable mWinRunnable;
	private Thread mWinThread;
	private Handler mCreditHandler;
	private Runnable mCreditRunnable;
	private Thread mCreditThread;
	public int oldCredits;

	public Winnings(Activity activity) {
		Session.init(activity);
	}
	
	/**
	 * @param slotOne value of slotOne
	 * @param slotTwo value of slotTwo
	 * @param slotThree value of slotThree
	 * @return {@link GoldType}
	 */
	public GoldType getGold(int slotOne, int slotTwo, int slotThree) {
		GoldType goldType = null;
		// Slot values must be valid indexes into Constants.items; the entries are drawable ids, so
		// the symbols are matched by drawable.
		int firstItem = Constants.items[slotOne];
		int secondItem = Constants.items[slotTwo];
		int thirdItem = Constants.items[slotThree];
		
		// Three of a kind is checked first, so three cherries give TRIPLE_CHERRY rather than
		// DOUBLE_CHERRY. A triple of any unlisted drawable yields null.
		if (firstItem == secondItem && firstItem == thirdItem) {
			switch(firstItem) {
			case R.drawable.slot_jackpot :
				goldType = GoldType.JACKPOT;
				break;
				
			case R.drawable.slot_seven :
				goldType = GoldType.SEVEN;
				break;
				
			case R.drawable.slot_triplebar :
				goldType = GoldType.TRIPLE_BAR;
				break;
				
			case R.drawable.slot_doublebar :
				goldType = GoldType.DOUBLE_BAR;
				break;
				
			case R.drawable.slot_singlebar :
				goldType = GoldType.SINGLE_BAR;
				break;
				
			case R.drawable.slot_cherry :
				goldType = GoldType.TRIPLE_CHERRY;
				break;
			}
		} else if (doubleCherry(firstItem, secondItem, thirdItem)) {
			goldType = GoldType.DOUBLE_CHERRY;
			
		} else if (singleCherry(firstItem, secondItem, thirdItem)) {
			goldType = GoldType.SINGLE_CHERRY;
		
		} else if (anyBar(firstItem, secondItem, thirdItem)) {
			goldType = null;
		}
		
		return goldType;
	}
	
	/**
	 * @param firstItem value of firstItem
	 * @param secondItem value of secondItem
	 * @param thirdItem value of thirdItem
	 * @return true if any slot shows a cherry
	 */
	private boolean singleCherry(int firstItem, int secondItem, int thirdItem) {
		if (firstItem == R.drawable.slot_cherry 
				|| secondItem == R.drawable.slot_cherry 
				|| thirdItem == R.drawable.slot_cherry) {
			return true;
		}
		return false;
	}
	
	/**
	 * @param firstItem value of firstItem
	 * @param secondItem value of secondItem
	 * @param thirdItem value of thirdItem
	 * @return true if at least two slots show a cherry
	 */
	private boolean doubleCherry(int firstItem, int secondItem, int thirdItem) {
		if ((firstItem == secondItem && firstItem == R.drawable.slot_cherry) 
				|| (firstItem == thirdItem && firstItem == R.drawable.slot_cherry) 
				|| (secondItem == thirdItem && secondItem == R.drawable.slot_cherry)) {
			return true;
		} 
		return false;
	}
	
	/**
	 * @param firstItem value of firstItem
	 * @param secondItem value of secondItem
	 * @param thirdItem value of thirdItem
	 * @return true if every slot shows some kind of bar
	 */
	private boolean anyBar(int firstItem, int secondItem, int thirdItem) {
		boolean firstSlot = false;
		boolean secondSlot = false;
		boolean thirdSlot = false;
		
		if (firstItem == R.drawable.slot_triplebar 
				|| firstItem == R.drawable.slot_doublebar 
				|| firstItem == R.drawable.slot_singlebar) {
			firstSlot = true;
		}
		
		if (secondItem == R.drawable.slot_triplebar 
				|| secondItem == R.drawable.slot_doublebar 
				|| secondItem == R.drawable.slot_singlebar) {
			secondSlot = true;
		}
		
		if (thirdItem == R.drawable.slot_triplebar 
				|| thirdItem == R.drawable.slot_doublebar 
				|| thirdItem == R.drawable.slot_singlebar) {
			thirdSlot = true;
		}
		
		if (firstSlot && secondSlot && thirdSlot) 
			return true;
		else
			return false;
	}
	
	/**
	 * Plays the win sound while counting the winnings up on a new thread
	 * @param player sound to play
	 * @param textView view showing the winnings
	 */
	@SuppressLint("HandlerLeak")
	public void playSound(final MediaPlayer player, final TextView textView) {
		// The winnings are read once, so the count stops at the value set before this call.
		final int win = Session.getWinnings();
		player.start();
		
		// The no-argument Handler binds to the calling thread's Looper, so call this from the UI
		// thread for setText to run there.
		mWinHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try {
					int i = msg.getData().getInt("i");
					textView.setText("" + i);
					// The sound pauses once the displayed count reaches the winnings.
					if (win == Integer.parseInt(textView.getText().toString())) 
						player.pause();
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		
		mWinRunnable = new Runnable() {
			@Override
			public void run() {
				try {
					// Sends win + 1 messages 100 ms apart; win = 60 takes about 6.1 s.
					for (int i=0; i<=win; i++) {
						Thread.sleep(100);
						Bundle b = new Bundle();
						b.putInt("i", i);
						Message msg = mWinHandler.obtainMessage();
						msg.setData(b);
						mWinHandler.sendMessage(msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};	
		
		// The thread is kept for getWinThread. Interrupting it during sleep ends the count through
		// the caught exception.
		mWinThread = new Thread(mWinRunnable);
		mWinThread.start();
	}
	
	/**
	 * Counts the credits up from oldCredits on a new thread
	 * @param textView view showing the credits
	 */
	@SuppressLint("HandlerLeak")
	public void updateCredits(final TextView textView) {
		mCreditHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try {
					int i = msg.getData().getInt("i");
					textView.setText("" + i);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		
		mCreditRunnable = new Runnable() {
			@Override
			public void run() {
				try {
					// Counts from oldCredits, which must be set beforehand. The upper bound is
					// re-read from Session on every pass. No message is sent if oldCredits already
					// exceeds the credits.
					for (int i=oldCredits; i<=Session.getCredits(); i++) {
						Thread.sleep(100);
						Bundle b = new Bundle();
						b.putInt("i", i);
						Message msg = mCreditHandler.obtainMessage();
						msg.setData(b);
						mCreditHandler.sendMessage(msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};	
		
		mCreditThread = new Thread(mCreditRunnable);
		mCreditThread.start();
	}

	/**
	 * @return thread counting the winnings
	 */
	public Thread getWinThread() {
		return mWinThread;
	}
	
	/**
	 * @return thread counting the credits
	 */
	public Thread getCreditThread() {
		return mCreditThread;
	}
}
