package unnamed;

/** The stream a {@link ww3} pipeline plays, as a task of the player's sources resolves it. */
public interface urb {
}
