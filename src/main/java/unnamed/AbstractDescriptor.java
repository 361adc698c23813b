package unnamed;

import java.util.Map;

/**
 * An annotation descriptor: the annotation it reads (null when it stands for an annotation that is
 * only implied), the scope it is resolved in and which kind of annotation it describes.
 */
public abstract class AbstractDescriptor {
    public final ResolutionScope scope;
    public final AnnotationInstance annotation;
    public final DescriptorKind kind;

    public AbstractDescriptor(ResolutionScope scope, AnnotationInstance annotation, DescriptorKind kind) {
        this.scope = scope;
        this.annotation = annotation;
        this.kind = kind;
    }

    /** The annotation's arguments by parameter name. */
    public abstract Map getAllValueArguments();
}
