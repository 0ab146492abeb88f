/*
 * Hosts the native game, loaded from the game library, as its activity and connects it to Java
 * services. In onCreate it registers tracking, ad SDKs and an AdMob channel with ZenSDK, then
 * forwards each lifecycle event and back press to ZenSDK. The created activity is kept in the
 * static theActivity, which the static helpers use to show dialogs, open URLs, send mail and
 * schedule notifications, so those helpers need onCreate to have run first. UI work from the
 * helpers is posted to the static mHandler.
 */
package com.torreno.erasegame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.AppEventsLogger;
import com.facebook.ads.AdSettings;
import com.torreno.gamecommon.R;
import com.brilano.ad.ZenAdSDKAdapter;
import com.brilano.ad.ZenSDKAdChannel;
import com.brilano.ad.ZenSDKAdChannelAdMob;
import com.brilano.thirdparty.FlurryTrackingProvider;
import com.brilano.thirdparty.ITrackingProvider;
import com.brilano.thirdparty.ZenTrackingManager;
import com.brilano.zensdk.ZenGameListener;
import com.brilano.zensdk.ZenSDK;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.codechimp.apprater.AppRater;

public class ForestMania extends Cocos2dxActivity implements ZenGameListener{
	private static String TAG = "erasegame";
	static ForestMania theActivity = null;
	/**
	 * Bound to the looper of the thread that initializes this class; runOnJavaThread, rateApp and
	 * handleTransferUpdate post their work here.
	 */
	static Handler mHandler = new Handler();
	/**
	 * Set in onCreate; scheduleLocalNotification_Old does nothing while it is still null.
	 */
	private static SharedPreferences mNotifyPreferences = null;
	/**
	 * Only incremented, in scheduleLocalNotification_Old, so ids keep growing across calls even
	 * after the preferences are cleared.
	 */
	private static int mNotificationID = 0;
	private boolean mIsInSandBoxMode;
	static {
		// Runs once when the class loads, before any native method below can be called.
		System.loadLibrary("game");
	}

	public void runOnJavaThread(Runnable runnable) {
		mHandler.post(runnable);
	}

	private String getResString(int resId) {
		return this.getApplicationContext().getString(resId);
	}

	// ---------------------------------------------------------------------------
	// native methods
	// ---------------------------------------------------------------------------

	private static native String GetBase64GooglePublicKey();

	private static native void CancelledTransaction();

	private static native boolean IsExistingUser();

	private static native void SetAudioMute(boolean bValue);

	private static String getAndroidUserId() {
		return ForestMania.androidId();
	}

	/**
	 * Whether the manifest's GameEnvironment meta-data is set to sandbox.
	 */
	private boolean isInSandBoxMode() {
		// Returns true only for the exact value sandbox; a missing key or missing meta-data yields
		// null and therefore production mode.
		String gameEnv = getManifestMetaDataString("GameEnvironment");
		Log.d(TAG, "Game environment is: " + gameEnv);
		return "sandbox".equals(gameEnv);
	}
	
	private String getManifestMetaDataString(String key) {
		try {
	        ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
	        Bundle bundle = ai.metaData;
	        // metaData is null when the manifest declares no meta-data; the resulting
	        // NullPointerException is caught below and null is returned, as for an absent key.
	        return bundle.getString(key);
	    } 
		catch (PackageManager.NameNotFoundException e) {
	    	Log.e(TAG, "Failed to load meta-data, NameNotFound: " + e.getMessage());
		} 
		catch (NullPointerException e) {
			Log.e(TAG, "Failed to load meta-data, NullPointer: " + e.getMessage());
	    }
	    
	    return null;
	}

	private List<ITrackingProvider> CreateTrackingProviders(boolean sandbox) {
		List<ITrackingProvider> aTrackingProviders = new ArrayList<ITrackingProvider>();
		// Returns a single provider, keyed by the configured Flurry key.
		aTrackingProviders.add(new FlurryTrackingProvider(this,AppConfig.paramConfig.FLURRY_KEY));
		return aTrackingProviders;
	}

	/**
	 * CreateAdManagers
	 * @return List of ad SDK adapters
	 */
	private List<ZenAdSDKAdapter> CreateAdManagers() {
		List<ZenAdSDKAdapter> aAdManagers = new ArrayList<ZenAdSDKAdapter>();
		try{
				String CHARTBOOST_APPID = AppConfig.paramConfig.CHARTBOOST_APPID;
				String CHARTBOOST_APPSIG = AppConfig.paramConfig.CHARTBOOST_APPSIG;
		}
		catch(Exception e){
				if(e!=null)
					e.printStackTrace();
		}
		return aAdManagers;
	}
	// ---------------------------------------------------------------------------
	// life cycle of activity
	// ---------------------------------------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Read first so the log line below reports the mode before any SDK setup.
		mIsInSandBoxMode = isInSandBoxMode();
		Log.d(TAG, "Game is running in " + (mIsInSandBoxMode ? "sandbox" : "production") + " mode");
		
		// Published here so the static helpers can reach the activity; any of them called before
		// this point sees null.
		theActivity = this;
		try {
			try {
				PackageInfo info = this.getPackageManager().getPackageInfo(getApplicationContext().getPackageName(),
								PackageManager.GET_SIGNATURES);
				for(Signature sig:info.signatures){
					MessageDigest md = MessageDigest.getInstance("SHA");
					md.update(sig.toByteArray());
				}
			} catch (PackageManager.NameNotFoundException e) {
			} catch (NoSuchAlgorithmException e) {
			}
			// Steps run in this order: initialize ZenSDK, register tracking providers, ad SDKs and
			// the AdMob channel, then hand the saved state to ZenSDK.onCreate. Any exception in
			// this block is only logged, and the app rater and preferences below still run.
			AppLovinSdk.initializeSdk(getApplicationContext());
			Log.d(TAG, "ZenSDK.Initialize");
			ZenSDK.Initialize(getApplicationContext(), this);
			
			ZenSDK.AddTrackingProviders(CreateTrackingProviders(mIsInSandBoxMode));
			ZenSDK.AddAdSDKs(CreateAdManagers());

			// Ad Channels
			try{
					// A failure creating the AdMob channel is contained here so ZenSDK.onCreate
					// still runs.
					ZenSDKAdChannel adChannel = new ZenSDKAdChannelAdMob(this, AppConfig.paramConfig.ADMOB_UNITID);
					ZenSDK.AddAdChannel(ZenSDKAdChannel.ZEN_SD_AD_CHANNEL_ADMOB, adChannel);
			}
			catch(Exception e){
					if(e!=null)
							e.printStackTrace();
			}
			
			Log.d(TAG, "ZenSDK.onCreate");
			ZenSDK.onCreate(savedInstanceState);
			
			AdSettings.addTestDevice("007aceb37bc12839a684561d1d684fab");
		}
		catch (Exception e) {
			if (e != null && e.getMessage() != null)
				Log.e(TAG, e.getMessage());
		}

		AppRater.app_launched(this, AppConfig.paramConfig.marketUrl.getUrl(this.getApplicationContext().getPackageName()));
		// Mode 0 is MODE_PRIVATE; this notify file backs scheduleLocalNotification_Old.
		mNotifyPreferences = getSharedPreferences("notify", 0);
		
		Log.i(TAG, Build.VERSION.RELEASE);
	}

	@Override
	protected void onStart() {
		super.onStart();
		try {
			ZenSDK.onStart();
		} 
		catch (Exception e) {
			if (e != null && e.getMessage() != null)
				Log.e(TAG, e.getMessage());
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		try {
			ZenSDK.onStop();
		} catch (Exception e) {
			if (e != null && e.getMessage() != null)
				Log.e(TAG, e.getMessage());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// The id comes from the string resource named by AppConfig.appidRes; if that lookup or
			// activation throws, the tracking-manager resume below is skipped and the error is
			// logged.
			String facebookAppId = getResString(AppConfig.appidRes);
			AppEventsLogger.activateApp(this, facebookAppId);

			ZenTrackingManager.getInstance().onResume();
		}
		catch (Exception e) {
			if (e != null && e.getMessage() != null)
				Log.e(TAG, e.getMessage());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			ZenSDK.onPause();
		} catch (Exception e) {
			if (e != null)
				e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		try {

			// The base class is torn down first; an exception from it skips ZenSDK.onDestory.
			super.onDestroy();
			ZenSDK.onDestory();
		} catch (Exception e) {
			if (e != null)
				e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// ZenSDK gets first chance at the back key; the default behavior runs only when it returns
		// false.
		if (ZenSDK.onBackPressed())
			return; // do nothing if we handle it here

		super.onBackPressed();
	}

	// ---------------------------------------------------------------------------
	// Notification
	// ---------------------------------------------------------------------------
	public static void scheduleLocalNotification_Old(HashMap<String, String> notifys) {
		// Cancels the alarms recorded in the notify preferences, wipes them, then schedules one
		// alarm per entry and records each id with its message.
		if (mNotifyPreferences != null) {
			try {
				AlarmHelper alarm = new AlarmHelper(ForestMania.theActivity);
				alarm.cancelAll(mNotifyPreferences);

				// Clear Preference
				SharedPreferences.Editor editor = mNotifyPreferences.edit();
				editor.clear();
				editor.commit();

				for (Map.Entry<String, String> entry : notifys.entrySet()){
					Calendar cal = Calendar.getInstance();
					// Each key is a delay in seconds from now, e.g. key 3600 sets the alarm one
					// hour ahead; a non-numeric key throws and the empty catch silently abandons
					// the remaining entries.
					cal.add(Calendar.SECOND, Integer.parseInt(entry.getKey()));
					Integer id = mNotificationID++;
					
					String appName = ForestMania.getContext().getString(AppConfig.appnameRes);
					alarm.addAlarm(false, appName, entry.getValue(), entry.getValue(), id.toString(), cal);
					// Recorded in the preferences that the next call passes to cancelAll.
					editor.putString(id.toString(), entry.getValue());
				}
				editor.commit();
			} 
			catch (Exception e) {
			}
		}
	}
	
	public static void scheduleLocalNotification(HashMap<String, String> notifys) {
		try {
			AlarmHelper alarm = new AlarmHelper(ForestMania.theActivity);
			alarm.unScheduleNotification(); // cancel all previous notifications scheduled
			
			// Ids restart at 0 on each call and follow HashMap iteration order, which is
			// unspecified, so which message gets which id can vary between calls.
			int iNotifyId = 0;
			for (Map.Entry<String, String> entry : notifys.entrySet()) {
				Calendar cal = Calendar.getInstance();
				cal.add(Calendar.SECOND, Integer.parseInt(entry.getKey()));
				String appName = ForestMania.getContext().getString(AppConfig.appnameRes);
				alarm.scheduleNotification(appName,entry.getValue(),entry.getValue(),cal,iNotifyId);
				iNotifyId += 1;
			}
			
		} 
		catch (Exception e) {
		}
	}

	
	public static String androidId() {
		// The ANDROID_ID from Settings.Secure; getAndroidUserId returns the same value.
		return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getAppPackageName() {
		return ForestMania.getContext().getPackageName();
	}

	public static void rateApp(final boolean direct) {
		// Posted to mHandler so the rating dialog or store launch runs on that handler's thread;
		// failures are only logged.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				try{
					if (direct)
						AppRater.rateDirectly(theActivity);
					else
						AppRater.showRateDialog(theActivity);
				}
				catch(Exception e){
					if (e.getMessage() != null)
						Log.e(TAG, e.getMessage());
				}
			}
		});	
	}

	// Go to update
	public static void goUpdate(String url)
	{
		Uri uri = Uri.parse(url);
	    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	    // Requires theActivity to be set; unlike rateApp, exceptions such as
	    // ActivityNotFoundException when nothing can view the URL reach the caller.
	    theActivity.startActivity(intent); 
	}
	private boolean appInstalledOrNot(String uri)
	{
		PackageManager packageManager = getPackageManager();
		boolean app_installed = false;
		try{
			// Only the lookup matters: NameNotFoundException means the package is not installed.
			packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		}
		catch(PackageManager.NameNotFoundException e)
		{
			app_installed = false;
		}
		return app_installed;
	}
	//Handler For transfer update
	public static void handleTransferUpdate (final String url, final String packageName)
	{
		// Nothing is shown when the named package is this app itself.
		if (getAppPackageName().equals(packageName)) {
			return;
		}
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					AlertDialog.Builder builder = new AlertDialog.Builder(theActivity);
					builder.setTitle(theActivity.getString(R.string.update_title));
					// The message template receives this app's name as its format argument.
					builder.setMessage(String.format(theActivity.getString(R.string.update_message),theActivity.getString(AppConfig.appnameRes)));
					builder.setPositiveButton(theActivity.getString(R.string.update_ok), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// If the target app is installed, it is launched when it has a launcher
							// activity. Otherwise the url is opened in a viewer.
							boolean installed = theActivity.appInstalledOrNot(packageName);
							if(installed)
							{
								Intent LaunchIntent = theActivity.getPackageManager()
										.getLaunchIntentForPackage(packageName);
								// An installed package with no launchable activity yields null
								// here, and the click then does nothing.
								if (LaunchIntent != null)
									theActivity.startActivity(LaunchIntent);
							}
							else
							{
								theActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
							}
						}
					});
					builder.show();
				}catch (Exception e){
					if (e.getMessage() != null)
						Log.e(TAG, e.getMessage());
				}
			}
		});
	}
	
	// contact us by email
	public static void contactUS(String email, String userId, String userName,String strVersion,String strPrefix) {
        try {
                Uri uri = Uri.parse("mailto:" + email);
                
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                
                int versionCode = theActivity.getPackageManager().getPackageInfo(theActivity.getPackageName(), 0).versionCode;
                // Example: prefix VIP and version 1.2 give a subject of [VIP], then the app name,
                // then (1.2), then Feedback.
                String strTitle = "[" + strPrefix + "]" + AppConfig.appname +"("+ strVersion + ")" + " Feedback";
                String strText = String.format("Nick name: %1$s\nCurrent Version: %3$s", userName, userId, strVersion);
                intent.putExtra(Intent.EXTRA_SUBJECT, strTitle);
                intent.putExtra(Intent.EXTRA_TEXT, strText);

                // When no app handles the mailto URI this throws, and the exception is printed,
                // not rethrown.
                theActivity.startActivity(intent);
        } catch (Exception e) {
                e.printStackTrace();
        }
	}
	
	public static void showWebview(final String url) {
		// Delegates to openUrl, so the page opens in whatever external app handles the URL.
		openUrl(url);
	}

	public static void openUrl(String url) {
		Uri uri = Uri.parse(url);

		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		theActivity.startActivity(intent);
	}

	public static String FromHexString(String hex) {
		StringBuilder output = new StringBuilder();
		// Turns each pair of hex digits into one character, e.g. 4142 becomes AB; an odd length
		// makes the last substring throw, as does any non-hex pair.
		for (int i = 0; i < hex.length(); i += 2) {
			String str = hex.substring(i, i + 2);
			output.append((char) Integer.parseInt(str, 16));
		}

		return output.toString();
	}

	public static int getAndroidVersion() {
		return Build.VERSION.SDK_INT;
	}
	
	public static String getIAPPlatform(){
		return AppConfig.paramConfig.PREFER_IAP;
	}

	static long getSysUpTime() {
		// Milliseconds since boot, including deep sleep, truncated to whole seconds: 125999 ms
		// gives 125.
		return SystemClock.elapsedRealtime() / 1000;
	}
	
	public static String generateGUID(){
		// A random version 4 UUID in its 36-character hyphenated form.
		return UUID.randomUUID().toString();
	}
	

}
