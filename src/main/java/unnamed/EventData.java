package unnamed;

/** An event's compliance data: its privacy context, whose product id the event itself sets. */
public final class EventData extends PrivacyContextHolder {
    public final PrivacyContext context;

    public EventData(PrivacyContext context) {
        this.context = context;
    }
}
