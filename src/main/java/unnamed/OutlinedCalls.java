package unnamed;

import java.lang.annotation.Annotation;
import java.util.HashMap;

/** Starts an encoded field's properties, handed on to {@link ClassMapper#bind}. */
public final class OutlinedCalls {
    private OutlinedCalls() {
    }

    public static HashMap<Class<? extends Annotation>, Annotation> pairWithType(Class<? extends Annotation> annotationType, Annotation annotation) {
        return ClassMapper.bind(annotationType, annotation);
    }
}
