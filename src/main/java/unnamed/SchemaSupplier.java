package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Makes the serial descriptor of one kind of JSON element: 15 a primitive, 16 null, 17 a literal,
 * 18 an object (a map from names to elements), 19 an array of elements, 20 any element (the sealed
 * family that {@link FunctionDispatcher} kind 12 fills with the other five).
 */
public final class SchemaSupplier implements Function0<SerialDescriptor> {
    /** The descriptor of any JSON element, made on first use. */
    public static final SerialDescriptor ELEMENT = new LazyDescriptor(new SchemaSupplier(20));

    public final int kind;

    public SchemaSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public SerialDescriptor invoke() {
        switch (this.kind) {
            case 15:
                return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKind.STRING.INSTANCE);
            case 16:
                // JSON null is a single value: its descriptor has no elements to add.
                return SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.json.JsonNull", SerialKind.ENUM.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
            case 17:
                return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            case 18: {
                SerialDescriptor names = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor();
                return SerialDescriptorsKt.SerialDescriptor("kotlinx.serialization.json.JsonObject", SerialDescriptorsKt.mapSerialDescriptor(names, ELEMENT));
            }
            case 19:
                return SerialDescriptorsKt.SerialDescriptor("kotlinx.serialization.json.JsonArray", SerialDescriptorsKt.listSerialDescriptor(ELEMENT));
            case 20:
                return SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.json.JsonElement", PolymorphicKind.SEALED.INSTANCE, new SerialDescriptor[0], new FunctionDispatcher(12));
            default:
                throw new IllegalStateException("No JSON descriptor of kind " + this.kind);
        }
    }
}
