package unnamed;

/** Two values set after the pair is made (a key's private and public parts, two counts...). */
public final class ValuePair {
    public final int kind;
    public Object first;
    public Object second;

    public ValuePair(int kind, boolean unused) {
        this.kind = kind;
    }

    public ValuePair(Object first, Object second) {
        this.kind = 0;
        this.first = first;
        this.second = second;
    }
}
