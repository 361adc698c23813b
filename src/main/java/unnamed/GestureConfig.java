/*
 * Value object with final fields holding a gesture handler's settings, with equals, hashCode and
 * toString all built from the same seven fields. Callers supply only four of them; the constructor
 * fixes the other three.
 */
package unnamed;

public final class GestureConfig
{
  public final boolean enabled;
  public final boolean shouldCancelWhenOutside;
  public final HitSlop hitSlop;
  public final String testID;
  public final boolean disallowInterruption;
  public final boolean yieldsToContinuousGestures;
  public final Boolean delaysChildPressedState;
  
  /**
   * disallowInterruption and yieldsToContinuousGestures are always true and
   * delaysChildPressedState is always Boolean.TRUE for an instance built here; default_KEY is read
   * but not stored.
   */
  public GestureConfig(final boolean enabled, final boolean shouldCancelWhenOutside, final HitSlop hitSlop, final String testID) {
    final ConfigKey default_KEY = GestureDefaults.DEFAULT_KEY;
    final Boolean delaysDefault = Boolean.TRUE;
    this.enabled = enabled;
    this.shouldCancelWhenOutside = shouldCancelWhenOutside;
    this.hitSlop = hitSlop;
    this.testID = testID;
    this.disallowInterruption = true;
    this.yieldsToContinuousGestures = true;
    this.delaysChildPressedState = delaysDefault;
  }
  
  @Override
  public final boolean equals(final Object o) {
    if (this != o) {
      if (o instanceof GestureConfig) {
        final GestureConfig gestureConfig = (GestureConfig)o;
        // All seven fields take part. hitSlop, testID and delaysChildPressedState are compared
        // through ObjectEquality.equal because they may be null.
        if (this.enabled == gestureConfig.enabled && this.shouldCancelWhenOutside == gestureConfig.shouldCancelWhenOutside && ObjectEquality.equal(this.hitSlop, gestureConfig.hitSlop) && ObjectEquality.equal(this.testID, gestureConfig.testID) && this.disallowInterruption == gestureConfig.disallowInterruption && this.yieldsToContinuousGestures == gestureConfig.yieldsToContinuousGestures && ObjectEquality.equal(this.delaysChildPressedState, gestureConfig.delaysChildPressedState)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public final int hashCode() {
    // The hash is built 31-style in field order. A null hitSlop, testID or delaysChildPressedState
    // contributes 0, and since the fields match those in equals, equal configs hash equally.
    final int mix = Hashing.mix(Boolean.hashCode(this.enabled) * 31, 31, this.shouldCancelWhenOutside);
    final HitSlop hitSlop = this.hitSlop;
    int hashCode;
    if (hitSlop == null) {
      hashCode = 0;
    }
    else {
      hashCode = hitSlop.hashCode();
    }
    final int n = (mix + hashCode) * 31;
    final String testID = this.testID;
    int hashCode2;
    if (testID == null) {
      hashCode2 = 0;
    }
    else {
      hashCode2 = testID.hashCode();
    }
    // A constant false is mixed in between testID and disallowInterruption, at the slot where
    // toString prints shouldActivateOnStart=false. It has the same value for every instance, so it
    // never tells two configs apart.
    final int mix2 = Hashing.mix(Hashing.mix(Hashing.mix((n + hashCode2) * 31, 31, false), 31, this.disallowInterruption), 31, this.yieldsToContinuousGestures);
    final Boolean delaysChildPressedState = this.delaysChildPressedState;
    int hashCode3;
    if (delaysChildPressedState != null) {
      hashCode3 = delaysChildPressedState.hashCode();
    }
    else {
      hashCode3 = 0;
    }
    return mix2 + hashCode3;
  }
  
  @Override
  public final String toString() {
    final StringBuilder sb = new StringBuilder("Config(enabled=");
    sb.append(this.enabled);
    sb.append(", shouldCancelWhenOutside=");
    sb.append(this.shouldCancelWhenOutside);
    sb.append(", hitSlop=");
    sb.append(this.hitSlop);
    sb.append(", testID=");
    sb.append(this.testID);
    sb.append(", shouldActivateOnStart=false, disallowInterruption=");
    // The last two flags and their labels are written through Hashing.appendFlags in the order
    // given.
    Hashing.appendFlags(sb, this.disallowInterruption, ", yieldsToContinuousGestures=", this.yieldsToContinuousGestures, ", delaysChildPressedState=");
    sb.append(this.delaysChildPressedState);
    sb.append(")");
    return sb.toString();
  }
}
