package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Qualifies the Executor that components resolve for their background work. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ExecutorQualifier {
}
