package unnamed;

/** What an ads launch was asked for; ads are not part of this build, so it carries nothing. */
public interface LaunchRequest {
}
