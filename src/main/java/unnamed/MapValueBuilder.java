package unnamed;

/** Builds a map {@link NumberValue} from a message of named values; with none set, the map is empty. */
public final class MapValueBuilder {
    private FieldMapMessage fields;

    public MapValueBuilder setFields(FieldMapMessage fields) {
        this.fields = fields;
        return this;
    }

    public NumberValue build() {
        if (fields == null) {
            return new NumberValue(MapValue.EMPTY);
        }
        return new NumberValue(new MapValue(FieldMapMessage.fieldsOf(fields)));
    }
}
