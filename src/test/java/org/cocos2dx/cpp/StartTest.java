/*
 * Starts the app from its manifest and launcher intent, and checks how CmgameApplication reads the
 * SIM operator. logs() returns the messages logged under one tag, in order, and the other test
 * classes use it to read what the game and billing code report. The operator tests set the code on
 * the shadow TelephonyManager, then either run onCreate again or call getOperatorChannelId
 * directly.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.dormefen.zsxgs.muzhiwan.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import talravo.smsPack.JniTestHelper;

/** Starts the app as its host does: the application from the manifest, then its launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	public static List<String> logs(String tag) {
		// toList gives an unmodifiable list, which compares equal to List.of with the same
		// messages.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
	}

	@Test
	public void launcherIntentStartsAppActivity() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof CmgameApplication);
		// Resolves the activity that the manifest marks as launcher, instead of naming AppActivity
		// directly.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		// Passes only if the launcher's onCreate was AppActivity's, since only that sets
		// d_activity.
		assertSame(activity, AppActivity.d_activity);
		assertEquals("zsxgs", activity.getString(R.string.app_name));
		JniTestHelper.SoundOn();
		JniTestHelper.getZXCS(1, 2, 3, "vip");
		// Calls into JniTestHelper after start are logged under the game's "cocos2dcpp" tag.
		assertEquals(List.of("SoundOn", "getZXCS 1 2 3 vip"), logs("cocos2dcpp"));
	}

	@Test
	public void startPicksTheOperatorsBillingChannel() {
		Application app = RuntimeEnvironment.getApplication();
		TelephonyManager tm = app.getSystemService(TelephonyManager.class);

		// 46001 maps to channel 2, the only case in which onCreate starts the Unicom SDK.
		shadowOf(tm).setSimOperator("46001");
		app.onCreate();
		assertEquals(List.of("initSDK"), logs("Unipay"));

		// Clears the initSDK entry so that only the calls below are counted.
		ShadowLog.clear();
		shadowOf(tm).setSimOperator("46000");
		app.onCreate();
		// An absent SIM gives channel 0 whatever operator code is set, so this onCreate must not
		// start Unicom either.
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		app.onCreate();
		assertEquals(List.of(), logs("Unipay"));
	}

	@Test
	public void operatorCodeGivesChannel() {
		Application app = RuntimeEnvironment.getApplication();
		TelephonyManager tm = app.getSystemService(TelephonyManager.class);
		String[] codes = {"46000", "46001", "46003", "31026", ""};
		// Worked mapping: 46000 gives 1, 46001 gives 2, 46003 gives 3; a foreign code or an empty
		// one gives 0.
		int[] channels = {1, 2, 3, 0, 0};
		for (int i = 0; i < codes.length; i++) {
			shadowOf(tm).setSimOperator(codes[i]);
			// The code is the assertion message, so a failure names the case.
			assertEquals(codes[i], channels[i], CmgameApplication.getOperatorChannelId(app));
		}
		shadowOf(tm).setSimOperator("46001");
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertEquals(0, CmgameApplication.getOperatorChannelId(app));
	}
}
