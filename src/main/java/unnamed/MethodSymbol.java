package unnamed;

import java.util.List;

/** A method as the reflection model sees it: here, its type parameters in declaration order. */
public interface MethodSymbol {
    List getTypeParameters();
}
