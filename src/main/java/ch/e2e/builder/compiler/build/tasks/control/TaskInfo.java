/*
 * Fixed record of one task run's id, start time and error handler, handed to the compile controls
 * at each stage.
 */
package ch.e2e.builder.compiler.build.tasks.control;

import ch.e2e.builder.base.error.AbstractErrorHandler;

import java.util.Date;

/**
 * What the compile controls see of one task run.
 */
public class TaskInfo {

  private final String id;
  private final Date startTime;
  private final AbstractErrorHandler errorHandler;

  public TaskInfo(String id, Date startTime, AbstractErrorHandler errorHandler) {
    this.id = id;
    this.startTime = startTime;
    this.errorHandler = errorHandler;
  }

  public String getId() {
    return id;
  }

  public Date getStartTime() {
    return startTime;
  }

  public AbstractErrorHandler getErrorHandler() {
    // This is the task's own handler, so errors added after creation show here too.
    return errorHandler;
  }
}
