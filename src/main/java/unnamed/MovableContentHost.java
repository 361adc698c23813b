package unnamed;

/** Movable content that can look up the saved state it left behind when it moved. */
public interface MovableContentHost {
    MovableState resolveState(MovableState state);
}
