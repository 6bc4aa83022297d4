/*
 * Registers or renames the player on the server in the background. The name comes from the first
 * execute argument or, when none is given, from Session. The reply is read three ways: JSON with
 * "_id", a JSON "message" containing "1", or a bare "1". Any match marks success, and a supplied
 * name is then saved to Session. With the three-argument constructor, onPostExecute shows the
 * outcome in the dialog's name field.
 */
package com.solsavio.games.big.jackpot.slot777.sync;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solsavio.games.big.jackpot.slot777.utils.Session;
import com.solsavio.games.big.jackpot.slot777.utils.Utils;

import org.json.JSONObject;

public class RecordAsync extends AsyncTask<String, Void, Boolean>{
	private Activity mActivity;
	private TextView mTextView;
	private EditText mEditText;
	public RecordAsync(Activity activity)
	{
		mActivity = activity;
	}
	public RecordAsync(Activity activity, TextView textView, EditText editText)
	{
		mActivity = activity;
		mTextView = textView;
		mEditText = editText;
	}
	@Override
	protected Boolean doInBackground(String... params) {
		UrlSync url;
		Player player;
		JSONObject object;
		String response;
		boolean isAdded;
		String name = null;
		
		try
		{
			// With no arguments this throws, the catch swallows it and name stays null, so the
			// stored Session name is sent instead.
			name = params[0];
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			url = new UrlSync();
			player = new Player();
			object = null;
			response = url.getUrlResponse(Urls.getAllPlayersUrl(), 
					player.mapPlayer(name==null?Session.
							getName():name, "" + Session.getCredits(), new Utils(mActivity).getIMEINo()));
			isAdded = false;
			try
			{
				object = new JSONObject(response);
				String id = object.getString(AllPlayers.ID);
				Session.setId(id);
				if(name != null)
					Session.setName(name);
				isAdded = true;
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			// The server may also answer with a "message" field or a bare "1" on success
			try
			{
				// If the JSON parse above failed, object is still null, so this call throws and
				// the catch falls back to checking the raw response text.
				if(object.getString("message").contains("1"))
				{
					if(name != null)
					{
						Session.setName(name);
						isAdded = true;
					}
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				if(response.equals("1"))
				{
					if(name != null)
					{
						Session.setName(name);
						isAdded = true;
					}
				}
			}
			System.out.println("add player: " + response);
		}
		catch(Exception e)
		{
			isAdded = false;
			e.printStackTrace();
		}
		return isAdded;
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// Only the three-argument constructor sets the views; with the one-argument form the
		// result is not shown.
		if(mTextView != null)
		{
			if(!result)
			{
				mEditText.setError("Name already taken!");
				mEditText.requestFocus();
			}
			else
			{
				Toast.makeText(mActivity, "Player name updated!", Toast.LENGTH_LONG).show();
				mEditText.setVisibility(View.GONE);
				mTextView.setVisibility(View.VISIBLE);
				mTextView.setText(Session.getName());
			}
		}
	}
}
