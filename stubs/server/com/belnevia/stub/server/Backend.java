/*
 * Stand-in of the app's backend: its state (in memory) and the Thrift services the app calls.
 * Plain data the employer app never creates (dictionaries, menus, the candidates who use the other
 * app, their applications, check-ins and rates, the seed accounts) comes from data.json beside this
 * file; everything else is what the app sent. Every answer is computed from that state.
 * BackendServer serves these objects over HTTP; Web serves the JSON and HTML endpoints.
 */
package com.belnevia.stub.server;

import com.belnevia.msc.openapi.app.TApp;
import com.belnevia.msc.openapi.app.TMenu;
import com.belnevia.msc.openapi.app.TTrack;
import com.belnevia.msc.openapi.comment.TCType;
import com.belnevia.msc.openapi.comment.TComment;
import com.belnevia.msc.openapi.comment.TCommentPage;
import com.belnevia.msc.openapi.dict.TDict;
import com.belnevia.msc.openapi.dict.TItem;
import com.belnevia.msc.openapi.employer.TEmProfile;
import com.belnevia.msc.openapi.employer.TGroupMsg;
import com.belnevia.msc.openapi.employer.TGroupMsgPage;
import com.belnevia.msc.openapi.employer.TTalent;
import com.belnevia.msc.openapi.employer.TTalentItem;
import com.belnevia.msc.openapi.employer.TTalentPage;
import com.belnevia.msc.openapi.employer.TTalentQuery;
import com.belnevia.msc.openapi.feed.TFeed;
import com.belnevia.msc.openapi.feed.TFeedPage;
import com.belnevia.msc.openapi.feed.TFeedType;
import com.belnevia.msc.openapi.msg.TCMsg;
import com.belnevia.msc.openapi.msg.TConversation;
import com.belnevia.msc.openapi.msg.TConversationPage;
import com.belnevia.msc.openapi.msg.TFeedMsg;
import com.belnevia.msc.openapi.msg.TMsg;
import com.belnevia.msc.openapi.msg.TMsgPage;
import com.belnevia.msc.openapi.msg.TMsgType;
import com.belnevia.msc.openapi.parttime.TClearingType;
import com.belnevia.msc.openapi.parttime.TEmployer;
import com.belnevia.msc.openapi.parttime.TFreeTime;
import com.belnevia.msc.openapi.parttime.TParttime;
import com.belnevia.msc.openapi.parttime.TPtDailyReport;
import com.belnevia.msc.openapi.parttime.TPtDailyStat;
import com.belnevia.msc.openapi.parttime.TPtDays;
import com.belnevia.msc.openapi.parttime.TPtSpecial;
import com.belnevia.msc.openapi.parttime.TPtStatus;
import com.belnevia.msc.openapi.parttime.TPtType;
import com.belnevia.msc.openapi.parttime.TSalaryUnit;
import com.belnevia.msc.openapi.pay.TAType;
import com.belnevia.msc.openapi.pay.TAccount;
import com.belnevia.msc.openapi.pay.TTChannel;
import com.belnevia.msc.openapi.pay.TTStatus;
import com.belnevia.msc.openapi.pay.TTType;
import com.belnevia.msc.openapi.pay.TTransaction;
import com.belnevia.msc.openapi.pay.TTransactionPage;
import com.belnevia.msc.openapi.tweet.TTweet;
import com.belnevia.msc.openapi.type.TAppException;
import com.belnevia.msc.openapi.type.TBiz;
import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TContentPage;
import com.belnevia.msc.openapi.type.TContentStat;
import com.belnevia.msc.openapi.type.TDeviceType;
import com.belnevia.msc.openapi.type.TFile;
import com.belnevia.msc.openapi.type.TFileType;
import com.belnevia.msc.openapi.type.TGender;
import com.belnevia.msc.openapi.type.TLocation;
import com.belnevia.msc.openapi.type.TM;
import com.belnevia.msc.openapi.type.TNPair;
import com.belnevia.msc.openapi.type.TNTriple;
import com.belnevia.msc.openapi.type.TPair;
import com.belnevia.msc.openapi.type.TSnsType;
import com.belnevia.msc.openapi.type.TStatus;
import com.belnevia.msc.openapi.type.TTriple;
import com.belnevia.msc.openapi.type.TUser;
import com.belnevia.msc.openapi.type.TUserStat;
import com.belnevia.msc.openapi.user.TDevice;
import com.belnevia.msc.openapi.user.TRelationAction;
import com.belnevia.msc.openapi.user.TRelationType;
import com.belnevia.msc.openapi.user.TSession;
import com.belnevia.msc.openapi.user.TUserForm;
import com.belnevia.msc.openapi.user.TUserPage;
import com.belnevia.msc.openapi.user.TUserProfile;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public final class Backend {

    static final long MIN = 60_000L;
    static final long DAY = 86_400_000L;
    static final String MOBILE_RE = "^(1\\d{10})$";
    static final String PASSWORD_RE = "^[a-zA-Z0-9]{6,15}$";

    /** The user of the call being served; set by BackendServer for each call (null = no session). */
    static final ThreadLocal<Long> CALLER = new ThreadLocal<>();
    /** The session token of the call being served (null = none). */
    static final ThreadLocal<String> TOKEN = new ThreadLocal<>();

    // ---------------------------------------------------------------- records (also the data file's shape)

    /** Relative times of the data file, turned into absolute ones at load. */
    public static class Rec {
        Double daysAgo;
        Integer minutesAgo;
        List<Integer> dayOffsets;
        Integer dayOffset;
        Integer cutoffInDays;
        List<Integer> dailyReads;
    }

    public static class User extends Rec {
        long id;
        String kind;          // employer, candidate, official
        String mobile, password, name, sign, gender, school, organ, title, titleColor;
        Integer enterYear;
        long cert;
        Long avatar;
        List<Long> ptCats = new ArrayList<>();
        List<FreeTime> freeTimes = new ArrayList<>();
        List<String> goodAt = new ArrayList<>();
        long created;
    }

    public static class FreeTime {
        int day;
        List<String> tms = new ArrayList<>();
    }

    public static class NPair {
        Long key;
        String value;
    }

    public static class SPair {
        String key;
        String value;
    }

    public static class Employer extends Rec {
        long id, userId;
        String title, body, intro, contact, mobile, telephone, email, address;
        Integer latE6, lngE6;
        NPair region, industry;
        SPair requireLevel;
        Long icon, lic, org0;
        List<Long> photos = new ArrayList<>();
        String status = "DISABLED";
        int certify;
        String bdName, bdMobile;
        /** Employer accounts of one group (e.g. a chain's shops): their users may switch between them. */
        String group;
    }

    public static class Job extends Rec {
        long id, userId;
        Long catId, areaId;
        String title, body, salary, salaryUnit, clearingType, clearingTime, workTime, contact, contactTel, meetTime;
        String daysMode = "ANY";
        int domain, limitAny, limitMale, limitFemale;
        String address, meetAddress;
        Integer latE6, lngE6, meetLatE6, meetLngE6;
        List<String> specials = new ArrayList<>();
        boolean specialsRequired, scheduled, userCall, closed;
        Long cutoffAt;
        List<Long> anyDays = new ArrayList<>();
        long created, refreshed;
        int refreshes;
        Map<Long, Integer> reads = new HashMap<>();
    }

    public static class Order extends Rec {
        long id, jobId, userId;
        String status;       // APPLIED, HIRED, REJECTED, INVITED
        long date;
        List<Long> days = new ArrayList<>();
    }

    public static class CheckIn extends Rec {
        long jobId, userId, day;
        boolean duty;
    }

    public static class Comment extends Rec {
        long id, userId, bizId, date;
        String biz, type = "COMMENT", body;
        Integer rate;
        List<Long> files = new ArrayList<>();
        boolean removed;
    }

    public static class Tweet extends Rec {
        long id, userId, date;
        Long boardId;
        String body;
        List<Long> files = new ArrayList<>();
        List<String> shares = new ArrayList<>();
        boolean removed;
    }

    public static class Msg extends Rec {
        long id, from, to, date;
        String body, url, title;
        Long file;
        boolean read;
        Set<Long> hiddenFor = new HashSet<>();
    }

    public static class GroupMsg {
        long id, userId, jobId, date;
        List<Long> receivers = new ArrayList<>();
        List<Long> days = new ArrayList<>();
        String body;
        Long file;
    }

    public static class Conv {
        String id;
        long jobId, adminId;
        Set<Long> banned = new LinkedHashSet<>();
        Set<Long> dnd = new LinkedHashSet<>();
        List<TCMsg> msgs = new ArrayList<>();
        Map<String, Long> msgSenders = new HashMap<>();
        boolean dismissed;
    }

    public static class Notice {
        long id, userId, date;
        String convId, body;
        boolean removed;
    }

    public static class Relation {
        long from, to;
        String type;         // FOLLOW, BAN
    }

    public static class Interest {
        long userId, bizId, date;
        String kind, biz, desc;   // kind: LIKE, FAV, TIPOFF
        Short type;
    }

    public static class Wallet {
        long userId;
        String aType;
        int balance;
    }

    public static class Txn extends Rec {
        long id, userId, date;
        String aType, type, status, title, body, channel;
        int amount;
    }

    public static class Credit extends Rec {
        long userId, date;
        String title;
        int delta;
    }

    public static class StoredFile {
        long id, ownerId, date;
        String name, space, contentType;
        byte[] bytes;
    }

    /** A picture the data file gives an account (logo, certificates): a solid art picture. */
    public static class SeedFile {
        long id, ownerId;
        String name, art;
    }

    public static class Prompt {
        long id;
        String title, body, url;
        boolean forUncertified;
    }

    public static class Level {
        int min;
        String name;
    }

    public static class Art {
        int w, h;
        String color;
    }

    public static class Page {
        String title, body;
    }

    public static class AppInfo {
        String version, title;
        boolean force;
        List<String> features = new ArrayList<>();
    }

    /** The data file. */
    public static class Data {
        AppInfo app = new AppInfo();
        int smsCountdown = 60, refreshPrice = 1000, withdrawMin = 100;
        /** Refreshes of each job that cost nothing; later ones cost refreshPrice. */
        int freeRefreshes;
        String walletAmounts, trustRefundDesc, refundDone;
        List<String> sensitiveWords = new ArrayList<>();
        List<Level> creditLevels = new ArrayList<>();
        Map<String, Map<String, String>> bdCodes = new HashMap<>();
        List<Prompt> prompts = new ArrayList<>();
        Map<String, Art> art = new HashMap<>();
        Map<String, Page> pages = new HashMap<>();
        Map<String, List<TItem>> dicts = new HashMap<>();
        Map<String, List<com.belnevia.msc.openapi.app.TItem>> menus = new HashMap<>();
        List<User> users = new ArrayList<>();
        List<Employer> employers = new ArrayList<>();
        List<Job> jobs = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<CheckIn> checkins = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Tweet> tweets = new ArrayList<>();
        List<Msg> messages = new ArrayList<>();
        List<Relation> relations = new ArrayList<>();
        List<Wallet> wallets = new ArrayList<>();
        List<Txn> transactions = new ArrayList<>();
        List<Credit> credits = new ArrayList<>();
        List<SeedFile> files = new ArrayList<>();
    }

    // ---------------------------------------------------------------- state

    final Data data;
    final long startTime = System.currentTimeMillis();
    final AtomicLong ids = new AtomicLong(100000);
    final SecureRandom random = new SecureRandom();
    /** "http://127.0.0.1:port", set when the server is bound. */
    volatile String base = "";

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Employer> employers = new LinkedHashMap<>();   // by user id
    final Map<Long, Job> jobs = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<CheckIn> checkins = new ArrayList<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<Long, Tweet> tweets = new LinkedHashMap<>();
    final Map<Long, Msg> msgs = new LinkedHashMap<>();
    final List<GroupMsg> groupMsgs = new ArrayList<>();
    final Map<String, Conv> convs = new LinkedHashMap<>();
    final Map<Long, Notice> notices = new LinkedHashMap<>();
    final List<Relation> relations = new ArrayList<>();
    final List<Interest> interests = new ArrayList<>();
    final Map<String, Wallet> wallets = new HashMap<>();
    final Map<Long, Txn> txns = new LinkedHashMap<>();
    final List<Credit> credits = new ArrayList<>();
    final Map<Long, StoredFile> files = new HashMap<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();        // mobile -> last code
    final Map<String, String> verifyTokens = new HashMap<>();    // token -> mobile
    final Map<String, TDevice> devices = new HashMap<>();        // device id -> device
    final Map<String, Long> deviceUsers = new HashMap<>();       // device id -> user id
    final List<TTrack> tracks = new ArrayList<>();
    final Map<Long, Long> withMeSeen = new HashMap<>();          // user id -> time feeds were last read
    final Map<Long, Map<String, Object>> templates = new HashMap<>(); // user id -> saved job form

    public final SysNoticeService sysNotice = new SysNoticeService();
    public final SessionService session = new SessionService();
    public final UserService user = new UserService();
    public final EmployerService employer = new EmployerService();
    public final DictService dict = new DictService();
    public final AppService app = new AppService();
    public final MsgService msg = new MsgService();
    public final ChatService chat = new ChatService();
    public final GroupMsgService groupMsg = new GroupMsgService();
    public final ParttimeService parttime = new ParttimeService();
    public final PayService pay = new PayService();
    public final CommentService comment = new CommentService();
    public final TweetService tweet = new TweetService();
    public final FeedService feed = new FeedService();
    public final InterestService interest = new InterestService();
    public final RelationService relation = new RelationService();

    Backend(Data data) {
        this.data = data;
        long today = dayStart(startTime);
        for (User u : data.users) {
            u.created = ago(u, startTime);
            users.put(u.id, u);
        }
        for (Employer e : data.employers) {
            employers.put(e.userId, e);
        }
        for (Job j : data.jobs) {
            j.created = ago(j, startTime);
            j.refreshed = j.created;
            if (j.dayOffsets != null) {
                for (int d : j.dayOffsets) {
                    j.anyDays.add(today + d * DAY);
                }
            }
            if (j.cutoffInDays != null) {
                j.cutoffAt = today + j.cutoffInDays * DAY + 23 * 3_600_000L;
            }
            if (j.dailyReads != null) {
                for (int i = 0; i < j.dailyReads.size(); i++) {
                    j.reads.put(today - (j.dailyReads.size() - 1 - i) * DAY, j.dailyReads.get(i));
                }
            }
            jobs.put(j.id, j);
        }
        for (Order o : data.orders) {
            o.id = ids.incrementAndGet();
            o.date = ago(o, startTime);
            if (o.dayOffsets != null) {
                for (int d : o.dayOffsets) {
                    o.days.add(today + d * DAY);
                }
            }
            orders.add(o);
        }
        for (CheckIn c : data.checkins) {
            c.day = today + (c.dayOffset == null ? 0 : c.dayOffset) * DAY;
            checkins.add(c);
        }
        for (Comment c : data.comments) {
            c.date = ago(c, startTime);
            comments.put(c.id, c);
        }
        for (Tweet t : data.tweets) {
            t.date = ago(t, startTime);
            tweets.put(t.id, t);
        }
        for (Msg m : data.messages) {
            m.id = ids.incrementAndGet();
            m.date = ago(m, startTime);
            msgs.put(m.id, m);
        }
        relations.addAll(data.relations);
        for (Wallet w : data.wallets) {
            wallets.put(w.userId + ":" + w.aType, w);
        }
        for (Txn t : data.transactions) {
            t.id = ids.incrementAndGet();
            t.date = ago(t, startTime);
            txns.put(t.id, t);
        }
        for (Credit c : data.credits) {
            c.date = ago(c, startTime);
            credits.add(c);
        }
        for (SeedFile sf : data.files) {
            StoredFile f = new StoredFile();
            f.id = sf.id;
            f.ownerId = sf.ownerId;
            f.name = sf.name;
            f.space = "employer";
            f.contentType = "image/png";
            f.bytes = BackendServer.png(data.art.get(sf.art));
            f.date = startTime;
            files.put(f.id, f);
        }
    }

    static Backend load(InputStream in) {
        Data d = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        return new Backend(d);
    }

    static long ago(Rec r, long now) {
        long t = now;
        if (r.daysAgo != null) t -= (long) (r.daysAgo * DAY);
        if (r.minutesAgo != null) t -= r.minutesAgo * MIN;
        return t;
    }

    static long dayStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static String fmt(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(t));
    }

    long now() {
        return System.currentTimeMillis();
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    // ---------------------------------------------------------------- errors and checks

    static TAppException err(int code, String msg) {
        TAppException e = new TAppException();
        e.setCode(code);
        e.setMsg(msg);
        return e;
    }

    long me() throws TAppException {
        Long id = CALLER.get();
        if (id == null || !users.containsKey(id)) {
            throw err(203, "请先登录");
        }
        return id;
    }

    User meUser() throws TAppException {
        return users.get(me());
    }

    Employer meEmp() throws TAppException {
        Employer e = employers.get(me());
        if (e == null) {
            throw err(213, "请先完善企业资料");
        }
        return e;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The checks every post goes through: 62 empty, 61 sensitive word, 215 same text twice in a row. */
    void checkPost(String body, String lastBodyOfSameKind) throws TAppException {
        if (empty(body)) {
            throw err(62, "内容不能为空");
        }
        for (String w : data.sensitiveWords) {
            if (body.contains(w)) {
                throw err(61, "内容包含敏感词“" + w + "”，请修改后再发");
            }
        }
        if (body.trim().equals(lastBodyOfSameKind == null ? null : lastBodyOfSameKind.trim())) {
            throw err(215, "请不要重复发布相同的内容");
        }
    }

    String sensitiveWordIn(String text) {
        if (text != null) {
            for (String w : data.sensitiveWords) {
                if (text.contains(w)) return w;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- paging

    static final class Slice<T> {
        final List<T> items;
        final long next;
        final int total;

        Slice(List<T> items, long next, int total) {
            this.items = items;
            this.next = next;
            this.total = total;
        }
    }

    /**
     * Offset paging: the cursor is the number of items already given (0 = the first page). The next
     * cursor is the count given after this page, and 0 once a page past the end came back empty: the
     * app's lists stop on a short page, an empty page or a 0 cursor, each list by its own rule.
     */
    static <T> Slice<T> slice(List<T> all, Long cursor, Integer size) {
        int from = cursor == null ? 0 : (int) Math.max(0, Math.min(cursor, all.size()));
        int n = size == null || size <= 0 ? 20 : size;
        int to = Math.min(all.size(), from + n);
        List<T> items = new ArrayList<>(all.subList(from, to));
        return new Slice<>(items, items.isEmpty() ? 0 : to, all.size());
    }

    // ---------------------------------------------------------------- views (state -> Thrift structs)

    String abs(String path) {
        if (path == null) return null;
        return path.startsWith("/") ? base + path : path;
    }

    String fileUrl(Long id) {
        return id == null || !files.containsKey(id) ? null : base + "/fs/" + id;
    }

    TFile fileView(Long id) {
        StoredFile f = id == null ? null : files.get(id);
        if (f == null) return null;
        TFile t = new TFile();
        t.setId(f.id);
        t.setName(f.name);
        t.setUrl(fileUrl(f.id));
        t.setThumbUrl(fileUrl(f.id) + "?thumb=1");
        t.setSize((long) f.bytes.length);
        t.setTs(f.date);
        t.setStatus(TStatus.ENABLED);
        String ct = f.contentType == null ? "" : f.contentType;
        t.setType(ct.startsWith("image/") ? TFileType.IMAGE : ct.startsWith("audio/") || "msg-audio".equals(f.space) ? TFileType.AUDIO : TFileType.BIN);
        if (t.getType() == TFileType.AUDIO) t.setDuration(amrSeconds(f.bytes));
        return t;
    }

    /** The length in whole seconds of an AMR (NB or WB) file, from its 20 ms frames; null for another format. */
    static Long amrSeconds(byte[] b) {
        String head = new String(b, 0, Math.min(b.length, 9), StandardCharsets.ISO_8859_1);
        boolean wb = head.startsWith("#!AMR-WB\n");
        if (!wb && !head.startsWith("#!AMR\n")) return null;
        int[] size = wb ? new int[]{17, 23, 32, 36, 40, 46, 50, 58, 60, 5} : new int[]{12, 13, 15, 17, 19, 20, 26, 31, 5};
        int i = wb ? 9 : 6, frames = 0;
        while (i < b.length) {
            int type = (b[i] >> 3) & 0x0F;
            i += 1 + (type < size.length ? size[type] : 0);
            frames++;
        }
        return frames * 20L / 1000;
    }

    List<TFile> fileViews(List<Long> ids) {
        List<TFile> l = new ArrayList<>();
        for (Long id : ids) {
            TFile f = fileView(id);
            if (f != null) l.add(f);
        }
        return l;
    }

    boolean related(long from, long to, String type) {
        for (Relation r : relations) {
            if (r.from == from && r.to == to && r.type.equals(type)) return true;
        }
        return false;
    }

    int countRelations(Predicate<Relation> p) {
        int n = 0;
        for (Relation r : relations) {
            if (p.test(r)) n++;
        }
        return n;
    }

    TUser userView(User u) {
        if (u == null) return null;
        Long viewer = CALLER.get();
        TUser t = new TUser();
        t.setId(u.id);
        Employer e = employers.get(u.id);
        t.setName("employer".equals(u.kind) && e != null && !empty(e.contact) ? e.contact : u.name);
        t.setAvatar(u.avatar);
        t.setAvatarUrl(fileUrl(u.avatar));
        t.setLargeAvatarUrl(fileUrl(u.avatar));
        t.setGender(u.gender == null ? TGender.UNKNOWN : TGender.valueOf(u.gender));
        t.setSign(u.sign);
        t.setSchool(u.school);
        t.setOrgan("employer".equals(u.kind) && e != null && !empty(e.title) ? e.title : u.organ);
        if (u.enterYear != null) t.setEnterYear(u.enterYear.shortValue());
        t.setDate(u.created);
        t.setTs(u.created);
        t.setStatus(TStatus.ENABLED);
        t.setCert(u.cert);
        t.setTitle(u.title);
        t.setTitleColor(u.titleColor);
        TUserStat s = new TUserStat();
        s.setFollowCount(countRelations(r -> r.from == u.id && r.type.equals("FOLLOW")));
        s.setFanCount(countRelations(r -> r.to == u.id && r.type.equals("FOLLOW")));
        int tw = 0;
        for (Tweet x : tweets.values()) {
            if (x.userId == u.id && !x.removed) tw++;
        }
        s.setTweetCount(tw);
        if (viewer != null) {
            s.setFollow(related(viewer, u.id, "FOLLOW"));
            s.setFan(related(u.id, viewer, "FOLLOW"));
            s.setBan(related(viewer, u.id, "BAN"));
        }
        t.setStat(s);
        return t;
    }

    TUserProfile profileView(User u) {
        TUserProfile p = new TUserProfile();
        p.setUser(userView(u));
        p.setMobile(u.mobile);
        Employer e = employers.get(u.id);
        p.setComplete(e != null && complete(e));
        p.setCertified(e == null ? TStatus.DISABLED : TStatus.valueOf(e.status));
        if (e != null && e.region != null) {
            p.setRegion(e.region.value);
            p.setRegionCode(String.valueOf(e.region.key));
        }
        p.setRealName(u.sign);
        p.setTs(u.created);
        return p;
    }

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    TSession openSession(User u) {
        String token = newToken();
        sessions.put(token, u.id);
        TSession s = new TSession();
        s.setUser(profileView(u));
        s.setToken(token);
        s.setGuest(false);
        return s;
    }

    // ---- jobs

    List<Order> ordersOf(Job j, String... statuses) {
        List<Order> l = new ArrayList<>();
        for (Order o : orders) {
            if (o.jobId != j.id) continue;
            if (statuses.length == 0) {
                l.add(o);
                continue;
            }
            for (String s : statuses) {
                if (s.equals(o.status)) {
                    l.add(o);
                    break;
                }
            }
        }
        return l;
    }

    int limit(Job j) {
        return j.limitAny + j.limitMale + j.limitFemale;
    }

    int need(Job j) {
        return Math.max(0, limit(j) - ordersOf(j, "HIRED").size());
    }

    /** How many more students may still be invited: the places left, less the invites waiting for an answer. */
    int invitable(Job j) {
        return Math.max(0, need(j) - ordersOf(j, "INVITED").size());
    }

    TPtStatus status(Job j) {
        if (j.closed || (j.cutoffAt != null && j.cutoffAt < now())) return TPtStatus.CLOSE;
        if (need(j) == 0) return TPtStatus.FULL;
        return TPtStatus.OPEN;
    }

    String statusTitle(TPtStatus s) {
        switch (s) {
            case OPEN: return "招聘中";
            case FULL: return "已招满";
            case CLOSE: return "已结束";
            default: return "即将开始";
        }
    }

    String dateLabel(Job j) {
        if (!j.scheduled || j.anyDays.isEmpty()) return "长期";
        long a = Collections.min(j.anyDays), b = Collections.max(j.anyDays);
        return a == b ? fmt(a, "MM.dd") : fmt(a, "MM.dd") + "-" + fmt(b, "MM.dd");
    }

    String unitTitle(String unit) {
        if (unit == null) return "";
        switch (unit) {
            case "HOUR": return "元/时";
            case "DAY": return "元/天";
            case "MONTH": return "元/月";
            default: return "元/单";
        }
    }

    String catName(Long catId) {
        TItem i = dictItem(catId != null && catId >= 100 ? "pr.category" : "pt.category", catId == null ? null : String.valueOf(catId));
        return i == null ? null : i.getName();
    }

    TItem dictItem(String dict, String code) {
        List<TItem> items = data.dicts.get(dict);
        if (items != null && code != null) {
            for (TItem i : items) {
                if (code.equals(i.getCode())) return i;
            }
        }
        return null;
    }

    int rateAvg(List<Comment> rates) {
        if (rates.isEmpty()) return 0;
        int s = 0;
        for (Comment c : rates) s += c.rate == null ? 0 : c.rate;
        return s / rates.size();
    }

    List<Comment> ratesOfJob(long jobId) {
        List<Comment> l = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (!c.removed && "RATE".equals(c.type) && "PARTTIME".equals(c.biz) && c.bizId == jobId) l.add(c);
        }
        return l;
    }

    List<Comment> ratesOfEmployer(long userId) {
        List<Comment> l = new ArrayList<>();
        for (Job j : jobs.values()) {
            if (j.userId == userId) l.addAll(ratesOfJob(j.id));
        }
        return l;
    }

    int readsOf(Job j) {
        int n = 0;
        for (int v : j.reads.values()) n += v;
        return n;
    }

    TParttime jobView(Job j) {
        TParttime p = new TParttime();
        p.setId(j.id);
        TContent c = new TContent();
        c.setId(j.id);
        c.setBiz(TBiz.PARTTIME);
        c.setTitle(j.title);
        c.setBody(j.body);
        c.setUser(userView(users.get(j.userId)));
        c.setDate(j.created);
        c.setStatus(j.closed ? TStatus.DISABLED : TStatus.ENABLED);
        c.setHtml(true);
        c.setUrl("msb://parttime/" + j.id);
        if (j.address != null) {
            TLocation l = new TLocation();
            l.setAddress(j.address);
            l.setLatE6(j.latE6);
            l.setLngE6(j.lngE6);
            c.setLocation(l);
        }
        List<Comment> rates = ratesOfJob(j.id);
        TContentStat s = new TContentStat();
        s.setReadCount(readsOf(j));
        s.setJoinCount(ordersOf(j, "APPLIED", "HIRED", "REJECTED").size());
        s.setFollowCount(invitable(j));
        s.setRateCount(rates.size());
        s.setRateAvg(rateAvg(rates));
        s.setCommentCount(rates.size());
        c.setStat(s);
        p.setContent(c);
        p.setSalary(j.salary);
        if (j.salaryUnit != null) p.setSalaryUnit(TSalaryUnit.valueOf(j.salaryUnit));
        p.setSalaryUnitTitle(unitTitle(j.salaryUnit));
        p.setTime(dateLabel(j) + " " + (j.workTime == null ? "" : j.workTime));
        TPtStatus st = status(j);
        p.setStatus(st);
        if (j.clearingType != null) p.setClearingType(TClearingType.valueOf(j.clearingType));
        p.setType(j.scheduled ? TPtType.A : TPtType.B);
        p.setContact(j.contact);
        p.setContactTel(j.contactTel);
        p.setEmployerId(employers.containsKey(j.userId) ? employers.get(j.userId).id : null);
        Employer e = employers.get(j.userId);
        p.setEmployerTitle(e == null ? null : e.title);
        p.setDays("ALL".equals(j.daysMode) ? TPtDays.ALL : TPtDays.ANY);
        p.setScheduled(j.scheduled);
        Map<String, String> attrs = new LinkedHashMap<>();
        attrs.put("already", String.valueOf(ordersOf(j, "HIRED").size()));
        attrs.put("limit", String.valueOf(limit(j)));
        attrs.put("statusTitle", statusTitle(st));
        String cat = catName(j.catId);
        if (cat != null) attrs.put("category", cat);
        if (j.refreshes < data.freeRefreshes) attrs.put("free.refresh", String.valueOf(data.freeRefreshes - j.refreshes));
        p.setAttrs(attrs);
        if (j.cutoffAt != null) p.setCountDown(Math.max(0, j.cutoffAt - now()));
        p.setGender(j.limitMale > 0 && j.limitFemale == 0 && j.limitAny == 0 ? TGender.MALE
                : j.limitFemale > 0 && j.limitMale == 0 && j.limitAny == 0 ? TGender.FEMALE : TGender.UNKNOWN);
        p.setNeed((long) need(j));
        Map<TPtSpecial, String> sp = new LinkedHashMap<>();
        for (String x : j.specials) {
            try {
                sp.put(TPtSpecial.valueOf(x), x);
            } catch (IllegalArgumentException ignore) {
                // a value the app's enum does not know is left out
            }
        }
        p.setSpecials(sp);
        p.setSpecialsRequired(j.specialsRequired);
        p.setTags(cat == null ? new ArrayList<>() : new ArrayList<>(List.of(cat)));
        return p;
    }

    Job myJob(Long id) throws TAppException {
        Job j = id == null ? null : jobs.get(id);
        if (j == null) throw err(56, "兼职不存在");
        if (j.userId != me()) throw err(50, "这不是你发布的兼职");
        return j;
    }

    // ---- attraction score, shared by getPtDailyReport and /mbp/pt/getAttractScore

    static final String[] STAR_NAMES = {"发布时间", "工作时段", "工资水平", "结算周期"};
    static final String[] STAR_PAGES = {"/pub/html/article/attract-time.html", "/pub/html/article/attract-hours.html",
            "/pub/html/article/attract-salary.html", "/pub/html/article/attract-clearing.html"};
    static final String[] STAR_ADVICE = {"建议提前3到7天发布岗位", "建议每天工作不超过8小时", "建议适当提高工资",
            "建议缩短结算周期，日结最受欢迎"};

    int[] stars(Job j) {
        int[] s = new int[4];
        long since = j.refreshed == 0 ? now() : j.refreshed;
        if (j.scheduled && !j.anyDays.isEmpty()) {
            long lead = (Collections.min(j.anyDays) - dayStart(since)) / DAY;
            s[0] = lead >= 3 && lead <= 7 ? 100 : lead >= 1 && lead <= 10 ? 80 : 60;
        } else {
            long age = (now() - since) / DAY;
            s[0] = age <= 3 ? 100 : age <= 7 ? 80 : 60;
        }
        int hours = 8;
        try {
            String[] p = j.workTime.split("-");
            hours = (toMinutes(p[1]) - toMinutes(p[0])) / 60;
            boolean late = toMinutes(p[1]) > 21 * 60;
            s[1] = hours <= 8 && !late ? 100 : hours <= 10 ? 80 : 60;
        } catch (RuntimeException e) {
            s[1] = 60;
        }
        double avg = 0;
        TItem cat = dictItem(j.catId != null && j.catId >= 100 ? "pr.category" : "pt.category", j.catId == null ? null : String.valueOf(j.catId));
        try {
            avg = Double.parseDouble(cat.getAttrs().get("avg"));
            double sal = Double.parseDouble(j.salary);
            if ("HOUR".equals(j.salaryUnit) && avg > 40) sal = sal * hours;
            double r = sal / avg;
            s[2] = r >= 1.2 ? 100 : r >= 1 ? 80 : r >= 0.8 ? 60 : 40;
        } catch (RuntimeException e) {
            s[2] = 60;
        }
        String ct = j.clearingType == null ? "" : j.clearingType;
        s[3] = ct.equals("DAILY") ? 100 : ct.equals("WEEKLY") ? 80 : ct.equals("WORKED") ? 70 : 60;
        return s;
    }

    static int toMinutes(String hhmm) {
        String[] p = hhmm.trim().split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    int score(Job j) {
        int[] s = stars(j);
        return (s[0] + s[1] + s[2] + s[3]) / 4;
    }

    String advice(Job j) {
        int[] s = stars(j);
        int low = 0;
        for (int i = 1; i < 4; i++) {
            if (s[i] < s[low]) low = i;
        }
        return s[low] >= 100 ? "岗位很有吸引力，保持就好" : STAR_ADVICE[low];
    }

    static String grade(int v) {
        return v >= 100 ? "优秀" : v >= 80 ? "良好" : v >= 60 ? "一般" : "较差";
    }

    // ---- employers

    boolean complete(Employer e) {
        return e.region != null && e.industry != null && e.requireLevel != null && !empty(e.title) && !empty(e.body)
                && !empty(e.contact) && !empty(e.mobile);
    }

    int wallet(long userId, String aType) {
        Wallet w = wallets.get(userId + ":" + aType);
        return w == null ? 0 : w.balance;
    }

    void addWallet(long userId, String aType, int delta) {
        Wallet w = wallets.computeIfAbsent(userId + ":" + aType, k -> {
            Wallet x = new Wallet();
            x.userId = userId;
            x.aType = aType;
            return x;
        });
        w.balance += delta;
    }

    Txn addTxn(long userId, String aType, String type, String status, int amount, String title) {
        Txn t = new Txn();
        t.id = nextId();
        t.userId = userId;
        t.aType = aType;
        t.type = type;
        t.status = status;
        t.amount = amount;
        t.title = title;
        t.date = now();
        txns.put(t.id, t);
        return t;
    }

    int creditOf(long userId) {
        int s = 0;
        for (Credit c : credits) {
            if (c.userId == userId) s += c.delta;
        }
        return s;
    }

    String creditName(int credit) {
        String name = null;
        for (Level l : data.creditLevels) {
            if (credit >= l.min) name = l.name;
        }
        return name;
    }

    TEmProfile profile(Employer e) {
        TEmProfile p = new TEmProfile();
        User u = users.get(e.userId);
        TEmployer te = new TEmployer();
        te.setId(e.id);
        TContent c = new TContent();
        c.setId(e.id);
        c.setBiz(TBiz.EMPLOYER);
        c.setTitle(e.title);
        c.setBody(e.body);
        c.setUser(userView(u));
        c.setStatus(TStatus.valueOf(e.status));
        c.setDate(u == null ? null : u.created);
        if (e.address != null) {
            TLocation l = new TLocation();
            l.setAddress(e.address);
            l.setLatE6(e.latE6);
            l.setLngE6(e.lngE6);
            c.setLocation(l);
        }
        List<TFile> head = new ArrayList<>();
        if (fileView(e.icon) != null) head.add(fileView(e.icon));
        c.setFiles(head);
        List<Comment> rates = ratesOfEmployer(e.userId);
        TContentStat st = new TContentStat();
        st.setRateCount(rates.size());
        st.setRateAvg(rateAvg(rates));
        c.setStat(st);
        te.setContent(c);
        te.setIconUrl(fileUrl(e.icon));
        te.setPhotos(fileViews(e.photos));
        te.setIntro(e.intro);
        p.setEmployer(te);
        if (e.region != null) p.setRegion(npair(e.region.key, e.region.value));
        if (e.industry != null) p.setIndustry(npair(e.industry.key, e.industry.value));
        if (e.requireLevel != null) {
            TPair rl = new TPair();
            rl.setKey(e.requireLevel.key);
            rl.setValue(e.requireLevel.value);
            p.setRequireLevel(rl);
        }
        p.setContact(e.contact);
        p.setMobile(e.mobile);
        p.setTelephone(e.telephone);
        p.setEmail(e.email);
        p.setLic(fileView(e.lic));
        p.setOrg0(fileView(e.org0));
        p.setCertify(e.certify);
        p.setComplete(complete(e));
        long today = dayStart(now());
        int todayOrders = 0;
        for (Order o : orders) {
            Job j = jobs.get(o.jobId);
            if (j != null && j.userId == e.userId && o.date >= today && !"INVITED".equals(o.status)) todayOrders++;
        }
        p.setTodayOrderCount(todayOrders);
        int credit = creditOf(e.userId);
        Map<String, String> attrs = new LinkedHashMap<>();
        attrs.put("wallet_emp", String.valueOf(wallet(e.userId, "WALLET_EMP")));
        attrs.put("trust_emp", String.valueOf(wallet(e.userId, "TRUST_EMP")));
        attrs.put("emp.credit", String.valueOf(credit));
        String cn = creditName(credit);
        if (cn != null) attrs.put("emp.credit.name", cn);
        attrs.put("emp.credit.rank", credit >= 80 ? "2" : credit >= 60 ? "1" : "0");
        if (e.bdName != null) attrs.put("bd.name", e.bdName);
        if (e.bdMobile != null) attrs.put("bd.mobile", e.bdMobile);
        p.setAttrs(attrs);
        return p;
    }

    static TNPair npair(Long key, String value) {
        TNPair p = new TNPair();
        p.setKey(key);
        p.setValue(value);
        return p;
    }

    // ---- talents: the candidates who applied to one of the employer's jobs

    /** type 0: everyone who applied; 1: the excellent ones (rated 80+ or on duty 80%+); 2: the ones banned. */
    List<TTalent> talents(long employerUserId, int type, TTalentQuery q, Long excludeJob) {
        Map<Long, List<Order>> byUser = new LinkedHashMap<>();
        List<Order> sorted = new ArrayList<>(orders);
        sorted.sort(Comparator.comparingLong((Order o) -> o.date).reversed());
        for (Order o : sorted) {
            Job j = jobs.get(o.jobId);
            if (j == null || j.userId != employerUserId || "INVITED".equals(o.status)) continue;
            byUser.computeIfAbsent(o.userId, k -> new ArrayList<>()).add(o);
        }
        if (type == 2) {
            for (Relation r : relations) {
                if (r.from == employerUserId && "BAN".equals(r.type)) byUser.putIfAbsent(r.to, new ArrayList<>());
            }
        }
        List<TTalent> l = new ArrayList<>();
        for (Map.Entry<Long, List<Order>> en : byUser.entrySet()) {
            User u = users.get(en.getKey());
            if (u == null) continue;
            boolean banned = related(employerUserId, u.id, "BAN");
            if ((type == 2) != banned) continue;
            TTalent t = talent(employerUserId, u, en.getValue());
            if (type == 1 && !(t.getRate() >= 80 || t.getDutyPercent() >= 80)) continue;
            if (excludeJob != null) {
                boolean taken = false;
                for (Order o : orders) {
                    if (o.jobId == excludeJob && o.userId == u.id) taken = true;
                }
                if (taken) continue;
            }
            if (q != null && !matches(u, q)) continue;
            t.setType(type);
            l.add(t);
        }
        return l;
    }

    boolean matches(User u, TTalentQuery q) {
        if (q.getGenders() != null && !q.getGenders().isEmpty()
                && !q.getGenders().contains(u.gender == null ? TGender.UNKNOWN : TGender.valueOf(u.gender))) {
            return false;
        }
        if (q.getCatIds() != null && !q.getCatIds().isEmpty()) {
            boolean any = false;
            for (Long c : q.getCatIds()) {
                if (u.ptCats.contains(c)) any = true;
            }
            if (!any) return false;
        }
        if (q.getDays() != null && !q.getDays().isEmpty()) {
            boolean any = false;
            for (FreeTime f : u.freeTimes) {
                if (q.getDays().contains((long) f.day) && !f.tms.isEmpty()) any = true;
            }
            if (!any) return false;
        }
        if (!empty(q.getName()) && (u.name == null || !u.name.contains(q.getName())) && (u.sign == null || !u.sign.contains(q.getName()))) {
            return false;
        }
        if (!empty(q.getSchool()) && (u.school == null || !u.school.contains(q.getSchool()))) return false;
        if (!empty(q.getMobile()) && (u.mobile == null || !u.mobile.contains(q.getMobile()))) return false;
        return true;
    }

    TTalent talent(long employerUserId, User u, List<Order> its) {
        TTalent t = new TTalent();
        t.setUser(userView(u));
        t.setMobile(u.mobile);
        List<String> cats = new ArrayList<>();
        for (Long c : u.ptCats) {
            String n = catName(c);
            if (n != null) cats.add(n);
        }
        t.setPtCats(cats);
        int planned = 0, duty = 0;
        long today = dayStart(now());
        Map<String, Integer> exp = new LinkedHashMap<>();
        for (Order o : orders) {
            if (o.userId != u.id || !"HIRED".equals(o.status)) continue;
            Job j = jobs.get(o.jobId);
            if (j == null) continue;
            for (long d : o.days) {
                if (d < today) planned++;
            }
            String n = catName(j.catId);
            if (n != null) exp.merge(n, 1, Integer::sum);
        }
        for (CheckIn c : checkins) {
            if (c.userId == u.id && c.duty && c.day < today) duty++;
        }
        int pct = planned == 0 ? 0 : Math.min(100, duty * 100 / planned);
        t.setDutyDays(duty);
        t.setDutyPercent(pct);
        t.setDutyPercentTitle(planned == 0 ? "暂无" : pct + "%");
        List<Comment> rates = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (!c.removed && "RATE".equals(c.type) && c.userId == u.id) rates.add(c);
        }
        t.setRate(rateAvg(rates));
        List<TTalentItem> good = new ArrayList<>();
        for (String g : u.goodAt) {
            TTalentItem i = new TTalentItem();
            i.setTitle(g);
            i.setCount(1);
            good.add(i);
        }
        t.setGoodAt(good);
        List<TTalentItem> ex = new ArrayList<>();
        for (Map.Entry<String, Integer> en : exp.entrySet()) {
            TTalentItem i = new TTalentItem();
            i.setTitle(en.getKey());
            i.setCount(en.getValue());
            ex.add(i);
        }
        t.setExperience(ex);
        List<TFreeTime> fts = new ArrayList<>();
        for (FreeTime f : u.freeTimes) {
            TFreeTime ft = new TFreeTime();
            ft.setDay(f.day);
            Set<TM> tms = EnumSet.noneOf(TM.class);
            for (String s : f.tms) tms.add(TM.valueOf(s));
            ft.setTms(tms);
            fts.add(ft);
        }
        t.setFreeTimes(fts);
        int times = 0;
        for (Order o : its) {
            if ("HIRED".equals(o.status)) times++;
        }
        t.setDisplayTitle((u.school == null ? "" : u.school + " · ") + "在你这里工作" + times + "次");
        t.setIsBan(related(employerUserId, u.id, "BAN"));
        return t;
    }

    // ---- private messages

    boolean visible(Msg m, long userId) {
        return (m.from == userId || m.to == userId) && !m.hiddenFor.contains(userId);
    }

    TMsg msgView(Msg m) {
        TMsg t = new TMsg();
        t.setId(m.id);
        t.setBody(m.body);
        t.setUser(userView(users.get(m.from)));
        t.setDate(m.date);
        t.setFile(fileView(m.file));
        t.setUrl(abs(m.url));
        t.setTitle(m.title);
        t.setStatus(TStatus.ENABLED);
        t.setLayout((short) 0);
        t.setUnread(m.read ? 0 : 1);
        return t;
    }

    TMsgType typeOfPeer(User peer) {
        if (peer != null && "official".equals(peer.kind)) return TMsgType.PUB;
        if (peer != null && "employer".equals(peer.kind)) return TMsgType.EMP;
        return TMsgType.PRIV;
    }

    Msg deliver(long from, long to, String body, Long file, String url) {
        Msg m = new Msg();
        m.id = nextId();
        m.from = from;
        m.to = to;
        m.body = body;
        m.file = file;
        m.url = url;
        m.date = now();
        msgs.put(m.id, m);
        return m;
    }

    /** One row per peer: the last message, and how many of the peer's messages are unread. */
    List<TMsg> conversations(long userId, TMsgType type) {
        Map<Long, List<Msg>> byPeer = new LinkedHashMap<>();
        for (Msg m : msgs.values()) {
            if (!visible(m, userId)) continue;
            long peer = m.from == userId ? m.to : m.from;
            if (typeOfPeer(users.get(peer)) != type) continue;
            byPeer.computeIfAbsent(peer, k -> new ArrayList<>()).add(m);
        }
        List<TMsg> rows = new ArrayList<>();
        for (Map.Entry<Long, List<Msg>> en : byPeer.entrySet()) {
            List<Msg> l = en.getValue();
            Msg last = l.get(l.size() - 1);
            int unread = 0;
            for (Msg m : l) {
                if (m.to == userId && !m.read) unread++;
            }
            TMsg t = msgView(last);
            t.setUser(userView(users.get(en.getKey())));
            t.setBody(last.body == null && last.file != null ? "[文件]" : last.body);
            t.setUnread(unread);
            rows.add(t);
        }
        rows.sort(Comparator.comparingLong(TMsg::getDate).reversed());
        return rows;
    }

    // ---- comments and tweets

    TContentStat interestStat(String biz, long id) {
        TContentStat s = new TContentStat();
        int likes = 0, favs = 0;
        boolean like = false, fav = false;
        Long viewer = CALLER.get();
        for (Interest i : interests) {
            if (!i.biz.equals(biz) || i.bizId != id) continue;
            if ("LIKE".equals(i.kind)) {
                likes++;
                if (viewer != null && i.userId == viewer) like = true;
            } else if ("FAV".equals(i.kind)) {
                favs++;
                if (viewer != null && i.userId == viewer) fav = true;
            }
        }
        s.setLikeCount(likes);
        s.setFavCount(favs);
        s.setLike(like);
        s.setFav(fav);
        int cc = 0;
        for (Comment c : comments.values()) {
            if (!c.removed && c.biz.equals(biz) && c.bizId == id && "COMMENT".equals(c.type)) cc++;
        }
        s.setCommentCount(cc);
        s.setReadCount(0);
        return s;
    }

    TContent commentContent(Comment c) {
        TContent t = new TContent();
        t.setId(c.id);
        t.setBiz(TBiz.COMMENT);
        t.setBody(c.body);
        t.setUser(userView(users.get(c.userId)));
        t.setDate(c.date);
        t.setStatus(c.removed ? TStatus.DISABLED : TStatus.ENABLED);
        t.setFiles(fileViews(c.files));
        t.setStat(interestStat("COMMENT", c.id));
        t.setUrl(targetUrl(c.biz, c.bizId));
        return t;
    }

    String targetUrl(String biz, long id) {
        switch (biz) {
            case "TWEET": return "msb://tweet/" + id;
            case "PARTTIME": return "msb://parttime/" + id;
            case "COMMENT": {
                Comment p = comments.get(id);
                return p == null ? null : targetUrl(p.biz, p.bizId);
            }
            default: return null;
        }
    }

    List<Comment> repliesOf(long commentId) {
        List<Comment> l = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (!c.removed && "COMMENT".equals(c.biz) && c.bizId == commentId) l.add(c);
        }
        return l;
    }

    TComment commentView(Comment c, int floor, boolean group) {
        TComment t = new TComment();
        t.setId(c.id);
        t.setType("RATE".equals(c.type) ? TCType.RATE : TCType.COMMENT);
        t.setContent(commentContent(c));
        t.setRate(c.rate == null ? 0 : c.rate);
        t.setFloor(floor);
        t.setPoint(0);
        t.setToUrl(targetUrl(c.biz, c.bizId));
        if ("PARTTIME".equals(c.biz) && jobs.containsKey(c.bizId)) t.setToTitle(jobs.get(c.bizId).title);
        if ("TWEET".equals(c.biz) && tweets.containsKey(c.bizId)) t.setToTitle(tweets.get(c.bizId).body);
        List<TNTriple> replies = new ArrayList<>();
        if (group) {
            for (Comment r : repliesOf(c.id)) {
                User ru = users.get(r.userId);
                String name = userView(ru).getName();
                TNTriple x = new TNTriple();
                x.setLeft(r.id);
                x.setMiddle(name);
                x.setRight("<a href=\"msc://user/" + r.userId + "\">" + name + "</a>" + r.body);
                replies.add(x);
            }
        }
        t.setReplies(replies);
        return t;
    }

    TContent tweetContent(Tweet tw) {
        TContent c = new TContent();
        c.setId(tw.id);
        c.setBiz(TBiz.TWEET);
        c.setBody(tw.body);
        c.setTitle("");
        c.setUser(userView(users.get(tw.userId)));
        c.setDate(tw.date);
        c.setStatus(tw.removed ? TStatus.DISABLED : TStatus.ENABLED);
        c.setFiles(fileViews(tw.files));
        c.setStat(interestStat("TWEET", tw.id));
        c.setUrl("msb://tweet/" + tw.id);
        c.setLayout((short) 0);
        c.setHtml(false);
        return c;
    }

    TTweet tweetView(Tweet tw) {
        TTweet t = new TTweet();
        t.setId(tw.id);
        t.setContent(tweetContent(tw));
        t.setPoint(0);
        return t;
    }

    /** The content a comment was made on: a tweet, a job, or the comment replied to. */
    TContent targetContent(String biz, long id) {
        switch (biz) {
            case "TWEET": return tweets.containsKey(id) ? tweetContent(tweets.get(id)) : null;
            case "COMMENT": return comments.containsKey(id) ? commentContent(comments.get(id)) : null;
            case "PARTTIME": return jobs.containsKey(id) ? jobView(jobs.get(id)).getContent() : null;
            default: return null;
        }
    }

    long ownerOf(String biz, long id) {
        switch (biz) {
            case "TWEET": return tweets.containsKey(id) ? tweets.get(id).userId : -1;
            case "COMMENT": return comments.containsKey(id) ? comments.get(id).userId : -1;
            case "PARTTIME": return jobs.containsKey(id) ? jobs.get(id).userId : -1;
            case "USER": return users.containsKey(id) ? id : -1;
            case "EMPLOYER": {
                for (Employer e : employers.values()) {
                    if (e.id == id) return e.userId;
                }
                return -1;
            }
            default: return -1;
        }
    }

    boolean exists(TBiz biz, Long id) {
        return biz != null && id != null && ownerOf(biz.name(), id) >= 0
                && !("TWEET".equals(biz.name()) && tweets.get(id).removed)
                && !("COMMENT".equals(biz.name()) && comments.get(id).removed);
    }

    /** WITH_ME: what others wrote on the user's tweets, comments and jobs, newest first. */
    List<Comment> withMe(long userId) {
        List<Comment> l = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (!c.removed && c.userId != userId && ownerOf(c.biz, c.bizId) == userId) l.add(c);
        }
        l.sort(Comparator.comparingLong((Comment c) -> c.date).reversed());
        return l;
    }

    // ---- group chats (one per job)

    Set<Long> members(Conv c) {
        Set<Long> s = new LinkedHashSet<>();
        s.add(c.adminId);
        Job j = jobs.get(c.jobId);
        if (j != null) {
            for (Order o : ordersOf(j, "HIRED")) s.add(o.userId);
        }
        return s;
    }

    Conv conv(String id) throws TAppException {
        Conv c = id == null ? null : convs.get(id);
        if (c == null || c.dismissed) throw err(56, "群聊不存在或已解散");
        if (!members(c).contains(me())) throw err(50, "你不在这个群聊中");
        return c;
    }

    TUser memberView(Conv c, long userId) {
        User u = users.get(userId);
        TUser t = userView(u);
        t.setTitle(userId == c.adminId ? "群主" : "成员");
        t.getStat().setBan(c.banned.contains(userId));
        return t;
    }

    TConversation convView(Conv c) throws TAppException {
        long me = me();
        TConversation t = new TConversation();
        t.setId(c.id);
        Job j = jobs.get(c.jobId);
        t.setTitle(j == null ? "群聊" : j.title + "群");
        t.setBiz(TBiz.PARTTIME);
        t.setBizId(c.jobId);
        t.setUrl("msb://conversations/" + c.id);
        t.setMemberCount(members(c).size());
        t.setAdmin(c.adminId == me);
        t.setBan(c.banned.contains(me));
        t.setDnd(c.dnd.contains(me));
        Map<String, String> attrs = new LinkedHashMap<>();
        attrs.put("adminId", String.valueOf(c.adminId));
        if (j != null) {
            attrs.put("date", dateLabel(j));
            attrs.put("addr", j.address);
        }
        t.setAttrs(attrs);
        return t;
    }

    TContent noticeView(Notice n) {
        TContent t = new TContent();
        t.setId(n.id);
        t.setBody(n.body);
        t.setTitle("群公告");
        t.setUser(userView(users.get(n.userId)));
        t.setDate(n.date);
        t.setStatus(TStatus.ENABLED);
        return t;
    }

    // ---- counts the service menu shows

    String menuCount(String key, long userId) {
        long today = dayStart(now());
        int n = 0;
        switch (key) {
            case "newApplies":
                for (Order o : orders) {
                    Job j = jobs.get(o.jobId);
                    if (j != null && j.userId == userId && "APPLIED".equals(o.status)) n++;
                }
                break;
            case "todayDuty":
                for (CheckIn c : checkins) {
                    Job j = jobs.get(c.jobId);
                    if (j != null && j.userId == userId && c.duty && c.day == today) n++;
                }
                break;
            case "unreadMsgs":
                for (Msg m : msgs.values()) {
                    if (m.to == userId && !m.read && !m.hiddenFor.contains(userId)) n++;
                }
                break;
            default:
                return "0";
        }
        return String.valueOf(n);
    }

    TMenu menu(String name, long userId) {
        List<com.belnevia.msc.openapi.app.TItem> items = data.menus.get(name);
        if (items == null) return null;
        TMenu m = new TMenu();
        m.setName(name);
        m.setTs(startTime);
        List<com.belnevia.msc.openapi.app.TItem> out = new ArrayList<>();
        for (com.belnevia.msc.openapi.app.TItem i : items) {
            com.belnevia.msc.openapi.app.TItem o = new com.belnevia.msc.openapi.app.TItem();
            o.setTitle(i.getTitle());
            o.setSubTitle(i.getSubTitle());
            String body = i.getBody();
            if (body != null && body.startsWith("${") && body.endsWith("}")) {
                body = menuCount(body.substring(2, body.length() - 1), userId);
            }
            o.setBody(body);
            o.setColor(i.getColor());
            o.setImgUrl(abs(i.getImgUrl()));
            o.setUrl(abs(i.getUrl()));
            o.setNeedLogin(i.isNeedLogin());
            out.add(o);
        }
        m.setItems(out);
        return m;
    }

    // ================================================================ services

    public final class SysNoticeService {
        public TApp getApp(TDeviceType type, String curVersion, String appId) {
            TApp a = new TApp();
            boolean newer = compareVersions(data.app.version, curVersion) > 0;
            a.setHasUpdate(newer);
            a.setForce(newer && data.app.force);
            a.setVersion(data.app.version);
            if (newer) {
                a.setTitle(data.app.title);
                a.setFeatures(new ArrayList<>(data.app.features));
                a.setUrl(base + "/fs/app/" + appId + "-" + data.app.version + ".apk");
                a.setSize(appPackage(appId).length);
            }
            Map<String, String> conf = new LinkedHashMap<>();
            conf.put("fsUrl", base + "/fs/");
            conf.put("webUrl", base);
            conf.put("splashUrl", base + "/fs/art/splash.png");
            a.setConfigs(conf);
            return a;
        }
    }

    /** The installation package offered for the current version: a zip holding its version. */
    byte[] appPackage(String appId) {
        // The download offered as an update is a zip whose single entry is a text file with the
        // app id and version, not an Android package. Android's installer cannot install it,
        // because an APK must carry a manifest and a signature.
        try {
            java.io.ByteArrayOutputStream bout = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bout)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
                zip.write((appId + " " + data.app.version + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bout.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static int compareVersions(String a, String b) {
        if (a == null || b == null) return 0;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr(x[i], 0) : 0, q = i < y.length ? parseIntOr(y[i], 0) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static int parseIntOr(String s, int def) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public final class SessionService {
        public TSession login(String name, String password, Short loginType, Integer domain) throws TAppException {
            User u = byMobile(name);
            if (u == null || u.password == null) throw err(201, "该手机号尚未注册");
            if (!u.password.equals(password)) throw err(205, "密码错误");
            return openSession(u);
        }

        /** Also accepted without a session: the app sends it before it sets its token. */
        public void updateDevice(TDevice device) {
            if (device == null) return;
            String key = device.getId() == null ? "anonymous" : device.getId();
            devices.put(key, device);
            Long caller = CALLER.get();
            if (caller != null) deviceUsers.put(key, caller);
        }

        /** Ends the caller's session: its token is refused from then on. */
        public void logout() {
            sessions.remove(TOKEN.get());
        }
    }

    User byMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile != null && mobile.equals(u.mobile)) return u;
        }
        return null;
    }

    public final class UserService {
        public Integer sendVerifySms(String mobile, String deviceId, Boolean isRegister, Boolean useVoice) throws TAppException {
            if (mobile == null || !mobile.matches(MOBILE_RE)) throw err(53, "手机号格式不正确");
            User u = byMobile(mobile);
            if (Boolean.TRUE.equals(isRegister) && u != null) throw err(211, "该手机号已注册，请直接登录");
            if (!Boolean.TRUE.equals(isRegister) && (u == null || u.password == null)) throw err(201, "该手机号尚未注册");
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(mobile, code);
            // The code is only written to the server's standard output, with the channel word
            // chosen by useVoice. No text message or voice call reaches the phone, so the code can
            // be read only from that log or from smsCodes.
            System.out.println("[stub-sms] " + mobile + " " + (Boolean.TRUE.equals(useVoice) ? "语音" : "短信") + "验证码: " + code);
            return data.smsCountdown;
        }

        public String getVerifyToken(String mobile, String verifySms) throws TAppException {
            String code = mobile == null ? null : smsCodes.get(mobile);
            if (code == null || !code.equals(verifySms)) throw err(209, "验证码错误或已失效");
            smsCodes.remove(mobile);
            String token = newToken();
            verifyTokens.put(token, mobile);
            return token;
        }

        public TSession registerUser(String verifyToken, TUserForm form) throws TAppException {
            if (form == null) throw err(54, "缺少注册信息");
            String mobile = form.getMobile();
            if (verifyToken != null) {
                String m = verifyTokens.remove(verifyToken);
                if (m == null || !m.equals(mobile)) throw err(210, "验证信息已失效，请重新获取验证码");
            }
            if (mobile == null || !mobile.matches(MOBILE_RE)) throw err(53, "手机号格式不正确");
            if (form.getPassword() == null || !form.getPassword().matches(PASSWORD_RE)) throw err(53, "密码须为6-15位字母或数字");
            if (byMobile(mobile) != null) throw err(211, "该手机号已注册，请直接登录");
            if (verifyToken == null) {
                String code = smsCodes.get(mobile);
                if (code == null || !code.equals(form.getVerifySms())) throw err(209, "验证码错误或已失效");
            }
            Map<String, String> bd = null;
            if (!empty(form.getInviteCode())) {
                bd = data.bdCodes.get(form.getInviteCode().trim());
                if (bd == null) throw err(100, "邀请码不存在");
            }
            smsCodes.remove(mobile);
            User u = new User();
            u.id = nextId();
            u.kind = "employer";
            u.mobile = mobile;
            u.password = form.getPassword();
            u.name = empty(form.getName()) ? "雇主" + mobile.substring(7) : form.getName();
            u.gender = form.getGender() == null ? "UNKNOWN" : form.getGender().name();
            u.created = now();
            users.put(u.id, u);
            Employer e = new Employer();
            e.id = nextId();
            e.userId = u.id;
            e.mobile = mobile;
            if (bd != null) {
                e.bdName = bd.get("name");
                e.bdMobile = bd.get("mobile");
            }
            employers.put(u.id, e);
            return openSession(u);
        }

        public void resetPassword(String verifyToken, String password) throws TAppException {
            String mobile = verifyToken == null ? null : verifyTokens.get(verifyToken);
            if (mobile == null) throw err(210, "验证信息已失效，请重新获取验证码");
            if (password == null || !password.matches(PASSWORD_RE)) throw err(53, "密码须为6-15位字母或数字");
            User u = byMobile(mobile);
            if (u == null) throw err(201, "该手机号尚未注册");
            verifyTokens.remove(verifyToken);
            u.password = password;
        }

        public TUser getUser(Long id) throws TAppException {
            me();
            User u = id == null ? null : users.get(id);
            if (u == null) throw err(56, "用户不存在");
            return userView(u);
        }
    }

    public final class EmployerService {
        public TEmProfile getProfile() throws TAppException {
            Employer e = employers.get(me());
            return e == null ? null : profile(e);
        }

        public TEmProfile updateProfile(TEmProfile p) throws TAppException {
            if (p == null) throw err(54, "缺少资料");
            long me = me();
            Employer e = employers.get(me);
            if (e == null) {
                e = new Employer();
                e.id = nextId();
                e.userId = me;
                employers.put(me, e);
            }
            if (p.getEmployer() != null) {
                TEmployer te = p.getEmployer();
                if (te.getIntro() != null) e.intro = te.getIntro();
                if (te.getPhotos() != null && !te.getPhotos().isEmpty()) {
                    List<Long> ph = new ArrayList<>();
                    for (TFile f : te.getPhotos()) {
                        if (f != null && f.getId() != null && files.containsKey(f.getId())) ph.add(f.getId());
                    }
                    e.photos = ph;
                }
                TContent c = te.getContent();
                if (c != null) {
                    String bad = sensitiveWordIn(c.getTitle() + " " + c.getBody());
                    if (bad != null) throw err(61, "内容包含敏感词“" + bad + "”，请修改后再提交");
                    if (!empty(c.getTitle())) e.title = c.getTitle().trim();
                    if (!empty(c.getBody())) e.body = c.getBody().trim();
                    if (c.getLocation() != null && c.getLocation().getAddress() != null) {
                        e.address = c.getLocation().getAddress();
                        e.latE6 = c.getLocation().getLatE6();
                        e.lngE6 = c.getLocation().getLngE6();
                    }
                    if (c.getFiles() != null && !c.getFiles().isEmpty()) {
                        TFile f = c.getFiles().get(0);
                        if (f != null && f.getId() != null && files.containsKey(f.getId())) e.icon = f.getId();
                    }
                }
            }
            if (p.getRegion() != null && p.getRegion().getKey() != null) {
                e.region = new NPair();
                e.region.key = p.getRegion().getKey();
                e.region.value = p.getRegion().getValue();
            }
            if (p.getIndustry() != null && p.getIndustry().getKey() != null) {
                e.industry = new NPair();
                e.industry.key = p.getIndustry().getKey();
                e.industry.value = p.getIndustry().getValue();
            }
            if (p.getRequireLevel() != null && p.getRequireLevel().getKey() != null) {
                e.requireLevel = new SPair();
                e.requireLevel.key = p.getRequireLevel().getKey();
                e.requireLevel.value = p.getRequireLevel().getValue();
                TItem level = dictItem("emp.require.level", e.requireLevel.key);
                if (e.requireLevel.value == null && level != null) e.requireLevel.value = level.getName();
            }
            if (p.getContact() != null) e.contact = p.getContact().trim();
            if (p.getMobile() != null) {
                if (!p.getMobile().isEmpty() && !p.getMobile().matches(MOBILE_RE)) throw err(53, "手机号格式不正确");
                e.mobile = p.getMobile();
            }
            if (p.getTelephone() != null) e.telephone = p.getTelephone();
            if (p.getEmail() != null) e.email = p.getEmail();
            if (p.getLic() != null && p.getLic().getId() != null && files.containsKey(p.getLic().getId())) e.lic = p.getLic().getId();
            if (p.getOrg0() != null && p.getOrg0().getId() != null && files.containsKey(p.getOrg0().getId())) e.org0 = p.getOrg0().getId();
            return profile(e);
        }

        public void submit(Boolean cert) throws TAppException {
            Employer e = meEmp();
            if (!complete(e)) throw err(213, "请先完善企业资料");
            if (Boolean.TRUE.equals(cert) && (e.lic == null || e.org0 == null)) throw err(213, "请先上传营业执照和组织机构代码证");
            if ("AUDITING".equals(e.status)) throw err(57, "资料正在审核中，请耐心等待");
            if ("ENABLED".equals(e.status) && e.certify == 2) throw err(57, "企业已通过认证，无需重复提交");
            e.status = "AUDITING";
            if (Boolean.TRUE.equals(cert)) e.certify = 1;
        }

        public TTalentPage getTalentsByType(Integer type, Long cursor, Integer size, TTalentQuery query) throws TAppException {
            Slice<TTalent> s = slice(talents(me(), type == null ? 0 : type, query, null), cursor, size);
            TTalentPage p = new TTalentPage();
            p.setItems(s.items);
            p.setCursor(s.next);
            p.setTotal(s.total);
            return p;
        }

        public TTalentPage getInviteableTalents(Long ptId, Long cursor, Integer size, Integer type) throws TAppException {
            Job j = myJob(ptId);
            Slice<TTalent> s = slice(talents(me(), type == null ? 0 : type, null, j.id), cursor, size);
            TTalentPage p = new TTalentPage();
            p.setItems(s.items);
            p.setCursor(s.next);
            p.setTotal(s.total);
            return p;
        }

        /** The jobs still recruiting; for a given student, the ones the student is not already part of. */
        public List<TParttime> getOpenParttimes(Long userId) throws TAppException {
            long me = me();
            List<TParttime> l = new ArrayList<>();
            List<Job> mine = new ArrayList<>(jobs.values());
            mine.sort(Comparator.comparingLong((Job j) -> j.refreshed).reversed());
            for (Job j : mine) {
                if (j.userId != me || status(j) != TPtStatus.OPEN) continue;
                if (userId != null && userId > 0) {
                    boolean taken = false;
                    for (Order o : orders) {
                        if (o.jobId == j.id && o.userId == userId) taken = true;
                    }
                    if (taken) continue;
                }
                l.add(jobView(j));
            }
            return l;
        }

        public void refreshParttime(Long ptId) throws TAppException {
            Job j = myJob(ptId);
            if (status(j) == TPtStatus.CLOSE) throw err(251, "兼职已结束，不能刷新");
            long me = me();
            int price = data.refreshPrice;
            if (j.refreshes >= data.freeRefreshes) {
                if (wallet(me, "WALLET_EMP") < price) throw err(350, "钱包余额不足，请先充值");
                addWallet(me, "WALLET_EMP", -price);
                addTxn(me, "WALLET_EMP", "PAY", "COMPLETED", -price, "刷新岗位：" + j.title);
            }
            j.refreshes++;
            j.refreshed = now();
        }

        /** The caller's employer account and the others of its group, by title keyword. */
        public List<TNPair> getMyEmployers(String keyword) throws TAppException {
            List<TNPair> l = new ArrayList<>();
            Employer mine = employers.get(me());
            for (Employer e : employers.values()) {
                boolean own = e == mine || (mine != null && mine.group != null && mine.group.equals(e.group));
                if (own && (empty(keyword) || (e.title != null && e.title.contains(keyword.trim())))) {
                    l.add(npair(e.id, e.title));
                }
            }
            return l;
        }

        /** The session acts from now on as the user of the given employer account of the caller's group. */
        public void switchEmp(Long empId) throws TAppException {
            for (TNPair p : getMyEmployers("")) {
                if (p.getKey().equals(empId)) {
                    for (Employer e : employers.values()) {
                        if (e.id == empId) sessions.put(TOKEN.get(), e.userId);
                    }
                    return;
                }
            }
            throw err(52, "无权切换到该账号");
        }

        public TContentPage getCredits(Long cursor, Integer size) throws TAppException {
            long me = me();
            List<Credit> mine = new ArrayList<>();
            for (Credit c : credits) {
                if (c.userId == me) mine.add(c);
            }
            mine.sort(Comparator.comparingLong((Credit c) -> c.date).reversed());
            Slice<Credit> s = slice(mine, cursor, size);
            List<TContent> items = new ArrayList<>();
            for (Credit c : s.items) {
                TContent t = new TContent();
                t.setTitle(c.title);
                t.setDate(c.date);
                t.setLayout((short) c.delta);
                t.setBody((c.delta >= 0 ? "+" : "") + c.delta);
                items.add(t);
            }
            TContentPage p = new TContentPage();
            p.setItems(items);
            p.setCursor(s.next);
            p.setTotal(s.total);
            return p;
        }
    }

    public final class DictService {
        public TDict getDict(String key, Long ts) throws TAppException {
            List<TItem> items = key == null ? null : data.dicts.get(key);
            if (items == null) throw err(56, "字典不存在");
            TDict d = new TDict();
            d.setItems(new ArrayList<>(items));
            d.setTs(startTime);
            return d;
        }

        /** The city of the dictionary nearest to the location (by its latE6/lngE6 attributes). */
        public TItem getNearestCity(TLocation location) throws TAppException {
            if (location == null || location.getLatE6() == null || location.getLngE6() == null) throw err(54, "缺少位置");
            TItem best = null;
            double bestD = Double.MAX_VALUE;
            for (TItem i : data.dicts.getOrDefault("city", List.of())) {
                if (i.getAttrs() == null || !i.getAttrs().containsKey("latE6")) continue;
                double dlat = (Long.parseLong(i.getAttrs().get("latE6")) - location.getLatE6()) / 1e6;
                double dlng = (Long.parseLong(i.getAttrs().get("lngE6")) - location.getLngE6()) / 1e6
                        * Math.cos(Math.toRadians(location.getLatE6() / 1e6));
                double d = dlat * dlat + dlng * dlng;
                if (d < bestD) {
                    bestD = d;
                    best = i;
                }
            }
            if (best == null) throw err(56, "附近没有开通的城市");
            return best;
        }
    }

    public final class AppService {
        public TMenu getMenu(String name, Long lastModified) throws TAppException {
            return menu(name, me());
        }

        public Map<String, TMenu> mgetMenu(Map<String, Long> names) throws TAppException {
            long me = me();
            Map<String, TMenu> m = new LinkedHashMap<>();
            if (names != null) {
                for (String n : names.keySet()) {
                    TMenu x = menu(n, me);
                    if (x != null) m.put(n, x);
                }
            }
            return m;
        }

        public void track(List<TTrack> track, Long clientTs) throws TAppException {
            me();
            if (track != null) tracks.addAll(track);
        }
    }

    public final class MsgService {
        public TMsg sendMsg(Long receiver, String body, Long attachment) throws TAppException {
            long me = me();
            User to = receiver == null ? null : users.get(receiver);
            if (to == null) throw err(56, "用户不存在");
            if (to.id == me) throw err(52, "不能给自己发私信");
            Long file = attachment != null && attachment > 0 ? attachment : null;
            if (file != null && !files.containsKey(file)) throw err(56, "附件不存在");
            if (file == null) {
                String last = null;
                for (Msg m : msgs.values()) {
                    if (m.from == me && m.to == to.id && m.date > now() - MIN) last = m.body;
                }
                checkPost(body, last);
            }
            if (related(to.id, me, "BAN")) throw err(50, "对方已将你加入黑名单");
            return msgView(deliver(me, to.id, body, file, null));
        }

        public void removeMsgs(List<Long> ids) throws TAppException {
            long me = me();
            if (ids == null || ids.isEmpty()) throw err(54, "缺少要删除的消息");
            for (Long id : ids) {
                Msg m = id == null ? null : msgs.get(id);
                if (m == null || m.hiddenFor.contains(me)) throw err(56, "消息不存在");
                if (m.from != me && m.to != me) throw err(50, "不能删除别人的消息");
            }
            for (Long id : ids) msgs.get(id).hiddenFor.add(me);
        }

        public void removeMsgsWithUser(Long userId) throws TAppException {
            long me = me();
            if (userId == null || !users.containsKey(userId)) throw err(56, "用户不存在");
            for (Msg m : msgs.values()) {
                if ((m.from == me && m.to == userId) || (m.from == userId && m.to == me)) m.hiddenFor.add(me);
            }
        }

        /**
         * down=true: the messages after cursor (the newest page when there is no cursor; all of them
         * when size is 0); down=false: the page before cursor. Oldest first. Reading marks them read.
         */
        public TMsgPage getUserMsgs(Long userId, Long cursor, Integer size, Boolean down) throws TAppException {
            long me = me();
            if (userId == null || !users.containsKey(userId)) throw err(56, "用户不存在");
            List<Msg> all = new ArrayList<>();
            for (Msg m : msgs.values()) {
                if (visible(m, me) && (m.from == userId || m.to == userId) && (m.from == me || m.to == me)) all.add(m);
            }
            long c = cursor == null ? 0 : cursor;
            int n = size == null ? 0 : size;
            List<Msg> page = new ArrayList<>();
            if (!Boolean.FALSE.equals(down)) {
                for (Msg m : all) {
                    if (m.id > c) page.add(m);
                }
                if (n > 0 && page.size() > n) page = new ArrayList<>(page.subList(page.size() - n, page.size()));
            } else {
                for (Msg m : all) {
                    if (c <= 0 || m.id < c) page.add(m);
                }
                int k = n > 0 ? n : 20;
                if (page.size() > k) page = new ArrayList<>(page.subList(page.size() - k, page.size()));
            }
            List<TMsg> items = new ArrayList<>();
            for (Msg m : page) {
                items.add(msgView(m));
                if (m.to == me) m.read = true;
            }
            TMsgPage p = new TMsgPage();
            p.setItems(items);
            p.setCursor(page.isEmpty() ? c : page.get(page.size() - 1).id);
            p.setPrevCursor(page.isEmpty() ? c : page.get(0).id);
            for (Order o : orders) {
                Job j = jobs.get(o.jobId);
                if (o.userId == userId && j != null && j.userId == me && !"INVITED".equals(o.status)) {
                    p.setTitle("报名了：" + j.title);
                    p.setTitleUrl("msb://parttime/" + j.id);
                }
            }
            return p;
        }

        public TMsgPage getLatestMsgs(Long cursor, Integer size, TMsgType msgType) throws TAppException {
            Slice<TMsg> s = slice(conversations(me(), msgType == null ? TMsgType.PUB : msgType), cursor, size);
            TMsgPage p = new TMsgPage();
            p.setItems(s.items);
            p.setCursor(s.next);
            return p;
        }

        /** A prompt of the data file, for the employers it is meant for (e.g. the ones not certified yet). */
        public TMsg getPromptMsg(Long promptId) throws TAppException {
            Employer e = employers.get(me());
            for (Prompt pr : data.prompts) {
                if (promptId == null || pr.id != promptId) continue;
                if (pr.forUncertified && e != null && e.certify == 2) return null;
                TMsg m = new TMsg();
                m.setId(pr.id);
                m.setTitle(pr.title);
                m.setBody(pr.body);
                m.setUrl(abs(pr.url));
                m.setDate(startTime);
                m.setUser(userView(users.get(8L)));
                return m;
            }
            return null;
        }

        public TFeedMsg getFeedMsg() throws TAppException {
            long me = me();
            TFeedMsg f = new TFeedMsg();
            List<TMsg> priv = conversations(me, TMsgType.PRIV);
            int unread = 0;
            for (TMsg m : priv) unread += m.getUnread();
            f.setPrivCount(unread);
            f.setPrivBody(priv.isEmpty() ? null : priv.get(0).getUser().getName() + "：" + priv.get(0).getBody());
            List<TMsg> emp = conversations(me, TMsgType.EMP);
            int eu = 0;
            for (TMsg m : emp) eu += m.getUnread();
            f.setEmpCount(eu);
            f.setEmpBody(emp.isEmpty() ? null : emp.get(0).getBody());
            List<Comment> wm = withMe(me);
            long seen = withMeSeen.getOrDefault(me, 0L);
            int wn = 0;
            for (Comment c : wm) {
                if (c.date > seen) wn++;
            }
            f.setWithMeCount(wn);
            f.setWithMeBody(wm.isEmpty() ? null : userView(users.get(wm.get(0).userId)).getName() + "：" + wm.get(0).body);
            f.setFriendCount(0);
            f.setDiaryCount(0);
            return f;
        }
    }

    public final class ChatService {
        /**
         * The caller's group chats, newest first: those they are a member of, after the group of each
         * of their jobs with hired students is made (once, as getConversationByBiz does; a dismissed
         * group is not made again).
         */
        public TConversationPage getConversations(Long cursor, Integer size) throws TAppException {
            long me = me();
            for (Job j : jobs.values()) {
                if (j.userId != me || ordersOf(j, "HIRED").isEmpty()) continue;
                boolean made = false;
                for (Conv c : convs.values()) {
                    if (c.jobId == j.id) made = true;
                }
                if (!made) {
                    Conv c = new Conv();
                    c.id = String.valueOf(nextId());
                    c.jobId = j.id;
                    c.adminId = me;
                    convs.put(c.id, c);
                }
            }
            List<Conv> mine = new ArrayList<>();
            for (Conv c : convs.values()) {
                if (!c.dismissed && members(c).contains(me)) mine.add(c);
            }
            Collections.reverse(mine);
            Slice<Conv> s = slice(mine, cursor, size);
            List<TConversation> items = new ArrayList<>();
            for (Conv c : s.items) items.add(convView(c));
            TConversationPage p = new TConversationPage();
            p.setItems(items);
            p.setCursor(s.next);
            return p;
        }

        public TConversation getConversation(String id) throws TAppException {
            return convView(conv(id));
        }

        /** The group chat of a job: made on first use, with the employer as its admin and the hired students as members. */
        public TConversation getConversationByBiz(TBiz biz, Long entityId) throws TAppException {
            long me = me();
            if (biz != TBiz.PARTTIME) throw err(52, "不支持的群聊类型");
            Job j = entityId == null ? null : jobs.get(entityId);
            if (j == null) throw err(56, "兼职不存在");
            for (Conv c : convs.values()) {
                if (c.jobId == j.id && !c.dismissed) return convView(conv(c.id));
            }
            if (j.userId != me) throw err(50, "只有发布者可以创建群聊");
            Conv c = new Conv();
            c.id = String.valueOf(nextId());
            c.jobId = j.id;
            c.adminId = me;
            convs.put(c.id, c);
            return convView(c);
        }

        public TUserPage getMembers(String id, Long cursor, Integer size) throws TAppException {
            Conv c = conv(id);
            Slice<Long> s = slice(new ArrayList<>(members(c)), cursor, size);
            List<TUser> l = new ArrayList<>();
            for (Long u : s.items) l.add(memberView(c, u));
            TUserPage p = new TUserPage();
            p.setItems(l);
            p.setCursor(s.next);
            return p;
        }

        public List<TUser> findMembers(String id, String name, Integer size) throws TAppException {
            Conv c = conv(id);
            List<TUser> l = new ArrayList<>();
            for (Long u : members(c)) {
                TUser t = memberView(c, u);
                if (name == null || (t.getName() != null && t.getName().contains(name)) || (t.getSign() != null && t.getSign().contains(name))) {
                    l.add(t);
                }
                if (size != null && size > 0 && l.size() >= size) break;
            }
            return l;
        }

        public Map<Long, TUser> mgetUser(String id, List<Long> userIds) throws TAppException {
            Conv c = conv(id);
            Map<Long, TUser> m = new LinkedHashMap<>();
            Set<Long> mem = members(c);
            if (userIds != null) {
                for (Long u : userIds) {
                    if (u != null && mem.contains(u)) m.put(u, memberView(c, u));
                }
            }
            return m;
        }

        public void dismissConversation(String id) throws TAppException {
            Conv c = conv(id);
            if (c.adminId != me()) throw err(50, "只有群主可以解散群聊");
            c.dismissed = true;
        }

        public Boolean toggleBanUser(String id, Long userId) throws TAppException {
            Conv c = conv(id);
            if (c.adminId != me()) throw err(50, "只有群主可以禁言成员");
            if (userId == null || !members(c).contains(userId)) throw err(56, "该用户不在群聊中");
            if (userId == c.adminId) throw err(52, "不能禁言群主");
            if (!c.banned.remove(userId)) c.banned.add(userId);
            return c.banned.contains(userId);
        }

        public Boolean toggleDnd(String id, Long userId) throws TAppException {
            Conv c = conv(id);
            long me = me();
            if (userId != null && userId != me) throw err(50, "只能设置自己的免打扰");
            if (!c.dnd.remove(me)) c.dnd.add(me);
            return c.dnd.contains(me);
        }

        public TContentPage getNotices(String convId, Long cursor, Integer size) throws TAppException {
            Conv c = conv(convId);
            List<Notice> l = new ArrayList<>();
            for (Notice n : notices.values()) {
                if (!n.removed && n.convId.equals(c.id)) l.add(n);
            }
            l.sort(Comparator.comparingLong((Notice n) -> n.date).reversed());
            Slice<Notice> s = slice(l, cursor, size);
            List<TContent> items = new ArrayList<>();
            for (Notice n : s.items) items.add(noticeView(n));
            TContentPage p = new TContentPage();
            p.setItems(items);
            p.setCursor(s.next);
            p.setTotal(s.total);
            return p;
        }

        public TContent sendNotice(String convId, String body) throws TAppException {
            Conv c = conv(convId);
            long me = me();
            if (c.adminId != me) throw err(50, "只有群主可以发布公告");
            String last = null;
            for (Notice n : notices.values()) {
                if (!n.removed && n.convId.equals(c.id)) last = n.body;
            }
            checkPost(body, last);
            Notice n = new Notice();
            n.id = nextId();
            n.convId = c.id;
            n.userId = me;
            n.body = body;
            n.date = now();
            notices.put(n.id, n);
            return noticeView(n);
        }

        public void removeNotice(Long noticeId) throws TAppException {
            Notice n = noticeId == null ? null : notices.get(noticeId);
            if (n == null || n.removed) throw err(56, "公告不存在");
            Conv c = convs.get(n.convId);
            if (c == null || c.adminId != me()) throw err(50, "只有群主可以删除公告");
            n.removed = true;
        }

        public TCMsg sendMsg(String id, TCMsg msg) throws TAppException {
            Conv c = conv(id);
            long me = me();
            if (msg == null) throw err(54, "缺少消息");
            if (c.banned.contains(me)) throw err(50, "你已被群主禁言");
            if (msg.getType() == null || msg.getType() == TFileType.TEXT) {
                // the text has already gone out through the chat transport, so a repeat is not refused here
                checkPost(msg.getBody(), null);
            } else if (empty(msg.getBody())) {
                throw err(62, "内容不能为空");
            }
            TCMsg m = new TCMsg();
            m.setId(empty(msg.getId()) ? String.valueOf(nextId()) : msg.getId());
            m.setType(msg.getType() == null ? TFileType.TEXT : msg.getType());
            m.setBody(msg.getBody());
            c.msgs.add(m);
            c.msgSenders.put(m.getId(), me);
            return m;
        }
    }

    public final class GroupMsgService {
        public TGroupMsgPage getGroupMsgs(Long cursor, Integer size) throws TAppException {
            long me = me();
            List<GroupMsg> mine = new ArrayList<>();
            for (GroupMsg g : groupMsgs) {
                if (g.userId == me) mine.add(g);
            }
            Collections.reverse(mine);
            Slice<GroupMsg> s = slice(mine, cursor, size);
            List<TGroupMsg> items = new ArrayList<>();
            for (GroupMsg g : s.items) {
                TGroupMsg t = new TGroupMsg();
                t.setId(g.id);
                Job j = jobs.get(g.jobId);
                t.setTitle(j == null ? "" : j.title);
                t.setBody(g.body);
                t.setDate(g.date);
                t.setFile(fileView(g.file));
                List<TNPair> rec = new ArrayList<>();
                for (Long r : g.receivers) {
                    User u = users.get(r);
                    rec.add(npair(r, u == null ? "" : u.sign == null ? u.name : u.sign));
                }
                t.setReceivers(rec);
                t.setBiz(TBiz.PARTTIME);
                t.setBizId(g.jobId);
                List<String> days = new ArrayList<>();
                for (Long d : g.days) days.add(fmt(d, "MM.dd"));
                t.setSubTitle(String.join(",", days));
                items.add(t);
            }
            TGroupMsgPage p = new TGroupMsgPage();
            p.setItems(items);
            p.setCursor(s.next);
            p.setTotal((long) s.total);
            return p;
        }

        /** The employer's jobs that have hired students to write to. */
        public List<TParttime> getMsgableParttimes() throws TAppException {
            long me = me();
            List<TParttime> l = new ArrayList<>();
            for (Job j : jobs.values()) {
                if (j.userId == me && !ordersOf(j, "HIRED").isEmpty()) l.add(jobView(j));
            }
            return l;
        }

        /** Each day of the job: key = the day, value = "1" when students are hired for it, else "0". */
        public List<TNPair> getPtCalendar(Long ptId) throws TAppException {
            Job j = myJob(ptId);
            Set<Long> days = new java.util.TreeSet<>(j.anyDays);
            Set<Long> staffed = new HashSet<>();
            for (Order o : ordersOf(j, "HIRED")) {
                days.addAll(o.days);
                staffed.addAll(o.days);
            }
            List<TNPair> l = new ArrayList<>();
            for (Long d : days) l.add(npair(d, staffed.contains(d) ? "1" : "0"));
            return l;
        }

        public List<TUser> getPtMsgUsers(Long ptId, List<Long> days) throws TAppException {
            Job j = myJob(ptId);
            List<TUser> l = new ArrayList<>();
            for (Order o : ordersOf(j, "HIRED")) {
                if (days != null && !days.isEmpty()) {
                    boolean any = false;
                    for (Long d : days) {
                        if (o.days.contains(d)) any = true;
                    }
                    if (!any) continue;
                }
                TUser u = userView(users.get(o.userId));
                List<String> ds = new ArrayList<>();
                for (Long d : o.days) ds.add(fmt(d, "MM.dd"));
                Map<String, String> attrs = new LinkedHashMap<>();
                attrs.put("orderDays", String.join(",", ds));
                u.setAttrs(attrs);
                l.add(u);
            }
            return l;
        }

        public void sendMsg(List<Long> receivers, TBiz biz, Long bizId, String body, Long fileId, List<Long> days) throws TAppException {
            long me = me();
            if (biz != TBiz.PARTTIME) throw err(52, "不支持的群发类型");
            Job j = myJob(bizId);
            if (receivers == null || receivers.isEmpty()) throw err(54, "请选择接收人");
            Set<Long> hired = new HashSet<>();
            for (Order o : ordersOf(j, "HIRED")) hired.add(o.userId);
            for (Long r : receivers) {
                if (!hired.contains(r)) throw err(52, "只能给录用的学生群发消息");
            }
            String last = null;
            for (GroupMsg g : groupMsgs) {
                if (g.userId == me && g.jobId == j.id) last = g.body;
            }
            checkPost(body, last);
            GroupMsg g = new GroupMsg();
            g.id = nextId();
            g.userId = me;
            g.jobId = j.id;
            g.receivers = new ArrayList<>(receivers);
            g.days = days == null ? new ArrayList<>() : new ArrayList<>(days);
            g.body = body;
            g.file = fileId != null && fileId > 0 && files.containsKey(fileId) ? fileId : null;
            g.date = now();
            groupMsgs.add(g);
            for (Long r : receivers) deliver(me, r, "【" + j.title + "】" + body, g.file, null);
        }

        public void sendAgain(Long msgId, String body) throws TAppException {
            long me = me();
            GroupMsg old = null;
            for (GroupMsg g : groupMsgs) {
                if (msgId != null && g.id == msgId) old = g;
            }
            if (old == null) throw err(56, "群发消息不存在");
            if (old.userId != me) throw err(50, "这不是你的群发消息");
            sendMsg(old.receivers, TBiz.PARTTIME, old.jobId, body, null, old.days);
        }
    }

    public final class ParttimeService {
        public TParttime getParttime(Long parttimeId) throws TAppException {
            long me = me();
            Job j = parttimeId == null ? null : jobs.get(parttimeId);
            if (j == null) throw err(56, "兼职不存在");
            if (j.userId != me) j.reads.merge(dayStart(now()), 1, Integer::sum);
            return jobView(j);
        }

        /** The students' rates of a job, newest first; with group, each carries the replies made to it. */
        public TCommentPage getParttimeRates(Long parttimeId, Long cursor, Integer size, Boolean group) throws TAppException {
            me();
            if (parttimeId == null || !jobs.containsKey(parttimeId)) throw err(56, "兼职不存在");
            List<Comment> rates = ratesOfJob(parttimeId);
            rates.sort(Comparator.comparingLong((Comment c) -> c.date).reversed());
            Slice<Comment> s = slice(rates, cursor, size);
            List<TComment> items = new ArrayList<>();
            int floor = s.total - (cursor == null ? 0 : cursor.intValue());
            for (Comment c : s.items) items.add(commentView(c, floor--, Boolean.TRUE.equals(group)));
            TCommentPage p = new TCommentPage();
            p.setItems(items);
            p.setCursor(s.next);
            p.setTotal(s.total);
            return p;
        }

        /** The last 7 days of reads and applications, and the attraction stars of the job. */
        public TPtDailyReport getPtDailyReport(Long ptId) throws TAppException {
            Job j = myJob(ptId);
            long today = dayStart(now());
            List<TPtDailyStat> stats = new ArrayList<>();
            int reads = 0, joins = 0;
            for (int i = 6; i >= 0; i--) {
                long d = today - i * DAY;
                TPtDailyStat s = new TPtDailyStat();
                s.setDay(d);
                int r = j.reads.getOrDefault(d, 0);
                int n = 0;
                for (Order o : ordersOf(j, "APPLIED", "HIRED", "REJECTED")) {
                    if (o.date >= d && o.date < d + DAY) n++;
                }
                s.setReadCount(r);
                s.setJoinCount(n);
                reads += r;
                joins += n;
                stats.add(s);
            }
            TPtDailyReport rep = new TPtDailyReport();
            rep.setPtId(j.id);
            rep.setTitle(j.title);
            rep.setStats(stats);
            rep.setReadCount(reads);
            rep.setJoinCount(joins);
            rep.setRatio(reads == 0 ? 0 : Math.min(100, joins * 100 / reads));
            rep.setRatioTitle("报名转化率");
            int[] st = stars(j);
            List<TTriple> stars = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                TTriple t = new TTriple();
                t.setLeft(STAR_NAMES[i]);
                t.setMiddle(grade(st[i]));
                t.setRight(STAR_PAGES[i]);
                t.setOwner(st[i]);
                stars.add(t);
            }
            TTriple adv = new TTriple();
            adv.setLeft("综合吸引力");
            adv.setMiddle(score(j) + "分");
            adv.setRight(advice(j));
            adv.setOwner(score(j));
            stars.add(adv);
            rep.setStars(stars);
            return rep;
        }

        /** Invites students to a job: each gets an invitation as a private message. */
        public void invite(List<Long> userIds, Long parttimeId) throws TAppException {
            long me = me();
            Job j = myJob(parttimeId);
            TPtStatus st = status(j);
            if (st == TPtStatus.CLOSE) throw err(251, "兼职已结束，不能邀请");
            if (userIds == null || userIds.isEmpty()) throw err(54, "请选择要邀请的学生");
            if (st == TPtStatus.FULL || userIds.size() > invitable(j)) throw err(250, "兼职人数已满，最多还能邀请" + invitable(j) + "人");
            for (Long u : userIds) {
                User x = u == null ? null : users.get(u);
                if (x == null || !"candidate".equals(x.kind)) throw err(56, "学生不存在");
            }
            for (Long u : userIds) {
                boolean taken = false;
                for (Order o : orders) {
                    if (o.jobId == j.id && o.userId == u) taken = true;
                }
                if (taken) continue;
                Order o = new Order();
                o.id = nextId();
                o.jobId = j.id;
                o.userId = u;
                o.status = "INVITED";
                o.date = now();
                orders.add(o);
                deliver(me, u, "邀请你报名兼职：" + j.title, null, null);
            }
        }
    }

    public final class PayService {
        public TAccount getAccount() throws TAppException {
            long me = me();
            TAccount a = new TAccount();
            a.setBalance(wallet(me, "WALLET_EMP"));
            a.setWithdrawMin(data.withdrawMin);
            a.setWithdrawMax(wallet(me, "TRUST_EMP"));
            a.setCoupons(0);
            Map<String, String> attrs = new LinkedHashMap<>();
            attrs.put("wallet_emp_amount", data.walletAmounts);
            attrs.put("trustRefundDesc", data.trustRefundDesc);
            attrs.put("trust_emp", String.valueOf(wallet(me, "TRUST_EMP")));
            a.setAttrs(attrs);
            return a;
        }

        public Integer getBalance(TAType aType) throws TAppException {
            return wallet(me(), (aType == null ? TAType.WALLET_EMP : aType).name());
        }

        public TTransactionPage getTransactions(Long cursor, Integer size, TAType aType) throws TAppException {
            long me = me();
            String type = (aType == null ? TAType.WALLET_EMP : aType).name();
            List<Txn> l = new ArrayList<>();
            for (Txn t : txns.values()) {
                if (t.userId == me && t.aType.equals(type)) l.add(t);
            }
            l.sort(Comparator.comparingLong((Txn t) -> t.date).reversed());
            Slice<Txn> s = slice(l, cursor, size);
            List<TTransaction> items = new ArrayList<>();
            for (Txn t : s.items) {
                TTransaction x = new TTransaction();
                x.setId(t.id);
                x.setTitle(t.title);
                x.setBody(t.body);
                x.setAmount(t.amount);
                x.setDate(t.date);
                x.setType(TTType.valueOf(t.type));
                x.setStatus(TTStatus.valueOf(t.status));
                items.add(x);
            }
            TTransactionPage p = new TTransactionPage();
            p.setItems(items);
            p.setCursor(s.next);
            return p;
        }

        /** A pending charge: TNPair(transaction id, the charge the payment screen is given). Nothing here marks it paid. */
        public TNPair charge(Integer money, TTChannel channel, TAType type) throws TAppException {
            long me = me();
            if (money == null || money <= 0) throw err(52, "充值金额必须大于0");
            String aType = (type == null ? TAType.WALLET_EMP : type).name();
            Txn t = addTxn(me, aType, "CHARGE", "PENDING", money, "TRUST_EMP".equals(aType) ? "购买保证金" : "钱包充值");
            t.channel = channel == null ? "ALIPAY" : channel.name();
            Map<String, Object> ch = new LinkedHashMap<>();
            ch.put("id", "ch_" + t.id);
            ch.put("object", "charge");
            ch.put("order_no", String.valueOf(t.id));
            ch.put("amount", money);
            ch.put("channel", t.channel.toLowerCase());
            ch.put("currency", "cny");
            ch.put("subject", t.title);
            ch.put("paid", false);
            ch.put("created", t.date / 1000);
            return npair(t.id, new GsonBuilder().disableHtmlEscaping().create().toJson(ch));
        }

        /** Withdraws the whole deposit (TRUST_EMP): it leaves the account and waits to be paid out. */
        public String refund() throws TAppException {
            long me = me();
            int trust = wallet(me, "TRUST_EMP");
            if (trust <= 0) throw err(350, "没有可以提现的保证金");
            addWallet(me, "TRUST_EMP", -trust);
            addTxn(me, "TRUST_EMP", "WITHDRAW", "REFUNDING", -trust, "保证金提现");
            return data.refundDone;
        }
    }

    /** Test-only: marks a pending charge paid (the billing service's part). Returns false if there is none. */
    boolean markPaid(long chargeId) {
        Txn t = txns.get(chargeId);
        if (t == null || !"CHARGE".equals(t.type) || !"PENDING".equals(t.status)) return false;
        t.status = "COMPLETED";
        addWallet(t.userId, t.aType, t.amount);
        return true;
    }

    public final class CommentService {
        public TCommentPage getComments(TBiz biz, Long bizId, Long cursor, Integer size, Boolean group) throws TAppException {
            me();
            if (!exists(biz, bizId)) throw err(56, "内容不存在或已删除");
            List<Comment> l = new ArrayList<>();
            for (Comment c : comments.values()) {
                if (!c.removed && c.biz.equals(biz.name()) && c.bizId == bizId && "COMMENT".equals(c.type)) l.add(c);
            }
            Slice<Comment> s = slice(l, cursor, size);
            List<TComment> items = new ArrayList<>();
            int floor = (cursor == null ? 0 : cursor.intValue()) + 1;
            for (Comment c : s.items) items.add(commentView(c, floor++, Boolean.TRUE.equals(group)));
            TCommentPage p = new TCommentPage();
            p.setItems(items);
            p.setCursor(s.next);
            p.setTotal(s.total);
            return p;
        }

        public TComment postComment(TBiz biz, Long bizId, String body, List<Long> fileIds) throws TAppException {
            long me = me();
            if (!exists(biz, bizId)) throw err(56, "内容不存在或已删除");
            String last = null;
            for (Comment c : comments.values()) {
                if (c.userId == me && c.biz.equals(biz.name()) && c.bizId == bizId) last = c.body;
            }
            checkPost(empty(body) && fileIds != null && !fileIds.isEmpty() ? "[图片]" : body, last);
            Comment c = new Comment();
            c.id = nextId();
            c.userId = me;
            c.biz = biz.name();
            c.bizId = bizId;
            c.body = body;
            c.type = "COMMENT";
            c.date = now();
            if (fileIds != null) {
                for (Long f : fileIds) {
                    if (f != null && files.containsKey(f)) c.files.add(f);
                }
            }
            comments.put(c.id, c);
            int floor = 0;
            for (Comment x : comments.values()) {
                if (!x.removed && x.biz.equals(c.biz) && x.bizId == c.bizId) floor++;
            }
            return commentView(c, floor, false);
        }

        public void removeComment(Long id) throws TAppException {
            Comment c = id == null ? null : comments.get(id);
            if (c == null || c.removed) throw err(56, "评论不存在或已删除");
            if (c.userId != me()) throw err(50, "只能删除自己的评论");
            c.removed = true;
        }
    }

    public final class TweetService {
        public TTweet getTweet(Long id) throws TAppException {
            me();
            Tweet t = id == null ? null : tweets.get(id);
            if (t == null) throw err(56, "动态不存在");
            return tweetView(t);
        }

        public TTweet postTweet(String body, List<Long> fileIds, List<TSnsType> shares, Long boardId) throws TAppException {
            long me = me();
            String last = null;
            for (Tweet t : tweets.values()) {
                if (t.userId == me && !t.removed) last = t.body;
            }
            boolean hasFiles = fileIds != null && !fileIds.isEmpty();
            checkPost(empty(body) && hasFiles ? "[图片]" : body, last);
            Tweet t = new Tweet();
            t.id = nextId();
            t.userId = me;
            t.body = body == null ? "" : body;
            t.boardId = boardId;
            t.date = now();
            if (fileIds != null) {
                for (Long f : fileIds) {
                    if (f != null && files.containsKey(f)) t.files.add(f);
                }
            }
            if (shares != null) {
                for (TSnsType s : shares) t.shares.add(s.name());
            }
            tweets.put(t.id, t);
            return tweetView(t);
        }

        public void removeTweet(Long id) throws TAppException {
            Tweet t = id == null ? null : tweets.get(id);
            if (t == null || t.removed) throw err(56, "动态不存在或已删除");
            if (t.userId != me()) throw err(50, "只能删除自己的动态");
            t.removed = true;
        }
    }

    public final class FeedService {
        public TFeedPage getFeeds(TFeedType type, Long cursor, Integer size) throws TAppException {
            long me = me();
            List<TFeed> all = new ArrayList<>();
            if (type == TFeedType.WITH_ME) {
                for (Comment c : withMe(me)) {
                    TFeed f = new TFeed();
                    f.setId(c.id);
                    f.setContent(commentContent(c));
                    f.setRelateTo(targetContent(c.biz, c.bizId));
                    all.add(f);
                }
                withMeSeen.put(me, now());
            } else if (type == TFeedType.ME) {
                List<Tweet> l = new ArrayList<>(tweets.values());
                Collections.reverse(l);
                for (Tweet t : l) {
                    if (t.userId != me || t.removed) continue;
                    TFeed f = new TFeed();
                    f.setId(t.id);
                    f.setContent(tweetContent(t));
                    all.add(f);
                }
            }
            Slice<TFeed> s = slice(all, cursor, size);
            TFeedPage p = new TFeedPage();
            p.setItems(s.items);
            p.setCursor(s.next);
            return p;
        }
    }

    public final class InterestService {
        public Integer toggleLike(TBiz biz, Long bizId) throws TAppException {
            long me = me();
            if (!exists(biz, bizId)) throw err(56, "内容不存在或已删除");
            if (!interests.removeIf(i -> i.userId == me && "LIKE".equals(i.kind) && i.biz.equals(biz.name()) && i.bizId == bizId)) {
                interests.add(interest(me, "LIKE", biz, bizId));
            }
            return interestStat(biz.name(), bizId).getLikeCount();
        }

        public Boolean toggleFav(TBiz biz, Long bizId) throws TAppException {
            long me = me();
            if (!exists(biz, bizId)) throw err(56, "内容不存在或已删除");
            if (interests.removeIf(i -> i.userId == me && "FAV".equals(i.kind) && i.biz.equals(biz.name()) && i.bizId == bizId)) {
                return false;
            }
            interests.add(interest(me, "FAV", biz, bizId));
            return true;
        }

        public void tipOff(TBiz biz, Long bizId, Short type, String desc) throws TAppException {
            long me = me();
            if (!exists(biz, bizId)) throw err(56, "举报的内容不存在");
            for (Interest i : interests) {
                if (i.userId == me && "TIPOFF".equals(i.kind) && i.biz.equals(biz.name()) && i.bizId == bizId) {
                    throw err(57, "你已经举报过了，我们会尽快处理");
                }
            }
            Interest i = interest(me, "TIPOFF", biz, bizId);
            i.type = type;
            i.desc = desc;
            interests.add(i);
        }
    }

    Interest interest(long userId, String kind, TBiz biz, long bizId) {
        Interest i = new Interest();
        i.userId = userId;
        i.kind = kind;
        i.biz = biz.name();
        i.bizId = bizId;
        i.date = now();
        return i;
    }

    public final class RelationService {
        /** Returns the target's follower count after the change. */
        public Integer changeRelation(Long userId, TRelationAction action) throws TAppException {
            long me = me();
            if (userId == null || !users.containsKey(userId)) throw err(56, "用户不存在");
            if (userId == me) throw err(52, "不能对自己操作");
            if (action == null) throw err(54, "缺少操作");
            String type = action == TRelationAction.FOLLOW || action == TRelationAction.UN_FOLLOW ? "FOLLOW" : "BAN";
            relations.removeIf(r -> r.from == me && r.to == userId && r.type.equals(type));
            if (action == TRelationAction.FOLLOW || action == TRelationAction.BAN) {
                Relation r = new Relation();
                r.from = me;
                r.to = userId;
                r.type = type;
                relations.add(r);
            }
            return countRelations(r -> r.to == userId && r.type.equals("FOLLOW"));
        }

        public void mchangeRelation(List<Long> userIds, TRelationAction action) throws TAppException {
            if (userIds == null || userIds.isEmpty()) throw err(54, "缺少用户");
            for (Long u : userIds) changeRelation(u, action);
        }

        public TUserPage getRelationUsers(Long userId, TRelationType relationType, Long cursor, Integer size) throws TAppException {
            long me = me();
            long who = userId == null || userId == 0 ? me : userId;
            if (!users.containsKey(who)) throw err(56, "用户不存在");
            TRelationType rt = relationType == null ? TRelationType.FOLLOW : relationType;
            if (rt == TRelationType.BAN && who != me) throw err(50, "只能查看自己的黑名单");
            List<Long> l = new ArrayList<>();
            for (Relation r : relations) {
                if (rt == TRelationType.FAN && r.to == who && r.type.equals("FOLLOW")) l.add(r.from);
                if (rt == TRelationType.FOLLOW && r.from == who && r.type.equals("FOLLOW")) l.add(r.to);
                if (rt == TRelationType.BAN && r.from == who && r.type.equals("BAN")) l.add(r.to);
            }
            Slice<Long> s = slice(l, cursor, size);
            List<TUser> items = new ArrayList<>();
            for (Long u : s.items) items.add(userView(users.get(u)));
            TUserPage p = new TUserPage();
            p.setItems(items);
            p.setCursor(s.next);
            return p;
        }
    }
}
