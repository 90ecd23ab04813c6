/*
 * Stand-in of the app's backend: the HTTP server, bound to 127.0.0.1. It answers the app's Thrift
 * calls (TBinaryProtocol, one POST per call, at /api/<path> as the app_apis entries map them) by
 * decoding each argument by its field id into the Iface method's Java type and calling the
 * same-named method of the service object in Backend; it stores and serves the uploaded files
 * (/fs/...), and hands the JSON and HTML endpoints to Web.
 *
 * Start: java -Dstub.port=<port, 0 = any free> [-Dstub.data=<data.json>] com.belnevia.stub.server.BackendServer
 * (class path: this program, the app's compiled com.belnevia.msc.openapi classes, the Thrift
 * stand-in and Gson). Tests call start(port) in-process.
 *
 * Test-only paths, answered to loopback callers only:
 *   GET  /stub/sms?mobile=<mobile>  the last SMS code made for the mobile (there is no SMS gateway)
 *   POST /stub/pay?charge=<id>      marks the pending charge <id> paid and credits its account
 *   POST /stub/app?version=<v>[&force=true]  the app version getApp offers from now on (a release)
 *   GET  /stub/tracks               the usage records received (TAppService.track), one "page item" a line
 */
package com.belnevia.stub.server;

import com.belnevia.msc.openapi.app.TAppService;
import com.belnevia.msc.openapi.comment.TCommentService;
import com.belnevia.msc.openapi.dict.TDictService;
import com.belnevia.msc.openapi.employer.TEmployerService;
import com.belnevia.msc.openapi.employer.TGroupMsgService;
import com.belnevia.msc.openapi.feed.TFeedService;
import com.belnevia.msc.openapi.msg.TChatService;
import com.belnevia.msc.openapi.msg.TMsgService;
import com.belnevia.msc.openapi.parttime.TParttimeService;
import com.belnevia.msc.openapi.pay.TPayService;
import com.belnevia.msc.openapi.sysnotice.SysNotice;
import com.belnevia.msc.openapi.tweet.TTweetService;
import com.belnevia.msc.openapi.type.TAppException;
import com.belnevia.msc.openapi.user.TInterestService;
import com.belnevia.msc.openapi.user.TRelationService;
import com.belnevia.msc.openapi.user.TSessionService;
import com.belnevia.msc.openapi.user.TUserService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.TEnum;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public final class BackendServer {

    /** The methods answered without a session (the rest need a known m_st token). */
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("getApp", "login", "sendVerifySms", "registerUser",
            "getVerifyToken", "resetPassword", "getDict", "getNearestCity", "updateDevice"));

    private static HttpServer current;

    final Backend backend;
    final Web web;
    final Map<String, Service> services = new LinkedHashMap<>();

    /** One served Thrift service: its generated class, its Iface methods and their argument field ids. */
    static final class Service {
        final Class<?> type;
        final Object impl;
        final Map<String, Method> iface = new HashMap<>();
        final Map<String, short[]> fieldIds = new HashMap<>();

        Service(Class<?> type, Object impl) throws Exception {
            this.type = type;
            this.impl = impl;
            for (Method m : Class.forName(type.getName() + "$Iface").getMethods()) {
                iface.putIfAbsent(m.getName(), m);
            }
            for (Method m : iface.values()) {
                fieldIds.put(m.getName(), recordFieldIds(type, m));
            }
        }
    }

    BackendServer(Backend backend) throws Exception {
        this.backend = backend;
        this.web = new Web(backend);
        add("sysNotice", SysNotice.class, backend.sysNotice);
        add("session", TSessionService.class, backend.session);
        add("user", TUserService.class, backend.user);
        add("employer", TEmployerService.class, backend.employer);
        add("dict", TDictService.class, backend.dict);
        add("app", TAppService.class, backend.app);
        add("msg", TMsgService.class, backend.msg);
        add("chat", TChatService.class, backend.chat);
        add("groupMsg", TGroupMsgService.class, backend.groupMsg);
        add("parttime", TParttimeService.class, backend.parttime);
        add("pay", TPayService.class, backend.pay);
        add("comment", TCommentService.class, backend.comment);
        add("tweet", TTweetService.class, backend.tweet);
        add("feed", TFeedService.class, backend.feed);
        add("interest", TInterestService.class, backend.interest);
        add("relation", TRelationService.class, backend.relation);
    }

    private void add(String path, Class<?> type, Object impl) throws Exception {
        services.put(path, new Service(type, impl));
    }

    /** Starts a fresh stand-in (new state from the data file) on 127.0.0.1:port; returns the bound port. */
    public static synchronized int start(int port) throws Exception {
        Backend b;
        try (InputStream in = openData()) {
            b = Backend.load(in);
        }
        BackendServer s = new BackendServer(b);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", s::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        int bound = http.getAddress().getPort();
        b.base = "http://127.0.0.1:" + bound;
        current = http;
        return bound;
    }

    /** Stops the server the last start() made. */
    public static synchronized void stop() {
        if (current != null) {
            current.stop(0);
            current = null;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = start(Integer.getInteger("stub.port", 0));
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "  (apiUrl http://127.0.0.1:" + port + "/api)");
    }

    static InputStream openData() throws IOException {
        String path = System.getProperty("stub.data");
        if (path != null) return new FileInputStream(path);
        InputStream in = BackendServer.class.getResourceAsStream("data.json");
        if (in != null) return in;
        File f = new File("stubs/server/com/belnevia/stub/server/data.json");
        if (f.exists()) return new FileInputStream(f);
        throw new IOException("data.json not found: give -Dstub.data=<path>");
    }

    // ---------------------------------------------------------------- routing

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Web.Reply r;
            if (path.equals("/api/avos/sign")) {
                synchronized (backend) {
                    r = web.avosSign(ex);
                }
            } else if (path.startsWith("/api/")) {
                Service s = services.get(path.substring(5));
                r = s == null ? Web.Reply.text(404, "no such service") : thrift(s, ex, body);
            } else if (path.equals("/fs/upload")) {
                synchronized (backend) {
                    r = upload(ex, body);
                }
            } else if (path.startsWith("/fs/")) {
                synchronized (backend) {
                    r = file(path.substring(4));
                }
            } else if (path.startsWith("/stub/")) {
                synchronized (backend) {
                    r = testOnly(ex, path);
                }
            } else {
                synchronized (backend) {
                    r = web.handle(ex, path, body);
                }
            }
            r.send(ex);
        } catch (Throwable t) {
            t.printStackTrace();
            Web.Reply.text(500, String.valueOf(t)).send(ex);
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- Thrift

    Web.Reply thrift(Service s, HttpExchange ex, byte[] body) throws TException {
        TProtocol in = new TBinaryProtocol(new TIOStreamTransport(new ByteArrayInputStream(body)));
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        TProtocol out = new TBinaryProtocol(new TIOStreamTransport(bout));
        TMessage call = in.readMessageBegin();
        Method m = s.iface.get(call.name);
        Method impl = null;
        if (m != null) {
            try {
                impl = s.impl.getClass().getMethod(m.getName(), m.getParameterTypes());
            } catch (NoSuchMethodException e) {
                impl = null;
            }
        }
        if (impl == null) {
            skipFields(in);
            in.readMessageEnd();
            out.writeMessageBegin(new TMessage(call.name, TMessageType.EXCEPTION, call.seqid));
            new TApplicationException(TApplicationException.UNKNOWN_METHOD, "unknown method " + call.name).write(out);
            out.writeMessageEnd();
            return thriftReply(bout);
        }
        Object[] args = readArgs(in, m, s.fieldIds.get(m.getName()));
        in.readMessageEnd();
        Object result;
        TAppException error = null;
        synchronized (backend) {
            Long caller = ex.getRequestHeaders().getFirst("m_st") == null ? null
                    : backend.sessions.get(ex.getRequestHeaders().getFirst("m_st"));
            Backend.CALLER.set(caller);
            Backend.TOKEN.set(ex.getRequestHeaders().getFirst("m_st"));
            try {
                if (!PUBLIC.contains(m.getName()) && caller == null) {
                    throw ex.getRequestHeaders().getFirst("m_st") == null ? Backend.err(203, "请先登录")
                            : Backend.err(202, "登录已失效，请重新登录");
                }
                result = impl.invoke(s.impl, args);
            } catch (TAppException e) {
                result = null;
                error = e;
            } catch (InvocationTargetException e) {
                result = null;
                if (e.getCause() instanceof TAppException) {
                    error = (TAppException) e.getCause();
                } else {
                    e.getCause().printStackTrace();
                    out.writeMessageBegin(new TMessage(call.name, TMessageType.EXCEPTION, call.seqid));
                    new TApplicationException(TApplicationException.INTERNAL_ERROR, String.valueOf(e.getCause())).write(out);
                    out.writeMessageEnd();
                    return thriftReply(bout);
                }
            } catch (IllegalAccessException e) {
                throw new TException(e);
            } finally {
                Backend.CALLER.remove();
                Backend.TOKEN.remove();
            }
        }
        out.writeMessageBegin(new TMessage(call.name, TMessageType.REPLY, call.seqid));
        if (error != null) {
            // Any TAppException goes into reply field 1 here, whatever field id the service's
            // throws clause declares for it; a generated Thrift processor writes the exception
            // under its declared id.
            out.writeFieldBegin(new TField(TType.STRUCT, (short) 1));
            error.write(out);
            out.writeFieldEnd();
        } else if (result != null) {
            Type rt = m.getGenericReturnType();
            out.writeFieldBegin(new TField(wireType(rt), (short) 0));
            write(out, result, rt);
            out.writeFieldEnd();
        }
        out.writeFieldStop();
        out.writeMessageEnd();
        return thriftReply(bout);
    }

    static Web.Reply thriftReply(ByteArrayOutputStream bout) {
        return new Web.Reply(200, "application/x-thrift", bout.toByteArray());
    }

    static void skipFields(TProtocol in) throws TException {
        while (true) {
            TField f = in.readFieldBegin();
            if (f.type == TType.STOP) return;
            TProtocolUtil.skip(in, f.type);
            in.readFieldEnd();
        }
    }

    /** Reads the argument fields: each id goes to its parameter; a missing field leaves null; a wrong type is skipped. */
    static Object[] readArgs(TProtocol in, Method m, short[] ids) throws TException {
        Type[] types = m.getGenericParameterTypes();
        Object[] args = new Object[types.length];
        while (true) {
            TField f = in.readFieldBegin();
            if (f.type == TType.STOP) break;
            int idx = -1;
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] == f.id) idx = i;
            }
            if (idx >= 0 && f.type == wireType(types[idx])) {
                args[idx] = read(in, types[idx]);
            } else {
                TProtocolUtil.skip(in, f.type);
            }
            in.readFieldEnd();
        }
        return args;
    }

    static Class<?> raw(Type t) {
        return t instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) t).getRawType() : (Class<?>) t;
    }

    static Type typeArg(Type t, int i) {
        return ((ParameterizedType) t).getActualTypeArguments()[i];
    }

    static byte wireType(Type t) {
        Class<?> c = raw(t);
        if (c == Boolean.class || c == boolean.class) return TType.BOOL;
        if (c == Byte.class || c == byte.class) return TType.BYTE;
        if (c == Short.class || c == short.class) return TType.I16;
        if (c == Integer.class || c == int.class || TEnum.class.isAssignableFrom(c)) return TType.I32;
        if (c == Long.class || c == long.class) return TType.I64;
        if (c == String.class) return TType.STRING;
        if (List.class.isAssignableFrom(c)) return TType.LIST;
        if (Set.class.isAssignableFrom(c)) return TType.SET;
        if (Map.class.isAssignableFrom(c)) return TType.MAP;
        return TType.STRUCT;
    }

    static Object read(TProtocol in, Type t) throws TException {
        Class<?> c = raw(t);
        try {
            if (c == Boolean.class) return in.readBool();
            if (c == Byte.class) return in.readByte();
            if (c == Short.class) return in.readI16();
            if (c == Integer.class) return in.readI32();
            if (c == Long.class) return in.readI64();
            if (c == String.class) return in.readString();
            if (TEnum.class.isAssignableFrom(c)) return c.getMethod("findByValue", int.class).invoke(null, in.readI32());
            if (List.class.isAssignableFrom(c)) {
                TList l = in.readListBegin();
                List<Object> out = new ArrayList<>();
                for (int i = 0; i < l.size; i++) out.add(read(in, typeArg(t, 0)));
                in.readListEnd();
                return out;
            }
            if (Set.class.isAssignableFrom(c)) {
                TSet l = in.readSetBegin();
                // Sets and maps read here keep the order their elements came in on the wire, while
                // the structs a generated Thrift client or processor reads fill a plain HashSet or
                // HashMap.
                Set<Object> out = new LinkedHashSet<>();
                for (int i = 0; i < l.size; i++) out.add(read(in, typeArg(t, 0)));
                in.readSetEnd();
                return out;
            }
            if (Map.class.isAssignableFrom(c)) {
                TMap l = in.readMapBegin();
                Map<Object, Object> out = new LinkedHashMap<>();
                for (int i = 0; i < l.size; i++) {
                    Object k = read(in, typeArg(t, 0));
                    out.put(k, read(in, typeArg(t, 1)));
                }
                in.readMapEnd();
                return out;
            }
            TBase b = (TBase) c.getDeclaredConstructor().newInstance();
            b.read(in);
            return b;
        } catch (ReflectiveOperationException e) {
            throw new TException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static void write(TProtocol out, Object v, Type t) throws TException {
        Class<?> c = raw(t);
        if (c == Boolean.class) out.writeBool((Boolean) v);
        else if (c == Byte.class) out.writeByte((Byte) v);
        else if (c == Short.class) out.writeI16((Short) v);
        else if (c == Integer.class) out.writeI32((Integer) v);
        else if (c == Long.class) out.writeI64((Long) v);
        else if (c == String.class) out.writeString((String) v);
        else if (TEnum.class.isAssignableFrom(c)) out.writeI32(((TEnum) v).getValue());
        else if (List.class.isAssignableFrom(c)) {
            List<Object> l = (List<Object>) v;
            out.writeListBegin(new TList(wireType(typeArg(t, 0)), l.size()));
            for (Object o : l) write(out, o, typeArg(t, 0));
            out.writeListEnd();
        } else if (Set.class.isAssignableFrom(c)) {
            Set<Object> l = (Set<Object>) v;
            out.writeSetBegin(new TSet(wireType(typeArg(t, 0)), l.size()));
            for (Object o : l) write(out, o, typeArg(t, 0));
            out.writeSetEnd();
        } else if (Map.class.isAssignableFrom(c)) {
            Map<Object, Object> l = (Map<Object, Object>) v;
            out.writeMapBegin(new TMap(wireType(typeArg(t, 0)), wireType(typeArg(t, 1)), l.size()));
            for (Map.Entry<Object, Object> e : l.entrySet()) {
                write(out, e.getKey(), typeArg(t, 0));
                write(out, e.getValue(), typeArg(t, 1));
            }
            out.writeMapEnd();
        } else {
            ((TBase) v).write(out);
        }
    }

    /**
     * The argument field ids of an Iface method, learnt from the app's own generated Client: it is
     * made to send a call with every argument set, and the ids it writes are read back in order.
     */
    static short[] recordFieldIds(Class<?> service, Method m) throws Exception {
        Object[] dummy = new Object[m.getParameterCount()];
        Class<?>[] types = m.getParameterTypes();
        for (int i = 0; i < types.length; i++) dummy[i] = dummy(types[i]);
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        InputStream noReply = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("request recorded");
            }
        };
        TProtocol p = new TBinaryProtocol(new TIOStreamTransport(noReply, bout));
        Object client = Class.forName(service.getName() + "$Client").getConstructor(TProtocol.class).newInstance(p);
        try {
            client.getClass().getMethod(m.getName(), types).invoke(client, dummy);
        } catch (InvocationTargetException expected) {
            // the Client stops when it tries to read a reply; the request is written by then
        }
        TProtocol in = new TBinaryProtocol(new TIOStreamTransport(new ByteArrayInputStream(bout.toByteArray())));
        in.readMessageBegin();
        List<Short> ids = new ArrayList<>();
        while (true) {
            TField f = in.readFieldBegin();
            if (f.type == TType.STOP) break;
            ids.add(f.id);
            TProtocolUtil.skip(in, f.type);
            in.readFieldEnd();
        }
        if (ids.size() != types.length) {
            throw new IllegalStateException(service.getSimpleName() + "." + m.getName() + ": " + ids.size() + " fields for " + types.length + " arguments");
        }
        short[] r = new short[ids.size()];
        for (int i = 0; i < r.length; i++) r[i] = ids.get(i);
        return r;
    }

    static Object dummy(Class<?> c) throws Exception {
        if (c == Boolean.class) return Boolean.TRUE;
        if (c == Byte.class) return (byte) 0;
        if (c == Short.class) return (short) 0;
        if (c == Integer.class) return 0;
        if (c == Long.class) return 0L;
        if (c == Double.class) return 0d;
        if (c == String.class) return "";
        if (c.isEnum()) return c.getEnumConstants()[0];
        if (List.class.isAssignableFrom(c)) return new ArrayList<>();
        if (Set.class.isAssignableFrom(c)) return new HashSet<>();
        if (Map.class.isAssignableFrom(c)) return new HashMap<>();
        return c.getDeclaredConstructor().newInstance();
    }

    // ---------------------------------------------------------------- files

    /** A multipart upload (field "space" plus one or more file parts): one stored file per part. */
    Web.Reply upload(HttpExchange ex, byte[] body) {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        List<Web.Part> parts = Web.multipart(ct, body);
        String space = null;
        for (Web.Part p : parts) {
            if (p.filename == null && "space".equals(p.name)) space = new String(p.data, StandardCharsets.UTF_8).trim();
        }
        String token = ex.getRequestHeaders().getFirst("m_st");
        Long owner = token == null ? null : backend.sessions.get(token);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Web.Part p : parts) {
            if (p.filename == null) continue;
            Backend.StoredFile f = new Backend.StoredFile();
            f.id = backend.nextId();
            f.ownerId = owner == null ? 0 : owner;
            f.name = p.filename;
            f.space = space;
            f.contentType = p.contentType == null || p.contentType.equals("application/octet-stream") ? guessType(p.filename) : p.contentType;
            f.bytes = p.data;
            f.date = backend.now();
            backend.files.put(f.id, f);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", f.id);
            m.put("name", f.name);
            m.put("url", backend.fileUrl(f.id));
            m.put("size", f.bytes.length);
            out.add(m);
        }
        if (out.isEmpty()) return Web.Reply.json(400, Map.of("code", "54", "msg", "没有收到文件"));
        return Web.Reply.json(200, out.size() == 1 ? out.get(0) : out);
    }

    static String guessType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".amr")) return "audio/amr";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        return "application/octet-stream";
    }

    /**
     * /fs/<id> serves a stored file; /fs/art/<name>.png (or .gif) the solid placeholder picture the data file names;
     * /fs/app/<appId>-<version>.apk the installation package of the version offered.
     */
    Web.Reply file(String rest) throws IOException {
        if (rest.startsWith("app/") && rest.endsWith("-" + backend.data.app.version + ".apk")) {
            String appId = rest.substring(4, rest.length() - backend.data.app.version.length() - 5);
            return new Web.Reply(200, "application/vnd.android.package-archive", backend.appPackage(appId));
        }
        if (rest.startsWith("art/") && (rest.endsWith(".png") || rest.endsWith(".gif"))) {
            Backend.Art a = backend.data.art.get(rest.substring(4, rest.length() - 4));
            if (a == null) return Web.Reply.text(404, "no such picture");
            String format = rest.substring(rest.length() - 3);
            return new Web.Reply(200, "image/" + format, image(a, format));
        }
        try {
            Backend.StoredFile f = backend.files.get(Long.parseLong(rest.split("/")[0]));
            if (f != null) return new Web.Reply(200, f.contentType, f.bytes);
        } catch (NumberFormatException e) {
            // not a file id
        }
        return Web.Reply.text(404, "no such file");
    }

    /** The solid picture of a data file's art entry, as PNG. */
    static byte[] png(Backend.Art a) {
        return image(a, "png");
    }

    /** The solid picture of a data file's art entry, in the given ImageIO format (png, gif). */
    static byte[] image(Backend.Art a, String format) {
        BufferedImage img = new BufferedImage(a.w, a.h, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(Color.decode(a.color));
        g.fillRect(0, 0, a.w, a.h);
        g.dispose();
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, bout);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bout.toByteArray();
    }

    // ---------------------------------------------------------------- test-only paths

    Web.Reply testOnly(HttpExchange ex, String path) {
        if (!ex.getRemoteAddress().getAddress().isLoopbackAddress()) return Web.Reply.text(403, "loopback only");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if (path.equals("/stub/sms")) {
            String code = backend.smsCodes.get(q.get("mobile"));
            return code == null ? Web.Reply.text(404, "no code for this mobile") : Web.Reply.text(200, code);
        }
        if (path.equals("/stub/pay") && "POST".equals(ex.getRequestMethod())) {
            try {
                return backend.markPaid(Long.parseLong(q.get("charge"))) ? Web.Reply.text(200, "paid")
                        : Web.Reply.text(404, "no pending charge");
            } catch (NumberFormatException | NullPointerException e) {
                return Web.Reply.text(400, "charge=<id> needed");
            }
        }
        if (path.equals("/stub/app") && "POST".equals(ex.getRequestMethod()) && q.get("version") != null) {
            backend.data.app.version = q.get("version");
            backend.data.app.force = Boolean.parseBoolean(q.get("force"));
            return Web.Reply.text(200, "offered " + backend.data.app.version);
        }
        if (path.equals("/stub/tracks")) {
            StringBuilder sb = new StringBuilder();
            for (com.belnevia.msc.openapi.app.TTrack t : backend.tracks) {
                sb.append(t.getPage()).append(' ').append(t.getItem()).append('\n');
            }
            return Web.Reply.text(200, sb.toString());
        }
        return Web.Reply.text(404, "unknown test path");
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }
}
