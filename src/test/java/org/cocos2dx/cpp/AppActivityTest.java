/*
 * Drives AppActivity's handler the way the game does. Each test builds a fresh activity, calls a
 * JniTestHelper entry point, idles the main looper so the posted message is handled, then reads
 * what was logged under a tag. Payment results depend on the shared Unicom instance's paid flag,
 * which is set to unpaid again after every test.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.StartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.unicom.dcLoader.Utils;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import talravo.smsPack.JniTestHelper;

/** What the game asks of AppActivity's handler through JniTestHelper. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	@Before
	public void start() {
		Robolectric.buildActivity(AppActivity.class).setup();
	}

	@After
	public void unpaid() {
		// getInstances returns one shared instance, so a paid flag set in one test would otherwise
		// carry into the next.
		Utils.getInstances().setPaid(false);
	}

	private static void idle() {
		// Messages posted to the handler stay queued on the paused main looper until it is idled
		// here.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns the dialog that a quit request opened, after checking that it is showing.
	 */
	private static AlertDialog askToQuit() {
		JniTestHelper.QuitGame();
		idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void buyingPaysForTheItemThroughUnicom() {
		// Payment starts unpaid, so item 5 is charged as "005" and the game gets GeFailure.
		JniTestHelper.setSMS(5);
		idle();
		assertEquals(List.of("GeFailure"), logs("cocos2dcpp"));

		Utils.getInstances().setPaid(true);
		JniTestHelper.setSMS(12);
		idle();
		// The Unipay log keeps both pay codes in order: the unpaid 005, then the paid 012.
		assertEquals(List.of("pay 005", "pay 012"), logs("Unipay"));
		assertEquals(List.of("GeFailure", "CocosBuyProp"), logs("cocos2dcpp"));
	}

	@Test
	public void quitAsksFirst() {
		// Cancelling must leave nothing logged for the game.
		askToQuit().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(List.of(), logs("cocos2dcpp"));

		AlertDialog dialog = askToQuit();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertEquals(List.of("CocosQuitGame"), logs("cocos2dcpp"));
	}

	@Test
	public void moreGamesOpensThePage() {
		JniTestHelper.MoreGames();
		idle();
		assertEquals(List.of("viewMoreGames"), logs("GameInterface"));
	}

	@Test
	public void setQuitGamePostsTheGivenCode() {
		// Code 2 is the handler's quit request, so a dialog must appear.
		JniTestHelper.setQuitGame(2);
		idle();
		assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
	}
}
