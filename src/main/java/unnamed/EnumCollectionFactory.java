/*
 * Creates an empty EnumMap (any nonzero kind) or EnumSet (kind 0) for a declared generic type. The
 * enum class is taken from the first type argument. If the type is not parameterized, or that
 * argument is not a plain Class, a FactoryException with code 11 is thrown whose message names the
 * type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionFactory implements InstanceFactory {
   public final int kind;
   public final Type type;

   public EnumCollectionFactory(Type type, int kind) {
      this.kind = kind;
      this.type = type;
   }

   @Override
   public final Object create() {
      int kind = this.kind;
      Type type = this.type;
      if (kind != 0) {
         if (type instanceof ParameterizedType) {
            // For a Map type the first argument is the key, so EnumMap<Color, String> yields an
            // EnumMap keyed by Color.
            Type keyType = ((ParameterizedType)type).getActualTypeArguments()[0];
            // A wildcard or type variable in that position is not a Class and is rejected.
            if (keyType instanceof Class) {
               return new EnumMap((Class)keyType);
            } else {
               StringBuilder message = new StringBuilder();
               message.append("Invalid EnumMap type: ");
               message.append(type);
               throw new FactoryException(message.toString(), 11);
            }
         } else {
            // A raw type with no type arguments ends up here.
            StringBuilder message = new StringBuilder();
            message.append("Invalid EnumMap type: ");
            message.append(type);
            throw new FactoryException(message.toString(), 11);
         }
      } else if (type instanceof ParameterizedType) {
         Type elementType = ((ParameterizedType)type).getActualTypeArguments()[0];
         if (elementType instanceof Class) {
            // The set starts empty, with Color as the element type for EnumSet<Color>.
            return EnumSet.noneOf((Class)elementType);
         } else {
            StringBuilder message = new StringBuilder();
            message.append("Invalid EnumSet type: ");
            message.append(type);
            throw new FactoryException(message.toString(), 11);
         }
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Invalid EnumSet type: ");
         message.append(type);
         throw new FactoryException(message.toString(), 11);
      }
   }
}
