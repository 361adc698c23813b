package unnamed;

import expo.modules.kotlin.types.TypeConverter;
import expo.modules.kotlin.types.descriptors.TypeDescriptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** One field of a record: the key it is read from, its type, its setter and converter, and whether it must be present. */
public final class RecordField {
    public final String key;
    public final TypeDescriptor typeDescriptor;
    public final Function2<Object, Object, Unit> setter;
    public final TypeConverter<?> typeConverter;
    public final boolean isRequired;

    public RecordField(String key, TypeDescriptor typeDescriptor, Function2<Object, Object, Unit> setter,
            TypeConverter<?> typeConverter, boolean isRequired) {
        this.key = key;
        this.typeDescriptor = typeDescriptor;
        this.setter = setter;
        this.typeConverter = typeConverter;
        this.isRequired = isRequired;
    }
}
