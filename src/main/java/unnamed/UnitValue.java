package unnamed;

/**
 * The single "no value" result, returned where a call completes without producing anything.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
