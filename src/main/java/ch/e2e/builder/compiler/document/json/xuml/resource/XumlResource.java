/*
 * Subclass of XumlElement adding no fields or methods.
 */
package ch.e2e.builder.compiler.document.json.xuml.resource;

import ch.e2e.builder.compiler.document.json.xuml.XumlElement;

public class XumlResource extends XumlElement {
}
