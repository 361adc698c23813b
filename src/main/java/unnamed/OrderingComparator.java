package unnamed;

import java.util.Comparator;

/**
 * Orders values for one caller each; kind picks the order. Kind 19: React packages, with the
 * ZennoLio package after all others; the others compare equal, so a stable sort keeps their order.
 */
public final class OrderingComparator implements Comparator<Object> {
    public final int kind;

    public OrderingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (this.kind == 19) {
            // Compared by class name, so the test holds without loading the ZennoLio class.
            return Boolean.compare(isZennoLio(first), isZennoLio(second));
        }
        throw new IllegalStateException("Unknown order " + this.kind);
    }

    private static boolean isZennoLio(Object reactPackage) {
        return reactPackage.getClass().getName().equals("com.zennolio.ZennoLioPackage");
    }
}
