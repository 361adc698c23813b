/*
 * Wraps a given KType in a KTypeProjection with INVARIANT variance.
 */
package unnamed;

/**
 * 类型投影的辅助函数。
 */
public abstract class TypeProjections {

   public static kotlin.reflect.KTypeProjection invariant(kotlin.reflect.KType type) {
      return new kotlin.reflect.KTypeProjection(kotlin.reflect.KVariance.INVARIANT, type);
   }
}
