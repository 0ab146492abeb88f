/*
 * Stand-in for Google+ (a sign-in and social service, not reached here). The device's signed-in
 * account and the people visible to it are what putAccount put there; loading people fails while
 * the device has no connected network.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;

import java.util.ArrayList;
import java.util.List;

public final class Plus {
	public static final Api API = new Api();
	private static Context sContext;
	private static Person sAccount;
	private static List<Person> sVisible = new ArrayList<Person>();

	/** Puts a signed-in account on the device, with the people it sees; a null account signs it out. */
	public static void putAccount(Context context, Person account, List<Person> visible) {
		sContext = context;
		sAccount = account;
		sVisible = visible;
	}

	public static boolean hasAccount() {
		return sAccount != null;
	}

	public static final People PeopleApi = new People() {
		public Person getCurrentPerson(GoogleApiClient client) {
			return client.isConnected() ? sAccount : null;
		}

		// Ignores pageToken and answers every visible person at once; Google+ answers in pages.
		public PendingResult<LoadPeopleResult> loadVisible(GoogleApiClient client, String pageToken) {
			ConnectivityManager cm = (ConnectivityManager) sContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo network = cm.getActiveNetworkInfo();
			final boolean online = client.isConnected() && network != null && network.isConnected();
			final PersonBuffer buffer = new PersonBuffer(online ? sVisible : new ArrayList<Person>());
			return new PendingResult<LoadPeopleResult>(new LoadPeopleResult() {
				public Status getStatus() {
					return new Status(online ? Status.SUCCESS : Status.NETWORK_ERROR);
				}

				public PersonBuffer getPersonBuffer() {
					return buffer;
				}
			});
		}
	};
}
