package unnamed;

/**
 * A clock reading: invoke() returns the current value as a Number.
 */
public interface ClockFunction {
    Object invoke();
}
