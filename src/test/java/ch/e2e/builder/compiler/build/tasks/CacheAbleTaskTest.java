/*
 * Checks how a cacheable task reports to its compile control in three cases: a rebuild after its
 * source changes, a second request in the same build, and an abort before execution. The recorder
 * appends one line per callback to a single list. Both source managers in a test therefore write
 * into the same sequence.
 */
package ch.e2e.builder.compiler.build.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import ch.e2e.builder.compiler.build.tasks.control.CompileControl;
import ch.e2e.builder.compiler.build.tasks.control.TaskInfo;
import ch.e2e.builder.compiler.build.tasks.source.SourceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.elrorio.pas.compiler.base.TestProject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CacheAbleTaskTest {

    private static final String PART = "Orders/Approve.userTask.bpmnPart.xml";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> events = new ArrayList<>();
    /**
     * Read by shouldAbortTask for every task; it stays false unless a test sets it.
     */
    private boolean abort;

    private final CompileControl recorder = new CompileControl() {
        @Override
        public void onTaskAlreadyExecuted(TaskInfo taskInfo, Integer dependencyLevel) {
            events.add("again " + taskInfo.getId());
        }

        @Override
        public void onTaskUpToDate(TaskInfo taskInfo, Integer dependencyLevel) {
            events.add("up to date " + taskInfo.getId());
        }

        @Override
        public void onTaskAfterExecute(TaskInfo taskInfo, Integer dependencyLevel) {
            events.add("executed " + taskInfo.getId());
        }

        @Override
        public boolean shouldAbortTask(TaskInfo taskInfo, Integer dependencyLevel) {
            return abort;
        }

        @Override
        public void onTaskAbort(TaskInfo taskInfo, Integer dependencyLevel) {
            events.add("aborted " + taskInfo.getId());
        }
    };

    @Test
    public void changedSourceRebuildsTaskOncePerBuild() throws Exception {
        TestProject project = new TestProject(folder.getRoot());
        project.sourceManager(recorder).build(Arrays.asList(PART), 0);
        // Moving the BPMN file's modified time five seconds ahead makes it newer than the first
        // build's output, so the task must run again.
        project.project.resolve("bpmn/Orders.bpmn.xml").toFile().setLastModified(System.currentTimeMillis() + 5000);

        SourceManager sourceManager = project.sourceManager(recorder);
        // Asking for the same id twice in one build gives one execution and then an
        // already-executed callback. After the first build's entry, the expected list is therefore
        // executed, executed, again.
        sourceManager.build(Arrays.asList(PART, PART), 0);

        assertEquals(Arrays.asList("executed " + PART, "executed " + PART, "again " + PART), events);
    }

    @Test
    public void abortedTaskIsNotExecuted() throws Exception {
        TestProject project = new TestProject(folder.getRoot());
        abort = true;

        project.sourceManager(recorder).build(Arrays.asList(PART), 0);

        assertEquals(Arrays.asList("aborted " + PART), events);
        // An aborted task leaves no output file in the work folder.
        assertFalse(project.work.resolve(PART).toFile().exists());
    }
}
