package unnamed;

public abstract class ConstantsHolder {
    /**
     * Because it is assigned in the static block, it is not a compile-time constant, and reading
     * it initializes this class.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the field makes its class initialize first.
        int i = LinkedConstants.VALUE;
    }
}
