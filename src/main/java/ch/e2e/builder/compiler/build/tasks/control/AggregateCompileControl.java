/*
 * Combines several CompileControl instances into one by forwarding every task event to each of
 * them in list order. Abort decisions are combined with a logical OR.
 */
package ch.e2e.builder.compiler.build.tasks.control;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class AggregateCompileControl extends CompileControl {

  /**
   * Holds the non-null controls in the order given; the constructor collects them into a new list,
   * so later changes to the caller's list are not seen here.
   */
  private final List<CompileControl> controls;

  /**
   * Null entries are dropped, such as the null that CompileControlFactory returns when tracing is
   * off; a null list itself fails with a NullPointerException.
   */
  public AggregateCompileControl(List<CompileControl> controls) {
    this.controls = controls.stream().filter(Objects::nonNull).collect(Collectors.toList());
  }

  @Override
  public void onTaskRequested(TaskInfo taskInfo, Integer dependencyLevel) {
    controls.forEach((control) -> control.onTaskRequested(taskInfo, dependencyLevel));
  }

  @Override
  public void onTaskAlreadyExecuted(TaskInfo taskInfo, Integer dependencyLevel) {
    controls.forEach((control) -> control.onTaskAlreadyExecuted(taskInfo, dependencyLevel));
  }

  @Override
  public void onTaskUpToDate(TaskInfo taskInfo, Integer dependencyLevel) {
    controls.forEach((control) -> control.onTaskUpToDate(taskInfo, dependencyLevel));
  }

  @Override
  public void onTaskBeforeExecute(TaskInfo taskInfo, Integer dependencyLevel) {
    controls.forEach((control) -> control.onTaskBeforeExecute(taskInfo, dependencyLevel));
  }

  @Override
  public void onTaskException(TaskInfo taskInfo, Integer dependencyLevel) {
    controls.forEach((control) -> control.onTaskException(taskInfo, dependencyLevel));
  }

  @Override
  public void onTaskAfterExecute(TaskInfo taskInfo, Integer dependencyLevel) {
    controls.forEach((control) -> control.onTaskAfterExecute(taskInfo, dependencyLevel));
  }

  /**
   * anyMatch stops at the first control that returns true, so later controls are not asked; with
   * no controls the result is false.
   */
  @Override
  public boolean shouldAbortTask(TaskInfo taskInfo, Integer dependencyLevel) {
    return controls.stream().anyMatch((control) -> control.shouldAbortTask(taskInfo, dependencyLevel));
  }

  @Override
  public void onTaskAbort(TaskInfo taskInfo, Integer dependencyLevel) {
    controls.forEach((control) -> control.onTaskAbort(taskInfo, dependencyLevel));
  }
}
