/*
 * Holds one shared java.util.logging logger for the compiler.
 */
package ch.e2e.builder.compiler.build.tasks;

import java.util.logging.Logger;

public class Logging {
	public static final Logger logger = Logger.getLogger("ch.e2e.builder.compiler");
}
