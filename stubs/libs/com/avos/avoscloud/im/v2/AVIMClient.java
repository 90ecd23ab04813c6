// Stand-in for the LeanCloud IM v2 client, com.avos.avoscloud.im.v2.AVIMClient, written from its
// callers. It is the app's chat transport, working in this process:
// - getInstance(clientId) gives one client per id (a closed client is forgotten; the next
//   getInstance makes a new one).
// - open(cb): asks the SignatureFactory set with setSignatureFactory (if any) for the client's
//   signature on a background thread, as the app's AvosSignatureFactory makes a blocking HTTP call;
//   a SignatureException or a null signature fails the open. Then cb.done(client, e) on the main
//   thread.
// - Only an open client receives messages: AVIMConversation.sendMessage delivers each message to
//   every other open client (all clients count as members; the sender's own client is not told of
//   its own message, as a server does not echo it). Sending needs no open.
// All callbacks run on the main thread (a Handler on the main Looper).
package com.avos.avoscloud.im.v2;

import android.os.Handler;
import android.os.Looper;

import com.avos.avoscloud.Signature;
import com.avos.avoscloud.SignatureFactory;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AVIMClient {

    private static final Map<String, AVIMClient> clients = new LinkedHashMap<String, AVIMClient>();
    private static SignatureFactory signatureFactory;
    private static Handler mainHandler;

    private final String clientId;
    private final Map<String, AVIMConversation> conversations = new HashMap<String, AVIMConversation>();
    private volatile boolean open;

    private AVIMClient(String clientId) {
        this.clientId = clientId;
    }

    public static AVIMClient getInstance(String clientId) {
        synchronized (clients) {
            AVIMClient client = clients.get(clientId);
            if (client == null) {
                client = new AVIMClient(clientId);
                clients.put(clientId, client);
            }
            return client;
        }
    }

    public static void setSignatureFactory(SignatureFactory factory) {
        signatureFactory = factory;
    }

    public String getClientId() {
        return clientId;
    }

    public void open(final AVIMClientCallback callback) {
        final SignatureFactory factory = signatureFactory;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                AVIMException error = null;
                if (factory != null) {
                    try {
                        Signature signature = factory.createSignature(clientId, Collections.<String>emptyList());
                        if (signature == null || signature.getSignature() == null) {
                            error = new AVIMException(4102, "登录签名无效");
                        }
                    } catch (SignatureFactory.SignatureException e) {
                        error = new AVIMException("登录签名失败", e);
                    }
                }
                final AVIMException result = error;
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            open = true;
                            synchronized (clients) {
                                clients.put(clientId, AVIMClient.this);
                            }
                        }
                        if (callback != null) {
                            callback.done(AVIMClient.this, result);
                        }
                    }
                });
            }
        }, "avim-open");
        thread.setDaemon(true);
        thread.start();
    }

    public void close(final AVIMClientCallback callback) {
        open = false;
        synchronized (clients) {
            if (clients.get(clientId) == this) {
                clients.remove(clientId);
            }
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.done(AVIMClient.this, null);
                }
            }
        });
    }

    public AVIMConversation getConversation(String conversationId) {
        synchronized (conversations) {
            AVIMConversation conversation = conversations.get(conversationId);
            if (conversation == null) {
                conversation = new AVIMConversation(this, conversationId);
                conversations.put(conversationId, conversation);
            }
            return conversation;
        }
    }

    boolean isOpen() {
        return open;
    }

    /** The open clients other than the given one: the receivers of its messages. */
    static List<AVIMClient> receiversOf(AVIMClient sender) {
        List<AVIMClient> receivers = new ArrayList<AVIMClient>();
        synchronized (clients) {
            for (AVIMClient client : clients.values()) {
                if (client != sender && client.isOpen()) {
                    receivers.add(client);
                }
            }
        }
        return receivers;
    }

    static void runOnMain(Runnable runnable) {
        synchronized (AVIMClient.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(runnable);
    }
}
