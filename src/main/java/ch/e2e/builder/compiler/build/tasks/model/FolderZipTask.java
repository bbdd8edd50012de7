package ch.e2e.builder.compiler.build.tasks.model;

import ch.e2e.builder.compiler.build.tasks.source.SourceManager;

/**
 * Zips the work folder named by the id without ".zip", e.g. "Orders.zip" zips "Orders/".
 */
public class FolderZipTask extends ZipTask {

	public static Boolean select(String id) {
		return id.endsWith(".zip");
	}

	public FolderZipTask(SourceManager sourceManager, String id) {
		super(sourceManager, id);
	}
}
