/*
 * Holds an error code with named parameters. It is built directly or read from an error element,
 * and subclasses supply a type number.
 */
package ch.e2e.builder.base.error;

import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * An error with a code and named parameters. Its XML form is
 * {@code <error code="..."><parameter name="...">value</parameter></error>}.
 */
public abstract class AbstractBuilderError extends Exception {

    private final String code;
    private final HashMap<String, String> parameterMap;

    public AbstractBuilderError(String code, HashMap<String, String> parameterMap) {
        // The message is the code alone for a null or empty map, otherwise the code, a space and
        // the map, e.g. "E1 {file=a.xml}".
        super(code + (parameterMap == null || parameterMap.isEmpty() ? "" : " " + parameterMap));
        this.code = code;
        this.parameterMap = parameterMap;
    }

    public AbstractBuilderError(Element errorElement) {
        this(errorElement.getAttribute("code"), readParameters(errorElement));
    }

    private static HashMap<String, String> readParameters(Element errorElement) {
        HashMap<String, String> parameterMap = new HashMap<>();
        NodeList parameters = errorElement.getElementsByTagName("parameter");
        for (int i = 0; i < parameters.getLength(); i++) {
            Element parameter = (Element) parameters.item(i);
            // Matches parameter elements at any depth below the error element; a repeated name
            // keeps the last value.
            parameterMap.put(parameter.getAttribute("name"), parameter.getTextContent());
        }
        return parameterMap;
    }

    public String getCode() {
        return code;
    }

    public HashMap<String, String> getParameterMap() {
        // Returns the stored map itself, which is null if the constructor was given null.
        return parameterMap;
    }

    public abstract int getType();
}
