package unnamed;

import java.util.ArrayList;

/**
 * One node of the semantics tree: its id, the text it shows and its children.
 */
public final class SemanticsNode {
    public final int id;
    public String text;
    public final ArrayList<SemanticsNode> children = new ArrayList<>();

    public SemanticsNode(int id, String text) {
        this.id = id;
        this.text = text;
    }
}
