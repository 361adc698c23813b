package unnamed;

/** Produces the thumbnail a request asks for and delivers it downstream. */
public interface ThumbnailProducer {
    void fetchThumbnail(Downstream downstream, TaskKey taskKey);
}
