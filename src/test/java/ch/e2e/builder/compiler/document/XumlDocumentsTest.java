/*
 * Reads project.xml and compiler.config.xml from a test project as typed documents, and checks the
 * values parsed from their attributes and elements.
 */
package ch.e2e.builder.compiler.document;

import static org.junit.Assert.assertEquals;

import ch.e2e.builder.compiler.build.tasks.control.CompileControl;
import ch.e2e.builder.compiler.build.tasks.source.JsonDocumentSource;
import ch.e2e.builder.compiler.build.tasks.source.SourceManager;
import ch.e2e.builder.compiler.document.json.xuml.XumlCompilerConfig;
import ch.e2e.builder.compiler.document.json.xuml.XumlProject;

import com.elrorio.pas.compiler.base.TestProject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XumlDocumentsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void projectFilesReadAsXumlDocuments() throws Exception {
        SourceManager sourceManager = new TestProject(folder.getRoot()).compilerConfig(4200, 4201).sourceManager(new CompileControl());

        // Both sources are looked up by file path and cast to JsonDocumentSource before they are
        // read.
        XumlProject project = ((JsonDocumentSource) sourceManager.getSource("project.xml")).getJsonDocument(XumlProject.class);
        XumlCompilerConfig config = ((JsonDocumentSource) sourceManager.getSource("compiler.config.xml")).getJsonDocument(XumlCompilerConfig.class);

        assertEquals("Shop", project.getName());
        // The servicePort attribute text 8080 arrives as an Integer.
        assertEquals(Integer.valueOf(8080), project.getServicePort());
        // project.xml says DEV, and the document yields dev.
        assertEquals("dev", project.getEnvironment());
        assertEquals("shop", config.getProjectId());
        // 4200 and 4201 are the ports passed to compilerConfig above.
        assertEquals(4200, config.getDevServicePort());
        assertEquals(4201, config.getDevServiceServePort());
    }
}
