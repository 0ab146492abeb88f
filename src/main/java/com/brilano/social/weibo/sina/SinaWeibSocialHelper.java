/*
 * Wraps the Sina Weibo SDK for a Cocos2d-x activity. It keeps an OAuth2 access token and runs the
 * login, user-info, mutual-follower, status-post and invite requests, handing each result to
 * native code through the static callbacks on SinaWeiboSocial. Create must run after construction
 * and before any other call, because it builds the auth object and the share API and loads the
 * stored token that every request reads. Each public request posts its work to a Handler and
 * returns at once. The SDK listeners then wrap their result in a Runnable given to runOnGLThread,
 * so native callbacks run on the game's GL thread. GetUserInfo stores the mutual-follower count
 * that GetFriendsProfile later uses to choose a page.
 */
package com.brilano.social.weibo.sina;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.InviteAPI;
import com.sina.weibo.sdk.openapi.StatusesAPI;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.openapi.legacy.FriendshipsAPI;

import java.io.InputStream;
import java.util.Date;
import java.util.Random;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IWeiboHandler.Response so that onNewIntent can pass this object to
 * handleWeiboResponse and receive share results in onResponse.
 */
class SinaWeibSocialHelper implements IWeiboHandler.Response {

    /**
     * Passed to WeiboAuth in Create as the OAuth2 redirect address, together with the app key and
     * scope.
     */
    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

    private static String TAG = "erasegame";

    protected Cocos2dxActivity activity = null;

    /**
     * Kept between Login and onActivityResult so that the SSO result intent can be forwarded to
     * authorizeCallBack; it stays null until Login first runs.
     */
    protected SsoHandler sso_handler;

    protected Boolean is_logging = false;
    /**
     * Set from the stored token in Create and from the login result. Login does nothing while it
     * is true, and IsLogined returns it as it stands.
     */
    protected Boolean is_logined = false;

    /**
     * Mutual-follower count read from "bi_followers_count" in GetUserInfo. While it is 0,
     * GetFriendsProfile computes (0 - 1) / 50 + 1 = 0 + 1 = 1 under Java's truncating division, so
     * nextInt(1) returns 0 and page 1 is always requested.
     */
    protected int friends_cout = 0;

    /**
     * Loaded in Create and replaced by a successful login. Every API object is built from it, so
     * Create must run before any request.
     */
    protected Oauth2AccessToken access_token;
    protected WeiboAuth   weibo_auth;
    protected IWeiboShareAPI  share_api;

    protected String app_key;

    protected String scope;

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs this helper.
     */
    protected Handler handler = new Handler();

    public SinaWeibSocialHelper(Cocos2dxActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Must be called once before Login, onNewIntent or any request. A stored token whose session
     * is no longer valid is cleared from storage, and the helper starts logged out.
     */
    public void Create(String app_key, String scope)
    {
        this.app_key = app_key;
        this.scope = scope;

        weibo_auth = new WeiboAuth(this.activity, app_key, REDIRECT_URL, scope);
        share_api = WeiboShareSDK.createWeiboAPI(this.activity, app_key);
        share_api.registerApp();
        access_token = AccessTokenKeeper.readAccessToken(this.activity);
        if (access_token.isSessionValid()) {
            is_logined = true;
        }
        else
        {
            is_logined = false;
            AccessTokenKeeper.clear(this.activity);
        }


    }

    /**
     * Forwards the activity result to the SSO handler so that an SSO login can complete.
     */
    public void onActivityResult(int requestCode, int responseCode, Intent intent)
    {
        // Null until Login has run, so result intents that arrive earlier are dropped.
        if(null != sso_handler) {
            sso_handler.authorizeCallBack(requestCode, responseCode, intent);
        }
    }

    public void onNewIntent(Intent intent)
    {
        // Routes share responses carried in the new intent to onResponse on this object. share_api
        // is set in Create, so Create must come first.
        share_api.handleWeiboResponse(intent,this);
    }

    public void Login()
    {
        // When a valid session is already held, nothing is queued and no LoginFinished callback is
        // sent.
        if(!is_logined) {
            // The SSO flow starts on the Handler's thread, and each outcome of the listener is
            // reported through LoginFinished on the GL thread.
            handler.post(new Runnable() {
                public void run() {
                    try {
                        Log.d("SinaWeibo", "begin login");
                        sso_handler = new SsoHandler(activity, weibo_auth);
                        sso_handler.authorize(new WeiboAuthListener() {
                            public void onWeiboException(final WeiboException exception) {
                                is_logging = false;
                                if (exception != null && exception.getMessage() != null) {
                                    Log.e(TAG, exception.getMessage());

                                }
                                activity.runOnGLThread(new Runnable() {
                                    public void run() {
                                        SinaWeiboSocial.LoginFinished(false, exception.toString());
                                    }
                                });
                            }

                            public void onComplete(Bundle values) {
                                is_logging = false;
                                // The token is parsed from the bundle returned by authorization,
                                // and only a valid session counts as logged in.
                                access_token = Oauth2AccessToken.parseAccessToken(values);
                                if (access_token.isSessionValid()) {
                                    is_logined = true;
                                    activity.runOnGLThread(new Runnable() {
                                        public void run() {
                                            // The token is written to storage before LoginFinished
                                            // fires. Native code that reacts to success therefore
                                            // finds it saved, and a later Create reloads it.
                                            AccessTokenKeeper.writeAccessToken(activity, access_token);
                                            SinaWeiboSocial.LoginFinished(is_logined, "");
                                        }
                                    });
                                } else {
                                    is_logined = false;
                                    // When the token is not valid, the bundle's "code" entry
                                    // becomes the failure message, or an empty string when that
                                    // entry is absent.
                                    final String error_code = values.getString("code", "");
                                    Log.e(TAG, "login failed " + error_code);
                                    activity.runOnGLThread(new Runnable() {
                                        public void run() {
                                            SinaWeiboSocial.LoginFinished(is_logined, error_code);
                                        }
                                    });
                                }
                            }

                            public void onCancel() {
                                is_logging = false;
                                Log.e(TAG, "login canceled");
                                activity.runOnGLThread(new Runnable() {
                                    public void run() {
                                        SinaWeiboSocial.LoginFinished(false, "login canceled");
                                    }
                                });
                            }
                        });
                        is_logging = true;
                    } catch (final Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e(TAG, e.getMessage());
                        }
                        activity.runOnGLThread(new Runnable() {
                            public void run() {
                                SinaWeiboSocial.LoginFinished(false, e.toString());
                            }
                        });

                    }
                }
            });
        }
    }

    public boolean IsLogined()
    {
        return is_logined;
    }

    public void Logout() {
    }

    public void Unregister() {
    }

    /**
     * Always returns true, because the result is delivered later through GetUserProfile.
     */
    public boolean GetUserInfo() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d("SinaWeibo", "begin GetUserInfo ");
                    // Uses the token set by Create or Login. The uid is parsed as a long, so a uid
                    // that is not numeric throws NumberFormatException, and the outer catch
                    // reports that as failure.
                    UsersAPI user_api = new UsersAPI(access_token);
                    user_api.show(Long.parseLong(access_token.getUid()), new RequestListener() {
                        public void onWeiboException(final WeiboException exception) {
                            if (exception.getMessage() != null) {
                                Log.e(TAG, exception.getMessage());
                            }
                            activity.runOnGLThread(new Runnable() {
                                public void run() {
                                    SinaWeiboSocial.GetUserProfile(false, exception.toString());
                                }
                            });

                        }

                        public void onComplete(final String response) {
                            if (!TextUtils.isEmpty(response)) {
                                Log.e(TAG, "get user info");
                                try {
                                    JSONObject obj = new JSONObject(response);
                                    // Stores the mutual-follower count for GetFriendsProfile. If
                                    // the JSON cannot be parsed or lacks the key, the count keeps
                                    // its previous value, yet the profile is still reported as a
                                    // success.
                                    friends_cout = obj.getInt("bi_followers_count");
                                } catch (Exception e) {
                                    Log.e(TAG, "get friend count error");
                                }
                                activity.runOnGLThread(new Runnable() {
                                    public void run() {
                                        // The raw JSON response is handed to native code
                                        // unchanged.
                                        SinaWeiboSocial.GetUserProfile(true, response);
                                    }
                                });
                            } else {
                                // A null or empty response is reported as failure, and that
                                // response itself is passed as the message.
                                Log.e(TAG, "empty user info");
                                activity.runOnGLThread(new Runnable() {
                                    public void run() {
                                        SinaWeiboSocial.GetUserProfile(false, response);
                                    }
                                });

                            }

                        }
                    });
                } catch (final Exception e) {
                    if (e != null && e.getMessage() != null) {
                        Log.e(TAG, e.getMessage());
                    }
                    activity.runOnGLThread(new Runnable() {
                        public void run() {
                            SinaWeiboSocial.GetUserProfile(false, e.toString());
                       }
                    });

                }
            }
        });

        return true;
    }

    /**
     * Always returns true; the result is delivered through GetFriendsFinished.
     */
    public boolean GetFriendsProfile() {

        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d("SinaWeibo","begin GetFriendsProfile ");
                    // Built from the current token, so the uid and permissions come from the last
                    // successful Create or Login.
                    FriendshipsAPI friend_api = new FriendshipsAPI(access_token);
                    // pick a random page of 50 mutual followers
                    Random rnd = new Random(new Date().getTime());
                    // For example, with 120 mutual followers, (120 - 1) / 50 + 1 = 3, so page is 1,
                    // 2 or 3. Page 3 holds the last 20 followers.
                    int page = rnd.nextInt((friends_cout - 1) / 50 + 1) + 1;
                    // Asks for 50 mutual followers of the logged-in uid on the chosen page. The
                    // response JSON reaches native code unchanged through GetFriendsFinished.
                    friend_api.bilateral(Long.parseLong(access_token.getUid()), 50, page, new RequestListener() {

                        public void onWeiboException(final WeiboException exception) {
                            if (exception.getMessage() != null) {
                                Log.e(TAG, exception.getMessage());
                            }

                            activity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    SinaWeiboSocial.GetFriendsFinished(false,exception.toString());
                                }
                            });

                        }

                        public void onComplete(final String response) {
                            // As in GetUserInfo, an empty response counts as failure even though
                            // the request itself returned.
                            if (!TextUtils.isEmpty(response)) {
                                Log.e(TAG, "get FriendsProfile");
                                activity.runOnGLThread(new Runnable() {
                                    public void run() {
                                        SinaWeiboSocial.GetFriendsFinished(true,response);
                                    }
                                });

                            } else {
                               Log.e(TAG,"empty FriendsProfile");
                                activity.runOnGLThread(new Runnable() {
                                    public void run() {
                                        SinaWeiboSocial.GetFriendsFinished(false,response);
                                    }
                                });

                            }

                        }
                    });
                } catch (final Exception e) {
                    if (e != null && e.getMessage() != null) {
                        Log.e(TAG, e.getMessage());
                    }
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            SinaWeiboSocial.GetFriendsFinished(false,e.toString());
                        }
                    });

                }
            }
        });


        return true;
    }

    /**
     * Posts postMessage as a new status through StatusesAPI and reports the raw response or the
     * error text through PostStoryFinished. onResponse uses the same callback for share results,
     * so native code handles both paths alike.
     */
    public void PostStory(final String bitmapPath, final String postMessage)
    {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d("SinaWeibo","begin PostStory ");
                    StatusesAPI status_api = new StatusesAPI(access_token);
                    status_api.update(postMessage, "0.0", "0.0", new RequestListener() {
                        @Override
                        public void onComplete(final String response) {
                            Log.e(TAG, "post story finished");

                            activity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    SinaWeiboSocial.PostStoryFinished(true, response);
                                }
                            });

                        }

                        @Override
                        public void onWeiboException(final WeiboException exception) {
                            if (exception.getMessage() != null) {
                                Log.e(TAG, exception.getMessage());
                            }

                            activity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    SinaWeiboSocial.PostStoryFinished(false,exception.toString());
                                }
                            });

                        }
                    });
                } catch (final Exception e) {
                    if (e != null && e.getMessage() != null) {
                        Log.e(TAG, e.getMessage());
                    }
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            SinaWeiboSocial.PostStoryFinished(false,e.toString());
                        }
                    });

                }
            }
       });

    }

    /**
     * Wraps the message in the SDK's TextObject for a share message.
     */
    private TextObject getTextObj(String postMessage) {
        TextObject textObject = new TextObject();
        textObject.text = postMessage;
        return textObject;
    }

    /**
     * Builds an ImageObject from the decoded bitmap. When loading fails, the bitmap handed to the
     * SDK is null.
     */
    private ImageObject getImageObj(String bitmapPath) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(LoadBitmapFromImagePath(bitmapPath));
        return imageObject;
    }



    /**
     * Chooses the source by whether PreProcessImagePath changed the path. A changed path is an
     * asset and is read through the AssetManager, and an unchanged one is decoded from the file
     * system. For example, "assets/icon.png" becomes "icon.png" and is opened as an asset, while
     * "/sdcard/icon.png" is decoded as a file. Any exception, such as a missing asset, makes the
     * method return null.
     */
    private Bitmap LoadBitmapFromImagePath(String imagePath)
    {
        Bitmap bmp = null;
        try
        {
            String strImageProceed = PreProcessImagePath(imagePath);
            int result = strImageProceed.compareTo(imagePath);

            if(result != 0 )
            {

                AssetManager assetManager = this.activity.getAssets();
                InputStream istr = assetManager.open(strImageProceed);

                bmp = BitmapFactory.decodeStream(istr);
                istr.close();

            }
            else
            {
                bmp = BitmapFactory.decodeFile(imagePath);
            }

        }
        catch(Exception e)
        {
            if (e != null && e.getMessage() != null) {
                Log.e(TAG, e.getMessage());
            }
            return null;
        }



        return bmp;

    }

    // strips a leading "assets/" so the path can be opened through the AssetManager
    private static String PreProcessImagePath(String imagePath)
    {
        String folderName = "assets";
        if(imagePath.startsWith(folderName))
        {
            // The + 1 also drops the separator after the folder name. A path that is exactly
            // "assets" throws StringIndexOutOfBoundsException here, and LoadBitmapFromImagePath
            // catches it and returns null.
            return imagePath.substring(folderName.length() + 1);
        }
        else
        {
            return imagePath;
        }
    }

    /**
     * bitmapPath goes into "invite_logo" as a string and is not loaded as an image.
     */
    public void SendInviteLinkMessage(final String receiverId, final String bitmapPath, final String postMessage)
    {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d("SinaWeibo","begin SendInviteLinkMessage ");
                    // The invite payload carries the message text, a fixed store link and the logo
                    // string. A JSONException only prints its stack trace, and the invite is still
                    // sent with whichever fields were already added.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("text", postMessage);
                        jsonObject.put("url", "https://play.google.com/store/apps/details?id=com.spacegame.forestmania");
                        jsonObject.put("invite_logo",bitmapPath);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // receiverId is passed to the SDK as given. Success, SDK errors and thrown
                    // exceptions all reach native code through SendInviteLinkMessageFinished.
                    InviteAPI invite_api = new InviteAPI(access_token);
                    invite_api.sendInvite(receiverId, jsonObject, new RequestListener() {
                        @Override
                        public void onComplete(final String response) {
                            Log.e(TAG, "send invite link completed");
                            activity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    SinaWeiboSocial.SendInviteLinkMessageFinished(true,response);
                                }
                            });


                        }
                        @Override
                        public void onWeiboException(final WeiboException exception) {
                            if (exception.getMessage() != null) {
                                Log.e(TAG, exception.getMessage());
                            }
                            activity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    SinaWeiboSocial.SendInviteLinkMessageFinished(false,exception.toString());

                                }
                            });

                        }
                    });
                } catch (final Exception e) {
                    if (e != null && e.getMessage() != null) {
                        Log.e(TAG, e.getMessage());
                    }
                    activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            SinaWeiboSocial.SendInviteLinkMessageFinished(false,e.toString());

                        }
                    });

                }
            }
        });

    }

    /**
     * Receives the share results routed in by onNewIntent. errCode 0 is reported as a successful
     * PostStoryFinished and any other code as a failure, with the code itself as the message, for
     * example "0" on success.
     */
    @Override
    public void onResponse(final BaseResponse baseResp) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                switch (baseResp.errCode) {
                    case 0:
                        SinaWeiboSocial.PostStoryFinished(true,String.valueOf(baseResp.errCode));
                        break;
                    default:
                        SinaWeiboSocial.PostStoryFinished(false,String.valueOf(baseResp.errCode));

                        break;
                }
            }
        });
    }
}
