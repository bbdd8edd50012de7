/*
 * Runs CompilerMain in a child JVM with tracing on, and checks exit codes, printed errors and the
 * numbered trace logs.
 */
package com.elrorio.pas.compiler.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CompilerMainTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Map<String, String> trace = Collections.singletonMap("compile-control_trace_enabled", "true");

    @Test
    public void startBuildsTaskThenFindsItUpToDate() throws Exception {
        TestProject project = new TestProject(folder.getRoot());
        String id = "Orders/Approve.userTask.bpmnPart.xml";

        // First run: exit code 0, the extracted part holds name="Approve", and compile.1.log.txt
        // marks the task executed.
        TestProject.Run first = project.start(trace, id);
        assertEquals(first.output, 0, first.exitCode);
        assertTrue(project.read(id).contains("name=\"Approve\""));
        assertTrue(project.read("compile.1.log.txt").contains(" " + id + " - EXECUTED - "));

        // A second run on the same work folder writes compile.2.log.txt, where the unchanged task
        // is up to date.
        project.start(trace, id);
        assertTrue(project.read("compile.2.log.txt").contains(" " + id + " - UP TO DATE"));
    }

    @Test
    public void startPrintsErrorsAndFails() throws Exception {
        TestProject project = new TestProject(folder.getRoot());

        TestProject.Run run = project.start(trace, "Orders/Nope.userTask.bpmnPart.xml");

        assertEquals(1, run.exitCode);
        assertTrue(run.output, run.output.contains("Orders/Nope.userTask.bpmnPart.xml: ERROR ") && run.output.contains("'Nope'"));
        // Even a failing task is logged as executed, together with its error count.
        assertTrue(project.read("compile.1.log.txt").contains("EXECUTED with 1 errors"));
    }
}
