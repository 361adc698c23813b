/*
 * Kotlin reflection caller that invokes a constructor with a bound receiver always passed as its
 * first argument. In kind 0 the exposed parameter types leave out the first and last constructor
 * parameters. The call then fills them with the receiver and a trailing null. Kind 1 exposes all
 * generic parameter types, and its call prepends only the receiver.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ReflectiveConstructorCaller extends CallerBase implements kotlin.reflect.jvm.internal.calls.BoundCaller {
   public final int kind;
   public final Object receiver;

   public ReflectiveConstructorCaller(Constructor constructor, Object receiver, int kind) {
      // The parameter types are computed before super runs, so CallerBase checks arguments against
      // the trimmed list.
      super(constructor, constructor.getDeclaringClass(), null, parameterTypesOf(constructor, kind));
      this.kind = kind;
      this.receiver = receiver;
   }

   private static Type[] parameterTypesOf(Constructor constructor, int kind) {
      Type[] parameterTypes;
      if (kind == 1) {
         parameterTypes = constructor.getGenericParameterTypes();
      } else {
         Type[] allTypes = constructor.getGenericParameterTypes();
         // Two or fewer parameters leave nothing visible. For example, a constructor (Outer,
         // Marker) takes no caller arguments.
         if (allTypes.length <= 2) {
            parameterTypes = new Type[0];
         } else {
            // Leaves out the first and the last parameter type.
            parameterTypes = (Type[])ArrayCopies.copyRange(allTypes, 1, allTypes.length - 1);
         }
      }
      return parameterTypes;
   }

   @Override
   public final Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
      switch (this.kind) {
         case 0:
            // getClass forces a NullPointerException for a null argument array before any checks.
            args.getClass();
            this.checkArguments(args);
            Constructor boundConstructor = (Constructor)this.member;
            SpreadArguments boundArgs = new SpreadArguments(3);
            boundArgs.append(this.receiver);
            boundArgs.appendAll(args);
            // For constructor (Outer, String, int, Marker), call("a", 1) invokes it with receiver,
            // "a", 1 and null.
            boundArgs.append((Object)null);
            ArrayList boundValues = (ArrayList)boundArgs.items;
            return boundConstructor.newInstance(boundValues.toArray(new Object[boundValues.size()]));
         default:
            args.getClass();
            this.checkArguments(args);
            Constructor constructor = (Constructor)this.member;
            SpreadArguments callArgs = new SpreadArguments(2);
            // Other kinds pass only the receiver followed by the caller's arguments.
            callArgs.append(this.receiver);
            callArgs.appendAll(args);
            ArrayList values = (ArrayList)callArgs.items;
            return constructor.newInstance(values.toArray(new Object[values.size()]));
      }
   }
}
