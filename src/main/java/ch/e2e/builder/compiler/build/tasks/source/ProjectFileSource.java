package ch.e2e.builder.compiler.build.tasks.source;

import ch.e2e.builder.compiler.document.JsonDocument;

import java.io.File;
import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.persistence.jaxb.JAXBContextFactory;

/**
 * A file of the project folder; its id is its path relative to the folder.
 */
public class ProjectFileSource implements JsonDocumentSource {

	private final File file;

	public ProjectFileSource(SourceManager sourceManager, String id) {
		this.file = new File(sourceManager.getProjectFolder(), id);
	}

	public File getFile() {
		return file;
	}

	/**
	 * Reads the file as an XML document of the given type.
	 */
	@Override
	public <T extends JsonDocument> T getJsonDocument(Class<T> type) {
		try {
			return JAXBContextFactory.createContext(new Class[] { type }, new HashMap<>()).createUnmarshaller()
				.unmarshal(new StreamSource(file), type).getValue();
		} catch (JAXBException e) {
			throw new IllegalStateException("Cannot read " + file, e);
		}
	}
}
