package unnamed;

/** A message that keeps the fields it could not parse. */
public interface UnknownFieldsHolder {
    UnknownFields getUnknownFields();

    void setUnknownFields(UnknownFields fields);
}
