/*
 * Keeps the messages waiting to be shown on one shared stack. A pushed message replaces a waiting
 * message that has the same uid; otherwise it is added on top, and pops take from the top.
 */
package com.cylelix.lom.utils.messages;

import android.text.TextUtils;

import java.util.Stack;

/**
 * Shared queue of the messages waiting to be displayed
 */
public class MessageQueue {

    private static MessageQueue sharedInstance;
    protected Stack<MessageDescription> queue = new Stack<>();

    public static MessageQueue sharedInstance() {
        if(sharedInstance == null)
            sharedInstance = new MessageQueue();
        return sharedInstance;
    }

    private MessageQueue() {
    }

    public static void flushQueues() {
        MessageQueue.sharedInstance().flush();
    }


    public void pushMessage(MessageDescription message) {
        if (!TextUtils.isEmpty(message.uid)) {
            int index = -1;
            for (int i = 0; i < queue.size(); i++) {
                MessageDescription messageFromQueue = queue.get(i);
                if (message.uid.equals(messageFromQueue.uid)) {
                    index = i;
                    break;
                }
            }
            // Replacing at the same index keeps the old position. For example, with A, B, C
            // queued, a new B stays second and C still pops first.
            if (index != -1) {
                queue.remove(index);
                queue.add(index, message);
                return;
            }
        }

        queue.add(message);
    }

    public MessageDescription popLastMessage() {
        // Returns null on an empty queue instead of letting Stack.pop throw.
        return queue.isEmpty() ? null : queue.pop();
    }

    /**
     * Clears the waiting message list
     */
    public void flush() {
        queue.removeAllElements();
    }

}
