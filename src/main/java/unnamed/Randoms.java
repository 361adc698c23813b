package unnamed;

import kotlin.random.Random;

/** The shared random source, handed on to Kotlin's default Random. */
public final class Randoms {
    public static final Random DEFAULT = Random.Default;

    private Randoms() {
    }
}
