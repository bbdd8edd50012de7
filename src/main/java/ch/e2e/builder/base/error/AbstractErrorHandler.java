/*
 * Accumulates errors in the order they are reported; hasErrors turns true after the first one.
 */
package ch.e2e.builder.base.error;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the errors of one task.
 */
public abstract class AbstractErrorHandler {

    private final List<Throwable> errors = new ArrayList<>();

    public void error(Throwable error) {
        errors.add(error);
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    public int getErrorCount() {
        return errors.size();
    }

    public List<Throwable> getErrors() {
        // Returns the internal list itself, so callers see later additions.
        return errors;
    }
}
