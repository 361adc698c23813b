/*
 * Five lifecycle states, declared in the order IDLE, CONFIGURED, STARTED, STOPPED, RELEASED.
 */
package unnamed;

public enum LifecycleState2 {
    IDLE,
    CONFIGURED,
    STARTED,
    STOPPED,
    RELEASED
}
