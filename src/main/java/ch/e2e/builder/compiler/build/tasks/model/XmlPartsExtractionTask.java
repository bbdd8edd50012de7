/*
 * Parses one project file with a namespace-aware DOM parser and runs each subclass XPath over it.
 * All matched nodes go into one new document, which is written to the destination file. The source
 * path joins the source set so the up-to-date check compares against its timestamp. Any failure,
 * including an XPath that matches nothing, is recorded in the task's error handler rather than
 * thrown.
 */
package ch.e2e.builder.compiler.build.tasks.model;

import ch.e2e.builder.compiler.build.BuildException;
import ch.e2e.builder.compiler.build.tasks.CacheAbleTask;
import ch.e2e.builder.compiler.build.tasks.source.SourceManager;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Copies the elements that the XPaths select from a project file into the destination file. One
 * element becomes the root; several are wrapped in a "parts" element.
 */
public abstract class XmlPartsExtractionTask extends CacheAbleTask {

	public XmlPartsExtractionTask(SourceManager sourceManager, String id) {
		super(sourceManager, id);
	}

	/**
	 * The project file, relative to the project folder, that the parts are taken from.
	 */
	protected abstract String getSourcePath();

	/**
	 * Each expression must select at least one node, or the run fails.
	 */
	protected abstract Set<String> getPartsToExtractXpath();

	/**
	 * Prefixes usable in the XPaths, mapped to their namespace URIs.
	 */
	protected Map<String, String> getNamespaces() {
		return new HashMap<>();
	}

	@Override
	protected Set<String> getSourceSet() {
		Set<String> result = super.getSourceSet();
		// Makes isUpToDate compare this file's timestamp with the destination's.
		result.add(getSourcePath());
		return result;
	}

	@Override
	protected void executeTask(int dependencyLevel) throws BuildException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Needed so that the prefixes from getNamespaces can match element namespaces.
			factory.setNamespaceAware(true);
			Document source = factory.newDocumentBuilder().parse(new File(getSourceManager().getProjectFolder(), getSourcePath()));
			Document parts = factory.newDocumentBuilder().newDocument();
			Element root = parts.createElement("parts");

			XPath xpath = XPathFactory.newInstance().newXPath();
			xpath.setNamespaceContext(new PrefixContext(getNamespaces()));
			for (String expression : getPartsToExtractXpath()) {
				NodeList nodes = (NodeList) xpath.evaluate(expression, source, XPathConstants.NODESET);
				if (nodes.getLength() == 0) {
					// This is thrown inside the try block, so it is caught below and recorded
					// instead of propagating.
					throw new BuildException("No element matches " + expression + " in " + getSourcePath());
				}
				for (int i = 0; i < nodes.getLength(); i++) {
					// importNode makes a deep copy, because a node from one document cannot be
					// appended to another directly.
					root.appendChild(parts.importNode(nodes.item(i), true));
				}
			}
			// With exactly one child, that child is unwrapped and becomes the root. With zero or
			// several children the parts wrapper stays, e.g. two matches give a parts element with
			// two children.
			parts.appendChild(root.getChildNodes().getLength() == 1 ? root.getFirstChild() : root);

			getDestinationFile().getParentFile().mkdirs();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(parts), new StreamResult(getDestinationFile()));
		} catch (Exception e) {
			// Every failure lands here, so executeTask itself never throws.
			getErrorHandler().error(e);
		}
	}

	/**
	 * Answers only prefix-to-URI lookups from the map; reverse lookups return null.
	 */
	private static class PrefixContext implements NamespaceContext {
		private final Map<String, String> namespaces;

		PrefixContext(Map<String, String> namespaces) {
			this.namespaces = namespaces;
		}

		@Override
		public String getNamespaceURI(String prefix) {
			return namespaces.get(prefix);
		}

		@Override
		public String getPrefix(String namespaceURI) {
			return null;
		}

		@Override
		public Iterator<String> getPrefixes(String namespaceURI) {
			return null;
		}
	}
}
