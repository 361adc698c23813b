/*
 * Acts as a property reference whose getter and second lazy value are each computed on first
 * access, both in PUBLICATION mode. Both constructors set up the same pair of lazies: initializer
 * 0 for the getter and initializer 1 for the other value.
 */
package unnamed;

import kotlin.Lazy;

public class LazyPropertyReference extends PropertyReferenceBase implements CallableSupplier {
  public final Lazy lazyCallable;
  public final Lazy lazyDescriptor;

  public LazyPropertyReference(
      DeclarationContainer owner,
      String name,
      String signature,
      Object receiver) {
    super(owner, name, signature, null, receiver);
    PropertyInitializer callableInit = new PropertyInitializer(this, 0);
    LazyMode mode = LazyMode.PUBLICATION;
    lazyCallable = LazyFactory.create(mode, callableInit);
    lazyDescriptor = LazyFactory.create(mode, new PropertyInitializer(this, 1));
  }

  public LazyPropertyReference(
          DeclarationContainer owner,
  PropertyDeclaration property) {
    super(owner, property);
    PropertyInitializer callableInit = new PropertyInitializer(this, 0);
    LazyMode mode = LazyMode.PUBLICATION;
    lazyCallable = LazyFactory.create(mode, callableInit);
    lazyDescriptor = LazyFactory.create(mode, new PropertyInitializer(this, 1));
  }

  @Override
  public final PropertyGetter getCallable() {
    // getCallable and getLazyMember both return the single getter held in lazyCallable.
    return (PropertyGetter) lazyCallable.getValue();
  }

  @Override
  public final PropertyAccessor getLazyMember() {
    return (PropertyGetter) lazyCallable.getValue();
  }

  @Override
  public final Object get(Object receiver) {
    // Reading the property runs the lazy getter's call with the receiver. invoke forwards here, so
    // calling the reference as a function reads the property.
    return ((PropertyGetter) lazyCallable.getValue()).call(receiver);
  }

  @Override
  public final Object invoke(Object receiver) {
    return get(receiver);
  }
}
