/*
 * Hosts the game: onCreate stores the instance in d_activity, starts Umeng game analytics and
 * gives JniTestHelper the handler through which the game's requests arrive. A purchase goes to the
 * Unicom SDK, and its result goes back through JniTestHelper as CocosBuyProp or GeFailure.
 * Quitting waits for the player to confirm in a dialog.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;

import com.dormefen.zsxgs.muzhiwan.R;
import com.umeng.analytics.game.UMGameAgent;
import com.unicom.dcLoader.Utils;

import org.cocos2dx.lib.Cocos2dxActivity;

import talravo.smsPack.JniTestHelper;

public class AppActivity extends Cocos2dxActivity {
	/**
	 * Static and overwritten by each onCreate, so it refers to the most recently created
	 * AppActivity.
	 */
	public static Activity d_activity;

	/**
	 * Handles what JniTestHelper posts: 1 buys item m_smsid, 2 asks to quit, 7 opens more games.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Any other code is ignored.
			switch (msg.what) {
			case 1:
				buy(JniTestHelper.m_smsid);
				break;
			case 2:
				confirmQuit();
				break;
			case 7:
				GameInterface.viewMoreGames(AppActivity.this);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		d_activity = this;
		UMGameAgent.init(this);
		JniTestHelper.init(this, handler);
	}

	/** Pays for the item through the Unicom SDK; its pay code is the id in three digits. */
	private void buy(int id) {
		// %03d pads to at least three digits: id 5 gives "005", id 12 gives "012", and 1234 stays
		// "1234".
		Utils.getInstances().pay(this, String.format("%03d", id), new Utils.UnipayPayResultListener() {
			@Override
			public void PayResult(String code, int flag, int flag1, String error) {
				// Every other flag, whether failed or anything else, reports GeFailure to the
				// game.
				if (flag == Utils.SUCCESS_SMS) {
					JniTestHelper.CocosBuyProp();
				} else {
					JniTestHelper.GeFailure();
				}
			}
		});
	}

	private void confirmQuit() {
		new AlertDialog.Builder(this)
			.setTitle(R.string.app_name)
			.setMessage("Quit the game?")
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Only OK reaches the game; Cancel has no listener and just closes the dialog.
					JniTestHelper.CocosQuitGame();
				}
			})
			.setNegativeButton(android.R.string.cancel, null)
			.show();
	}
}
