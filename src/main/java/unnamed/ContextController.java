package unnamed;

/**
 * The controller a {@link ContextHolder} gets once it is set up; the holder starts without one.
 */
public class ContextController {
}
