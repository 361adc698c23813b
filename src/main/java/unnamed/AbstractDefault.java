package unnamed;

/** Base of the shared DefaultInstance3 singleton. */
public abstract class AbstractDefault {
}
