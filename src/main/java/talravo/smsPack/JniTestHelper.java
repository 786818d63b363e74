/*
 * Bridges native game code and the Android side. Static methods called from native code either
 * post a message with a numeric what code to the Handler passed to init, or report level and item
 * events to Umeng analytics. The native methods let Java call back into native code. init must run
 * before any method that posts to the handler or hands the stored activity to the analytics pause
 * and resume calls.
 */
package talravo.smsPack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.cpp.AppActivity;

public class JniTestHelper {
	static Activity instance;
	static Intent intent;
	private static Handler mJniHandler;
    public static int m_smsid;
    public static int jifen;
    
    public static void init(Activity _acty, Handler handler) {
    	mJniHandler = handler;
    	instance = _acty;
    }
    
    /**
     * Stores the id in m_smsid before posting what 1, so it is already set when the handler
     * processes that message.
     */
    public static void setSMS(int _id){
    	m_smsid=_id;
    	Message msg=mJniHandler.obtainMessage();
    	msg.what=1;
		msg.sendToTarget();
    }
    
    /**
     * Maps each _id to one analytics call, using lev as the level name or the item count. For
     * example, _id 12 with lev 3 starts level "boss3". Any id outside 1 to 14 reports nothing.
     */
    public static void sendUM(int _id,int lev){  	
    	switch(_id){
    	case 1: 	
    		UMGameAgent.startLevel(""+lev);     		
    		break;
    	case 2:
    		UMGameAgent.failLevel(""+lev);
    		break;
    	case 3:
    		UMGameAgent.finishLevel(""+lev);
    		break;
    	case 4:
    		Map <String, String> map = new HashMap<String, String>();
    		map.put("farthest pass", ""+lev);
    		MobclickAgent.onEvent(AppActivity.d_activity, "1",map);      		
    		break;
    	case 5:
    		UMGameAgent.use("zhaDan",lev,0);         		
    		break;
    	case 6:
    		UMGameAgent.use("xingXing",lev,0);    		
    		break;
    	case 7:
    		Map <String, String> map7 = new HashMap<String, String>();
    		map7.put("wujin end pass", ""+lev);
    		MobclickAgent.onEvent(AppActivity.d_activity, "2",map7);        		 
    		break;
    	case 8:
    		UMGameAgent.use("dingShiZhaDan",lev,0);          		
    		break;
    	case 9:
    		UMGameAgent.use("jdf",lev,0);    		
    		break;
    	case 10:
    		UMGameAgent.use("ptdx",lev,0);    		
    		break;
    	case 11:
    		UMGameAgent.use("ptdf",lev,0);    		
    		break;
    	case 12:
    		UMGameAgent.startLevel("boss"+lev);    		
    		break;
    	case 13:
    		UMGameAgent.failLevel("boss"+lev);    		
    		break;
    	case 14:
    		UMGameAgent.finishLevel("boss"+lev);    		 
    		break;
    	}
    }
    
    public static void QuitGame(){
    	Message msg=mJniHandler.obtainMessage();
    	msg.what=2;
		msg.sendToTarget();
    }
    
    public static native void SoundOn();
    public static native void SoundOff();
    public static native void CocosBuyProp();
    public static native void CocosQuitGame();
    public static native void GeFailure();
    public static native void getZXCS(int aiYx,int aiNc,int aiTg,String acVip);
    public static native void GetBuy();
    public static void MoreGames(){
    	Message msg=mJniHandler.obtainMessage();
    	msg.what=7;
		msg.sendToTarget();
    }
    public static native void sendMac(String mac);
    /**
     * Sends the telephony device id, not a MAC address, to native code. It skips the call when the
     * id is null or the literal text "null".
     */
    public static void getMacAddr()
	{
		TelephonyManager tm = (TelephonyManager) AppActivity.d_activity.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();
        if(deviceId != null && !"null".equals(deviceId))
        	sendMac(deviceId); 	
	}
    
    /**
     * Posts aiTag itself as the what code, so the caller chooses the handler message, including 2,
     * which is what QuitGame posts.
     */
    public static void setQuitGame(int aiTag){   
    	Message msg=mJniHandler.obtainMessage();
    	msg.what=aiTag;
		msg.sendToTarget();
    }
    
    public static void CocosOnPause(){
    	UMGameAgent.onPause(instance);
    }
    
    public static void CocosOnResume(){
    	UMGameAgent.onResume(instance);
    }
}
