/*
 * Entry point that wires the compiler module and builds a source manager over the project and work
 * folders. It then builds or describes each requested id and reports errors through the exit code.
 * register must run before getExport, because the factory comes from the module's exported field.
 * Errors are gathered from every source the manager knows, after all ids are handled, not only
 * from the ids named.
 */
package com.elrorio.pas.compiler.base;

import ch.e2e.builder.compiler.build.tasks.CacheAbleTask;
import ch.e2e.builder.compiler.build.tasks.control.AggregateCompileControl;
import ch.e2e.builder.compiler.build.tasks.control.CompileControlFactory;
import ch.e2e.builder.compiler.build.tasks.source.SourceManager;
import ch.e2e.builder.compiler.build.tasks.source.SourceManagerFactory;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import com.elrorio.pas.module.RegisterContext;

/**
 * Builds task ids of a project folder into a work folder:
 * {@code CompilerMain <projectFolder> <workFolder> <id>...}. An id that is no task prints its
 * source set. Prints each error and exits with 1 when there were errors.
 */
public class CompilerMain {

    public static void main(String[] args) throws Exception {
        CompilerBaseModule module = new CompilerBaseModule();
        module.register(new RegisterContext());
        SourceManagerFactory sourceManagerFactory = module.getExport(SourceManagerFactory.class);

        // Picks the first unused log number. With compile.1.log.txt and compile.2.log.txt present
        // it stops at 3, so each run gets its own trace log.
        File workFolder = new File(args[1]);
        int compilationNumber = 1;
        while (new File(workFolder, "compile." + compilationNumber + ".log.txt").exists()) {
            compilationNumber++;
        }
        SourceManager sourceManager = sourceManagerFactory.createSourceManager(new File(args[0]), workFolder,
            new AggregateCompileControl(Arrays.asList(new CompileControlFactory().buildTraceCompileControl(workFolder.toPath(), compilationNumber))));

        // Arguments from index 2 on are ids. With exactly two arguments the list is empty and
        // nothing is built.
        List<String> ids = Arrays.asList(args).subList(2, args.length);
        for (String id : ids) {
            Object source = sourceManager.getSource(id);
            if (source instanceof CacheAbleTask) {
                ((CacheAbleTask) source).build(0);
            } else {
                System.out.println(id + " sources: " + sourceManager.getSourceSet(id));
            }
        }

        int errorCount = 0;
        for (Object source : sourceManager.getSources()) {
            if (source instanceof CacheAbleTask) {
                CacheAbleTask task = (CacheAbleTask) source;
                for (Throwable error : task.getErrorHandler().getErrors()) {
                    System.out.println(task.getId() + ": ERROR " + error);
                    errorCount++;
                }
            }
        }
        System.exit(errorCount > 0 ? 1 : 0);
    }
}
