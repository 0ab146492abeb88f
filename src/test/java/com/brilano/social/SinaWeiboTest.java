/*
 * Tests Sina Weibo login, profile, friends, posting and invites through SinaWeiboSocial's native
 * entry points. SsoHandler.putAccount sets what the next SSO login answers, and AbsOpenAPI.putUser
 * sets the users the service knows. The game log records the results the native side receives, and
 * the Weibo log records the API calls made. Login stores the token through AccessTokenKeeper, and
 * each new adapter reads it back on launch, so the stored token carries the logged-in state from
 * one launch to the next.
 */
package com.brilano.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.brilano.social.weibo.sina.AccessTokenKeeper;
import com.brilano.social.weibo.sina.SinaWeiboSocial;
import com.brilano.zensdk.ZenSDK;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.openapi.AbsOpenAPI;
import com.torreno.erasegame.ForestMania;
import com.torreno.erasegame.Game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SinaWeiboTest {
	/** A uid past the int range, as real Weibo uids are. */
	private static final String UID = "5123456789";

	private static Bundle account(String... keysAndValues) {
		Bundle values = new Bundle();
		// Reads the arguments as key, value pairs; an odd count throws when the last key has no
		// value.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			values.putString(keysAndValues[i], keysAndValues[i + 1]);
		}
		return values;
	}

	/** Puts the player on the service with the given number of mutual followers. */
	private static JSONObject putPlayer(int followers) throws Exception {
		List<JSONObject> mutual = new ArrayList<JSONObject>();
		for (int i = 0; i < followers; i++) {
			// The mutual followers get ids 1000, 1001 and so on, which keeps them apart from the
			// player's long uid.
			mutual.add(new JSONObject().put("id", 1000 + i));
		}
		// The id is stored as a long because UID does not fit in an int, and bi_followers_count
		// matches the size of the mutual list.
		JSONObject player = new JSONObject().put("id", Long.parseLong(UID)).put("screen_name", "Robin")
				.put("bi_followers_count", followers);
		AbsOpenAPI.putUser(player, mutual);
		return player;
	}

	/** The game launched, with a Weibo adapter built with it and registered. */
	private static ForestMania launch() throws Exception {
		ForestMania game = Game.launch();
		ZenSDK.AddSocialManagers(Arrays.<ZenSocialSDKAdapter>asList(new SinaWeiboSocial(game)));
		return game;
	}

	private static ForestMania loggedIn() throws Exception {
		// The SSO answer carries a uid, a token and a lifetime of 3600, so the stored token is
		// still valid when later launches check it.
		SsoHandler.putAccount(account("uid", UID, "access_token", "token-1", "expires_in", "3600"));
		ForestMania game = launch();
		SinaWeiboSocial.Native_SinaWeiboLogin();
		Game.idle();
		return game;
	}

	private static String last(List<String> log) {
		return log.get(log.size() - 1);
	}

	@Test
	public void loginStoresTheTokenOrReportsWhyNot() throws Exception {
		ForestMania game = loggedIn();
		assertEquals("LoginFinished(true, \"\")", last(Game.log("game")));
		assertTrue(SinaWeiboSocial.Native_IsSinaWeiboLogined());
		// The uid survives the trip through preferences as the full string, beyond the int range.
		assertEquals(UID, AccessTokenKeeper.readAccessToken(game).getUid());

		// The new adapter reads the stored valid token, so it counts as logged in without any
		// login call.
		launch(); // a new start with the stored valid token
		assertTrue(SinaWeiboSocial.Native_IsSinaWeiboLogined());

		Oauth2AccessToken expired = AccessTokenKeeper.readAccessToken(game);
		// Moving the stored expiry one second into the past makes the next launch find the token
		// invalid and clear it, so the stored token reads back as the default.
		expired.setExpiresTime(System.currentTimeMillis() - 1000);
		AccessTokenKeeper.writeAccessToken(game, expired);
		launch();
		assertFalse(SinaWeiboSocial.Native_IsSinaWeiboLogined());
		assertEquals("", AccessTokenKeeper.readAccessToken(game).getToken());

		// A null account makes the SSO login end as canceled.
		SsoHandler.putAccount(null);
		SinaWeiboSocial.Native_SinaWeiboLogin();
		Game.idle();
		assertEquals("LoginFinished(false, \"login canceled\")", last(Game.log("game")));

		// An answer that has a code and no token reports the code itself as the failure reason.
		SsoHandler.putAccount(account("code", "21327"));
		SinaWeiboSocial.Native_SinaWeiboLogin();
		Game.idle();
		assertEquals("LoginFinished(false, \"21327\")", last(Game.log("game")));
		assertFalse(SinaWeiboSocial.Native_IsSinaWeiboLogined());
	}

	@Test
	public void profileOfALongUidOrAnUnknownUser() throws Exception {
		JSONObject player = putPlayer(3);
		ForestMania game = loggedIn();
		assertTrue(SinaWeiboSocial.Native_SinaWeiboGetUserInfo());
		Game.idle();
		// The profile is passed on as the service's JSON for the player, unchanged.
		assertEquals("GetUserProfile(true, \"" + player + "\")", last(Game.log("game")));

		// Clearing the stored token makes the next launch start logged out, so login can switch to
		// a uid that putUser never added.
		AccessTokenKeeper.clear(game); // another player, unknown to the service
		SsoHandler.putAccount(account("uid", "5123450000", "access_token", "token-2", "expires_in", "3600"));
		launch();
		SinaWeiboSocial.Native_SinaWeiboLogin();
		Game.idle();
		SinaWeiboSocial.Native_SinaWeiboGetUserInfo();
		Game.idle();
		// The service does not know this uid, so GetUserProfile reports false.
		assertTrue(last(Game.log("game")).startsWith("GetUserProfile(false, "));
	}

	@Test
	public void friendsComeInRandomFullPages() throws Exception {
		// 100 mutual followers at 50 per page gives exactly two full pages, 1 and 2.
		putPlayer(100);
		loggedIn();
		SinaWeiboSocial.Native_SinaWeiboGetUserInfo(); // keeps bi_followers_count
		Game.idle();
		// Twenty requests: each must answer with a non-empty users array, and the last one logged
		// must ask for page 1 or 2 with count 50, never a third, partial page.
		for (int i = 0; i < 20; i++) {
			long now = System.currentTimeMillis();
			while (System.currentTimeMillis() == now) {
				Thread.onSpinWait(); // a new clock value seeds the next page's choice
			}
			assertTrue(SinaWeiboSocial.Native_SinaWeiboGetFriendsProfile());
			Game.idle();
			String answer = last(Game.log("game"));
			assertTrue(answer, answer.startsWith("GetFriendsFinished(true, \"{\"users\":[{"));
		}
		assertTrue(last(Game.log("Weibo")).matches("friendships/friends/bilateral " + UID + " count 50 page [12]"));
	}

	@Test
	public void postsAStoryAndSendsAnInvite() throws Exception {
		putPlayer(3);
		loggedIn();
		// The story is posted with the coordinates 0.0,0.0, and the game receives the service's
		// status JSON.
		assertTrue(SinaWeiboSocial.Native_SinaWeiboPostStory("assets/share.png", "Hello"));
		Game.idle();
		assertEquals("statuses/update Hello at 0.0,0.0", last(Game.log("Weibo")));
		assertTrue(last(Game.log("game")).startsWith("PostStoryFinished(true, \"{\"id\":1,\"text\":\"Hello\""));

		assertTrue(SinaWeiboSocial.Native_SinaWeiboSendInviteMessage("1234567890", "assets/logo.png", "Join me"));
		Game.idle();
		// Removing the logged prefix leaves the invite's JSON: the text, the game's store page URL
		// and the logo path that was given.
		JSONObject sent = new JSONObject(last(Game.log("Weibo")).replace("messages/invite to 1234567890 ", ""));
		assertEquals("Join me", sent.getString("text"));
		assertEquals("https://play.google.com/store/apps/details?id=com.spacegame.forestmania", sent.getString("url"));
		assertEquals("assets/logo.png", sent.getString("invite_logo"));
		assertTrue(last(Game.log("game")).startsWith("SendInviteLinkMessageFinished(true, "));
	}

	@Test
	public void theWeiboClientsShareAnswer() throws Exception {
		launch();
		// Share answers arrive through onNewIntent: response code 0 reports success and 2 reports
		// failure, each with the code as the text.
		ZenSDK.onNewIntent(new Intent().putExtra(WeiboShareSDK.RESPONSE_CODE, 0));
		ZenSDK.onNewIntent(new Intent().putExtra(WeiboShareSDK.RESPONSE_CODE, 2));
		assertEquals(Arrays.asList(), Game.log("game")); // the natives wait for the GL thread
		Game.idle();
		assertEquals(Arrays.asList("PostStoryFinished(true, \"0\")", "PostStoryFinished(false, \"2\")"), Game.log("game"));
	}
}
