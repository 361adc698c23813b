package unnamed;

/** The audio track a {@link ww3} pipeline plays. */
public interface pld {
}
