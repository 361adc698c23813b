package unnamed;

/**
 * A node that reports a range: rangeState() is the range last applied to it, getState() tells
 * whether reporting is switched on.
 */
public interface RangeSource {
    RangeState rangeState();

    EnabledState getState();
}
