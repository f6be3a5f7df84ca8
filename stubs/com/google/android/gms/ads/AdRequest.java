/*
 * Stand-in for Google Mobile Ads (not served by any registry here): an ad request carries nothing,
 * as there is no ad network to target.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
