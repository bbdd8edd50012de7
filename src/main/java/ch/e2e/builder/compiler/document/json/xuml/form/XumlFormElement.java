/*
 * Subclass of XumlElement adding no fields or methods.
 */
package ch.e2e.builder.compiler.document.json.xuml.form;

import ch.e2e.builder.compiler.document.json.xuml.XumlElement;

public class XumlFormElement extends XumlElement {
}
