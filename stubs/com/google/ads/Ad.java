/* Stand-in for the AdMob ads SDK, which is not rebuilt here: what an ad is to its listener. */
package com.google.ads;

public interface Ad {
}
