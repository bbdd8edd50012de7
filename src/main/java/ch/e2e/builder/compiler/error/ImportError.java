/*
 * Import error that reuses the parent's code-and-parameters constructor, supplying an empty map
 * when none is given, and reports type 1009 instead of 1004.
 */
package ch.e2e.builder.compiler.error;

import java.util.HashMap;

public class ImportError extends DefaultCompilerError {
    public ImportError() {
        super(null, new HashMap<>());
    }

    public ImportError(String code) {
        super(code, new HashMap<>());
    }

    public ImportError(String code, HashMap<String, String> parameterMap) {
        super(code, parameterMap);
    }

    @Override
    public int getType() {
        return 1009;
    }
}
