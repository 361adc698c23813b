package unnamed;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Sequence copies, handed on to Kotlin's sequence functions. */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    /** Walks the sequence once and keeps its elements in order. */
    public static List toList(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
