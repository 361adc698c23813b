/*
 * Four shared levels, 0 to 3, each of which decides which small integer values it supports.
 */
package unnamed;

public final class Level2
{
    public final int level;
    public static final Level2 LEVEL_ZERO;
    public static final Level2 LEVEL_ONE;
    public static final Level2 LEVEL_TWO;
    public static final Level2 LEVEL_THREE;
    
    static {
        LEVEL_ZERO = new Level2(0);
        LEVEL_ONE = new Level2(1);
        LEVEL_TWO = new Level2(2);
        LEVEL_THREE = new Level2(3);
    }
    
    public Level2(final int level) {
        this.level = level;
    }
    
    /**
     * Level 0 accepts 0 to 4, levels 1 and 2 accept 0 to 2, and any other level, including
     * LEVEL_THREE, accepts only 0 and 1; for example, LEVEL_TWO.isSupported(3) is false.
     */
    public final boolean isSupported(final int n) {
        final int level = this.level;
        boolean b;
        if (level != 0) {
            if (level != 1) {
                if (level != 2) {
                    b = (n == 0 || n == 1);
                }
                else {
                    b = (n == 0 || n == 1 || n == 2);
                }
            }
            else {
                b = (n == 0 || n == 1 || n == 2);
            }
        }
        else {
            b = (n == 0 || n == 1 || n == 2 || n == 3 || n == 4);
        }
        return b;
    }
}
