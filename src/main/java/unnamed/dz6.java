package unnamed;

/** The data a transaction handler reads and replaces, at a path below the holder's root. */
public final class dz6 {
    public final fe9 holder;
    public final es7 path;

    public dz6(fe9 holder, es7 path) {
        this.holder = holder;
        this.path = path;
    }

    public Object getValue() {
        return this.holder.node.value;
    }

    public void setValue(Object value) {
        this.holder.node = new p97(value);
    }
}
