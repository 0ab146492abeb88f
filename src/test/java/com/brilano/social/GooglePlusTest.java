/*
 * Tests Google+ sign-in, profile and friends through GooglePlusSocial's native entry points. Each
 * test launches the game, uses Plus.putAccount to set the device's account (or none) and its
 * friends, and registers an adapter built on the activity. Results reach the game log as calls in
 * which 0 means success and 1 failure. Sign-in runs through GameHelper, whose mConnectOnStart flag
 * decides whether ZenSDK.onStart connects. Profiles and friends come back as JSON in which the
 * slashes of image URLs are escaped.
 */
package com.brilano.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.brilano.social.google.GameHelper;
import com.brilano.social.google.GooglePlusSocial;
import com.brilano.zensdk.ZenSDK;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.torreno.erasegame.ForestMania;
import com.torreno.erasegame.Game;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GooglePlusTest {
	private static final Person ME = new Person("g1", "Robin", "http://img/robin.png");
	private static final Person FRIEND = new Person("g2", "Sam", "http://img/sam.png");

	/** The game launched, with a Google+ adapter built with it and registered; the device holds the account given. */
	private static ForestMania launch(Person account) throws Exception {
		ForestMania game = Game.launch();
		// FRIEND is the only person in the account's friend list, which is why GetFriends later
		// holds a single entry.
		Plus.putAccount(game, account, Arrays.asList(FRIEND));
		ZenSDK.AddSocialManagers(Arrays.<ZenSocialSDKAdapter>asList(new GooglePlusSocial(game)));
		return game;
	}

	private static void login() {
		GooglePlusSocial.Native_GooglePlusLogin();
		Game.idle();
	}

	@Test
	public void signInSucceedsOnlyWithAnAccountAndOnce() throws Exception {
		launch(null);
		// With no account the connection fails, so LoginFinished(1) is sent and the adapter stays
		// signed out.
		login();
		assertEquals(Arrays.asList("GooglePlusSocial_LoginFinished(1)"), Game.log("game"));
		assertFalse(GooglePlusSocial.Native_IsGooglePlusLogined());

		Plus.putAccount(ForestMania.getContext(), ME, Arrays.asList(FRIEND));
		GooglePlusSocial.Native_GooglePlusLogin();
		// The second login arrives while the first is still connecting and must not start a second
		// sign-in: only one LoginFinished(0) follows.
		GooglePlusSocial.Native_GooglePlusLogin(); // a second tap while connecting
		Game.idle();
		assertEquals(Arrays.asList("GooglePlusSocial_LoginFinished(1)", "GooglePlusSocial_LoginFinished(0)"), Game.log("game"));
		assertTrue(GooglePlusSocial.Native_IsGooglePlusLogined());
		// Cancel answers false once sign-in has already finished.
		assertFalse(GooglePlusSocial.Native_GooglePlusCancelLogin());
	}

	@Test
	public void profileOfTheSignedInPerson() throws Exception {
		launch(ME);
		// Before sign-in the request is refused at once with false, and nothing is queued for the
		// game.
		assertFalse(GooglePlusSocial.Native_GooglePlusGetUserInfo());
		login();
		assertTrue(GooglePlusSocial.Native_GooglePlusGetUserInfo());
		Game.idle();
		// Index 1, because entry 0 is the LoginFinished(0) written by login().
		assertEquals("GooglePlusSocial_GetUserProfile(0, \"{\"user_id\":\"g1\",\"user_displayname\":\"Robin\","
				+ "\"user_image\":\"http:\\/\\/img\\/robin.png\"}\")", Game.log("game").get(1));

		// The profile is read from the current account on each call, and a null image becomes an
		// empty user_image rather than a missing key.
		Plus.putAccount(ForestMania.getContext(), new Person("g3", "Kim", null), Arrays.asList(FRIEND)); // no image
		assertTrue(GooglePlusSocial.Native_GooglePlusGetUserInfo());
		Game.idle();
		assertEquals("GooglePlusSocial_GetUserProfile(0, \"{\"user_id\":\"g3\",\"user_displayname\":\"Kim\","
				+ "\"user_image\":\"\"}\")", Game.log("game").get(2));
	}

	@Test
	public void friendsOfTheSignedInPersonOrAFailedLoad() throws Exception {
		ForestMania game = launch(ME);
		// Like the profile request, the friends request is refused before sign-in.
		assertFalse(GooglePlusSocial.Native_GooglePlusGetFriendsProfile());
		login();
		assertTrue(GooglePlusSocial.Native_GooglePlusGetFriendsProfile());
		Game.idle();
		assertEquals("GooglePlusSocial_GetFriends(0, \"[{\"user_id\":\"g2\",\"user_displayname\":\"Sam\","
				+ "\"user_image\":\"http:\\/\\/img\\/sam.png\"}]\")", Game.log("game").get(1));

		// Offline, the call still returns true; the failure arrives afterwards as GetFriends(1,
		// "").
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertTrue(GooglePlusSocial.Native_GooglePlusGetFriendsProfile());
		Game.idle();
		assertEquals("GooglePlusSocial_GetFriends(1, \"\")", Game.log("game").get(2));
	}

	@Test
	public void signOutStartStopAndActivityResults() throws Exception {
		launch(ME);
		// ZenSDK.onStart reaches GameHelper.onStart, which connects because mConnectOnStart starts
		// out true; onStop then disconnects.
		ZenSDK.onStart();
		Game.idle();
		assertTrue(GooglePlusSocial.Native_IsGooglePlusLogined());
		ZenSDK.onStop();
		assertFalse(GooglePlusSocial.Native_IsGooglePlusLogined());

		// RESULT_OK for RC_RESOLVE makes GameHelper.onActivityResult connect again, which gives
		// the second LoginFinished(0).
		ZenSDK.onActivityResult(GameHelper.RC_RESOLVE, Activity.RESULT_OK, null);
		Game.idle();
		assertTrue(GooglePlusSocial.Native_IsGooglePlusLogined());
		// Logout goes through GameHelper.signOut, which clears mConnectOnStart, so the onStart
		// below does not reconnect.
		assertTrue(GooglePlusSocial.Native_GooglePlusLogout());
		assertFalse(GooglePlusSocial.Native_IsGooglePlusLogined());
		ZenSDK.onStart(); // signed out: no new sign-in
		// A canceled resolution makes GameHelper call onSignInFailed, which produces the final
		// LoginFinished(1).
		ZenSDK.onActivityResult(GameHelper.RC_RESOLVE, Activity.RESULT_CANCELED, null);
		Game.idle();
		assertEquals(Arrays.asList("GooglePlusSocial_LoginFinished(0)", "GooglePlusSocial_LoginFinished(0)",
				"GooglePlusSocial_LoginFinished(1)"), Game.log("game"));
	}

	@Test
	public void aSecondAdapterThrows() throws Exception {
		ForestMania game = launch(null);
		try {
			// Only one adapter may exist: a second constructor throws with this message, and the
			// game hears nothing.
			new GooglePlusSocial(game);
			fail("a second adapter");
		} catch (Exception expected) {
			assertEquals("Initialize GooglePlusSocial twice", expected.getMessage());
		}
		assertEquals(Collections.emptyList(), Game.log("game"));
	}
}
