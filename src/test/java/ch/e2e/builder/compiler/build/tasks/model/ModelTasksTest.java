/*
 * Exercises model tasks through a test project in four cases: extracting one user task from a BPMN
 * file, errors for unknown names, zipping a work folder, and the source set of a UML compile id.
 * Each build runs at dependency level 0. The test then reads the task's error handler or its
 * output.
 */
package ch.e2e.builder.compiler.build.tasks.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.e2e.builder.compiler.build.tasks.CacheAbleTask;
import ch.e2e.builder.compiler.build.tasks.control.CompileControl;
import ch.e2e.builder.compiler.build.tasks.source.SourceManager;
import ch.e2e.builder.compiler.document.JsonDocument;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipFile;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import com.elrorio.pas.compiler.base.TestProject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ModelTasksTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JAXB binding for the BPMN userTask element that keeps only its id attribute, used to read
     * the extracted part back.
     */
    @XmlRootElement(name = "userTask", namespace = "http://www.omg.org/spec/BPMN/20100524/MODEL")
    public static class UserTask implements JsonDocument {
        @XmlAttribute
        public String id;
    }

    /**
     * Builds one id and returns its source, cast on the assumption that the id names a cacheable
     * task.
     */
    private CacheAbleTask build(SourceManager sourceManager, String id) {
        sourceManager.build(Collections.singleton(id), 0);
        return (CacheAbleTask) sourceManager.getSource(id);
    }

    @Test
    public void userTaskExtractedFromBpmnFile() throws Exception {
        SourceManager sourceManager = new TestProject(folder.getRoot()).sourceManager(new CompileControl());

        // The id names process Orders and task Approve. The test BPMN has userTask t1 named
        // Approve in that process.
        BpmnExtractionTask task = (BpmnExtractionTask) build(sourceManager, "Orders/Approve.userTask.bpmnPart.xml");

        assertEquals(0, task.getErrorHandler().getErrorCount());
        assertEquals("t1", task.getJsonDocument(UserTask.class).id);
    }

    @Test
    public void unknownTaskOrProcessIsAnError() throws Exception {
        SourceManager sourceManager = new TestProject(folder.getRoot()).sourceManager(new CompileControl());

        // Nope matches no task name and Billing matches no process, so each build records exactly
        // one error.
        assertEquals(1, build(sourceManager, "Orders/Nope.userTask.bpmnPart.xml").getErrorHandler().getErrorCount());
        assertEquals(1, build(sourceManager, "Billing/Approve.userTask.bpmnPart.xml").getErrorHandler().getErrorCount());
    }

    @Test
    public void workFolderZippedWithRelativeNames() throws Exception {
        TestProject project = new TestProject(folder.getRoot());
        Files.createDirectories(project.work.resolve("Orders/sub"));
        Files.write(project.work.resolve("Orders/a.txt"), "a".getBytes());
        Files.write(project.work.resolve("Orders/sub/b.txt"), "b".getBytes());

        // Orders.zip takes its entries from work/Orders, with names relative to that folder, so
        // Orders/sub/b.txt becomes sub/b.txt.
        build(project.sourceManager(new CompileControl()), "Orders.zip");

        try (ZipFile zip = new ZipFile(project.work.resolve("Orders.zip").toFile())) {
            List<String> names = zip.stream().map(entry -> entry.getName()).sorted().collect(Collectors.toList());
            assertEquals(Arrays.asList("a.txt", "sub/b.txt"), names);
        }
    }

    @Test
    public void umlCompileSourceSetThroughRegistration() throws Exception {
        TestProject project = new TestProject(folder.getRoot())
            .write("libraries/Payments.xlib", "<library/>")
            .write("x/Orders.bpmn.json", "{}")
            .write("api/Billing.api.json", "{}");

        // Expected inputs beyond the fixed project and UML base files: Payments.xlib gives one
        // import, Orders.bpmn.json gives an import, an implementation and a service file, and
        // Billing.api.json gives one API file.
        Set<String> sourceSet = project.sourceManager(new CompileControl()).getSourceSet("Shop.uml.compile");

        assertEquals(new TreeSet<>(Arrays.asList("project.xml", "uml/Shop.configuration.service.xml", "uml/Shop.security.xml",
            "uml/xuml_base.xml", "uml/dataModel.xml", "uml/aliases.xml", "uml/imports/Payments.import.xml",
            "uml/imports/Orders.bpmn.import.xml", "uml/Orders.bpmn.implementation.xml", "uml/Orders.bpmn.service.xml",
            "uml/Billing.api.xml")), new TreeSet<>(sourceSet));
        // Shop.other yields an empty source set rather than an exception.
        assertTrue(project.sourceManager(new CompileControl()).getSourceSet("Shop.other").isEmpty());
    }
}
