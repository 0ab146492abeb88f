/*
 * Exposes the Sina Weibo integration to Cocos2d-x native code as a single instance. The
 * constructor records itself in a static field, builds the helper and calls its Create with the
 * app key and permission scope. Native code calls the static Native_ methods, each of which
 * forwards to that instance, and the instance forwards to the helper. Results come back
 * asynchronously through the native callback methods, which the helper invokes on the GL thread.
 */
package com.brilano.social.weibo.sina;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brilano.social.ZenSocialSDKAdapter;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SinaWeiboSocial implements ZenSocialSDKAdapter{

    /**
     * Set by the constructor. Every static Native_ method except the cancel-login one dereferences
     * it, so an instance must be constructed before native code calls them.
     */
    private static SinaWeiboSocial s_instance = null;

    private Cocos2dxActivity activity = null;

    private SinaWeibSocialHelper helper = null;
    public SinaWeiboSocial(Cocos2dxActivity activity) throws Exception{
        Log.d("zensocial","SinaWeiboSocial is created");
        // A second construction throws instead of replacing the instance, so the first instance
        // stays registered.
        if (s_instance != null) {
            throw new Exception("Initialize SinaWeiboSocial twice");
        }

        s_instance = this;

        this.activity = activity;

        this.helper = new SinaWeibSocialHelper(activity);

        String APP_KEY = "YOUR_APP_KEY"; // 应用的APP_KEY
        // A comma-separated list of permissions, handed to WeiboAuth through Create.
        String SCOPE ="email,direct_messages_read,direct_messages_write,friendships_groups_read" +
                ",friendships_groups_write,statuses_to_me_read,follow_app_official_microblog" +
                ",invitation_write";
        helper.Create(APP_KEY, SCOPE);

    }

    /**
     * The lifecycle hooks do nothing. Only activity results and new intents are forwarded, because
     * the SSO login and share responses depend on them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        helper.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onNewIntent(Intent intent)
    {
        helper.onNewIntent(intent);
    }

    public void Login()
    {
        helper.Login();
    }

    public boolean IsLogined()
    {
        return helper.IsLogined();
    }

    public void Logout()
    {
        helper.Logout();
    }

    public void Unregister()
    {
        helper.Unregister();
    }

    public boolean GetUserInfo()
    {
        return helper.GetUserInfo();
    }

    public boolean GetFriendsProfile()
    {
        return helper.GetFriendsProfile();
    }

    public void PostStory(String bitmapPath, String postMessage)
    {
        helper.PostStory(bitmapPath, postMessage);
    }

    public void SendInviteLinkMessage(String receiverId, String bitmapPath, String postMessage)
    {
        helper.SendInviteLinkMessage(receiverId, bitmapPath, postMessage);

    }

    public void SendMessage(String receiverId, String textMessage, String executeUrl)
    {
        ;
    }

    /**
     * Returns true as soon as the login is queued; the outcome arrives later through
     * LoginFinished.
     */
    public static boolean Native_SinaWeiboLogin()
    {
            s_instance.Login();
            return true;
    }


    public static boolean Native_IsSinaWeiboLogined()
    {
        return s_instance.IsLogined();
    }

    /**
     * Does nothing and always reports false.
     */
    public static boolean Native_SinaWeiboCancelLogin()
    {
        return false;
    }

    public static boolean Native_SinaWeiboLogout()
    {
        s_instance.Logout();
        return true;
    }

    public static boolean Native_SinaWeiboGetUserInfo()
    {
         return s_instance.GetUserInfo();
    }

    public static boolean Native_SinaWeiboGetFriendsProfile() {
        return s_instance.GetFriendsProfile();
    }

    /**
     * Like the other Native_ senders, it returns true once the request is queued, not when it
     * succeeds.
     */
    public static boolean Native_SinaWeiboPostStory(String bitmapPath, String postMessage)
    {
        s_instance.PostStory(bitmapPath,postMessage);
        return true;
    }

    public static boolean Native_SinaWeiboSendInviteMessage(String receiverId, String bitmapPath, String postMessage)
    {
        s_instance.SendInviteLinkMessage(receiverId,bitmapPath,postMessage);
        return true;
    }


    //sina weibo callback

    public static native void LoginFinished(Boolean success, String message);

    /**
     * These callbacks, together with LoginFinished, are implemented in native code. The helper
     * calls them on the GL thread with a success flag and either the raw response or an error
     * text.
     */
    public static native void GetUserProfile(Boolean success, String message);

    public static native void GetFriendsFinished(Boolean success, String message);

    public static native void PostStoryFinished(Boolean success, String message);

    public static native void SendInviteLinkMessageFinished(Boolean success, String message);

    public static native void UnregisterFinished(Boolean success);
}
