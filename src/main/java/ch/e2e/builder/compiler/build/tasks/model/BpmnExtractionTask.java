/*
 * Extracts one BPMN element from a project's process definition into its own XML part file, then
 * reads that part back as a typed document. The destination file name carries both the element
 * name and the element type, and its parent folder name picks the process file to read. The XPath
 * built from these parts, with the bpmn prefix registered in the namespace map, drives the
 * inherited extraction. getJsonDocument later unmarshals the extracted destination file with JAXB.
 */
package ch.e2e.builder.compiler.build.tasks.model;

import ch.e2e.builder.compiler.build.tasks.constants.Files;
import ch.e2e.builder.compiler.build.tasks.source.JsonDocumentSource;
import ch.e2e.builder.compiler.build.tasks.source.SourceManager;
import ch.e2e.builder.compiler.document.JsonDocument;
import ch.e2e.builder.compiler.utils.StringUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.persistence.jaxb.JAXBContextFactory;

public class BpmnExtractionTask extends XmlPartsExtractionTask implements JsonDocumentSource {

	/**
	 * Only ids ending in ".userTask.bpmnPart.xml" are routed here, even though the XPath below
	 * takes its element type from the file name.
	 */
	public static Boolean select(String id) {
		return id.endsWith(".userTask.bpmnPart.xml");
	}

	public BpmnExtractionTask(SourceManager sourceManager, String id) {
		super(sourceManager, id);
	}

	@Override
	protected String getDestinationFileExtension() {
		return ".bpmnPart.xml";
	}

	@Override
	protected String getSourcePath() {
		// The name of the destination's parent folder is passed to Files to build the path of the
		// process file the part is cut from.
		return Files.bpmn__PROCESS_bpmn_xml(getDestinationFile().getParentFile().getName());
	}

	@Override
	protected Set<String> getPartsToExtractXpath() {
		Set<String> xpaths = new HashSet<>();

		// get search command
		String elementTypeSearch = StringUtils.substringAfter(getDestinationFileNameWithoutExtension(), ".");
		String elementName = StringUtils.substringBefore(getDestinationFileNameWithoutExtension(), ".");

		// add to xpaths
		xpaths.add(String.format("//bpmn:definitions/bpmn:process/bpmn:%s[@name = '%s']", elementTypeSearch, elementName));

		return xpaths;
	}

	@Override
	protected Map<String, String> getNamespaces() {
		// The bpmn prefix used in the XPath only resolves because it is added to the map that
		// super returns.
		Map<String, String> namespaces = super.getNamespaces();
		namespaces.put("bpmn", "http://www.omg.org/spec/BPMN/20100524/MODEL");
		return namespaces;
	}

	@Override
	public <T extends JsonDocument> T getJsonDocument(Class<T> type) {
		try {
			// A new EclipseLink JAXB context is built for the requested type on every call. Any
			// failure, such as a missing or unparseable destination file, is rethrown as
			// IllegalStateException naming that file.
			JAXBContext jaxbContext = JAXBContextFactory.createContext(new Class[] { type }, new HashMap<>());

			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();

			return jaxbUnmarshaller.unmarshal(new StreamSource(getDestinationFile()), type).getValue();
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read " + getDestinationFile(), e);
		}
	}

}
