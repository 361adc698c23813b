/*
 * Stores an indexed attribute value into the inherited attributes collection, using
 * AttributeKeys.forIndex to turn the index into a key.
 */
package unnamed;

public class AttributeBinder extends AttributeBinderBase {
    @Override
    public void setValue(int i, AttributeValue value) {
        AttributeWriter.put(this.attributes, AttributeKeys.forIndex(i), value.getValue());
    }

    public AttributeBinder(BinderConfig config) {
        super(config);
    }

    public AttributeBinder() {
    }
}
