package dev.jdtech.mpv;

import android.content.Context;
import android.view.Surface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for libmpv's Java API (dev.jdtech.mpv.MPVLib), which no registry serves: a plain player
 * with the members the app calls. It plays nothing. It keeps what it is told: the options, the
 * properties, every command in order, the observed properties and the observers. A property read
 * answers from what the property (or, failing that, the option of the same name) was set to,
 * converted the way mpv converts between formats, and a property set to a new value is told to
 * the observers of that property in the format each asked for.
 */
public final class MPVLib {
  public static final Companion Companion = new Companion();

  // mpv_format numbers, as observeProperty takes them.
  private static final int FORMAT_NONE = 0;
  private static final int FORMAT_STRING = 1;
  private static final int FORMAT_OSD_STRING = 2;
  private static final int FORMAT_FLAG = 3;
  private static final int FORMAT_INT64 = 4;
  private static final int FORMAT_DOUBLE = 5;

  final Map<String, String> options = new LinkedHashMap<>();
  final Map<String, Object> properties = new LinkedHashMap<>();
  final List<String[]> commands = new ArrayList<>();
  final List<ObservedProperty> observed = new ArrayList<>();
  final List<EventObserver> observers = new ArrayList<>();
  Surface surface;
  boolean initialized;
  boolean destroyed;

  private MPVLib() {}

  public static final class Companion {
    private Companion() {}

    /** Makes a new player for {@code context}'s application. */
    public MPVLib create(Context context) {
      if (context == null) throw new NullPointerException("context");
      return new MPVLib();
    }
  }

  /** Receives the property changes and events of a player. */
  public interface EventObserver {
    void eventProperty(String property);

    void eventProperty(String property, long value);

    void eventProperty(String property, double value);

    void eventProperty(String property, boolean value);

    void eventProperty(String property, String value);

    void event(int eventId);
  }

  static final class ObservedProperty {
    final String name;
    final int format;

    ObservedProperty(String name, int format) {
      this.name = name;
      this.format = format;
    }
  }

  public synchronized void init() {
    checkAlive();
    if (initialized) throw new IllegalStateException("mpv already initialized");
    initialized = true;
  }

  public synchronized void destroy() {
    checkAlive();
    destroyed = true;
    surface = null;
    observers.clear();
    observed.clear();
  }

  public synchronized void attachSurface(Surface surface) {
    checkAlive();
    this.surface = surface;
  }

  public synchronized void detachSurface() {
    checkAlive();
    surface = null;
  }

  public synchronized void command(String[] cmd) {
    checkAlive();
    if (cmd == null || cmd.length == 0) throw new IllegalArgumentException("empty mpv command");
    commands.add(Arrays.copyOf(cmd, cmd.length));
  }

  /**
   * Before init an option only sets the start value; after init it is set the way mpv sets it, as
   * the property of the same name.
   */
  public void setOptionString(String name, String value) {
    boolean live;
    synchronized (this) {
      checkAlive();
      options.put(name, value);
      live = initialized;
    }
    if (live) setProperty(name, value);
  }

  public synchronized void observeProperty(String property, int format) {
    checkAlive();
    if (format < FORMAT_NONE || format > FORMAT_DOUBLE) {
      throw new IllegalArgumentException("unknown mpv format " + format);
    }
    observed.add(new ObservedProperty(property, format));
  }

  public synchronized void addObserver(EventObserver observer) {
    checkAlive();
    if (!observers.contains(observer)) observers.add(observer);
  }

  public synchronized void removeObserver(EventObserver observer) {
    observers.remove(observer);
  }

  public void setPropertyString(String property, String value) {
    setProperty(property, value);
  }

  public void setPropertyBoolean(String property, boolean value) {
    setProperty(property, value);
  }

  public void setPropertyInt(String property, int value) {
    setProperty(property, (long) value);
  }

  public void setPropertyDouble(String property, double value) {
    setProperty(property, value);
  }

  public synchronized String getPropertyString(String property) {
    checkAlive();
    return toText(read(property));
  }

  public synchronized Integer getPropertyInt(String property) {
    checkAlive();
    Long value = toLong(read(property));
    if (value == null || value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) return null;
    return value.intValue();
  }

  private Object read(String property) {
    Object value = properties.get(property);
    return value != null ? value : options.get(property);
  }

  private void setProperty(String property, Object value) {
    List<ObservedProperty> watching = new ArrayList<>();
    List<EventObserver> listeners;
    synchronized (this) {
      checkAlive();
      Object old = read(property);
      properties.put(property, value);
      // As mpv does, observers hear of a change only, not of a value set again.
      if (old != null && toText(old).equals(toText(value))) return;
      for (ObservedProperty p : observed) {
        if (p.name.equals(property)) watching.add(p);
      }
      listeners = new ArrayList<>(observers);
    }
    for (ObservedProperty p : watching) {
      for (EventObserver o : listeners) notify(o, property, p.format, value);
    }
  }

  /** Tells {@code o} of the change in {@code format}; a value that does not convert comes as none. */
  private static void notify(EventObserver o, String property, int format, Object value) {
    switch (format) {
      case FORMAT_STRING:
      case FORMAT_OSD_STRING:
        o.eventProperty(property, toText(value));
        return;
      case FORMAT_FLAG: {
        Boolean flag = toFlag(value);
        if (flag != null) {
          o.eventProperty(property, flag.booleanValue());
          return;
        }
        break;
      }
      case FORMAT_INT64: {
        Long number = toLong(value);
        if (number != null) {
          o.eventProperty(property, number.longValue());
          return;
        }
        break;
      }
      case FORMAT_DOUBLE: {
        Double number = toDouble(value);
        if (number != null) {
          o.eventProperty(property, number.doubleValue());
          return;
        }
        break;
      }
      default:
        break;
    }
    o.eventProperty(property);
  }

  private static String toText(Object value) {
    if (value == null) return null;
    if (value instanceof Boolean) return ((Boolean) value) ? "yes" : "no";
    if (value instanceof Double) return String.format(Locale.ROOT, "%f", (Double) value);
    return value.toString();
  }

  private static Boolean toFlag(Object value) {
    if (value instanceof Boolean) return (Boolean) value;
    if ("yes".equals(value)) return Boolean.TRUE;
    if ("no".equals(value)) return Boolean.FALSE;
    return null;
  }

  private static Long toLong(Object value) {
    if (value instanceof Long) return (Long) value;
    if (value instanceof Double) {
      // A double converts only when it holds a whole number in range.
      double d = (Double) value;
      long l = (long) d;
      return (double) l == d ? l : null;
    }
    if (value instanceof String) {
      try {
        return Long.parseLong(((String) value).trim());
      } catch (NumberFormatException e) {
        return null;
      }
    }
    return null;
  }

  private static Double toDouble(Object value) {
    if (value instanceof Double) return (Double) value;
    if (value instanceof Long) return ((Long) value).doubleValue();
    if (value instanceof String) {
      try {
        return Double.parseDouble(((String) value).trim());
      } catch (NumberFormatException e) {
        return null;
      }
    }
    return null;
  }

  private void checkAlive() {
    if (destroyed) throw new IllegalStateException("mpv destroyed");
  }
}
