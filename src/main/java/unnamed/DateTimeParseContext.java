package unnamed;

/**
 * Maps one long value to another.
 */
public interface DateTimeParseContext {
    long c(long j);
}
