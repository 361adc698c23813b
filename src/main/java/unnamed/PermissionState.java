/*
 * Two-valued result of a permission check.
 */
package unnamed;

public enum PermissionState {
    GRANTED, DENIED;
}
