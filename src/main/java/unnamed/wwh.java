package unnamed;

/** Key parameters that name only the variant: a says how the output is prefixed. */
public final class wwh extends juh {
    public final bfg a;

    public wwh(bfg a) {
        this.a = a;
    }
}
