package unnamed;

/** The Kotlin function that a function adapter stands for. */
public interface FunctionDelegate extends kotlin.Function {
}
