/*
 * Options for a remove call: one force flag, false unless it is set.
 */
package ch.e2e.builder.compiler.serviceRepository.types.events.control;

public class RemoveOptions {
    private boolean force;

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
