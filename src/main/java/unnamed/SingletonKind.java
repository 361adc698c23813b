/*
 * Declares nine shared instances of a subclass that adds no fields or methods, so the constants
 * differ only as separate objects and callers can tell them apart by reference.
 */
package unnamed;

public final class SingletonKind extends KindMarker {

    public static final SingletonKind kindEight = new SingletonKind();

    public static final SingletonKind kindFive = new SingletonKind();

    public static final SingletonKind kindFour = new SingletonKind();

    public static final SingletonKind kindNine = new SingletonKind();

    public static final SingletonKind kindOne = new SingletonKind();

    public static final SingletonKind kindSeven = new SingletonKind();

    public static final SingletonKind kindSix = new SingletonKind();

    public static final SingletonKind kindThree = new SingletonKind();

    public static final SingletonKind kindTwo = new SingletonKind();
}
