package unnamed;

/** A property declared in code, named and with the JVM signature of its getter. */
public interface PropertyDeclaration {
    String getName();

    /** The getter's JVM name and descriptor, such as "getSize()I". */
    String getSignature();
}
