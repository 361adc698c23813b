package unnamed;

/**
 * One entry of the home screen's watch shelf: kind is "resume" or "live", progress is in
 * thousandths, remainingMs is the time left to watch, and the links open the app at the item.
 * imageUrl, restartLink and logoUrl may be null.
 */
public final class ShelfItem {
    public final String kind;
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final int progress;
    public final long remainingMs;
    public final String deepLink;
    public final String restartLink;
    public final String logoUrl;
    public final String overview;

    public ShelfItem(String kind, String title, String subtitle, String imageUrl, int progress, long remainingMs, String deepLink, String restartLink, String logoUrl, String overview) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.progress = progress;
        this.remainingMs = remainingMs;
        this.deepLink = deepLink;
        this.restartLink = restartLink;
        this.logoUrl = logoUrl;
        this.overview = overview;
    }
}
