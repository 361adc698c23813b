/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import com.google.android.gms.ads.rewarded.RewardItem;

/** Hears the user earning a rewarded ad's reward. Never called here: no ad is shown. */
public interface OnUserEarnedRewardListener {
  void onUserEarnedReward(@NonNull RewardItem rewardItem);
}
