package unnamed;

/** An unchanging set of named stored values; withField gives a new set. */
public final class FieldValueMap {
    public final FieldMap fields;

    public FieldValueMap(FieldMap fields) {
        this.fields = fields;
    }

    /** A copy of this set with value put under name, replacing a value of that name. */
    public FieldValueMap withField(NumberValue value, String name) {
        FieldMap copy = new FieldMap(fields);
        copy.put(name, value);
        return new FieldValueMap(copy);
    }
}
