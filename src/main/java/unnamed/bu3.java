package unnamed;

/** The subtitle tracks a {@link ww3} pipeline shows. */
public interface bu3 {
}
