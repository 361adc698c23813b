package unnamed;

/**
 * One unit of ad-signal work built by ServiceProvider2; the timed, wrapped and context tasks are
 * all of this type so that one can bound another. Ads are never loaded here, so no task is run.
 */
public interface Task {
}
