package unnamed;

/**
 * A live query: l starts a listen operation, m applies a change received while listening. n is
 * the query's change set.
 */
public abstract class ouf {
    public Object n;

    public abstract void l(t78 listenOperation);

    public abstract void m(j80 change);
}
