/*
 * Abstract base of the xuml model: each element carries a type tag and a list of applied
 * stereotypes. The class annotations let the MOXy binder choose the concrete subclass when it
 * reads a document, so polymorphic lists such as attributes or operations come back as their
 * specific types. The tag is read from the xumlType attribute and picks one of the subclasses
 * registered on this class.
 */
package ch.e2e.builder.compiler.document.json.xuml;

import ch.e2e.builder.compiler.document.json.xuml.component.XumlComponent;
import ch.e2e.builder.compiler.document.json.xuml.form.XumlForm;
import ch.e2e.builder.compiler.document.json.xuml.form.XumlFormElement;
import ch.e2e.builder.compiler.document.json.xuml.resource.XumlResource;
import ch.e2e.builder.compiler.document.json.xuml.value.XumlValue;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;

import org.eclipse.persistence.oxm.annotations.XmlDiscriminatorNode;

/**
 * MOXy reads the xumlType attribute of each element to decide which registered subclass to
 * instantiate.
 */
@XmlDiscriminatorNode("@xumlType")
@XmlSeeAlso({
        // Registers these subclasses with the JAXB context so they can be bound when only this
        // base type is referenced; a new element type has to be listed here to be recognised.
        XumlAction.class,
        XumlActionScript.class,
        XumlActivity.class,
        XumlActivityFinalNode.class,
        XumlAppliedStereotype.class,
        XumlArrayElementNode.class,
        XumlBehaviorEdge.class,
        XumlBehaviorParameter.class,
        XumlBehavior.class,
        XumlCallAction.class,
        XumlCallOperationAction.class,
        XumlCentralBufferNode.class,
        XumlClassifier.class,
        XumlClass.class,
        XumlComponent.class,
        XumlControlFlow.class,
        XumlDecisionNode.class,
        XumlExecution.class,
        XumlForm.class,
        XumlFormElement.class,
        XumlInitialNode.class,
        XumlInterface.class,
        XumlLibraryUsage.class,
        XumlLiteral.class,
        XumlMappingForeachElement.class,
        XumlMappingForeachIndex.class,
        XumlMappingForeach.class,
        XumlNamed.class,
        XumlObjectFlow.class,
        XumlObjectNode.class,
        XumlOperation.class,
        XumlPackage.class,
        XumlParameter.class,
        XumlPin.class,
        XumlProject.class,
        XumlProperty.class,
        XumlReferencable.class,
        XumlResource.class,
        XumlSendExceptionAction.class,
        XumlTyped.class,
        XumlTypingRelation.class,
        XumlValue.class,
        XumlArtifact.class
})
public abstract class XumlElement {
    // Bound as an XML attribute, which is the node the discriminator above reads.
    @XmlAttribute
    private String xumlType;
    private List<XumlAppliedStereotype> appliedStereotypes;

    public String getXumlType() {
        return xumlType;
    }

    public void setXumlType(String xumlType) {
        this.xumlType = xumlType;
    }

    public List<XumlAppliedStereotype> getAppliedStereotypes() {
        return appliedStereotypes;
    }

    public void setAppliedStereotypes(List<XumlAppliedStereotype> appliedStereotypes) {
        this.appliedStereotypes = appliedStereotypes;
    }
}
