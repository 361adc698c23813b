package unnamed;

public interface ResultSink {
  void onResult(Object value);
}
