/*
 * Builds the leaderboard list: the constructor sorts the given player list in place by score,
 * highest first, assigns ranks, URL-decodes each name, and shows the current session player's rank
 * in Dialog.mTxtRank. getView then draws one row per player from that prepared list, with
 * alternating colours. Because the constructor changes the caller's list, the Player objects keep
 * their new rank and decoded name afterwards.
 */
package com.solsavio.games.big.jackpot.slot777.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsavio.games.big.jackpot.slot777.R;
import com.solsavio.games.big.jackpot.slot777.sync.Player;
import com.solsavio.games.big.jackpot.slot777.utils.Dialog;
import com.solsavio.games.big.jackpot.slot777.utils.Session;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class LeaderBoardAdapter extends BaseAdapter {
	private List<Player> mPlayers;
	private LayoutInflater mInflater;
	private Resources mRes;
	private NumberFormat mFormat;
	
	public LeaderBoardAdapter(Activity activity, List<Player> players) {
		mPlayers = players;
		mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mRes = activity.getResources();
		mFormat = DecimalFormat.getInstance(Locale.US);
		
		Collections.sort(mPlayers, new Comparator<Player>() {
			@Override
			public int compare(Player lhs, Player rhs) {
				// Subtracts the scores after the cast to int, so a higher score sorts earlier: rhs
				// 500 and lhs 300 give 200, which places lhs after rhs.
				return (int) (rhs.score - lhs.score);
			}
	    });
		
		// preScore carries over between passes, and playerRank stays 0 unless the session player's
		// name matches a row.
		int preScore = 0;
		int playerRank = 0;
		for (int i=0; i < mPlayers.size(); i++) {			
			Player player = mPlayers.get(i);
			Player playerPrevious = null;
			
			// At i = 0, get(-1) throws, so the catch leaves playerPrevious null and the first
			// player always takes rank 1.
			try {
				playerPrevious = mPlayers.get(i-1);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Ties are judged on the int-truncated scores.
			int currentScore = (int)player.score;
			
			try {
				preScore = (int)playerPrevious.score;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Equal scores share the previous player's rank
			if (playerPrevious != null && preScore == currentScore) {
				try {
					mPlayers.get(i).rank = playerPrevious.rank;
				} catch (Exception e) {}
			} else {
				// The rank is the position plus one, so a tie skips numbers: scores 900, 700, 700,
				// 500 give ranks 1, 2, 2, 4.
				mPlayers.get(i).rank = (i+1);
			}
			
			try {
				// The name is replaced in the list itself, so both the session match below and the
				// rows in getView use the decoded text.
				mPlayers.get(i).name = URLDecoder.decode(mPlayers.get(i).name, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			// The match ignores case, and if several names match, the last one's rank is the one
			// kept.
			if (mPlayers.get(i).name.equalsIgnoreCase(Session.getName())) {	
				playerRank = mPlayers.get(i).rank;
			}
		}
		
		// The dialog text only changes when a match was found, and Dialog.mTxtRank must already
		// exist when this runs.
		if (playerRank != 0)
			Dialog.mTxtRank.setText("" + playerRank);
	}
	
	@Override
	public int getCount() {
		return mPlayers.size();
	}
	
	@Override
	public Object getItem(int position) {
		return mPlayers.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		
		// Recycled rows keep their ViewHolder in the tag, so findViewById runs only once per
		// inflated row.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_player, null);
            
			viewHolder = new ViewHolder();
			viewHolder.txtName = (TextView) convertView.findViewById(R.id.txt_name);
			viewHolder.txtScore = (TextView) convertView.findViewById(R.id.txt_score);
			viewHolder.txtRank = (TextView) convertView.findViewById(R.id.txt_rank);
            
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
        
		Player player = mPlayers.get(position);
		viewHolder.txtName.setText(player.name);
		// The US-locale format adds comma grouping, for example 12345 shows as "12,345".
		viewHolder.txtScore.setText(mFormat.format(player.score));
		viewHolder.txtRank.setText("" + player.rank);
		
		// Both branches set every colour and the background, because a recycled row would
		// otherwise keep the colours of its earlier position; row 0 is blue on light blue.
		if (position % 2 == 0) {
			viewHolder.txtName.setTextColor(mRes.getColor(R.color.blue));
			viewHolder.txtScore.setTextColor(mRes.getColor(R.color.blue));
			viewHolder.txtRank.setTextColor(mRes.getColor(R.color.blue));
			convertView.setBackgroundResource(R.drawable.list_lightblue);
		} else {
			viewHolder.txtName.setTextColor(mRes.getColor(R.color.white));
			viewHolder.txtScore.setTextColor(mRes.getColor(R.color.white));
			viewHolder.txtRank.setTextColor(mRes.getColor(R.color.white));
			convertView.setBackgroundResource(R.drawable.list_darkblue);
		}
      
		return convertView;
	}
	
	static class ViewHolder {
		TextView txtName;
		TextView txtScore;
		TextView txtRank;
	}
}
