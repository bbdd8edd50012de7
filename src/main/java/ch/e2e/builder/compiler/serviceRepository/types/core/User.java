package ch.e2e.builder.compiler.serviceRepository.types.core;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The user of a request; the compiler sends an empty one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class User {
}
