/*
 * Contract for an object handed out by acquire and given back by release.
 */
package unnamed;

public interface Recyclable{
    Object acquire();

    void release();
}
