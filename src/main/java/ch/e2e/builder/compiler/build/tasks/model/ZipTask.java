/*
 * Packs files into one zip archive as a cacheable build task. By default it zips every regular
 * file under the work-folder directory whose path matches the destination path without its
 * extension. Subclasses can add folders, map extra files to chosen entry names, or narrow
 * doFilter. Each run deletes and recreates the archive, and I/O failures go to the error handler
 * instead of ending the build.
 */
package ch.e2e.builder.compiler.build.tasks.model;

import ch.e2e.builder.compiler.build.BuildException;
import ch.e2e.builder.compiler.build.tasks.CacheAbleTask;
import ch.e2e.builder.compiler.build.tasks.source.SourceManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public abstract class ZipTask extends CacheAbleTask {

	public ZipTask(SourceManager sourceManager, String id) {
		super(sourceManager, id);
	}

	@Override
	protected String getDestinationFileExtension() {
		return ".zip";
	}

	private void putSourceInZipEntry(ZipOutputStream zs, Path sourcePath, String zipEntryPath) {
		if (doFilter(sourcePath)) {
			try {
				// The regex "\\\\" matches a single backslash, so Windows-style relative paths
				// become slash-separated entry names. Directories never reach this point under the
				// default filter, so no directory entries are written.
				zs.putNextEntry(new ZipEntry(zipEntryPath.replaceAll("\\\\", "/")));
				Files.copy(sourcePath, zs);
				zs.closeEntry();
			} catch (IOException e) {
				// A failure on one file is reported, and the walk goes on with the next file.
				getErrorHandler().error(e);
			}
		}
	}

	protected Path[] getInputFolderPaths() {
		return new Path[] {
			getSourceManager().getWorkFolder().toPath().resolve(getDestinationFilePathWithoutExtension())
		};
	}

	/**
	 * Keys are entry names and values are the files stored under them; there are none by default.
	 */
	protected Map<String, File> getInputFiles() {
		return new HashMap<>();
	}

	@Override
	protected void executeTask(int dependencyLevel) throws BuildException {
		try {
			// delete old file
			Files.deleteIfExists(getDestinationFile().toPath());

			Files.createDirectories(getDestinationFile().getParentFile().toPath());
			Path destinationPath = Files.createFile(getDestinationFile().toPath());
			try (ZipOutputStream zs = new ZipOutputStream(Files.newOutputStream(destinationPath))) {

				for (Path inputPath : getInputFolderPaths()) {
					try (Stream<Path> paths = Files.walk(inputPath)) {
						// Entry names are relative to their input folder, so work/x/a/b.txt under
						// input work/x becomes a/b.txt. Files.walk also yields the folder itself,
						// and doFilter drops it.
						paths.forEach(path -> putSourceInZipEntry(zs, path, inputPath.relativize(path).toString()));
					}
				}

				// Extra files are added after all folder contents. A key equal to an earlier entry
				// name makes putNextEntry throw a ZipException, which is reported, and that file
				// is skipped.
				for (Map.Entry<String, File> inputFile : getInputFiles().entrySet()) {
					putSourceInZipEntry(zs, inputFile.getValue().toPath(), inputFile.getKey());
				}
			}
		} catch (Exception e) {
			getErrorHandler().error(e);
		}
	}

	protected boolean doFilter(Path path) {
		return !Files.isDirectory(path);
	}
}
