package unnamed;

/** A value that holds one int. */
public abstract class BaseIntValue {
    public final int data;

    public BaseIntValue(int data) {
        this.data = data;
    }
}
