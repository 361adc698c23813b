/*
 * Packs a float's raw bits into the high 32 bits of a long and two flags into bits 0 and 1.
 */
package unnamed;

public abstract class FloatFlagPacker {

  public static final long packFloatAndFlags(float value, boolean flag1, boolean flag2) {
    // The shift drops any sign extension from negative float bits; e.g. 1.0f with only flag1 set
    // gives 0x3F80000000000001.
    return ((long) Float.floatToRawIntBits(value)) << 32 | ((long) (flag1 ? 1 : 0) | (flag2 ? 2L : 0L) & 0xFFFFFFFFL);
  }

}
