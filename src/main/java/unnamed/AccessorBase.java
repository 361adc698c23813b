package unnamed;

/** A getter of a property reached by reflection; calling it reads the property. */
public abstract class AccessorBase {
    /** The property this accessor belongs to. */
    public abstract BaseProperty property();

    /** The same property, as callers see it. */
    public abstract PropertyView propertyView();

    /** Reads the property for the given receivers: the instance first, then an extension receiver. */
    public Object call(Object... receivers) {
        return property().read(receivers);
    }
}
