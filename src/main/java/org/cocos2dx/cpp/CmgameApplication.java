/*
 * Picks a billing setup at application start from the SIM's operator code. One channel loads a
 * native library, another initialises the dcLoader Utils SDK with a listener whose callback
 * ignores every result, and the third or an unknown channel does nothing.
 */
package org.cocos2dx.cpp;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.unicom.dcLoader.Utils;

public class CmgameApplication extends Application  {
    public static final int CHANNEL_ID_cmcc = 1;
    public static final int CHANNEL_ID_unicom = 2;
    public static final int CHANNEL_ID_telecom = 3;
	
	@Override
	public void onCreate() {
		int channelId = getOperatorChannelId(this);
		if(channelId == CHANNEL_ID_cmcc){
			System.loadLibrary("megjb");
		}else if(channelId == CHANNEL_ID_unicom){
			Utils.getInstances().initSDK(this,new Utils.UnipayPayResultListener() {
				
				@Override
				public void PayResult(String code, int flag, int flag1, String error) {
				}
			});
        }
	}
	
	
	/**
	 * Returns 0 when there is no SIM or the operator string is empty. Otherwise it matches the
	 * start of the string against fixed prefixes, so "46001..." gives 2, and any prefix not listed
	 * also leaves 0.
	 */
	public static int getOperatorChannelId(Context context) {
	  	  int channelId = 0;
	  	  TelephonyManager tm = (TelephonyManager) context
            .getSystemService(Context.TELEPHONY_SERVICE);
	  	  String simOperator = tm.getSimOperator();
	  	  if (simOperator != null && simOperator.length() >= 1 && (tm.getSimState() != TelephonyManager.SIM_STATE_ABSENT)) {
	  	   if (simOperator.startsWith("46000") || simOperator.startsWith("46002")||simOperator.startsWith("46007")||simOperator.startsWith("46020")) {//移动
	  	    channelId = CHANNEL_ID_cmcc;
	  	   } else if (simOperator.startsWith("46001")||simOperator.startsWith("46006")) {//联通
	  	    channelId = CHANNEL_ID_unicom;
	  	   } else if (simOperator.startsWith("46003")||simOperator.startsWith("46005")||simOperator.startsWith("46011")) {//电信
	  	    channelId = CHANNEL_ID_telecom;
	  	   }
	  	  }
	  	  return channelId;
	  	 }
}
