package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class SapiInferenceEventEncoder implements TypeAdapter {
    public static final SapiInferenceEventEncoder instance = new SapiInferenceEventEncoder();
    public static final FieldDescriptor optionsDescriptor;
    public static final FieldDescriptor requestDescriptor;
    public static final FieldDescriptor sapiInferenceCommonEventDescriptor;

    @Override
    public final void encode(Object value, Object target) throws IOException {
        SapiInferenceEvent event = (SapiInferenceEvent) value;
        Encoder encoder = (Encoder) target;
        encoder.add(optionsDescriptor, event.options);
        encoder.add(requestDescriptor, event.request);
        encoder.add(sapiInferenceCommonEventDescriptor, event.commonEvent);
    }

    static {
        HashMap optionsProperties = DescriptorFactory.propertyMap(FieldTag.class, new FieldTagValue(1));
        optionsDescriptor = new FieldDescriptor("options", CommonUtils.unmodifiableCopy(optionsProperties));
        HashMap requestProperties = DescriptorFactory.propertyMap(FieldTag.class, new FieldTagValue(2));
        requestDescriptor = new FieldDescriptor("request", CommonUtils.unmodifiableCopy(requestProperties));
        HashMap commonEventProperties = DescriptorFactory.propertyMap(FieldTag.class, new FieldTagValue(3));
        sapiInferenceCommonEventDescriptor = new FieldDescriptor("sapiInferenceCommonEvent", CommonUtils.unmodifiableCopy(commonEventProperties));
    }
}
