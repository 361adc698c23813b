package unnamed;

/**
 * A reference whose value can be changed after it is made. `kind` tells what the value is for;
 * the (kind, flag) form starts empty.
 */
public final class MutableRef {
    public final int kind;
    public Object value;

    public MutableRef(int kind, boolean unused) {
        this.kind = kind;
    }

    public MutableRef(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
