package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * An annotation as read from Java: its class's name, its arguments by name (enum arguments as the
 * constant's name), and the annotations on its annotation class.
 */
public final class AnnotationData {
    public final AnnotationId id;
    public final Map<String, Object> arguments;
    public final List<AnnotationData> metaAnnotations;

    public AnnotationData(AnnotationId id, Map<String, Object> arguments, List<AnnotationData> metaAnnotations) {
        this.id = id;
        this.arguments = arguments != null ? arguments : Collections.<String, Object>emptyMap();
        this.metaAnnotations = metaAnnotations != null ? metaAnnotations : Collections.<AnnotationData>emptyList();
    }

    @Override
    public String toString() {
        return "@" + id + (arguments.isEmpty() ? "" : arguments.toString());
    }
}
