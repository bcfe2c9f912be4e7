package helpers;

/**
 * Small checks shared by the models.
 */
public class CommonHelpers {

    /** True for null or "". */
    public static boolean isEmpty(String value) {
        // Whitespace does not count as empty here: " " gives false.
        return value == null || value.isEmpty();
    }

    /** The class itself, for a checked cast: typeOf(X.class).cast(o). */
    public static <T> Class<T> typeOf(Class<T> type) {
        // Returns the argument unchanged; it only fixes T at the call site.
        return type;
    }
}
