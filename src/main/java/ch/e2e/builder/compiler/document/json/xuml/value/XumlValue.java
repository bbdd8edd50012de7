/*
 * Subclass of XumlElement adding no fields or methods.
 */
package ch.e2e.builder.compiler.document.json.xuml.value;

import ch.e2e.builder.compiler.document.json.xuml.XumlElement;

public class XumlValue extends XumlElement {
}
