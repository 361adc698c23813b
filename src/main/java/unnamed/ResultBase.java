package unnamed;

/** Base of the results a request hands back; each kind of result carries its own values. */
public abstract class ResultBase {
}
