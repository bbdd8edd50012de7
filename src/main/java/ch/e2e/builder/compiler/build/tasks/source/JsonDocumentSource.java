package ch.e2e.builder.compiler.build.tasks.source;

import ch.e2e.builder.compiler.document.JsonDocument;

/**
 * A source whose content can be read as a document.
 */
public interface JsonDocumentSource {
	<T extends JsonDocument> T getJsonDocument(Class<T> type);
}
