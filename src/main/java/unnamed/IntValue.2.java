package unnamed;

public final class IntValue implements ShadowPaintProvider {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
