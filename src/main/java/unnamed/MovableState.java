package unnamed;

/** The saved state of a movable content group while it moves between places. */
public interface MovableState {
}
