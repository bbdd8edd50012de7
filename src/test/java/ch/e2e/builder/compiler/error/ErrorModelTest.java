/*
 * Checks that compiler errors keep their code, parameters and type. Also checks that an error
 * handler counts every error it is given, whatever its class.
 */
package ch.e2e.builder.compiler.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.e2e.builder.base.error.AbstractErrorHandler;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

public class ErrorModelTest {

    @Test
    public void errorsKeepCodeParametersAndType() throws Exception {
        // An error element with code E12 and two named parameters, file and line.
        String xml = "<error code=\"E12\"><parameter name=\"file\">a.xml</parameter><parameter name=\"line\">3</parameter></error>";
        Element element = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();

        DefaultCompilerError fromXml = new DefaultCompilerError(element);
        ImportError importError = new ImportError("E13");

        assertEquals("E12", fromXml.getCode());
        assertEquals("a.xml", fromXml.getParameterMap().get("file"));
        assertEquals("3", fromXml.getParameterMap().get("line"));
        // The type numbers 1004 and 1009 are pinned as they stand for the two error classes.
        assertEquals(1004, fromXml.getType());
        assertEquals(1009, importError.getType());
        // An import error built from a code alone has an empty parameter map.
        assertEquals(new HashMap<>(), importError.getParameterMap());
    }

    @Test
    public void handlerCountsErrors() {
        AbstractErrorHandler handler = new AbstractErrorHandler() {
        };
        handler.error(new ImportError("E13"));
        // A plain runtime exception counts as well, which makes the count 2.
        handler.error(new IllegalStateException());

        assertTrue(handler.hasErrors());
        assertEquals(2, handler.getErrorCount());
    }
}
