package unnamed;

/** Base type of adapter variants. */
public abstract class AdapterBase {
}
