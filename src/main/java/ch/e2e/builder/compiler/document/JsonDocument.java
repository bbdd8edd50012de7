package ch.e2e.builder.compiler.document;

/**
 * A document that a JsonDocumentSource reads.
 */
public interface JsonDocument {
}
