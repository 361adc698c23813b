package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

/** The annotations a serialized object carries; its descriptor is built with them. */
public final class ObjectDescriptorSource {
    public final List<Annotation> annotations;

    public ObjectDescriptorSource(List<Annotation> annotations) {
        this.annotations = annotations;
    }
}
