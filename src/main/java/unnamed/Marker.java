package unnamed;

public final class Marker implements Marked {}
