/*
 * Three cache choices, in ordinal order: DEFAULT, SERVER, CACHE.
 */
package unnamed;

public enum CachePolicy2 {
    DEFAULT,
    SERVER,
    CACHE;

}
