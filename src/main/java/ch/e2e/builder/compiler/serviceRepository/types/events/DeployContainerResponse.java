package ch.e2e.builder.compiler.serviceRepository.types.events;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The id of the deployed container; also written as XML into the dev start result.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeployContainerResponse {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
