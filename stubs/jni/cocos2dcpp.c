/* Stand-in for the game's native library: each native of JniTestHelper logs its name and
 * arguments through android.util.Log, tag "cocos2dcpp". */
#include <jni.h>
#include <stdio.h>

static void log_call(JNIEnv *env, const char *text)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"),
		(*env)->NewStringUTF(env, text));
}

#define PLAIN(name) \
	JNIEXPORT void JNICALL Java_talravo_smsPack_JniTestHelper_##name(JNIEnv *env, jclass cls) \
	{ log_call(env, #name); }

PLAIN(SoundOn)
PLAIN(SoundOff)
PLAIN(CocosBuyProp)
PLAIN(CocosQuitGame)
PLAIN(GeFailure)
PLAIN(GetBuy)

JNIEXPORT void JNICALL Java_talravo_smsPack_JniTestHelper_getZXCS(JNIEnv *env, jclass cls,
	jint aiYx, jint aiNc, jint aiTg, jstring acVip)
{
	char text[256];
	const char *vip = acVip ? (*env)->GetStringUTFChars(env, acVip, NULL) : NULL;
	snprintf(text, sizeof text, "getZXCS %d %d %d %s", aiYx, aiNc, aiTg, vip ? vip : "null");
	if (vip)
		(*env)->ReleaseStringUTFChars(env, acVip, vip);
	log_call(env, text);
}

JNIEXPORT void JNICALL Java_talravo_smsPack_JniTestHelper_sendMac(JNIEnv *env, jclass cls, jstring mac)
{
	char text[256];
	const char *chars = (*env)->GetStringUTFChars(env, mac, NULL);
	snprintf(text, sizeof text, "sendMac %s", chars);
	(*env)->ReleaseStringUTFChars(env, mac, chars);
	log_call(env, text);
}
