package ch.e2e.builder.compiler.build.tasks.model.dev;

import ch.e2e.builder.compiler.build.tasks.source.SourceManager;

/**
 * Asks the started development service to serve the project's dev workspace on its serve port.
 */
public class DevServeTask extends DevTask {

	public static Boolean select(String id) {
		return id.equals("dev.serve");
	}

	public DevServeTask(SourceManager sourceManager, String id) {
		super(sourceManager, id);
	}

	@Override
	protected String getPath() {
		return "serve";
	}
}
