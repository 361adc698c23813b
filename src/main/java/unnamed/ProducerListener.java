package unnamed;

/** Told when a pipeline step starts and finishes its work for a request: Fresco's listener. */
public interface ProducerListener extends com.facebook.imagepipeline.producers.ProducerListener {
}
