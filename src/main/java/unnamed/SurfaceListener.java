package unnamed;

/** Told when the surface given for a request is no longer in use. */
public interface SurfaceListener {
    void onSurfaceNotInUse();
}
