package strings;

/**
 * Number texts for scores.
 */
public class NumberFormatter {

    /** The number after a sign prefix, e.g. format("+", 3) is "+3". */
    public static String format(String prefix, int value) {
        // Plain concatenation; the caller chooses the prefix, e.g. format("", -2) is "-2".
        return prefix + value;
    }
}
