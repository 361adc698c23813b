/*
 * Registration interface whose register method returns a ViewModelFactory, so calls for several
 * class types can be chained.
 */
package unnamed;

public interface ViewModelFactory {
    ViewModelFactory register(Class type, nc7 handler);
}
