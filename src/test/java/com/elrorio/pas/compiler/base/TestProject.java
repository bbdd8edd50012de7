/*
 * Test helper that lays out a project folder with a project file and a BPMN file, and optionally a
 * compiler config. It either builds a source manager in this JVM or runs CompilerMain as a child
 * process. write returns the project so calls can chain, and read looks in the work folder for
 * task output.
 */
package com.elrorio.pas.compiler.base;

import ch.e2e.builder.compiler.build.tasks.control.CompileControl;
import ch.e2e.builder.compiler.build.tasks.source.SourceManager;
import ch.e2e.builder.compiler.build.tasks.source.SourceManagerFactory;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import com.elrorio.pas.module.RegisterContext;

/**
 * A project folder and a work folder for tests, wired as CompilerMain wires them, in this JVM or
 * through the start in another one.
 */
public class TestProject {

    /**
     * One process, Orders, with two user tasks: t1 named Approve, which has documentation, and t2
     * named Ship.
     */
    public static final String BPMN = "<bpmn:definitions xmlns:bpmn=\"http://www.omg.org/spec/BPMN/20100524/MODEL\">"
        + "<bpmn:process id=\"Orders\"><bpmn:userTask id=\"t1\" name=\"Approve\"><bpmn:documentation>check</bpmn:documentation>"
        + "</bpmn:userTask><bpmn:userTask id=\"t2\" name=\"Ship\"/></bpmn:process></bpmn:definitions>";

    public final Path project;
    /**
     * Sibling of the project folder. Nothing here creates it; tasks or tests do.
     */
    public final Path work;

    public TestProject(File root) throws IOException {
        project = root.toPath().resolve("my-project");
        work = root.toPath().resolve("work");
        write("project.xml", "<project xmlns=\"http://elrorio-group.com/xuml\" name=\"Shop\" servicePort=\"8080\" environment=\"DEV\"/>");
        write("bpmn/Orders.bpmn.xml", BPMN);
    }

    public TestProject compilerConfig(int devServicePort, int devServiceServePort) throws IOException {
        return write("compiler.config.xml", "<compilerConfig xmlns=\"http://elrorio-group.com/xuml\"><projectId>shop</projectId>"
            + "<devServicePort>" + devServicePort + "</devServicePort><devServiceServePort>" + devServiceServePort
            + "</devServiceServePort></compilerConfig>");
    }

    /**
     * Paths are relative to the project folder. Parent folders are created, and an existing file
     * is overwritten.
     */
    public TestProject write(String id, String content) throws IOException {
        Files.createDirectories(project.resolve(id).getParent());
        Files.write(project.resolve(id), content.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /**
     * Each call registers a fresh module and creates a new source manager over the same folders.
     */
    public SourceManager sourceManager(CompileControl compileControl) throws Exception {
        CompilerBaseModule module = new CompilerBaseModule();
        module.register(new RegisterContext());
        return module.getExport(SourceManagerFactory.class).createSourceManager(project.toFile(), work.toFile(), compileControl);
    }

    /**
     * Runs CompilerMain in a new JVM with the extra environment; returns the exit code and output.
     */
    public Run start(Map<String, String> env, String... ids) throws Exception {
        ProcessBuilder builder = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
            CompilerMain.class.getName(), project.toString(), work.toString());
        // The project and work folders come first, then the ids, in the argument order
        // CompilerMain reads.
        builder.command().addAll(java.util.Arrays.asList(ids));
        // The given variables are added to the environment this JVM passes on.
        builder.environment().putAll(env);
        Process process = builder.redirectErrorStream(true).start();
        // Output is read to its end before waitFor, so a child that writes a lot of output cannot
        // stall on a full pipe.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new Run(process.waitFor(), output);
    }

    public String read(String workId) throws IOException {
        return new String(Files.readAllBytes(work.resolve(workId)), StandardCharsets.UTF_8);
    }

    public static class Run {
        public final int exitCode;
        public final String output;

        Run(int exitCode, String output) {
            this.exitCode = exitCode;
            this.output = output;
        }
    }
}
