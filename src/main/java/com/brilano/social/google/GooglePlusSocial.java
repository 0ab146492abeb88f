/*
 * Runs Google Plus sign-in and profile queries through a GameHelper built for the Plus client, and
 * reports each outcome to native code by queuing a native callback on the GL thread through
 * ZenSocialManager. Of the lifecycle hooks, only onStart, onStop and onActivityResult do any work;
 * each is forwarded to the helper. The constructor stores itself in a static field that the static
 * Native_ methods use, so one instance must be built before any of them runs. Friend lists arrive
 * asynchronously through onResult, while the current user's profile is read synchronously and only
 * its delivery is deferred.
 */
package com.brilano.social.google;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;
import com.brilano.social.ZenSocialManager;
import com.brilano.social.ZenSocialSDKAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GooglePlusSocial implements ZenSocialSDKAdapter, GameHelper.GameHelperListener, 
ResultCallback<People.LoadPeopleResult>
{

    /**
     * Result codes passed to the native callbacks: 0 for success, 1 for failure.
     */
    public static final int RESULT_OK = 0;
    public static final int RESULT_ERROR = 1;

    private static GooglePlusSocial mInstance = null;

	private GameHelper mGoogleGameHelper = null;
	
	private Activity mActivity = null;
	
	public GooglePlusSocial(Activity theActivity) throws Exception
    {
		// The static instance backs the Native_ methods, so a second construction is refused
		// instead of replacing it.
		if (mInstance != null) {
			throw new Exception("Initialize GooglePlusSocial twice");
		}
		
		mInstance = this;
		mActivity = theActivity;
		// setup registers this object as the listener, so sign-in outcomes come back through
		// onSignInSucceeded and onSignInFailed.
		mGoogleGameHelper = new GameHelper(theActivity, GameHelper.CLIENT_PLUS);
		mGoogleGameHelper.setup(this);
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
	}

	@Override
	public void onDestroy() {
		
	}

	@Override
	public void onStart() {
		mGoogleGameHelper.onStart(mActivity);
	}

	@Override
	public void onStop() {
		mGoogleGameHelper.onStop();
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public void onNewIntent(Intent intent) {
		
	}

	@Override
	public void onActivityResult(int requestCode, int responseCode,
			Intent intent) {
		mGoogleGameHelper.onActivityResult(requestCode, responseCode, intent);
	}

	@Override
	public void onSignInFailed() {
		// The native callback is queued on the GL thread through ZenSocialManager instead of being
		// called on the thread that reports the failure.
		ZenSocialManager.getInstance().runOnGLThread(new Runnable()
		{
			@Override
			public void run()
			{
				GooglePlusSocial_LoginFinished(RESULT_ERROR);
			}
		});
	}

	@Override
	public void onSignInSucceeded() {
	    ZenSocialManager.getInstance().runOnGLThread(new Runnable()
	    {
	        @Override
	        public void run()
	        {
	            GooglePlusSocial_LoginFinished(RESULT_OK);
	        }
	    });
	}
	
	native private static void GooglePlusSocial_LoginFinished(int result);
	
	public void GooglePlusLogin()
	{
		// A sign-in that is already in progress is left alone, so repeated login requests made
		// while connecting do not start a second attempt.
		if (!mGoogleGameHelper.isConnecting()) {
			mGoogleGameHelper.beginUserInitiatedSignIn();
		}
	}
	
	public boolean IsGooglePlusLogined()
	{
	    return mGoogleGameHelper.isSignedIn();
	}
	
	public void GooglePlusLogout() {
		mGoogleGameHelper.signOut();
	}
	
	private static native void GooglePlusSocial_UnregisterFinished(int result);
	public void Unregister() {
		mGoogleGameHelper.signOut();
	}

	/**
	 * A JSONException is only logged, so the object may lack the fields put after the failure.
	 * A person with no image gets an empty user_image.
	 */
	static JSONObject person2JSON(Person person) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("user_id", person.getId());
			obj.put("user_displayname", person.getDisplayName());
			obj.put("user_image", person.getImage() != null ? person.getImage().getUrl() : "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

	private static native void GooglePlusSocial_GetUserProfile(int result, String profileJson);
	public boolean GetUserInfo()
    {
        // True only when the current person was found and its delivery was queued; when it returns
        // false, no native callback is sent at all.
        boolean bGettingUserInfo = false;
        
        if (!mGoogleGameHelper.isSignedIn()) {
            Log.e(TAG, "GetUserInfo can not be used without signning in.");
        } else {
        	if(Plus.PeopleApi.getCurrentPerson(mGoogleGameHelper.getApiClient()) != null) {
                Person CurrentPerson = Plus.PeopleApi.getCurrentPerson(mGoogleGameHelper.getApiClient());
                Log.d(TAG, "GetUserInfo succeed:" + CurrentPerson.getDisplayName());
                bGettingUserInfo = true;
                // The JSON is built on the calling thread; only the hand-off of its string runs on
                // the GL thread.
                final JSONObject obj = person2JSON(CurrentPerson);
        		ZenSocialManager.getInstance().runOnGLThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                    	GooglePlusSocial_GetUserProfile(RESULT_OK, obj.toString());
                    }
                });
            }
            else
            {
                Log.e(TAG, "GetUserInfo failed");
            }
        }
        
        return bGettingUserInfo;
    }
	
	private static native void GooglePlusSocial_GetFriends(int result, String friendsJson);
	
	public boolean GetFriendsProfile() {
		boolean bGettingFriendsProfile = false;
		if (!mGoogleGameHelper.isSignedIn()) {
			Log.e(TAG, "GetFriendsProfile can not be used without signing in.");
		} else {
			// True means the request was sent, not that it succeeded; the outcome arrives later in
			// onResult.
			bGettingFriendsProfile = true;
			// A null page token asks for the first page of visible people, and onResult reads only
			// that page.
			Plus.PeopleApi.loadVisible(mGoogleGameHelper.getApiClient(), null)
				.setResultCallback(this);
		}
		return bGettingFriendsProfile;
	}

	@Override
	public void onResult(People.LoadPeopleResult loadPeopleResult) {
		// On failure, native code receives RESULT_ERROR with an empty string rather than an empty
		// JSON array.
		if (!loadPeopleResult.getStatus().isSuccess()) {
			ZenSocialManager.getInstance().runOnGLThread(new Runnable() {
				@Override
				public void run() {
					GooglePlusSocial_GetFriends(RESULT_ERROR, "");
				}
			});
			return;
		}
		
		// Each visible person becomes one person2JSON object; an empty buffer yields the string []
		// together with RESULT_OK.
		final JSONArray resultArray = new JSONArray();
		PersonBuffer personBuffer = loadPeopleResult.getPersonBuffer();
		// The buffer is closed in finally, so it is released even if reading a person throws.
		try {
			for (int i = 0; i < personBuffer.getCount(); i++) {
				Person person = personBuffer.get(i);
				final JSONObject objPerson = person2JSON(person);
				resultArray.put(objPerson);
			}
		} finally {
			personBuffer.close();
		}
		
		ZenSocialManager.getInstance().runOnGLThread(new Runnable() {
			@Override
			public void run() {
				GooglePlusSocial_GetFriends(RESULT_OK, resultArray.toString());
			}
		});
	}
	
	/**
	 * These static methods require the constructor to have run, because they dereference
	 * mInstance; this one returns true even when a sign-in was already connecting and nothing new
	 * was started.
	 */
	public static boolean Native_GooglePlusLogin(){
        mInstance.GooglePlusLogin();
        return true;
    }

    public static boolean Native_IsGooglePlusLogined(){
        return mInstance.IsGooglePlusLogined();
    }

	public static boolean Native_GooglePlusCancelLogin()
    {
        // Cancel login is not supported on Android
        return false;
    }


	public static boolean Native_GooglePlusLogout() {
		mInstance.GooglePlusLogout();
		return true;
	}

	public static boolean Native_GooglePlusGetUserInfo() {
		return mInstance.GetUserInfo();
	}

	public static boolean Native_GooglePlusGetFriendsProfile() {
		return mInstance.GetFriendsProfile();
	}

}
