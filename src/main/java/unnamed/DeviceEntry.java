package unnamed;

/** A renderer in the registry with when it was last seen and how many searches it missed. */
public final class DeviceEntry {
    public final RendererSession renderer;
    public final long addedAt;
    public long lastSeen;
    public int misses;
    public boolean present = true;

    public DeviceEntry(RendererSession renderer, long now) {
        this.renderer = renderer;
        this.addedAt = now;
        this.lastSeen = now;
    }
}
