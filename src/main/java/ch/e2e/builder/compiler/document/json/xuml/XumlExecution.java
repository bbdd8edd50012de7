/*
 * Subclass of XumlElement adding no fields or methods.
 */
package ch.e2e.builder.compiler.document.json.xuml;

public class XumlExecution extends XumlElement {
}
