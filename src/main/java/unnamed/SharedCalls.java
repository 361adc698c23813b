package unnamed;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

/**
 * The steps an encoder's field descriptions are built with, handed on to {@link ClassMapper}:
 * pairWithType starts a field's properties, indexed closes them and gives the tag annotation of
 * the next field, finish closes the last one.
 */
public final class SharedCalls {
    private SharedCalls() {
    }

    public static HashMap<Class<? extends Annotation>, Annotation> pairWithType(Class<? extends Annotation> annotationType, Annotation annotation) {
        return ClassMapper.bind(annotationType, annotation);
    }

    public static ProtoFieldFactory indexed(int tag, Map<Class<? extends Annotation>, Annotation> previous) {
        ClassMapper.register(previous);
        return new ProtoFieldFactory(tag);
    }

    /** Closes the previous field's properties and gives the {@link FieldTag} of the field numbered tag. */
    public static TagFactory tagged(int tag, Map<Class<? extends Annotation>, Annotation> previous) {
        ClassMapper.register(previous);
        return new TagFactory(tag);
    }

    public static Map<Class<? extends Annotation>, Annotation> finish(Map<Class<? extends Annotation>, Annotation> properties) {
        return ClassMapper.register(properties);
    }
}
