/* Stand-in for the AdMob ads SDK, which is not rebuilt here: a plain request for an ad. */
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
	}
}
