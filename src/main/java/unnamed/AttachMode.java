/*
 * Lists four attach modes; the enum adds no fields or behavior.
 */
package unnamed;

public enum AttachMode {
    LEGACY,
    WAIT_FOR_ATTACH,
    ALLOW,
    STOP
}
