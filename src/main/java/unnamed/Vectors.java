package unnamed;

/** Helpers for animation vectors. */
public final class Vectors {
    private Vectors() {
    }

    /** A new vector with the same components as the given one. */
    public static AnimVector copy(AnimVector vector) {
        AnimVector copy = vector.newVector();
        for (int i = 0; i < vector.size(); i++) {
            copy.set(i, vector.get(i));
        }
        return copy;
    }
}
