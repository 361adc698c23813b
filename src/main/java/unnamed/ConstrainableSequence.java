package unnamed;

import kotlin.sequences.Sequence;

/** A sequence already limited to a single pass; take() gives it as the sequence to walk. */
public interface ConstrainableSequence {
    Sequence take();
}
