/*
 * Holds the fixed set of accepted codes, 7 and 20.
 */
package unnamed;

import java.util.Set;

public abstract class ErrorCodeConstants {
    public static final Set VALID_CODES = ArrayUtils2.setOf(new Integer[]{7, 20});
}
