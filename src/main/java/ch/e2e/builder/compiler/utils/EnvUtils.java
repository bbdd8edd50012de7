/*
 * Reads environment variables as int, String or boolean, and returns the caller's default when a
 * variable is unset.
 */
package ch.e2e.builder.compiler.utils;

import java.util.Optional;

public class EnvUtils {

    public static int get(String key, int defaultValue) {
        try {
            // An unset variable gives null, which parseInt rejects, so both absence and text like
            // "abc" reach the catch and return the default.
            return Integer.parseInt(System.getenv(key));
        } catch (Exception e) {
            return defaultValue;
        }
    }


    public static String get(String key, String defaultValue) {
        String res = System.getenv(key);
        if (res != null) {
            return res;
        }

        return defaultValue;
    }

    public static boolean get(String key, boolean defaultValue) {
        // A set variable that is anything but "true" (any case) yields false, not the default.
        return Optional.ofNullable(System.getenv(key)).map(Boolean::parseBoolean).orElse(defaultValue);
    }
}
