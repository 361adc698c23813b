package unnamed;

/** What a launch runner is asked to start; the suspend lambda only hands it over. */
public interface LaunchSpec {
}
