/* Stand-in for Firebase Messaging's TopicOperation: subscribe ("S") or unsubscribe ("U") one topic. */
package com.google.firebase.messaging;

public final class TopicOperation {
    public static final String OPERATION_SUBSCRIBE = "S";

    private final String operation;
    private final String topic;

    /**
     * Topic names are not checked here, whereas Firebase's TopicOperation rejects a topic name
     * that is not valid.
     */
    public TopicOperation(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }

    public String getOperation() {
        return operation;
    }

    public String getTopic() {
        return topic;
    }
}
