package unnamed;

/** The attribute key bound at a position: "attr" followed by the index. */
public final class AttributeKeys {
    private AttributeKeys() {
    }

    public static String forIndex(int index) {
        return "attr" + index;
    }
}
