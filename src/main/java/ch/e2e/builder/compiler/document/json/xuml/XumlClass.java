/*
 * JAXB-bound data holder for a class element in the xuml namespace. It extends the classifier
 * model with lists of attributes, operations and typing relations to interfaces. Each list is
 * stored and returned as given, with no copy and no default, so a list that is never set stays
 * null.
 */
package ch.e2e.builder.compiler.document.json.xuml;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "class", namespace = "http://elrorio-group.com/xuml")
public class XumlClass extends XumlClassifier implements XumlDocument {
    private List<XumlProperty> attributes;
    private List<XumlOperation> operations;
    private List<XumlTypingRelation> interfaces;

    public List<XumlProperty> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<XumlProperty> attributes) {
        this.attributes = attributes;
    }

    public List<XumlOperation> getOperations() {
        return operations;
    }

    public void setOperations(List<XumlOperation> operations) {
        this.operations = operations;
    }

    public List<XumlTypingRelation> getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(List<XumlTypingRelation> interfaces) {
        this.interfaces = interfaces;
    }

}
