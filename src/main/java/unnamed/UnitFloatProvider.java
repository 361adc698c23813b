/*
 * Supplies start and end fractions keyed by an int. Both methods return 1.0 for key 0 and for
 * every other key alike.
 */
package unnamed;

public final class UnitFloatProvider implements FractionProvider {

  /**
   * Chooses a switch branch in both getters, but every branch yields 1.0, so the key does not
   * change the result.
   */
  public final int key;

  public UnitFloatProvider(final int key) {
    this.key = key;
  }

  @Override
  public final float getStartFraction() {
    float fraction;
    switch (this.key) {
      case 0:
        fraction = 1.0F;
        break;
      default:
        fraction = 1.0F;
        break;
    }
    return fraction;
  }

  @Override
  public final float getEndFraction() {
    float fraction;
    switch (this.key) {
      case 0:
        fraction = 1.0F;
        break;
      default:
        fraction = 1.0F;
        break;
    }
    return fraction;
  }

}
