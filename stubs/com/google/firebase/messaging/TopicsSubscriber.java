/*
 * Stand-in for Firebase Messaging's TopicsSubscriber: keeps the topic operations it is given in
 * order and, on sync, applies them to the set of subscribed topics (there is no server) and
 * completes each one's task.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class TopicsSubscriber {
    private final ArrayDeque<Object[]> queue = new ArrayDeque<>();
    private final Set<String> topics = new LinkedHashSet<>();

    /** Queues the operation; its task completes when a sync has applied it. */
    public synchronized Task<Void> addToTopicOperationQueue(TopicOperation operation) {
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        queue.add(new Object[]{operation, done});
        return done.getTask();
    }

    /** Applies every queued operation in order. */
    @SuppressWarnings("unchecked")
    public void startTopicsSyncIfNecessary() {
        // The sync runs synchronously on the caller's thread and no operation can fail, whereas
        // Firebase's subscriber syncs in the background and retries failed operations.
        while (true) {
            Object[] entry;
            synchronized (this) {
                entry = queue.poll();
                if (entry == null) {
                    return;
                }
                TopicOperation op = (TopicOperation) entry[0];
                if (TopicOperation.OPERATION_SUBSCRIBE.equals(op.getOperation())) {
                    topics.add(op.getTopic());
                } else {
                    topics.remove(op.getTopic());
                }
            }
            ((TaskCompletionSource<Void>) entry[1]).setResult(null);
        }
    }

    public synchronized Set<String> getSubscribedTopics() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
    }
}
