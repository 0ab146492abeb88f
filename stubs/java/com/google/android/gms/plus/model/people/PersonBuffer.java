/* Stand-in for a buffer of Google+ people (a social service's data): closing it releases them. */
package com.google.android.gms.plus.model.people;

import java.util.List;

public class PersonBuffer {
	private List<Person> people;

	public PersonBuffer(List<Person> people) {
		this.people = people;
	}

	public int getCount() {
		return people.size();
	}

	public Person get(int position) {
		return people.get(position);
	}

	public void close() {
		people = null;
	}
}
