/*
 * Nine value kinds: boolean, int, double, string, map, long, and three buffer forms.
 */
package unnamed;

public enum ValueType {
    BOOL,
    INT,
    DOUBLE,
    STRING,
    MAP,
    LONG,
    INT_BUFFER,
    DOUBLE_BUFFER,
    MAP_BUFFER_LIST;

}
