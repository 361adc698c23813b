package unnamed;

/** Props of a markdown segment that may change after it is shown. */
public interface DynamicProps {
}
