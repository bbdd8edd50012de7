/*
 * Creates the trace control for one compilation, or returns null when tracing is disabled.
 */
package ch.e2e.builder.compiler.build.tasks.control;

import ch.e2e.builder.compiler.utils.EnvUtils;

import java.nio.file.Path;

public class CompileControlFactory {

  private static final String COMPILE_CONTROL_TRACE_ENABLED = "compile-control_trace_enabled";

  public CompileControl buildTraceCompileControl(final Path workFolder, int compilationNumber) {
    // The development system property, which is true only when set to "true" ignoring case, is the
    // fallback value passed to EnvUtils for the trace key.
    if(!EnvUtils.get(COMPILE_CONTROL_TRACE_ENABLED, Boolean.getBoolean("ch.e2e.builder.development"))) {
      return null;
    }
    // Compilation number 3 gives the file "compile.3.log.txt" directly inside workFolder.
    return new TraceCompileControl(workFolder.resolve("compile." + compilationNumber + ".log.txt"));
  }
}
