/*
 * Appends one line per traced task event to a log file: a timestamp, two dashes per dependency
 * level, the task id and a message. Only the up-to-date, exception and after-execute events are
 * written, and the other callbacks keep the base no-ops. Durations are the milliseconds between
 * the task's start time and the moment of logging.
 */
package ch.e2e.builder.compiler.build.tasks.control;

import ch.e2e.builder.base.error.AbstractErrorHandler;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Date;

public class TraceCompileControl extends CompileControl {

  private final Path logFile;

  public TraceCompileControl(final Path logFile) {
    this.logFile = logFile;
  }

  @Override
  public void onTaskUpToDate(TaskInfo taskInfo, Integer dependencyLevel) {
    trace(taskInfo, "UP TO DATE", dependencyLevel);
  }

  @Override
  public void onTaskException(TaskInfo taskInfo, Integer dependencyLevel) {
    trace(taskInfo, "EXECUTED with Exception - " + (new Date().getTime() - taskInfo.getStartTime().getTime()), dependencyLevel);
  }

  @Override
  public void onTaskAfterExecute(TaskInfo taskInfo, Integer dependencyLevel) {
    final long endTime = new Date().getTime();
    final long startTime = taskInfo.getStartTime().getTime();
    final AbstractErrorHandler errorHandler = taskInfo.getErrorHandler();

    // A handler with recorded errors puts its count into the message, for example "EXECUTED with 2
    // errors - 150".
    if(errorHandler.getErrorCount() > 0) {
      trace(taskInfo, "EXECUTED with " + errorHandler.getErrorCount() + " errors - " + (endTime - startTime), dependencyLevel);
    } else {
      trace(taskInfo, "EXECUTED - " + (endTime - startTime), dependencyLevel);
    }
    super.onTaskAfterExecute(taskInfo, dependencyLevel);
  }

  private void trace(TaskInfo taskInfo, String message, int dependencyLevel) {
    StringBuilder logMessage = new StringBuilder();
    logMessage.append(new Date().toString() + ": ");
    // Dependency level 2 yields "----" before the task id.
    for(int i = 0; i < dependencyLevel; i++) {
      logMessage.append("--");
    }
    logMessage.append(" ").append(taskInfo.getId()).append(" - ").append(message).append("\n");
    try {
      Files.createDirectories(this.logFile.getParent());
      // APPEND on its own does not create a missing file, so the file is created first; without
      // this the first write would fail and be swallowed below.
      if(Files.notExists(this.logFile)) Files.createFile(this.logFile);
      Files.write(this.logFile, logMessage.toString().getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
    }
    catch(Exception exception) {
      // failures while writing the trace are ignored
    }
  }
}
