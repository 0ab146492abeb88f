/* Stand-in for a Google+ person (a social service's data); one with no image url has no image. */
package com.google.android.gms.plus.model.people;

public class Person {
	public static class Image {
		private final String url;

		Image(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}
	}

	private final String id;
	private final String displayName;
	private final Image image;

	public Person(String id, String displayName, String imageUrl) {
		this.id = id;
		this.displayName = displayName;
		this.image = imageUrl != null ? new Image(imageUrl) : null;
	}

	public String getId() {
		return id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public Image getImage() {
		return image;
	}
}
