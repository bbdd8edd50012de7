/*
 * Fills the exported SourceManagerFactory during register(). It adds four single-source factories
 * that each pair a task's select method with its class, then a UML task-set factory, and finally a
 * ProjectFileSource factory whose selector accepts every id.
 */
package com.elrorio.pas.compiler.base;

import ch.e2e.builder.compiler.build.tasks.model.BpmnExtractionTask;
import ch.e2e.builder.compiler.build.tasks.model.FolderZipTask;
import ch.e2e.builder.compiler.build.tasks.model.dev.DevServeTask;
import ch.e2e.builder.compiler.build.tasks.model.dev.DevStartEnvironmentTask;
import ch.e2e.builder.compiler.build.tasks.source.ProjectFileSource;
import ch.e2e.builder.compiler.build.tasks.source.SimpleSourceFactory;
import ch.e2e.builder.compiler.build.tasks.source.SourceManagerFactory;

import com.elrorio.pas.module.Export;
import com.elrorio.pas.module.Module;
import com.elrorio.pas.module.RegisterContext;
import com.elrorio.pas.compiler.xuml.module.uml.UmlTaskSourceSetFactory;

public class CompilerBaseModule extends Module {
    
    /**
     * This instance is what register() fills in; the Export annotation marks it for the module
     * system.
     */
    @Export
    SourceManagerFactory sourceManagerFactory = new SourceManagerFactory();

    @Override
    public void register(RegisterContext registerContext) throws Exception {
        // Each SimpleSourceFactory pairs an id selector with the source class it is registered
        // for.
        sourceManagerFactory.addSourceFactory(new SimpleSourceFactory(DevStartEnvironmentTask::select, DevStartEnvironmentTask.class));
        sourceManagerFactory.addSourceFactory(new SimpleSourceFactory(DevServeTask::select, DevServeTask.class));
        sourceManagerFactory.addSourceFactory(new SimpleSourceFactory(BpmnExtractionTask::select, BpmnExtractionTask.class));
        sourceManagerFactory.addSourceFactory(new SimpleSourceFactory(FolderZipTask::select, FolderZipTask.class));
        // This adds a set factory rather than a single-source factory; it selects ids ending in
        // ".uml.compile".
        sourceManagerFactory.addTaskSourceSetFactory(new UmlTaskSourceSetFactory());
        // This selector returns true for any id, so it matches ids that the earlier selectors also
        // accept.
        sourceManagerFactory.addSourceFactory(new SimpleSourceFactory(id -> true, ProjectFileSource.class));
    }
    
}
