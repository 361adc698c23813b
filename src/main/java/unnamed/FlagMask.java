/*
 * A FlagFilter whose flags are FlagSet.FULL_MASK with the LEADING_MASK and TRAILING_MASK bits
 * cleared, computed once at class load.
 */
package unnamed;

public final class FlagMask extends FlagFilter
{
    public static final FlagMask INSTANCE;
    public static final int MASK;
    
    static {
        INSTANCE = new FlagMask();
        MASK = (FlagSet.FULL_MASK & ~(FlagSet.LEADING_MASK | FlagSet.TRAILING_MASK));
    }
    
    @Override
    public final int getFlags() {
        return FlagMask.MASK;
    }
}
