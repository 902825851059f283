// Stand-in for the ads service's reward (see MobileAds): nothing reads it.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
