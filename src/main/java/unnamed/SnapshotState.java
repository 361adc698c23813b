package unnamed;

import androidx.compose.runtime.snapshots.SnapshotMutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A mutable state held in Compose snapshots: its value is read and written through snapshot
 * records, and its policy decides when a write counts as a change.
 */
public interface SnapshotState<T> extends SnapshotMutableState<T> {

    /** The value, for destructuring: {@code val (value, setValue) = state}. */
    @Override
    default T component1() {
        return getValue();
    }

    /** A function that writes its argument into this state. */
    @Override
    default Function1<T, Unit> component2() {
        return value -> {
            setValue(value);
            return Unit.INSTANCE;
        };
    }
}
