/*
 * Robolectric shadows for the static Umeng methods JniTestHelper calls. Each one appends a line to
 * the shared events list and then runs the real Umeng method through a reflector. Because the list
 * is static and shared, tests must clear it themselves before reading it.
 */
package talravo.smsPack;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/** Shadows that record what Umeng receives, then hand it to the real Umeng method. */
public class UmengShadows {
	/**
	 * Each entry is the method name followed by its arguments, separated by spaces; a context
	 * appears as its toString.
	 */
	static final List<String> events = new ArrayList<>();

	@Implements(UMGameAgent.class)
	public static class GameAgent {
		@Implementation
		protected static void startLevel(String level) {
			events.add("startLevel " + level);
			// @Direct calls the real method, bypassing this shadow, so the call does not land here
			// again.
			reflector(RealGameAgent.class).startLevel(level);
		}

		@Implementation
		protected static void failLevel(String level) {
			events.add("failLevel " + level);
			reflector(RealGameAgent.class).failLevel(level);
		}

		@Implementation
		protected static void init(Context context) {
			events.add("init " + context);
			reflector(RealGameAgent.class).init(context);
		}

		@Implementation
		protected static void use(String item, int number, double price) {
			// The price prints as a double, so a price of 0 appears as "0.0".
			events.add("use " + item + " " + number + " " + price);
			reflector(RealGameAgent.class).use(item, number, price);
		}
	}

	@Implements(MobclickAgent.class)
	public static class Agent {
		@Implementation
		protected static void onEvent(Context context, String id, Map<String, String> map) {
			// The map prints through Map.toString, for example {wujin end pass=3}.
			events.add("onEvent " + id + " " + map + " " + context);
			reflector(RealAgent.class).onEvent(context, id, map);
		}

		@Implementation
		protected static void onPause(Context context) {
			events.add("onPause " + context);
			reflector(RealAgent.class).onPause(context);
		}

		@Implementation
		protected static void onResume(Context context) {
			events.add("onResume " + context);
			reflector(RealAgent.class).onResume(context);
		}
	}

	@ForType(UMGameAgent.class)
	interface RealGameAgent {
		@Static @Direct void startLevel(String level);
		@Static @Direct void failLevel(String level);
		@Static @Direct void init(Context context);
		@Static @Direct void use(String item, int number, double price);
	}

	/**
	 * Does the same for MobclickAgent's static methods that Agent shadows.
	 */
	@ForType(MobclickAgent.class)
	interface RealAgent {
		@Static @Direct void onEvent(Context context, String id, Map<String, String> map);
		@Static @Direct void onPause(Context context);
		@Static @Direct void onResume(Context context);
	}
}
