package unnamed;

/**
 * 类型投影的辅助函数。
 */
public abstract class TypeProjections {

   public static TypeProjection invariant(ProjectedType type) {
      return new TypeProjection(Variance.INVARIANT, type);
   }
}
