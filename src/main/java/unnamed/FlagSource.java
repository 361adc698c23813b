package unnamed;

/** Supplies the current value of one configuration flag. */
public interface FlagSource {
    Object getFlagValue();
}
