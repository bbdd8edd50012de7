/*
 * Generic response envelope holding a message and a typed payload; Jackson skips any JSON fields
 * not declared here.
 */
package ch.e2e.builder.compiler.serviceRepository.types.core;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The envelope of every response; a message type other than INFO means failure.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PasResponse<T> {
    private Message message;
    private T payload;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public T getPayload() {
        return payload;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    /**
     * The nested class carries its own ignore setting, since the outer annotation does not cover
     * it; unknown fields inside the message are skipped too.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Message {
        private String type;
        private String internalInfo;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getInternalInfo() {
            return internalInfo;
        }

        public void setInternalInfo(String internalInfo) {
            this.internalInfo = internalInfo;
        }
    }
}
