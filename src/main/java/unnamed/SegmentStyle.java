package unnamed;

/** The look of a markdown segment: fonts, colors and spacing of its blocks and spans. */
public interface SegmentStyle {
}
