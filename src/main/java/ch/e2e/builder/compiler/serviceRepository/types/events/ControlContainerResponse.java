package ch.e2e.builder.compiler.serviceRepository.types.events;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The answer to a container action; the compiler reads nothing from it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ControlContainerResponse {
}
