package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Annotations held in a list; the variant number tells the places that made them apart. */
public final class ListAnnotations implements AnnotationList {
    public final int variant;
    private final List annotations;

    public ListAnnotations(int variant, List annotations) {
        this.variant = variant;
        this.annotations = Collections.unmodifiableList(new ArrayList(annotations));
    }

    @Override
    public boolean isEmpty() {
        return annotations.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return annotations.iterator();
    }

    @Override
    public String toString() {
        return annotations.toString();
    }
}
