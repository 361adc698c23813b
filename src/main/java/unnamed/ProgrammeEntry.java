package unnamed;

/** One programme of the guide: times in epoch seconds; description and imageUrl may be null. */
public final class ProgrammeEntry {
    public final String channelId;
    public final long startAt;
    public final long stopAt;
    public final String title;
    public final String description;
    public final String imageUrl;

    public ProgrammeEntry(String channelId, long startAt, long stopAt, String title, String description,
                          String imageUrl) {
        this.channelId = channelId;
        this.startAt = startAt;
        this.stopAt = stopAt;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }
}
