/*
 * Yields only the elements of a source iterator that pass a test: either a FilterPredicate, or
 * membership in the second set of a SetIntersection while walking its first set. hasNext does the
 * search lazily and caches the match in nextValue. next hands that match out and resets the state,
 * so each call to hasNext looks ahead at most one match. A state of 4 marks a search in progress,
 * and the check at the top of hasNext rejects a nested call made during it, such as one from
 * inside the predicate.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator extends BaseIterator {
    public Iterator iterator;
    public Object nextValue;
    // 0 filters with a predicate, 1 keeps the elements contained in the second set
    public int mode;
    public Object source;
    // 1: next value ready, 2: needs computing, 3: exhausted, 4: computing
    public int state = 2;

    /**
     * Intersection mode walks the first collection and keeps an element only if the second
     * contains it, so order follows the first collection.
     */
    public FilteringIterator(SetIntersection intersection) {
        this();
        this.mode = 1;
        this.source = intersection;
        this.iterator = intersection.first.iterator();
    }

    @Override
    public final boolean hasNext() {
        Asserts.requireState(this.state != 4);
        switch (CommonUtils.decrementNonZero(this.state)) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                // The state is set to 4 before searching, so a hasNext re-entered from the
                // predicate or a contains call trips the entry check instead of advancing the
                // shared iterator.
                this.state = 4;
                Object obj = null;
                switch (this.mode) {
                    case 0:
                        while (true) {
                            Iterator iterator = this.iterator;
                            if (iterator.hasNext()) {
                                Object next = iterator.next();
                                if (((FilterPredicate) this.source).test(next)) {
                                    obj = next;
                                    break;
                                }
                            } else {
                                // When the source is exhausted the state becomes 3, and later
                                // hasNext calls return false without touching the iterator again.
                                this.state = 3;
                                break;
                            }
                        }
                        break;
                    default:
                        while (true) {
                            Iterator iterator2 = this.iterator;
                            if (iterator2.hasNext()) {
                                Object next2 = iterator2.next();
                                if (((SetIntersection) this.source).second.contains(next2)) {
                                    obj = next2;
                                    break;
                                }
                            } else {
                                this.state = 3;
                                break;
                            }
                        }
                }
                // On exhaustion this stores null, so no stale match survives into the finished
                // state.
                this.nextValue = obj;
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            Diagnostics.noSuchElement();
            return null;
        }
        // Resetting to 2 makes the following hasNext search again, and clearing nextValue drops
        // this iterator's reference to the element it just returned.
        this.state = 2;
        Object obj = this.nextValue;
        this.nextValue = null;
        return obj;
    }

    /**
     * Predicate mode: each element from the given iterator is kept when test returns true.
     */
    public FilteringIterator(Iterator iterator, FilterPredicate predicate) {
        this();
        this.mode = 0;
        this.iterator = iterator;
        this.source = predicate;
    }

    public FilteringIterator() {
        super(1);
    }
}
