package unnamed;

/** A reference to a movable content group at the place it is composed. */
public interface MovableReference {
}
