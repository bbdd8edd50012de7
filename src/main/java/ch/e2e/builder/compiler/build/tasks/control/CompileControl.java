/*
 * Base callback set for task events during a compile: every notification method does nothing and
 * shouldAbortTask returns false, so subclasses override only the events they need.
 */
package ch.e2e.builder.compiler.build.tasks.control;

public class CompileControl {

  public void onTaskRequested(TaskInfo taskInfo, Integer dependencyLevel) {
  }

  public void onTaskAlreadyExecuted(TaskInfo taskInfo, Integer dependencyLevel) {
  }

  public void onTaskUpToDate(TaskInfo taskInfo, Integer dependencyLevel) {
  }

  public void onTaskBeforeExecute(TaskInfo taskInfo, Integer dependencyLevel) {
  }

  public void onTaskException(TaskInfo taskInfo, Integer dependencyLevel) {
  }

  public void onTaskAfterExecute(TaskInfo taskInfo, Integer dependencyLevel) {
  }

  /**
   * By default no task is ever aborted.
   */
  public boolean shouldAbortTask(TaskInfo taskInfo, Integer dependencyLevel) {
    return false;
  }

  public void onTaskAbort(TaskInfo taskInfo, Integer dependencyLevel) {

  }
}
