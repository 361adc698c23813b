/*
 * Matches only the exact qoa instance held in target, by reference rather than by equals. Every
 * kind branch runs the same test, so kind does not change the result; a non-null argument that is
 * not a qoa throws ClassCastException from the cast.
 */
package unnamed;

import java.util.function.Predicate;

public final class IdentityPredicate implements Predicate {
    public final int kind;
    public final qoa target;

    public IdentityPredicate(qoa qoaVar, int i) {
        this.kind = i;
        this.target = qoaVar;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object o) {
        switch (this.kind) {
            case 0:
                return ((qoa) o) == this.target;
            case 1:
                return ((qoa) o) == this.target;
            case 2:
                return ((qoa) o) == this.target;
            default:
                return ((qoa) o) == this.target;
        }
    }
}
