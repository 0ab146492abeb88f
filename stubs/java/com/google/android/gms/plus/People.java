/* Stand-in for the Google+ people API (a social service's interface). */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;

public interface People {
	interface LoadPeopleResult extends Result {
		PersonBuffer getPersonBuffer();
	}

	Person getCurrentPerson(GoogleApiClient client);

	PendingResult<LoadPeopleResult> loadVisible(GoogleApiClient client, String pageToken);
}
