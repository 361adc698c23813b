/*
 * Holds one shared, mutable static counter named prepare, which is zero until assigned.
 */
package unnamed;

public abstract class Counters {
    public static int prepare;
}
