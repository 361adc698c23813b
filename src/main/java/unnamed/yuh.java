package unnamed;

/** A key: its parameters (c), its id when its variant needs one (d) and its output prefix (f). */
public abstract class yuh {
    public abstract juh c();

    public abstract Integer d();

    public abstract KeyHolder f();
}
