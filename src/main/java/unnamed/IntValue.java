package unnamed;

public final class IntValue extends BaseIntValue {
    public IntValue(int data) {
        super(data);
    }
}
