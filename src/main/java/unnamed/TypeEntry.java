/*
 * Implements KType with a classifier, nullability and arguments fixed at construction and returned
 * as they were given. getArguments turns a null list into an empty one, and toString adds "?" to
 * the classifier's text when the type is marked nullable.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/**
 * A type made from a classifier: whether it is marked nullable, and its type arguments (null for
 * none). It carries no annotations.
 */
public final class TypeEntry implements KType {
    public final KClassifier classifier;
    public final boolean markedNullable;
    public final List<KTypeProjection> arguments;

    public TypeEntry(KClassifier classifier, boolean markedNullable, List<KTypeProjection> arguments) {
        this.classifier = classifier;
        this.markedNullable = markedNullable;
        this.arguments = arguments;
    }

    @Override
    public KClassifier getClassifier() {
        return this.classifier;
    }

    @Override
    public List<KTypeProjection> getArguments() {
        // Callers always get a list; null stands for no arguments.
        return this.arguments != null ? this.arguments : Collections.emptyList();
    }

    @Override
    public boolean isMarkedNullable() {
        return this.markedNullable;
    }

    @Override
    public List<Annotation> getAnnotations() {
        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return this.classifier + (this.markedNullable ? "?" : "");
    }
}
