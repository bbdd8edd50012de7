/*
 * Empty class with no fields, methods or declared supertype.
 */
package ch.e2e.builder.compiler.document.json.xuml.project;

public class XumlApplication {
}
