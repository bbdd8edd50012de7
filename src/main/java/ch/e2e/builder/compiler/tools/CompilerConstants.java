/*
 * Tells whether the JVM runs on Windows, by the os.name prefix.
 */
package ch.e2e.builder.compiler.tools;

public class CompilerConstants {

    public static boolean isWindows() {
        return System.getProperty("os.name").startsWith("Windows");
    }
}
