package ch.e2e.builder.compiler.utils;

public class StringUtils {

    /**
     * The part before the first separator, or the whole string when it has none.
     */
    public static String substringBefore(String str, String separator) {
        int index = str.indexOf(separator);
        return index < 0 ? str : str.substring(0, index);
    }

    /**
     * The part after the first separator, or "" when it has none.
     */
    public static String substringAfter(String str, String separator) {
        int index = str.indexOf(separator);
        return index < 0 ? "" : str.substring(index + separator.length());
    }
}
