package ch.e2e.builder.compiler.document.json.xuml;

import ch.e2e.builder.compiler.document.JsonDocument;

/**
 * A root document of the xuml namespace.
 */
public interface XumlDocument extends JsonDocument {
}
