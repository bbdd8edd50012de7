/*
 * Checked exception with only a message, thrown when a build step fails.
 */
package ch.e2e.builder.compiler.build;

public class BuildException extends Exception {
	public BuildException(String message) {
		super(message);
	}
}
