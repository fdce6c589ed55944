/* Stand-in for Google's datatransport EventInternal: one stored event and the builder that makes it. */
package com.google.android.datatransport.runtime;

public final class EventInternal {
    private final String transportName;
    private final Integer code;
    private final EncodedPayload encodedPayload;
    private final long eventMillis;
    private final long uptimeMillis;

    private EventInternal(Builder b) {
        transportName = b.transportName;
        code = b.code;
        encodedPayload = b.encodedPayload;
        eventMillis = b.eventMillis;
        uptimeMillis = b.uptimeMillis;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getTransportName() {
        return transportName;
    }

    public Integer getCode() {
        return code;
    }

    public EncodedPayload getEncodedPayload() {
        return encodedPayload;
    }

    public long getEventMillis() {
        return eventMillis;
    }

    public long getUptimeMillis() {
        return uptimeMillis;
    }

    public static final class Builder {
        private String transportName;
        private Integer code;
        private EncodedPayload encodedPayload;
        private Long eventMillis;
        private Long uptimeMillis;

        public Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        public Builder setCode(Integer code) {
            this.code = code;
            return this;
        }

        public Builder setEncodedPayload(EncodedPayload encodedPayload) {
            this.encodedPayload = encodedPayload;
            return this;
        }

        public Builder setEventMillis(long eventMillis) {
            this.eventMillis = eventMillis;
            return this;
        }

        public Builder setUptimeMillis(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        public EventInternal build() {
            // The real AutoValue builder also requires a metadata map, and its message names each
            // missing field.
            if (transportName == null || encodedPayload == null || eventMillis == null || uptimeMillis == null) {
                throw new IllegalStateException("Missing required properties of EventInternal");
            }
            return new EventInternal(this);
        }
    }
}
