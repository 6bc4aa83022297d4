/*
 * Loads the leaderboard off the UI thread: doInBackground fetches the array through LeaderBoard
 * and parses it with AllPlayers, then onPostExecute fills the ListView and closes the progress
 * dialog that the caller has already shown.
 */
package com.solsavio.games.big.jackpot.slot777.sync;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ListView;

import com.solsavio.games.big.jackpot.slot777.adapters.LeaderBoardAdapter;

import java.util.List;

import org.json.JSONArray;

public class AllPlayersAsync extends AsyncTask<Void, Void, List<Player>>{
	private Activity mActivity;
	private ListView mListView;
	private ProgressDialog mProgressDialog;
	public AllPlayersAsync(Activity activity, ListView listView, ProgressDialog progressDialog)
	{
		mActivity = activity;
		mListView = listView;
		mProgressDialog = progressDialog;
	}
	@Override
	protected List<Player> doInBackground(Void... params) {
		List<Player> list;
		JSONArray array;
		try
		{
			LeaderBoard board = new LeaderBoard();
			array = board.getAllPlayers();
			list = new AllPlayers(array).getPlayers();
		}
		catch(Exception e)
		{
			// Network, cast and parse failures all end as null, which leaves the list untouched.
			list = null;
		}
		return list;
	}
	
	@Override
	protected void onPostExecute(List<Player> result) {
		super.onPostExecute(result);
		if(result != null)
		{
			mListView.setAdapter(new LeaderBoardAdapter
					(mActivity, result));
		}
		// Runs for null results too, so a failed load still closes the spinner.
		mProgressDialog.dismiss();
	}

}
