/*
 * Stand-in for the game's native side (libgame, the Cocos2d-x game itself is not rebuilt here).
 * Each native that Java calls logs its name and arguments through android.util.Log, tag "game".
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>

static void say(JNIEnv *env, const char *fmt, ...) {
    va_list args;
    va_start(args, fmt);
    int size = vsnprintf(NULL, 0, fmt, args) + 1;
    va_end(args);
    char *text = malloc(size);
    va_start(args, fmt);
    vsnprintf(text, size, fmt, args);
    va_end(args);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
    free(text);
}

/* Logs name(flag, "message"), with the Java Boolean as true or false. */
static void sayBooleanString(JNIEnv *env, const char *name, jobject success, jstring message) {
    jclass booleanClass = (*env)->FindClass(env, "java/lang/Boolean");
    jboolean value = (*env)->CallBooleanMethod(env, success, (*env)->GetMethodID(env, booleanClass, "booleanValue", "()Z"));
    if (message == NULL) {
        say(env, "%s(%s, null)", name, value ? "true" : "false");
        return;
    }
    const char *text = (*env)->GetStringUTFChars(env, message, NULL);
    say(env, "%s(%s, \"%s\")", name, value ? "true" : "false", text);
    (*env)->ReleaseStringUTFChars(env, message, text);
}

static void sayIntString(JNIEnv *env, const char *name, jint result, jstring message) {
    const char *text = (*env)->GetStringUTFChars(env, message, NULL);
    say(env, "%s(%d, \"%s\")", name, result, text);
    (*env)->ReleaseStringUTFChars(env, message, text);
}

JNIEXPORT void JNICALL Java_com_brilano_ad_ZenSDKAdChannelAdMob_DidAdFinished(JNIEnv *env, jclass cls, jstring channel, jint finishType, jint flag) {
    const char *text = (*env)->GetStringUTFChars(env, channel, NULL);
    say(env, "DidAdFinished(\"%s\", %d, %d)", text, finishType, flag);
    (*env)->ReleaseStringUTFChars(env, channel, text);
}

JNIEXPORT void JNICALL Java_com_brilano_ad_ZenSDKAdChannelAdMob_DidAdShowed(JNIEnv *env, jclass cls, jstring channel, jint flag) {
    const char *text = (*env)->GetStringUTFChars(env, channel, NULL);
    say(env, "DidAdShowed(\"%s\", %d)", text, flag);
    (*env)->ReleaseStringUTFChars(env, channel, text);
}

JNIEXPORT void JNICALL Java_com_brilano_social_google_GooglePlusSocial_GooglePlusSocial_1LoginFinished(JNIEnv *env, jclass cls, jint result) {
    say(env, "GooglePlusSocial_LoginFinished(%d)", result);
}

JNIEXPORT void JNICALL Java_com_brilano_social_google_GooglePlusSocial_GooglePlusSocial_1GetUserProfile(JNIEnv *env, jclass cls, jint result, jstring profile) {
    sayIntString(env, "GooglePlusSocial_GetUserProfile", result, profile);
}

JNIEXPORT void JNICALL Java_com_brilano_social_google_GooglePlusSocial_GooglePlusSocial_1GetFriends(JNIEnv *env, jclass cls, jint result, jstring friends) {
    sayIntString(env, "GooglePlusSocial_GetFriends", result, friends);
}

JNIEXPORT void JNICALL Java_com_brilano_social_weibo_sina_SinaWeiboSocial_LoginFinished(JNIEnv *env, jclass cls, jobject success, jstring message) {
    sayBooleanString(env, "LoginFinished", success, message);
}

JNIEXPORT void JNICALL Java_com_brilano_social_weibo_sina_SinaWeiboSocial_GetUserProfile(JNIEnv *env, jclass cls, jobject success, jstring message) {
    sayBooleanString(env, "GetUserProfile", success, message);
}

JNIEXPORT void JNICALL Java_com_brilano_social_weibo_sina_SinaWeiboSocial_GetFriendsFinished(JNIEnv *env, jclass cls, jobject success, jstring message) {
    sayBooleanString(env, "GetFriendsFinished", success, message);
}

JNIEXPORT void JNICALL Java_com_brilano_social_weibo_sina_SinaWeiboSocial_PostStoryFinished(JNIEnv *env, jclass cls, jobject success, jstring message) {
    sayBooleanString(env, "PostStoryFinished", success, message);
}

JNIEXPORT void JNICALL Java_com_brilano_social_weibo_sina_SinaWeiboSocial_SendInviteLinkMessageFinished(JNIEnv *env, jclass cls, jobject success, jstring message) {
    sayBooleanString(env, "SendInviteLinkMessageFinished", success, message);
}
