/*
 * Compiler error built either from a code with parameters or from a DOM error element, both passed
 * straight to the base class, and reporting type number 1004.
 */
package ch.e2e.builder.compiler.error;

import ch.e2e.builder.base.error.AbstractBuilderError;

import java.util.HashMap;

import org.w3c.dom.Element;

public class DefaultCompilerError extends AbstractBuilderError {
    public DefaultCompilerError(String code, HashMap<String, String> parameterMap) {
        super(code, parameterMap);
    }

    public DefaultCompilerError(Element errorElement) {
        super(errorElement);
    }

    @Override
    public int getType() {
        return 1004;
    }
}
