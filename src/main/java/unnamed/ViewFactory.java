package unnamed;

import java.util.Iterator;

/** Makes the iterator over the pieces a pattern splits a sequence into. */
public interface ViewFactory {
    Iterator matchIterator(SplitPattern pattern, CharSequence sequence);
}
