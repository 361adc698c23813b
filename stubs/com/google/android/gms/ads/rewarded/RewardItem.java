/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.rewarded;

import androidx.annotation.NonNull;

/** A rewarded ad's reward: its type and amount. */
public final class RewardItem {
  @NonNull private final String type;
  private final int amount;

  public RewardItem(@NonNull String type, int amount) {
    this.type = type;
    this.amount = amount;
  }

  @NonNull
  public String getType() {
    return type;
  }

  public int getAmount() {
    return amount;
  }
}
