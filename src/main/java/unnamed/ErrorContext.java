package unnamed;

/** Describes where in the composition a change is applied, for error reports. */
public interface ErrorContext {
}
