/*
 * Checks what JniTestHelper sends to Umeng and to the game once an AppActivity has started.
 * UmengShadows records each Umeng call as text, so every expected list begins with the init call
 * that onCreate makes with the activity. The record is static, so it is cleared before the
 * activity is built.
 */
package talravo.smsPack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.telephony.TelephonyManager;

import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.StartTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Analytics and the device id, once the app is started. */
@RunWith(RobolectricTestRunner.class)
public class JniTestHelperTest {
	private Activity activity;

	@Before
	public void start() {
		UmengShadows.events.clear();
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void sendUMSendsTheEventOfEachId() {
		for (int id : new int[] {1, 13, 6, 7, 15}) {
			JniTestHelper.sendUM(id, 3);
		}
		// Traced: id 1 starts level 3, id 13 fails level "boss3", id 6 uses item xingXing with
		// number 3, and id 7 sends event "2" with map {wujin end pass=3}; id 15 records nothing.
		assertEquals(List.of("init " + activity, "startLevel 3", "failLevel boss3", "use xingXing 3 0.0",
				"onEvent 2 {wujin end pass=3} " + activity), UmengShadows.events);
	}

	@Test
	public void startInitsUmengAndPauseAndResumeReachItWithTheActivity() {
		JniTestHelper.CocosOnPause();
		JniTestHelper.CocosOnResume();
		assertEquals(List.of("init " + activity, "onPause " + activity, "onResume " + activity),
				UmengShadows.events);
	}

	@Test
	public void getMacAddrSendsASetDeviceId() {
		TelephonyManager tm = activity.getSystemService(TelephonyManager.class);
		// Neither a null id nor the text "null" is sent; only the real id produces one sendMac.
		for (String id : new String[] {null, "null", "860000000000001"}) {
			shadowOf(tm).setDeviceId(id);
			JniTestHelper.getMacAddr();
		}
		assertEquals(List.of("sendMac 860000000000001"), StartTest.logs("cocos2dcpp"));
	}
}
