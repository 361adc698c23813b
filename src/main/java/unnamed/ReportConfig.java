package unnamed;

/** Settings of the reports a web view sends. */
public interface ReportConfig {
}
