/*
 * Singleton ObjectEncoder whose static block registers a ClassMapper binding for the Protobuf
 * annotation type when the class loads. encode always throws: a null first argument gives a
 * NullPointerException through throw null, anything else a ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class RecordTypeAdapter implements ObjectEncoder {
	public static final RecordTypeAdapter INSTANCE = new RecordTypeAdapter();

	static {
		Class<Protobuf> type = Protobuf.class;
		// Registers the Protobuf binding when this class is first loaded, before INSTANCE can be
		// used.
		ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(2, ClassMapper.bind(type, new ValueCodec(1)))));
	}

	public RecordTypeAdapter(){
	}

	@Override
	public final void encode(Object serviceName, Object encoder) {
		if (serviceName == null) {
			ObjectEncoderContext target = (ObjectEncoderContext) encoder;
			throw null;
		}
		throw new ClassCastException();

	}
}
