package unnamed;

/**
 * One batch of work that a {@link TaskPlanner} holds until it is acknowledged or removed.
 */
public class PlannedTask {
}
