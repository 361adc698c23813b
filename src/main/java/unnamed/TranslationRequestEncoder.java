/*
 * Singleton ValueEncoder that writes a TranslationRequest as two fields, sourceLanguage and
 * targetLanguage. Their descriptors are built once in the static initializer and carry
 * FieldAnnotationImpl values 1 and 2.
 */
package unnamed;

import java.io.IOException;

public final class TranslationRequestEncoder implements ValueEncoder {
    public static final TranslationRequestEncoder INSTANCE;
    public static final EncodedField SOURCE_LANGUAGE_FIELD;
    public static final EncodedField TARGET_LANGUAGE_FIELD;

    static {
        TranslationRequestEncoder translationRequestEncoder = new TranslationRequestEncoder();
        INSTANCE = translationRequestEncoder;
        // Each field descriptor keeps an unmodifiable copy of its annotation map.
        SOURCE_LANGUAGE_FIELD = new EncodedField("sourceLanguage", CommonUtils.unmodifiableCopy(ClassMapper.mapOf(FieldAnnotation.class, new FieldAnnotationImpl(1))));
        TARGET_LANGUAGE_FIELD = new EncodedField("targetLanguage", CommonUtils.unmodifiableCopy(ClassMapper.mapOf(FieldAnnotation.class, new FieldAnnotationImpl(2))));
    }

    @Override // unnamed.ValueEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any other input type fails here with ClassCastException.
        TranslationRequest translationRequest = (TranslationRequest) obj;
        Encoder encoder = (Encoder) obj2;
        // Fields are added source first, then target.
        encoder.add(SOURCE_LANGUAGE_FIELD, translationRequest.sourceLanguage);
        encoder.add(TARGET_LANGUAGE_FIELD, translationRequest.targetLanguage);
    }
}
