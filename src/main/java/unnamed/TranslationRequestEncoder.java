/*
 * Encodes a TranslationRequest as two fields, sourceLanguage and targetLanguage, through one
 * shared ObjectEncoder instance. Both field descriptors are built once in the static initializer,
 * each bound to Protobuf with a ValueCodec of 1 for the source language and 2 for the target
 * language, then passed through unmodifiableCopy. encode casts its arguments to the request and
 * the encoder context, then adds the source value followed by the target value.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;

public final class TranslationRequestEncoder implements ObjectEncoder {
    public static final TranslationRequestEncoder INSTANCE;
    public static final FieldDescriptor SOURCE_LANGUAGE_FIELD;
    public static final FieldDescriptor TARGET_LANGUAGE_FIELD;

    static {
        TranslationRequestEncoder translationRequestEncoder = new TranslationRequestEncoder();
        INSTANCE = translationRequestEncoder;
        SOURCE_LANGUAGE_FIELD = ClassMapper.descriptor("sourceLanguage", CommonUtils.unmodifiableCopy(ClassMapper.bind(Protobuf.class, new ValueCodec(1))));
        TARGET_LANGUAGE_FIELD = ClassMapper.descriptor("targetLanguage", CommonUtils.unmodifiableCopy(ClassMapper.bind(Protobuf.class, new ValueCodec(2))));
    }

    @Override // unnamed.ValueEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        TranslationRequest translationRequest = (TranslationRequest) obj;
        ObjectEncoderContext encoder = (ObjectEncoderContext) obj2;
        encoder.add(SOURCE_LANGUAGE_FIELD, translationRequest.sourceLanguage);
        encoder.add(TARGET_LANGUAGE_FIELD, translationRequest.targetLanguage);
    }
}
