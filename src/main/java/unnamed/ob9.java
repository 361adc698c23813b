package unnamed;

/**
 * One run of a transaction: a path, b handler, c listener keeping the path synced, d status
 * (1 initializing, 2 run, 3 completed), e order, f applyLocally, n retry count, x abort reason,
 * y write id, X input node, Y raw output node, Z output with server values resolved.
 */
public final class ob9 {
    public es7 a;
    public o47 b;
    public lb9 c;
    public int d;
    public long e;
    public boolean f;
    public int n;
    public h92 x;
    public long y;
    public p97 X;
    public p97 Y;
    public p97 Z;
}
