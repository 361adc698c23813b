/*
 * Holds an int, passing it to BaseIntValue and keeping it in value.
 */
package unnamed;

public final class IntValue extends BaseIntValue implements ShadowPaintProvider {
    public final int value;

    public IntValue(int data) {
        super(data);
        this.value = data;
    }
}
