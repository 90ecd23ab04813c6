/*
 * Stand-in of the app's backend: its JSON and plain HTTP endpoints under webUrl (the job form and
 * job list the app's /mbp calls use, the chat signature) and a plain HTML page for each web page the
 * app opens. Jobs are created and edited here (/mbp/pt/save); the Thrift job methods in Backend then
 * return them. The caller is known by the m_st header, or the m_st cookie of the web view.
 */
package com.belnevia.stub.server;

import com.belnevia.msc.openapi.dict.TItem;
import com.belnevia.msc.openapi.parttime.TPtStatus;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Web {

    /** An HTTP answer. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply text(int status, String s) {
            return new Reply(status, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(int status, Object o) {
            return new Reply(status, "application/json; charset=utf-8", new GsonBuilder().disableHtmlEscaping().create().toJson(o).getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(String title, String body) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }

        void send(HttpExchange ex) throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
        }
    }

    /** One part of a multipart body. */
    static final class Part {
        String name, filename, contentType;
        byte[] data;
    }

    final Backend b;
    final byte[] signKey = new byte[20];

    Web(Backend b) {
        this.b = b;
        b.random.nextBytes(signKey);
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    Long caller(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("m_st");
        if (token == null) {
            String cookies = ex.getRequestHeaders().getFirst("Cookie");
            if (cookies != null) {
                for (String c : cookies.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("m_st")) token = kv[1];
                }
            }
        }
        return token == null ? null : b.sessions.get(token);
    }

    static Map<String, Object> result(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    // ---------------------------------------------------------------- routing

    Reply handle(HttpExchange ex, String path, byte[] body) {
        Long me = caller(ex);
        Map<String, List<String>> params = params(ex, body);
        switch (path) {
            case "/mbp/pt/list":
                if (me == null) return Reply.json(401, result("203", "请先登录", null));
                return Reply.json(200, result("0", "", Map.of("positions", positions(me))));
            case "/mbp/pt/get":
            case "/mbp/pt/tpl":
            case "/mbp/pt/save":
            case "/mbp/pt/getAttractScore":
            case "/mbp/em/checkPrivilage":
                if (me == null) return Reply.json(200, result("203", "请先登录", null));
                Backend.CALLER.set(me);
                try {
                    return Reply.json(200, job(path, me, params));
                } finally {
                    Backend.CALLER.remove();
                }
            case "/mbp":
            case "/mbp/":
                return me == null ? Reply.html("请先登录", "<p>登录后才能查看此页面。</p>") : mbp(me);
            default:
                Backend.Page p = b.data.pages.get(path);
                if (p != null) return Reply.html(p.title, p.body);
                return Reply.text(404, "页面不存在");
        }
    }

    static Map<String, List<String>> params(HttpExchange ex, byte[] body) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        addForm(m, ex.getRequestURI().getRawQuery());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) {
            for (Part p : multipart(ct, body)) {
                if (p.filename == null) m.computeIfAbsent(p.name, k -> new ArrayList<>()).add(new String(p.data, StandardCharsets.UTF_8));
            }
        } else if (body.length > 0) {
            addForm(m, new String(body, StandardCharsets.UTF_8));
        }
        return m;
    }

    static void addForm(Map<String, List<String>> m, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static List<Part> multipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        if (contentType == null || !contentType.contains("boundary=")) return parts;
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2;   // the CRLF before the delimiter
            Part p = new Part();
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition:")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (l.startsWith("content-type:")) {
                    p.contentType = line.substring(13).trim();
                }
            }
            p.data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    static String attr(String header, String name) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            if (t.startsWith(name + "=")) return t.substring(name.length() + 1).replace("\"", "");
        }
        return null;
    }

    static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = from; i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) {
                if (a[i + j] != p[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static String one(Map<String, List<String>> p, String k) {
        List<String> l = p.get(k);
        return l == null || l.isEmpty() ? null : l.get(0);
    }

    static int intOf(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Long longOf(String s) {
        try {
            return s == null || s.trim().isEmpty() ? null : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- the job list (Retrofit PtListEntity)

    List<Map<String, Object>> positions(long me) {
        List<Backend.Job> mine = new ArrayList<>();
        for (Backend.Job j : b.jobs.values()) {
            if (j.userId == me && b.status(j) != TPtStatus.CLOSE) mine.add(j);
        }
        mine.sort((x, y) -> Long.compare(y.refreshed, x.refreshed));
        long today = Backend.dayStart(b.now());
        List<Map<String, Object>> l = new ArrayList<>();
        for (Backend.Job j : mine) {
            int hired = b.ordersOf(j, "HIRED").size();
            int limit = b.limit(j);
            int leftDays = j.cutoffAt == null ? 0 : (int) Math.max(0, (j.cutoffAt - b.now() + Backend.DAY - 1) / Backend.DAY);
            int todayItems = 0, todayDuty = 0;
            for (Backend.Order o : b.ordersOf(j, "HIRED")) {
                if (o.days.contains(today)) todayItems++;
            }
            for (Backend.CheckIn c : b.checkins) {
                if (c.jobId == j.id && c.day == today && c.duty) todayDuty++;
            }
            TPtStatus st = b.status(j);
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", String.valueOf(j.id));
            p.put("name", j.title);
            p.put("left", "还剩" + leftDays + "天截止报名");
            p.put("leftDays", leftDays);
            p.put("qrable", j.scheduled && j.anyDays.contains(today));
            p.put("scheduled", j.scheduled);
            p.put("already", String.valueOf(hired));
            p.put("suggest", b.advice(j));
            p.put("status", st.name());
            p.put("statusTitle", b.statusTitle(st));
            p.put("attraction", String.valueOf(b.score(j)));
            p.put("every", "ALL".equals(j.daysMode) ? "需每天到岗" : "可选日期到岗");
            p.put("join", b.ordersOf(j, "APPLIED", "HIRED", "REJECTED").size());
            p.put("percent", String.valueOf(limit == 0 ? 0 : hired * 100 / limit));
            p.put("atleast", b.need(j));
            p.put("date", b.dateLabel(j));
            p.put("todayItemCount", todayItems);
            p.put("todayDutyCount", todayDuty);
            p.put("todayUnDutyCount", Math.max(0, todayItems - todayDuty));
            p.put("confirmCount", b.ordersOf(j, "APPLIED").size());
            p.put("inviteable", Map.of("count", b.invitable(j)));
            l.add(p);
        }
        return l;
    }

    // ---------------------------------------------------------------- the job form

    Map<String, Object> job(String path, long me, Map<String, List<String>> p) {
        Backend.Employer e = b.employers.get(me);
        switch (path) {
            case "/mbp/pt/get": {
                Long id = longOf(one(p, "id"));
                Backend.Job j = null;
                if (id != null && id > 0) {
                    j = b.jobs.get(id);
                    if (j == null || j.userId != me) return result("56", "兼职不存在", null);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("form", form(j, e));
                List<Map<String, Object>> pr = new ArrayList<>();
                for (TItem i : b.data.dicts.getOrDefault("pr.category", List.of())) {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("id", Integer.parseInt(i.getCode()));
                    c.put("key", i.getName());
                    pr.add(c);
                }
                data.put("prCategory", pr);
                return result("0", "", data);
            }
            case "/mbp/pt/tpl":
                return result("0", "", b.templates.getOrDefault(me, form(null, e)));
            case "/mbp/em/checkPrivilage": {
                String op = one(p, "op");
                boolean ok = e != null && b.complete(e) && "ENABLED".equals(e.status);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("op", op);
                data.put("allowed", ok);
                return result(ok ? "0" : "50", ok ? "" : "请先完善企业资料并通过审核", data);
            }
            default: {
                if (e == null || !b.complete(e)) return result("213", "请先完善企业资料", null);
                Backend.Job j = new Backend.Job();
                Long id = longOf(one(p, "id"));
                Backend.Job old = null;
                if (id != null && id > 0) {
                    old = b.jobs.get(id);
                    if (old == null || old.userId != me) return result("56", "兼职不存在", null);
                }
                String bad = fill(j, p);
                if (bad != null) return result("52", bad, null);
                if (path.equals("/mbp/pt/getAttractScore")) {
                    j.refreshed = old == null ? b.now() : old.refreshed;
                    return result("0", String.valueOf(b.score(j)), Map.of("score", b.score(j), "suggest", b.advice(j)));
                }
                if (old != null) {
                    j.id = old.id;
                    j.created = old.created;
                    j.refreshed = old.refreshed;
                    j.refreshes = old.refreshes;
                    j.reads = old.reads;
                } else {
                    j.id = b.nextId();
                    j.created = b.now();
                    j.refreshed = j.created;
                }
                j.userId = me;
                b.jobs.put(j.id, j);
                if ("true".equals(one(p, "saveTpl"))) {
                    Map<String, Object> tpl = form(j, e);
                    tpl.remove("anyDays");
                    tpl.remove("cutoffAt");
                    b.templates.put(me, tpl);
                }
                return result("0", old == null ? "发布成功" : "修改成功", Map.of("id", j.id));
            }
        }
    }

    /** Fills a job from the posted form; returns the reason it is refused, or null. */
    String fill(Backend.Job j, Map<String, List<String>> p) {
        j.title = trim(one(p, "pt.title"));
        if (Backend.empty(j.title)) return "标题不能为空";
        if (j.title.length() > 10) return "标题的长度不能超过10";
        j.catId = longOf(one(p, "pt.catIds"));
        if (j.catId == null || b.catName(j.catId) == null) return "请选择兼职类型";
        j.limitAny = intOf(one(p, "pt.limitAny"));
        j.limitMale = intOf(one(p, "pt.limitMale"));
        j.limitFemale = intOf(one(p, "pt.limitFemale"));
        if (b.limit(j) <= 0) return "招聘人数必须大于0";
        if (b.limit(j) > 500) return "招聘人数不能超过500";
        j.salary = trim(one(p, "pt.salary"));
        try {
            if (Double.parseDouble(j.salary) <= 0) return "薪资必须大于0";
        } catch (RuntimeException ex) {
            return "薪资格式不正确";
        }
        j.salaryUnit = one(p, "pt.salaryUnit");
        if (!List.of("HOUR", "DAY", "MONTH", "UNIT").contains(String.valueOf(j.salaryUnit))) return "请选择薪资单位";
        j.clearingType = one(p, "pt.clearingType");
        if (!List.of("DAILY", "WEEKLY", "MONTHLY", "WORKED").contains(String.valueOf(j.clearingType))) return "请选择结算方式";
        j.clearingTime = trim(one(p, "pt.clearingTime"));
        j.address = trim(one(p, "location.address"));
        if (Backend.empty(j.address)) return "工作地址必须填写";
        j.latE6 = intOf(one(p, "location.latE6"));
        j.lngE6 = intOf(one(p, "location.lngE6"));
        j.areaId = longOf(one(p, "pt.areaIds"));
        j.meetTime = trim(one(p, "pt.meetTime"));
        j.meetAddress = Backend.empty(one(p, "mLocation.address")) ? null : trim(one(p, "mLocation.address"));
        j.meetLatE6 = intOf(one(p, "mLocation.latE6"));
        j.meetLngE6 = intOf(one(p, "mLocation.lngE6"));
        j.specials = new ArrayList<>();
        for (String s : p.getOrDefault("pt.specials[]", List.of())) {
            if (!s.equals("[]") && !j.specials.contains(s)) j.specials.add(s);
        }
        j.specialsRequired = "1".equals(one(p, "pt.specialsRequired"));
        j.userCall = "true".equals(one(p, "pt.userCall"));
        j.workTime = trim(one(p, "pt.workTime"));
        j.body = one(p, "pt.body") == null ? "" : one(p, "pt.body");
        j.contactTel = trim(one(p, "pt.contactTel"));
        j.contact = trim(one(p, "pt.contact"));
        if (Backend.empty(j.contact)) return "联系人必须填写";
        if (Backend.empty(j.contactTel)) return "联系方式必须填写";
        j.domain = domainCode(one(p, "pt.domain"));
        j.cutoffAt = longOf(one(p, "pt.cutoffAt"));
        if (j.cutoffAt == null) return "报名截止时间必须选择";
        j.scheduled = !"false".equals(one(p, "pt.scheduled"));
        j.daysMode = "ALL".equals(one(p, "pt.days")) ? "ALL" : "ANY";
        j.anyDays = new ArrayList<>();
        for (String s : p.getOrDefault("pt.anyDays[]", List.of())) {
            Long d = longOf(s);
            if (d != null && !j.anyDays.contains(Backend.dayStart(d))) j.anyDays.add(Backend.dayStart(d));
        }
        Collections.sort(j.anyDays);
        if (j.scheduled && j.anyDays.isEmpty()) return "工作日期必须选择";
        String w = b.sensitiveWordIn(j.title + " " + j.body);
        if (w != null) return "内容包含敏感词“" + w + "”，请修改后再发布";
        return null;
    }

    /** The city code of a posted domain: the code itself, or the city whose "domain" attribute it is (e.g. "nj"). */
    int domainCode(String domain) {
        if (domain == null) return 0;
        for (TItem i : b.data.dicts.getOrDefault("city", List.of())) {
            if (domain.equals(i.getCode()) || (i.getAttrs() != null && domain.equals(i.getAttrs().get("domain")))) {
                return Integer.parseInt(i.getCode());
            }
        }
        return 0;
    }

    static String trim(String s) {
        return s == null ? null : s.trim();
    }

    static Map<String, Object> fv(Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("value", value);
        return m;
    }

    static Map<String, Object> fv(Object value, List<Map<String, Object>> items) {
        Map<String, Object> m = fv(value);
        m.put("items", items);
        return m;
    }

    List<Map<String, Object>> items(String dict, String parent) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (TItem i : b.data.dicts.getOrDefault(dict, List.of())) {
            if (parent != null && !parent.equals(i.getParentCode())) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("key", i.getCode());
            m.put("value", i.getName());
            l.add(m);
        }
        return l;
    }

    static Map<String, Object> loc(String address, Integer lat, Integer lng) {
        if (address == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("address", address);
        m.put("latE6", lat == null ? 0 : lat);
        m.put("lngE6", lng == null ? 0 : lng);
        return m;
    }

    /** The job form: each field as {value, items?, attrs?}; a new job's form (j == null) carries the choices only. */
    Map<String, Object> form(Backend.Job j, Backend.Employer e) {
        String city = "1";
        if (e != null && e.region != null) {
            city = String.valueOf(e.region.key >= 100 ? e.region.key / 100 : e.region.key);
        }
        if (j != null && j.domain > 0) city = String.valueOf(j.domain);
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("title", fv(j == null ? null : j.title));
        f.put("limitAny", fv(j == null ? 0 : j.limitAny));
        f.put("limitMale", fv(j == null ? 0 : j.limitMale));
        f.put("limitFemale", fv(j == null ? 0 : j.limitFemale));
        Map<String, Object> salary = fv(j == null ? null : j.salary);
        if (j != null) {
            TItem cat = b.dictItem(j.catId != null && j.catId >= 100 ? "pr.category" : "pt.category", String.valueOf(j.catId));
            if (cat != null && cat.getAttrs() != null && cat.getAttrs().get("avg") != null) {
                salary.put("attrs", Map.of("avg", cat.getAttrs().get("avg")));
            }
        }
        f.put("salary", salary);
        f.put("salaryUnit", fv(j == null ? null : j.salaryUnit));
        f.put("clearingType", fv(j == null ? null : j.clearingType));
        f.put("clearingTime", fv(j == null ? null : j.clearingTime));
        f.put("locationId", fv(j == null ? null : loc(j.address, j.latE6, j.lngE6)));
        f.put("meetLocId", fv(j == null ? null : loc(j.meetAddress, j.meetLatE6, j.meetLngE6)));
        f.put("meetTime", fv(j == null ? null : j.meetTime));
        f.put("body", fv(j == null ? null : j.body));
        f.put("workTime", fv(j == null ? null : j.workTime));
        f.put("contact", fv(j == null ? (e == null ? null : e.contact) : j.contact));
        f.put("contactTel", fv(j == null ? (e == null ? null : e.mobile) : j.contactTel));
        boolean scheduled = j == null || j.scheduled;
        f.put("scheduled", fv(scheduled));
        f.put("specials", fv(j == null ? new ArrayList<>() : j.specials));
        f.put("anyDays", fv(j == null ? new ArrayList<>() : j.anyDays));
        f.put("beginAt", fv(j == null || j.anyDays.isEmpty() ? null : Collections.min(j.anyDays)));
        f.put("endAt", fv(j == null || j.anyDays.isEmpty() ? null : Collections.max(j.anyDays)));
        f.put("cutoffAt", fv(j == null ? null : j.cutoffAt));
        f.put("catIds", fv(j == null ? null : List.of(j.catId), items("pt.category", null)));
        f.put("prCatIds", fv(j == null ? null : List.of(j.catId), items("pr.category", null)));
        List<Long> area = new ArrayList<>();
        area.add(j == null ? null : j.areaId);
        f.put("areaIds", fv(j == null ? null : area, items("region", city)));
        f.put("domain", fv(Integer.parseInt(city), items("city", null)));
        return f;
    }

    // ---------------------------------------------------------------- chat signature

    Reply avosSign(HttpExchange ex) {
        Long me = caller(ex);
        if (me == null) return Reply.json(401, result("203", "请先登录", null));
        Map<String, String> q = BackendServer.query(ex.getRequestURI().getRawQuery());
        String client = q.get("clientid");
        if (!String.valueOf(me).equals(client)) return Reply.json(403, result("50", "只能为自己签名", null));
        String members = q.getOrDefault("memberids", "");
        String nonce = b.newToken().substring(0, 10);
        long ts = b.now() / 1000;
        String sig;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(signKey, "HmacSHA1"));
            byte[] h = mac.doFinal((client + ":" + members + ":" + ts + ":" + nonce).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : h) sb.append(String.format("%02x", x));
            sig = sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nonce", nonce);
        m.put("timestamp", ts);
        m.put("signature", sig);
        return Reply.json(200, m);
    }

    // ---------------------------------------------------------------- the /mbp page (its routes are in the fragment)

    Reply mbp(long me) {
        StringBuilder s = new StringBuilder();
        List<Backend.Job> mine = new ArrayList<>();
        for (Backend.Job j : b.jobs.values()) {
            if (j.userId == me) mine.add(j);
        }
        mine.sort((x, y) -> Long.compare(y.created, x.created));
        s.append("<section id=\"pts\"><h3>我发布的兼职</h3>");
        if (mine.isEmpty()) s.append("<p>还没有发布兼职。</p>");
        s.append("<ul>");
        for (Backend.Job j : mine) {
            s.append("<li>").append(esc(j.title)).append("（").append(b.statusTitle(b.status(j))).append("，已录用")
                    .append(b.ordersOf(j, "HIRED").size()).append("/").append(b.limit(j)).append("人，待处理报名")
                    .append(b.ordersOf(j, "APPLIED").size()).append("人） <a href=\"/mbp#/editpt/").append(j.id).append("\">修改</a> <a href=\"/mbp#/editpt/")
                    .append(j.id).append("/repost\">再发一次</a></li>");
        }
        s.append("</ul></section>");
        s.append("<section id=\"editresult\"><h3>发布成功</h3>");
        if (!mine.isEmpty()) s.append("<p>").append(esc(mine.get(0).title)).append(" 已发布，学生报名后会通知你。</p>");
        s.append("</section>");
        Backend.Page intro = b.data.pages.get("reg-check-intro");
        if (intro != null) s.append("<section id=\"reg-check-intro\"><h3>").append(esc(intro.title)).append("</h3>").append(intro.body).append("</section>");
        s.append("<section id=\"withdraw-trust-cash\"><h3>保证金提现</h3><p>当前保证金：")
                .append(String.format("%.2f", b.wallet(me, "TRUST_EMP") / 100f)).append("元</p><p>")
                .append(esc(b.data.trustRefundDesc)).append("</p></section>");
        for (Backend.Job j : mine) {
            s.append("<section id=\"all-").append(j.id).append("\"><h3>").append(esc(j.title)).append(" 的报名</h3><ul>");
            for (Backend.Order o : b.ordersOf(j)) {
                Backend.User u = b.users.get(o.userId);
                s.append("<li>").append(esc(u == null ? "" : u.sign == null ? u.name : u.sign)).append(" ")
                        .append(esc(u == null ? "" : u.school)).append(" ").append(orderTitle(o.status)).append("</li>");
            }
            s.append("</ul></section>");
        }
        for (com.belnevia.msc.openapi.employer.TTalent t : b.talents(me, 0, null, null)) {
            s.append("<section id=\"talent-").append(t.getUser().getId()).append("\"><h3>").append(esc(t.getUser().getName()))
                    .append("</h3><p>").append(esc(t.getUser().getSchool())).append("</p><p>到岗率：")
                    .append(esc(t.getDutyPercentTitle())).append("</p><p>").append(esc(t.getDisplayTitle())).append("</p></section>");
        }
        s.append("<script>(function(){var h=location.hash.replace(/^#\\/?/,'').split('?')[0].split('/');"
                + "var id=h[0]=='all'||h[0]=='talent'?h[0]+'-'+h[1]:h[0];if(!document.getElementById(id))id='pts';"
                + "var ss=document.getElementsByTagName('section');for(var i=0;i<ss.length;i++)ss[i].style.display=ss[i].id==id?'':'none';})();</script>");
        return Reply.html("雇主中心", s.toString());
    }

    static String orderTitle(String status) {
        switch (status) {
            case "HIRED": return "已录用";
            case "REJECTED": return "未录用";
            case "INVITED": return "已邀请";
            default: return "待处理";
        }
    }
}
