package com.elrorio.pas.compiler.base;

import ch.e2e.builder.compiler.build.tasks.source.ProjectFileSource;
import ch.e2e.builder.compiler.build.tasks.source.SimpleSourceFactory;
import ch.e2e.builder.compiler.build.tasks.source.SourceManagerFactory;

import com.elrorio.pas.module.Export;
import com.elrorio.pas.module.Module;
import com.elrorio.pas.module.RegisterContext;

public class CompilerBaseModule extends Module {
    
    @Export
    SourceManagerFactory sourceManagerFactory = new SourceManagerFactory();

    @Override
    public void register(RegisterContext registerContext) throws Exception {
        // The selector accepts every id, so ProjectFileSource backs any source id this factory is
        // asked about.
        sourceManagerFactory.addSourceFactory(new SimpleSourceFactory(id -> true, ProjectFileSource.class));
    }
    
}
