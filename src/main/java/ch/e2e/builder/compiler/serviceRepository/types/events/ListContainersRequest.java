/*
 * Request body for listing containers. It holds a Filters object whose label list narrows the
 * result. Both the filters and their list start out empty rather than null, so a default request
 * can be sent as is.
 */
package ch.e2e.builder.compiler.serviceRepository.types.events;

import java.util.ArrayList;
import java.util.List;

public class ListContainersRequest {
    private Filters filters = new Filters();

    public Filters getFilters() {
        return filters;
    }

    public void setFilters(Filters filters) {
        this.filters = filters;
    }

    /**
     * Only containers that carry every label are listed.
     */
    public static class Filters {
        private List<String> label = new ArrayList<>();

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }
    }
}
