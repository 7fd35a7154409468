// Stand-in for the app's backend server (not to be had here): its PhalApi-style calls, kept in memory.
package com.galvevel.server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanrotro.basicmodule.config.Config;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.UUID;

/**
 * The app's backend on 127.0.0.1 at a free port. A call is a form POST to "?s=Service"; the answer is
 * {ret, msg, data}, ret 200 on success. Every call must carry sign = md5(timestamp + Config.SIGN);
 * member calls (and lists sent with a uid) also the member's uid and token. Members log in by their
 * UMeng id; catalog, exclusive codes, pay config and the gold an ad earns come from app-data.json
 * beside this class. Orders stay unpaid until {@link #markPaid} (a test's own call).
 */
public final class AppServer {
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, Member> members = new HashMap<>();
    private final Map<String, String> orderOwners = new HashMap<>();
    private final Map<String, Boolean> ordersPaid = new HashMap<>();
    private int nextUid = 10001;
    private HttpServer server;

    private static final class Member {
        String uid, token, nickname, avatar = "";
        int gold, ad_num, user_type, on_trial;
        transient String umengToken, day;
    }

    private static final class Refused extends RuntimeException {
        final int ret;

        Refused(int ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }

    public AppServer() throws IOException {
        try (Reader r = new InputStreamReader(AppServer.class.getResourceAsStream("app-data.json"), UTF_8)) {
            data = gson.fromJson(r, JsonObject.class);
        }
    }

    /** Starts serving and returns the base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return getBaseUrl();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Marks an order paid and makes its member a sponsor (user_type 1). */
    public synchronized void markPaid(String goodsId) {
        ordersPaid.put(goodsId, true);
        Member m = members.get(orderOwners.get(goodsId));
        if (m != null) m.user_type = 1;
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = form(ex.getRequestURI().getRawQuery());
        p.putAll(form(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
        JsonObject answer = new JsonObject();
        try {
            answer.add("data", gson.toJsonTree(call(p.getOrDefault("s", ""), p)));
            answer.addProperty("ret", 200);
            answer.addProperty("msg", "");
        } catch (Refused r) {
            answer.addProperty("ret", r.ret);
            answer.addProperty("msg", r.getMessage());
        }
        byte[] body = answer.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Object call(String service, Map<String, String> p) {
        if (!md5(p.getOrDefault("timestamp", "") + Config.SIGN).equals(p.get("sign"))) {
            throw new Refused(400, "签名错误");
        }
        switch (service) {
            case "V1.Member.Login": return login(p.getOrDefault("umeng_token", ""));
            case "V1.Member.Info": return member(p);
            case "V1.Member.GoldReward": return reward(member(p));
            case "V1.Member.PersonalInfo": {
                Member m = member(p);
                return Map.of("nickname", m.nickname, "uid", m.uid, "user_type", m.user_type, "on_trial", m.on_trial);
            }
            case "V1.Member.Cancel": return members.remove(member(p).uid) != null;
            case "V1.Category.Home": return categories("home");
            case "V1.Category.Skin": return categories("skin");
            case "V1.Category.Tool": return categories("tool");
            case "V1.Game.HomeList": return page("home", p);
            case "V1.Game.SkinList": return page("skin", p);
            case "V1.Game.ToolList": return page("tool", p);
            case "V1.Code.List": return data.get("codes");
            case "V1.Pay.Config": {
                JsonObject pay = data.getAsJsonObject("pay"), config = new JsonObject();
                config.add("price", pay.get("price"));
                for (String way : new String[] {"wechat", "alipay", "upacp"}) {
                    JsonObject show = new JsonObject();
                    show.add("show", pay.get(way));
                    config.add(way, show);
                }
                return config;
            }
            case "V1.Pay.Alipay":
            case "V1.Pay.Wechat":
            case "V1.Pay.Upacp": return order(member(p), service.substring(7));
            case "V1.Pay.OrderStatus": {
                String goodsId = p.getOrDefault("goods_id", "");
                if (!member(p).uid.equals(orderOwners.get(goodsId))) throw new Refused(400, "订单不存在");
                boolean paid = ordersPaid.get(goodsId);
                return Map.of("status", paid ? 1 : 0, "msg", paid ? "支付成功" : "订单未支付，请完成支付");
            }
            default: throw new Refused(404, "接口不存在：" + service);
        }
    }

    private Member login(String umengToken) {
        if (umengToken.isEmpty()) throw new Refused(400, "缺少umeng_token");
        for (Member m : members.values()) {
            if (m.umengToken.equals(umengToken)) return m;
        }
        Member m = new Member();
        m.uid = String.valueOf(nextUid++);
        m.token = UUID.randomUUID().toString().replace("-", "");
        m.nickname = "用户" + m.uid;
        m.umengToken = umengToken;
        members.put(m.uid, m);
        return m;
    }

    /** The member the uid and token name; its day's ad count starts again on a new day. */
    private Member member(Map<String, String> p) {
        Member m = members.get(p.get("uid"));
        if (m == null || !m.token.equals(p.get("token"))) throw new Refused(401, "登录已失效，请重新登录");
        String today = LocalDate.now().toString();
        if (!today.equals(m.day)) {
            m.day = today;
            m.ad_num = 0;
        }
        return m;
    }

    private int reward(Member m) {
        int gold = data.get("gold_reward").getAsInt();
        m.gold += gold;
        m.ad_num++;
        return gold;
    }

    private JsonArray categories(String kind) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(kind)) {
            JsonObject c = new JsonObject();
            c.add("id", e.getAsJsonObject().get("id"));
            c.add("title", e.getAsJsonObject().get("title"));
            list.add(c);
        }
        return list;
    }

    /** A page of a category's items; a member's token, when a uid is sent, must match. */
    private JsonObject page(String kind, Map<String, String> p) {
        if (!p.getOrDefault("uid", "").isEmpty()) member(p);
        for (JsonElement e : data.getAsJsonArray(kind)) {
            if (!e.getAsJsonObject().get("id").getAsString().equals(p.get("cateid"))) continue;
            JsonArray all = e.getAsJsonObject().getAsJsonArray("items"), items = new JsonArray();
            int perpage = Integer.parseInt(p.getOrDefault("perpage", "30"));
            int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * perpage;
            for (int i = Math.max(from, 0); i < Math.min(from + perpage, all.size()); i++) items.add(all.get(i));
            JsonObject page = new JsonObject();
            page.add("items", items);
            page.addProperty("total", all.size());
            return page;
        }
        throw new Refused(400, "分类不存在");
    }

    /** A new unpaid order of the member for the pay method (Alipay, Wechat or Upacp). */
    private JsonObject order(Member m, String method) {
        String goodsId = "G" + (100001 + orderOwners.size());
        orderOwners.put(goodsId, m.uid);
        ordersPaid.put(goodsId, false);
        String price = data.getAsJsonObject("pay").get("price").getAsString();
        JsonObject order = new JsonObject();
        order.addProperty("goods_id", goodsId);
        if (method.equals("Alipay")) {
            order.addProperty("paystring", "out_trade_no=" + goodsId + "&total_amount=" + price + "&subject=赞助");
        } else if (method.equals("Wechat")) {
            JsonObject pay = new JsonObject();
            String time = String.valueOf(System.currentTimeMillis() / 1000), nonce = UUID.randomUUID().toString();
            pay.addProperty("appid", Config.WECHAT_APP_ID);
            pay.addProperty("partnerid", "1900000001");
            pay.addProperty("prepayid", "wx" + goodsId);
            pay.addProperty("timestamp", time);
            pay.addProperty("noncestr", nonce);
            pay.addProperty("packageName", "Sign=WXPay");
            pay.addProperty("sign", md5(goodsId + time + nonce));
            order.add("pay_array", pay);
        } else {
            JsonObject info = new JsonObject();
            info.addProperty("goods_id", goodsId);
            info.addProperty("amount", price);
            order.addProperty("mode", "00");
            order.add("orderInfo", info);
        }
        return order;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            map.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        return map;
    }

    private static String md5(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
