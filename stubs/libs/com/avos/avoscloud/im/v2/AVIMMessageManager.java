// Stand-in for the LeanCloud IM v2 handler registry, com.avos.avoscloud.im.v2.AVIMMessageManager,
// written from its callers. AVIMConversation.sendMessage delivers through it.
package com.avos.avoscloud.im.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AVIMMessageManager {

    private static final Map<Class<? extends AVIMMessage>, List<MessageHandler<?>>> handlers =
            new LinkedHashMap<Class<? extends AVIMMessage>, List<MessageHandler<?>>>();

    private static AVIMConversationEventHandler conversationEventHandler;

    public static synchronized void registerMessageHandler(Class<? extends AVIMMessage> clazz,
            MessageHandler<?> handler) {
        List<MessageHandler<?>> list = handlers.get(clazz);
        if (list == null) {
            list = new ArrayList<MessageHandler<?>>();
            handlers.put(clazz, list);
        }
        if (!list.contains(handler)) {
            list.add(handler);
        }
    }

    public static synchronized void unregisterMessageHandler(Class<? extends AVIMMessage> clazz,
            MessageHandler<?> handler) {
        List<MessageHandler<?>> list = handlers.get(clazz);
        if (list != null) {
            list.remove(handler);
        }
    }

    public static synchronized void setConversationEventHandler(AVIMConversationEventHandler handler) {
        conversationEventHandler = handler;
    }

    public static synchronized AVIMConversationEventHandler getConversationEventHandler() {
        return conversationEventHandler;
    }

    /** Tells every handler registered for the message's class (or a superclass of it). Main thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void dispatchMessage(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
        List<MessageHandler<?>> targets = new ArrayList<MessageHandler<?>>();
        synchronized (AVIMMessageManager.class) {
            for (Map.Entry<Class<? extends AVIMMessage>, List<MessageHandler<?>>> e : handlers.entrySet()) {
                if (e.getKey().isInstance(message)) {
                    targets.addAll(e.getValue());
                }
            }
        }
        for (MessageHandler handler : targets) {
            handler.onMessage(message, conversation, client);
        }
    }
}
