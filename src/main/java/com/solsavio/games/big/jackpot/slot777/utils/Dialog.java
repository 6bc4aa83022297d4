/*
 * Shows the leaderboard dialog with the player's name, credits and the ranked list. Tapping the
 * name swaps in an edit field. Pressing Done, or leaving the field with non-empty text, sends the
 * trimmed name through RecordAsync when online; on success RecordAsync swaps the label back and
 * shows the saved name. Online, a progress dialog appears and AllPlayersAsync loads the list after
 * 1.5 seconds and dismisses it; offline, only a toast is shown.
 */
package com.solsavio.games.big.jackpot.slot777.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solsavio.games.big.jackpot.slot777.R;
import com.solsavio.games.big.jackpot.slot777.sync.AllPlayersAsync;
import com.solsavio.games.big.jackpot.slot777.sync.NetworkManager;
import com.solsavio.games.big.jackpot.slot777.sync.RecordAsync;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class Dialog {
	/**
	 * Public and static, so each showLeaderboard call replaces it with the rank view of the newest
	 * dialog.
	 */
	public static TextView mTxtRank;
	private Activity mActivity;
	
	public Dialog(Activity activity)
	{
		mActivity = activity;
		// Must come first: the Session getters below dereference the Utils this creates.
		Session.init(activity);
	}
	
	public void showLeaderboard()
	{
		final ProgressDialog progressDialog;
		
		progressDialog = new ProgressDialog(mActivity);
		progressDialog.setMessage(Constants.PLEASE_WAIT);
		// Not cancelable; AllPlayersAsync dismisses it in onPostExecute.
		progressDialog.setCancelable(false);
		
		AlertDialog alertDialog;
		final InputMethodManager imm;
		final ListView listPlayer;
		final TextView txtName;
		final EditText editName;
		TextView txtScore;

		alertDialog = new AlertDialog.Builder(mActivity).create();
		imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alertDialog.setCancelable(true);

		LayoutInflater layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(R.layout.dialog_leaderboard, null);

		listPlayer = (ListView) view.findViewById(R.id.list_player);
		txtName = (TextView) view.findViewById(R.id.txt_name);
		txtScore = (TextView) view.findViewById(R.id.txt_score);
		mTxtRank = (TextView) view.findViewById(R.id.txt_rank);
		editName = (EditText) view.findViewById(R.id.edit_name);
		
		// An empty stored name means the player has none yet, so a placeholder prompt shows
		// instead.
		if(Session.getName().equals(""))
		{
			txtName.setText(mActivity.getResources().getString(R.string.tap_to_enter));
		}
		else
		{
			txtName.setText(Session.getName());
		}

		// US grouping, so 1234567 credits show as "1,234,567".
		NumberFormat formatter = DecimalFormat.getInstance(Locale.US);
		txtScore.setText(formatter.format(Session.getCredits()));
		txtName.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				txtName.setVisibility(View.GONE);
				editName.setVisibility(View.VISIBLE);
				editName.requestFocus();
				imm.showSoftInput(editName, InputMethodManager.SHOW_FORCED);
			}
		});
		editName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					// Empty or blank input cancels the edit and restores the previous label.
					if(TextUtils.isEmpty(editName.getText().toString().trim()))
					{
						editName.setVisibility(View.GONE);
						txtName.setVisibility(View.VISIBLE);
						if(Session.getName().equals(""))
						{
							txtName.setText(mActivity.getResources().getString(R.string.tap_to_enter));
						}
						else
						{
							txtName.setText(Session.getName());
						}
						imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);
					}
					else
					{
						// With no stored name the label keeps the placeholder even though text was
						// typed; RecordAsync replaces it with the saved name on success.
						if(Session.getName().equals(""))
						{
							txtName.setText(mActivity.getResources().getString(R.string.tap_to_enter));
						}
						else if(!TextUtils.isEmpty(editName.getText().toString().trim()))
						{
							txtName.setText(editName.getText().toString().trim());
						}
						else
						{
							txtName.setText(Session.getName());
						}
						imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);
						
						// Offline, nothing is sent and the edit field stays visible while the
						// label stays hidden.
						if(NetworkManager.isConnected(mActivity))
						{
							// The edit field stays visible until RecordAsync succeeds; on failure
							// RecordAsync shows an error on the field and keeps it focused.
							new RecordAsync(mActivity, txtName, editName).execute(new String[]{editName.getText().toString().trim()});
						}
					}
					handled = true;
				}
				return handled;
			}
		});

		listPlayer.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// A touch down on the list outside the focused edit field clears its focus, which
				// fires the focus-change handler below and so reaches the same submit path as
				// Done.
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{

					if (editName.isFocused())
					{
						Rect outRect = new Rect();
						editName.getGlobalVisibleRect(outRect);
						if(!outRect.contains((int)event.getRawX(), (int)event.getRawY()))
						{
							editName.clearFocus();
							imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);
						}
					}
				}
				// Returning false lets the list still handle its own scrolling and item taps.
				return false;
			}
		});
		editName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				// Acts only while the edit field is shown, so losing focus after the field was
				// hidden does nothing.
				if((editName.getVisibility() == View.VISIBLE) && (!hasFocus))
				{
					if(TextUtils.isEmpty(editName.getText().toString().trim()))
					{
						editName.setVisibility(View.GONE);
						txtName.setVisibility(View.VISIBLE);
						if(Session.getName().equals(""))
						{
							txtName.setText(mActivity.getResources().getString(R.string.tap_to_enter));
						}
						else
						{
							txtName.setText(Session.getName());
						}
						imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);
					}
					else
					{
						if(Session.getName().equals(""))
						{
							txtName.setText(mActivity.getResources().getString(R.string.tap_to_enter));
						}
						else if(!TextUtils.isEmpty(editName.getText().toString().trim()))
						{
							txtName.setText(editName.getText().toString().trim());
						}
						else
						{
							txtName.setText(Session.getName());
						}
						imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);

						if(NetworkManager.isConnected(mActivity))
						{
							new RecordAsync(mActivity, txtName, editName).execute(new String[]{editName.getText().toString().trim()});
						}
					}
				}
			}
		});

		alertDialog.setView(view);
		alertDialog.show();

		if(!NetworkManager.isConnected(mActivity))
		{
			Toast.makeText(mActivity, Constants.INTERNET, Toast.LENGTH_LONG).show();
		}
		else
		{
			progressDialog.show();
			// Starts the load 1500 ms after the spinner appears; the spinner stays up until
			// AllPlayersAsync finishes.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					new AllPlayersAsync
					(mActivity, listPlayer, progressDialog).execute();
				}
			}, 1500);
		}

		alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
			}
		});
	}
}
