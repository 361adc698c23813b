package unnamed;

/**
 * The region a vertical focus move is aimed at: its role and its section order.
 */
public final class NeighborQuery {
    public final RegionRole role;
    public final int order;

    public NeighborQuery(RegionRole role, int order) {
        this.role = role;
        this.order = order;
    }
}
