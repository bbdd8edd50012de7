package ch.e2e.builder.compiler.serviceRepository.types;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A container as the service repository lists it; fields other than these are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Container {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
