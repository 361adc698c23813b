package unnamed;

/** Told what happens to an ad once it is shown full screen. */
public interface ShowListener {
}
