/*
 * Selects ids ending in ".uml.compile" and lists the source ids such a compile needs. project.xml
 * is declared as the prerequisite, because getSourceSet reads the project name from it to build
 * two configuration file names. The rest of the set is fixed UML files, one import per known
 * library, and XML names derived from library, BPMN, module and API JSON files found under the
 * project folder.
 */
package com.elrorio.pas.compiler.xuml.module.uml;

import ch.e2e.builder.compiler.build.tasks.constants.Files;
import ch.e2e.builder.compiler.build.tasks.model.libraries.LibrariesHelper;
import ch.e2e.builder.compiler.build.tasks.source.JsonDocumentSource;
import ch.e2e.builder.compiler.build.tasks.source.SourceManager;
import ch.e2e.builder.compiler.build.tasks.source.TaskSourceSetFactory;
import ch.e2e.builder.compiler.document.json.xuml.XumlProject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class UmlTaskSourceSetFactory extends TaskSourceSetFactory {

    @Override
    public Boolean select(String id) { return id.endsWith(".uml.compile"); }

    @Override
    public Set<String> getBeforeSourceSet(SourceManager sourceManager) {
        // getSourceSet below reads project.xml, so it is the only id listed here.
        Set<String> result = new HashSet<>();
        result.add("project.xml");
        return result;
    }


    @Override
    public Set<String> getSourceSet(SourceManager sourceManager) {

        Set<String> result = new HashSet<>();
        // The source is cast to JsonDocumentSource, so a project.xml source of any other type
        // throws ClassCastException.
        XumlProject projectDocument = ((JsonDocumentSource) sourceManager.getSource("project.xml")).getJsonDocument(XumlProject.class);

        result.add("project.xml");
        result.add(Files.uml__PROJECTNAME_configuration_service_xml(projectDocument.getName()));
        result.add(Files.uml__PROJECTNAME_security_xml(projectDocument.getName()));
        result.add("uml/xuml_base.xml");
        result.add("uml/dataModel.xml");
        result.add("uml/aliases.xml");

        // For example, a library named core gives uml/imports/core.import.xml, and the HashSet
        // drops the duplicate if the file scan adds the same name.
        result.addAll(LibrariesHelper.getLibrariesNameSet(sourceManager).stream().map(libName -> "uml/imports/"+libName+".import.xml").collect(Collectors.toSet()));

        // try-with-resources closes the file stream, and an IOException is rethrown unchecked.
        try (Stream<Path> sourceFiles = sourceManager.getSourceFilesStream()) {
            Path projectPath = sourceManager.getProjectFolder().toPath();
            sourceFiles
                            .filter(path -> {
                                // The path is made relative to the project folder, with separators
                                // turned into "/", before the suffix test.
                                String s = projectPath.relativize(path).toString().replace(System.getProperty("file.separator"), "/");
                                return s.endsWith(".library.json") || s.endsWith(".bpmn.json") || s.endsWith(".module.json") || s.endsWith(".api.json");
                            })
                            .forEach(path -> {
                                String s = projectPath.relativize(path).toString().replace(System.getProperty("file.separator"), "/");
                                if (s.endsWith(".library.json")){
                                    // Output names use only the bare file name, so folders are
                                    // dropped: a/orders.library.json yields
                                    // uml/imports/orders.import.xml.
                                    result.add("uml/imports/"+path.getFileName().toString().replace(".library.json", ".import.xml"));
                                } else if (s.endsWith(".bpmn.json")){
                                    // One BPMN file yields three ids; flow.bpmn.json gives
                                    // uml/imports/flow.bpmn.import.xml,
                                    // uml/flow.bpmn.implementation.xml and
                                    // uml/flow.bpmn.service.xml.
                                    result.add("uml/imports/"+path.getFileName().toString().replace(".bpmn.json", ".bpmn.import.xml"));
                                    result.add("uml/"+path.getFileName().toString().replace(".bpmn.json", ".bpmn.implementation.xml"));
                                    result.add("uml/"+path.getFileName().toString().replace(".bpmn.json", ".bpmn.service.xml"));
                                } else if (s.endsWith(".module.json") || s.endsWith(".api.json")){
                                    // replace swaps every ".json" occurrence, so
                                    // billing.module.json becomes uml/billing.module.xml.
                                    result.add("uml/"+path.getFileName().toString().replace(".json", ".xml"));
                                }
                            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        return result;
    }

}
