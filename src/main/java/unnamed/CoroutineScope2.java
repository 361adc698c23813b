package unnamed;

/** The scope a collect keeps while it waits on its source; only held, no member is called on it. */
public interface CoroutineScope2 {
}
