// Stand-in for the China Unicom billing SDK: it starts, and answers each payment unpaid unless a
// test's own call has set it to answer paid.
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	public static final int SUCCESS_SMS = 1;
	public static final int FAILED = 2;

	public interface UnipayPayResultListener {
		void PayResult(String code, int flag, int flag1, String error);
	}

	private static final Utils instance = new Utils();
	private boolean paid;

	public static Utils getInstances() {
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		Log.i("Unipay", "initSDK");
	}

	public void pay(Context context, String code, UnipayPayResultListener listener) {
		Log.i("Unipay", "pay " + code);
		if (paid) {
			listener.PayResult(code, SUCCESS_SMS, 0, "");
		} else {
			listener.PayResult(code, FAILED, 0, "unpaid");
		}
	}

	/** Only tests call this. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}
}
