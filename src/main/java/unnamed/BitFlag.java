/*
 * Wraps an int whose asBit view is 0 for 0 and 1 for any other value, with shared instances for 0
 * and 1.
 */
package unnamed;

public final class BitFlag
extends FlagValue {
  public static final BitFlag ZERO;
  public static final BitFlag ONE;
  public final int bit;

  static {
    BitFlag b1 = new BitFlag(0);
    ZERO = b1;
    BitFlag b2 = new BitFlag(1);
    ONE = b2;
  }

  public BitFlag(int n) {
    this.bit = n;
  }

  @Override
  public final int asBit() {
    switch (this.bit) {
      case 0:
        return 0;
      default:
        return 1;
    }
  }
}
