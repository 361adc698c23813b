package unnamed;

import expo.modules.webview.OnRenderProcessGoneEvent;

public final class RenderProcessGoneEventBridge implements PropertyAccessor {
    public static final RecordDescriptor descriptor;

    static {
        RenderProcessGoneEventBridge renderProcessGoneEventBridge = new RenderProcessGoneEventBridge();
        EmptyArgs emptyArgs = EmptyArgs.INSTANCE;
        AnnotationInfo[] annotationArr = {new AnnotationInfo(RecordMarker.class, emptyArgs, false, 7)};
        PropertyKind propertyKind = PropertyKinds.STRING;
        Visibility visibility = Visibility.PUBLIC;
        // The index given to each property (url 0, title 1, didCrash 2) must match the branches in
        // setProperty and getProperty. Reordering one side alone mixes up the fields.
        descriptor = new RecordDescriptor(OnRenderProcessGoneEvent.class, annotationArr, new PropertyDescriptor[]{new PropertyDescriptor("url", visibility, new AnnotationInfo[]{new AnnotationInfo(FieldMarker.class, emptyArgs, false, 7)}, propertyKind, 0, renderProcessGoneEventBridge), new PropertyDescriptor("title", visibility, new AnnotationInfo[]{new AnnotationInfo(FieldMarker.class, emptyArgs, false, 7)}, propertyKind, 1, renderProcessGoneEventBridge), new PropertyDescriptor("didCrash", visibility, new AnnotationInfo[]{new AnnotationInfo(FieldMarker.class, emptyArgs, false, 7)}, PropertyKinds.BOOLEAN, 2, renderProcessGoneEventBridge)}, new MetadataEntry[]{new MetadataEntry(), new MetadataEntry(), new MetadataEntry(), new MetadataEntry(), new MetadataEntry(), new MetadataEntry(), new MetadataEntry()});
    }

    @Override
    public final void setProperty(int i, Object obj, Object obj2) {
        // A null value fails at getClass() with NullPointerException before any field is written.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    OnRenderProcessGoneEvent onRenderProcessGoneEvent = (OnRenderProcessGoneEvent) obj;
                    obj2.getClass();
                    onRenderProcessGoneEvent.didCrash = (Boolean) obj2;
                    return;
                }
                // Only indices 0 to 2 exist; anything else goes to Failures.unknownIndex.
                Failures.unknownIndex(String.valueOf(i));
                return;
            }
            OnRenderProcessGoneEvent onRenderProcessGoneEvent2 = (OnRenderProcessGoneEvent) obj;
            obj2.getClass();
            onRenderProcessGoneEvent2.title = (String) obj2;
            return;
        }
        OnRenderProcessGoneEvent onRenderProcessGoneEvent3 = (OnRenderProcessGoneEvent) obj;
        obj2.getClass();
        onRenderProcessGoneEvent3.url = (String) obj2;
    }

    /**
     * Same index layout as setProperty; the value is read through the event's getters.
     */
    @Override
    public final Object getProperty(int i, Object obj) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    Failures.unknownIndex(String.valueOf(i));
                    return null;
                }
                obj.getClass();
                return ((OnRenderProcessGoneEvent) obj).getDidCrash();
            }
            obj.getClass();
            return ((OnRenderProcessGoneEvent) obj).getTitle();
        }
        obj.getClass();
        return ((OnRenderProcessGoneEvent) obj).getUrl();
    }
}
