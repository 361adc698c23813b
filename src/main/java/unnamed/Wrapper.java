package unnamed;

/** Holds one resolved int code. */
public final class Wrapper {
    public final int code;

    public Wrapper(int code) {
        this.code = code;
    }
}
