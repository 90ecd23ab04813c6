// Part of the LeanCloud IM v2 stand-in (no class of that SDK): the "server" side, kept in this
// process. It holds every conversation's messages in memory, in the order they were stored, gives
// each one an id and a timestamp (strictly increasing, so history pages never overlap), and keeps
// the files of file messages, served to HTTP clients from a small loopback server
// (http://127.0.0.1:<port>/files/<id>/<name>) that starts on the first file.
package com.avos.avoscloud.im.v2;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

final class AVIMStore {

    private static final Map<String, List<AVIMMessage>> conversations = new HashMap<String, List<AVIMMessage>>();
    private static long lastTimestamp;

    private static final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private static HttpServer fileServer;

    private AVIMStore() {
    }

    /** Stores a copy of the message in the conversation; stamps the sender's instance the same way. */
    static synchronized AVIMMessage store(String conversationId, String from, AVIMMessage message) {
        long now = Math.max(System.currentTimeMillis(), lastTimestamp + 1);
        lastTimestamp = now;
        String id = UUID.randomUUID().toString().replace("-", "");
        message.stored(conversationId, id, from, now);
        AVIMMessage copy = copy(message);
        List<AVIMMessage> list = conversations.get(conversationId);
        if (list == null) {
            list = new ArrayList<AVIMMessage>();
            conversations.put(conversationId, list);
        }
        list.add(copy);
        return copy;
    }

    /** The newest {@code limit} messages, oldest first. */
    static synchronized List<AVIMMessage> latest(String conversationId, int limit) {
        List<AVIMMessage> list = conversations.get(conversationId);
        return page(list, list == null ? 0 : list.size(), limit);
    }

    /**
     * The {@code limit} messages just before the given one (by id, or when the id is null or
     * unknown, by timestamp: those stored strictly earlier), oldest first.
     */
    static synchronized List<AVIMMessage> before(String conversationId, String messageId, long timestamp, int limit) {
        List<AVIMMessage> list = conversations.get(conversationId);
        if (list == null) {
            return new ArrayList<AVIMMessage>();
        }
        int end = -1;
        if (messageId != null) {
            for (int i = 0; i < list.size(); i++) {
                if (messageId.equals(list.get(i).getMessageId())) {
                    end = i;
                    break;
                }
            }
        }
        if (end < 0) {
            end = 0;
            while (end < list.size() && list.get(end).getTimestamp() < timestamp) {
                end++;
            }
        }
        return page(list, end, limit);
    }

    private static List<AVIMMessage> page(List<AVIMMessage> list, int end, int limit) {
        List<AVIMMessage> result = new ArrayList<AVIMMessage>();
        if (list == null) {
            return result;
        }
        for (int i = Math.max(0, end - Math.max(0, limit)); i < end; i++) {
            result.add(copy(list.get(i)));
        }
        return result;
    }

    /** Each reader gets its own instance, as it would from the wire. */
    @SuppressWarnings("unchecked")
    static <T extends AVIMMessage> T copy(T message) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(message);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (T) in.readObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps the bytes and answers the URL they are served at. */
    static synchronized String putFile(String name, byte[] data) throws IOException {
        if (fileServer == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/files/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    serve(exchange);
                }
            });
            server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "avim-files");
                    t.setDaemon(true);
                    return t;
                }
            }));
            server.start();
            fileServer = server;
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        files.put(id, data);
        return "http://127.0.0.1:" + fileServer.getAddress().getPort() + "/files/" + id + "/"
                + URLEncoder.encode(name, "UTF-8").replace("+", "%20");
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        byte[] data = null;
        if (parts.length >= 3 && "GET".equals(exchange.getRequestMethod())) {
            synchronized (AVIMStore.class) {
                data = files.get(parts[2]);
            }
        }
        if (data == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = URLConnection.guessContentTypeFromName(parts[parts.length - 1]);
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, data.length);
        OutputStream out = exchange.getResponseBody();
        out.write(data);
        out.close();
    }
}
