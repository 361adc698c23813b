package unnamed;

/**
 * Constant read by ConstantsHolder's static block; set in its own static block, so reading it
 * initializes this class.
 */
public abstract class LinkedConstants {
    public static final int VALUE;

    static {
        VALUE = 0;
    }
}
