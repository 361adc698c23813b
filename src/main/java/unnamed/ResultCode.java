/*
 * Fixed set of result kinds, with no values or behaviour attached.
 */
package unnamed;

public enum ResultCode {
    PAGE,
    PAIR,
    API,
    FORBIDDEN,
    NOT_FOUND
}
