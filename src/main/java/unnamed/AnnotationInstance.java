/*
 * Wraps one Annotation object with identity-based equality and turns its element values into a
 * list of typed wrappers. getArguments reflects over the annotation type's declared methods,
 * invokes each one, and picks a wrapper by the runtime class of the returned value. Any reflective
 * failure is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class AnnotationInstance extends AnnotationBase
{
  public final Annotation annotation;
  
  /**
   * Returns one wrapper per declared element, in the order getDeclaredMethods yields them, which
   * the JDK leaves unspecified.
   */
  public final ArrayList getArguments() {
    try {
      final Annotation annotation = this.annotation;
      final Method[] declaredMethods = ReflectionUtils.publicType(ReflectionUtils.annotationType(annotation)).getDeclaredMethods();
      declaredMethods.getClass();
      final ArrayList<Object> list = new ArrayList<Object>(declaredMethods.length);
      for (final Method method : declaredMethods) {
        final Object invoke = method.invoke(annotation, new Object[0]);
        invoke.getClass();
        final m17 suffix = m17.e(method.getName());
        final Class valueClass = invoke.getClass();
        final List knownTypes = ReflectTypes.TYPES;
        Object element;
        // isAssignableFrom also catches enum constants that have their own bodies, since those are
        // subclasses of the enum. Primitive arrays such as int[] are not Object[], so they reach
        // PrimitiveValue, while String[] or Class[] values become ArrayValue2.
        if (Enum.class.isAssignableFrom(valueClass)) {
          element = new EnumValue(suffix, (Enum)invoke);
        }
        else if (invoke instanceof Annotation) {
          element = new AnnotationValue(suffix, (Annotation)invoke);
        }
        else if (invoke instanceof Object[]) {
          element = new ArrayValue2(suffix, (Object[])invoke);
        }
        else if (invoke instanceof Class) {
          element = new ClassValue(suffix, (Class)invoke);
        }
        else {
          element = new PrimitiveValue(suffix, invoke);
        }
        list.add(element);
      }
      return list;
    }
    catch (final Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  @Override
  public final boolean equals(final Object o) {
    // Compares the wrapped annotations by reference, not by Annotation.equals, so two distinct
    // annotations with equal values are unequal; hashCode matches this through identityHashCode.
    if (o instanceof AnnotationInstance) {
      final Annotation one = ((AnnotationInstance)o).annotation;
      final Annotation annotation = this.annotation;
      if (annotation == one) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final int hashCode() {
    return System.identityHashCode(this.annotation);
  }
  
  @Override
  public final String toString() {
    return AnnotationInstance.class.getName() + ": " + this.annotation;
  }
  
  public AnnotationInstance(final Annotation annotation) {
    annotation.getClass();
    this.annotation = annotation;
  }
  
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T)thrown;
  }
}
