package ch.e2e.builder.compiler.build.tasks.source;

import java.util.function.Predicate;

/**
 * Creates the given class, through its (SourceManager, String id) constructor, for the ids that
 * the selector accepts.
 */
public class SimpleSourceFactory {

	private final Predicate<String> selector;
	private final Class<?> sourceClass;

	public SimpleSourceFactory(Predicate<String> selector, Class<?> sourceClass) {
		this.selector = selector;
		this.sourceClass = sourceClass;
	}

	public boolean select(String id) {
		return selector.test(id);
	}

	public Object create(SourceManager sourceManager, String id) throws ReflectiveOperationException {
		return sourceClass.getConstructor(SourceManager.class, String.class).newInstance(sourceManager, id);
	}
}
