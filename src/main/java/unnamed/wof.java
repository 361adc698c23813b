package unnamed;

/**
 * How the output of a key is prefixed; a holds the type's name. e is the raw type, whose output
 * has no prefix and whose keys therefore need no id.
 */
public final class wof {
    public static final wof e = new wof("RAW");

    public final String a;

    public wof(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return this.a;
    }
}
