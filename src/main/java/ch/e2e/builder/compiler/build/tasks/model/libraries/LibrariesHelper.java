/*
 * Lists the project's library names: the file names in the libraries folder that end in the xlib
 * extension, with that extension removed.
 */
package ch.e2e.builder.compiler.build.tasks.model.libraries;

import ch.e2e.builder.compiler.build.tasks.constants.Extensions;
import ch.e2e.builder.compiler.build.tasks.constants.Folders;
import ch.e2e.builder.compiler.build.tasks.source.SourceManager;

import java.io.File;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The project's libraries are the files "libraries/NAME.xlib" of the project folder.
 */
public class LibrariesHelper {

	public static Set<String> getLibrariesNameSet(SourceManager sourceManager) {
		File[] files = new File(sourceManager.getProjectFolder(), Folders.libraries).listFiles((folder, name) -> name.endsWith(Extensions._xlib));
		// If listFiles returns null, e.g. for a missing folder, the result is an empty set. A file
		// named Core plus the extension gives Core.
		return Arrays.stream(files == null ? new File[0] : files)
			.map(file -> file.getName().substring(0, file.getName().length() - Extensions._xlib.length()))
			.collect(Collectors.toSet());
	}
}
