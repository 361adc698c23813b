/*
 * A TypeAdapter singleton whose static block registers a ClassMapper binding for RecordType. write
 * never completes normally: a null first argument raises NullPointerException, and anything else
 * raises ClassCastException.
 */
package unnamed;

public final class RecordTypeAdapter implements TypeAdapter {
	public static final RecordTypeAdapter INSTANCE = new RecordTypeAdapter();

	static {
		Class<RecordType> type = RecordType.class;
		ClassMapper.register(ClassMapper.bind(RecordType.class, ClassMapper.withIndex(2, ClassMapper.bind(type, new FieldIndex(1)))));
	}

	public RecordTypeAdapter(){
	}

	@Override
	public final void write(Object serviceName, Object encoder) {
		if (serviceName == null) {
			Encoder target = (Encoder) encoder;
			throw null;
		}
		throw new ClassCastException();

	}
}
