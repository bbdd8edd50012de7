/**
 * Xuml documents; their elements are in the xuml namespace, their attributes in none.
 */
@XmlSchema(namespace = "http://elrorio-group.com/xuml", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.e2e.builder.compiler.document.json.xuml;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
