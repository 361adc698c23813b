/*
 * Node with an enabled flag, a details object and a list of children.
 */
package unnamed;

import java.util.List;

public interface ParentNode extends Node {
    boolean isEnabled();

    NodeDetails details();

    List children();
}
