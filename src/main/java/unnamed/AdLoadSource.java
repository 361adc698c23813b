package unnamed;

/** Ads graph type: a source of ad loads. The stand-in ads SDK loads nothing, so no member is called on it. */
public interface AdLoadSource {
}
