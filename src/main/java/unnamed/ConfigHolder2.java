package unnamed;

/** The component whose resume a {@link ResumeState} tracks. */
public final class ConfigHolder2 {
}
