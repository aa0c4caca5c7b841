/*
 * Stand-in backend, messages calls: registered with BackendServer.route().
 * Every text, sent or received, is one entry of Account.messages in SmsHistoryItemVO shape; the chat list
 * (one Sms a conversation, its newest text) and the dialog pages are derived from them. A verification-code
 * text keeps its code (hiddenText) back until it is paid for (payCodeSms) or the account is VIP; a voicemail
 * keeps its transcript for speechToText (VIP only). Seed: seed-messages.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessagesArea {
    /** HttpDoMain.speechToText stores this code's answer as the failure notice of the voice message. */
    static final int NOT_TRANSCRIBED = 70001;
    /** Chosen here: a VIP-only service asked by a member who isn't VIP (the app shows the retmsg). */
    static final int VIP_ONLY = 300001;
    /** Bill types as HistoryBillingViewHolder reads them: 4 a text (from, to, direction), 8 a code text (from, to). */
    static final int BILL_TEXT = 4, BILL_CODE_TEXT = 8;

    private final BackendServer server;
    private final JsonObject seed;

    MessagesArea(BackendServer server) {
        this.server = server;
        this.seed = server.seed("messages");
        for (Map.Entry<String, JsonElement> inbox : seed.getAsJsonObject("inbox").entrySet()) {
            BackendServer.Account a = server.accounts.get(inbox.getKey());
            for (JsonElement e : inbox.getValue().getAsJsonArray()) a.messages.add(seeded(a, e.getAsJsonObject()));
        }
        server.route("/v1/message/getChatList", this::chatList);
        server.route("/v1/message/getDialogList", this::dialogList);
        server.route("/v1/message/sendSms", this::sendSms);
        server.route("/v1/message/deleteChat", this::deleteChat);
        server.route("/v1/message/deleteSms", this::deleteSms);
        server.route("/v1/message/speechToText", this::speechToText);
        server.route("/v1/message/payCodeSms", this::payCodeSms);
    }

    private JsonObject seeded(BackendServer.Account a, JsonObject s) {
        JsonObject m = s.deepCopy();
        m.remove("minutesAgo");
        m.remove("file");
        m.addProperty("smsId", server.token());
        m.addProperty("accountId", a.telCode + a.phone);
        m.addProperty("createTime", BackendServer.TIME.format(Instant.now().minusSeconds(s.get("minutesAgo").getAsLong() * 60)));
        m.addProperty("media", s.has("file") ? server.serveFile(server.token() + "/" + s.get("file").getAsString(), silence()) : "");
        m.addProperty("from", "");
        m.addProperty("to", "");
        m.addProperty("status", 1);
        m.addProperty("segments", segments(m.get("text").getAsString()));
        m.addProperty("charge", 0);
        m.addProperty("isSystemNotice", m.get("type").getAsString().equals("push") ? "YES" : "");
        if (m.has("payCodeId")) m.addProperty("highlightTarget", "CheckVerificationCode-" + m.get("payCodeId").getAsString());
        return m;
    }

    /** One second of 8 kHz 8-bit mono silence as a WAV file: the seeded voicemail's audio. */
    private static byte[] silence() {
        int samples = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }

    // ---------------------------------------------------------------- reading

    private static boolean incoming(JsonObject m) {
        return m.get("direction").getAsString().equals("in");
    }

    private static String str(JsonObject m, String name) {
        return m.has(name) ? m.get(name).getAsString() : "";
    }

    /** The other party's telCode and phone, then mine, seen from the account. */
    private static String[] parties(JsonObject m) {
        String[] from = {str(m, "fromTelCode"), str(m, "fromPhone")}, to = {str(m, "toTelCode"), str(m, "toPhone")};
        return incoming(m) ? new String[]{from[0], from[1], to[0], to[1]} : new String[]{to[0], to[1], from[0], from[1]};
    }

    /** The contact (ContactItemVO) that holds this full number, or null. */
    private static JsonObject contact(BackendServer.Account a, String fullNumber) {
        for (JsonObject c : a.contacts.values()) {
            if (!c.has("numberList")) continue;
            for (JsonElement n : c.getAsJsonArray("numberList")) {
                if (str(n.getAsJsonObject(), "number").equals(fullNumber)) return c;
            }
        }
        return null;
    }

    /** The text as this account may read it: a code text's code shows once paid for, or to a VIP. */
    private static String[] visible(BackendServer.Account a, JsonObject m) {
        if (m.has("hiddenText") && a.vip) return new String[]{m.get("hiddenText").getAsString(), "", ""};
        return new String[]{str(m, "text"), str(m, "highlightText"), str(m, "highlightTarget")};
    }

    private List<JsonObject> conversation(BackendServer.Account a, String other, String own) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : a.messages) {
            String[] p = parties(m);
            if ((p[0] + p[1]).equals(other) && (p[2] + p[3]).equals(own)) list.add(m);
        }
        list.sort(Comparator.comparing((JsonObject m) -> m.get("createTime").getAsString()).reversed());
        return list;
    }

    /** getChatList?since=: each conversation's newest text, for conversations with a text after since. */
    private JsonElement chatList(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        String since = p.getOrDefault("since", "");
        Map<String, JsonObject> newest = new LinkedHashMap<>();
        for (JsonObject m : a.messages) {
            String[] q = parties(m);
            newest.merge(q[0] + q[1] + "|" + q[2] + q[3], m,
                    (x, y) -> x.get("createTime").getAsString().compareTo(y.get("createTime").getAsString()) >= 0 ? x : y);
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : newest.values()) {
            if (m.get("createTime").getAsString().compareTo(since) <= 0) continue;
            String[] q = parties(m);
            JsonObject c = contact(a, q[0] + q[1]), sms = new JsonObject();
            sms.addProperty("createTime", m.get("createTime").getAsString());
            sms.addProperty("direction", m.get("direction").getAsString());
            sms.addProperty("media", str(m, "media"));
            sms.addProperty("otherTelCode", q[0]);
            sms.addProperty("otherNumber", q[1]);
            sms.addProperty("otherFullNumber", q[0] + q[1]);
            sms.addProperty("ownTelCode", q[2]);
            sms.addProperty("ownNumber", q[3]);
            sms.addProperty("ownFullNumber", q[2] + q[3]);
            sms.addProperty("smsId", m.get("smsId").getAsString());
            sms.addProperty("text", visible(a, m)[0]);
            sms.addProperty("type", m.get("type").getAsString());
            sms.addProperty("contactId", c == null ? "" : str(c, "_id"));
            sms.addProperty("callerName", c == null ? "" : str(c, "name"));
            list.add(sms);
        }
        return listData(list, "");
    }

    /** getDialogList: a conversation's texts of month ym older than endTime, newest first, a page at a time. */
    private JsonElement dialogList(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        String ym = BackendServer.need(p, "ym"), endTime = BackendServer.need(p, "endTime");
        int pageSize = BackendServer.intParam(p, "pageSize");
        String other = BackendServer.need(p, "otherFullNumber");
        JsonObject c = contact(a, other);
        JsonArray list = new JsonArray();
        boolean more = false;
        for (JsonObject m : conversation(a, other, BackendServer.need(p, "ownFullNumber"))) {
            String time = m.get("createTime").getAsString();
            if (!time.startsWith(ym) || time.compareTo(endTime) >= 0) continue;
            if (list.size() == pageSize) {
                more = true;
                break;
            }
            String[] text = visible(a, m);
            JsonObject d = new JsonObject();
            d.addProperty("accountId", str(m, "accountId"));
            d.addProperty("callerName", c == null ? "" : str(c, "name"));
            d.addProperty("createTime", time);
            d.addProperty("direction", m.get("direction").getAsString());
            d.addProperty("media", str(m, "media"));
            d.addProperty("isSystemNotice", str(m, "isSystemNotice"));
            d.addProperty("messageId", m.get("smsId").getAsString());
            d.addProperty("smsId", m.get("smsId").getAsString());
            d.addProperty("status", m.get("status").getAsInt());
            d.addProperty("text", text[0]);
            d.addProperty("type", m.get("type").getAsString());
            d.addProperty("contactId", c == null ? "" : str(c, "_id"));
            d.addProperty("highlightText", text[1]);
            d.addProperty("highlightTarget", text[2]);
            list.add(d);
        }
        return listData(list, more ? list.get(list.size() - 1).getAsJsonObject().get("createTime").getAsString() : "");
    }

    private static JsonObject listData(JsonArray list, String nextPage) {
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("nextPage", nextPage);
        r.add("hostingList", new JsonArray());
        return r;
    }

    // ---------------------------------------------------------------- sending

    private int segments(String text) {
        JsonObject length = seed.getAsJsonObject("segmentLength");
        int single = length.get("single").getAsInt(), multi = length.get("multi").getAsInt();
        return text.length() <= single ? 1 : (text.length() + multi - 1) / multi;
    }

    /**
     * sendSms: text (form) or a picture (multipart part "medias"), fromNumber one of my numbers, toNumber a
     * full number whose country code the number may text (smsTelCodeList), or the assistant's name. The
     * number's plan pays while it has texts left (remainTexts), then the balance pays textFee a segment.
     */
    private JsonElement sendSms(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        String fromNumber = BackendServer.need(p, "fromNumber"), toNumber = BackendServer.need(p, "toNumber");
        String media = p.getOrDefault("medias", "");
        String text = media.isEmpty() ? BackendServer.need(p, "text") : "";
        JsonObject number = null;
        for (JsonElement n : a.numbers) {
            if (str(n.getAsJsonObject(), "number").equals(fromNumber)) number = n.getAsJsonObject();
        }
        if (number == null) throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "This number is not yours: +" + fromNumber + ".");
        String fromTelCode = number.get("telCode").getAsString(), toTelCode = "";
        boolean toAssistant = !toNumber.chars().allMatch(Character::isDigit);
        if (!toAssistant) {
            toTelCode = telCodeOf(number, toNumber);
            if (toTelCode == null) {
                throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "+" + fromNumber + " can't text +" + toNumber + ".");
            }
        }
        int segments = media.isEmpty() ? segments(text) : seed.get("mmsSegments").getAsInt();
        int remain = number.get("remainTexts").getAsInt();
        JsonObject m = new JsonObject();
        String spendType = "plan";
        if (toAssistant) {
            spendType = "free";
        } else if (remain >= segments) {
            number.addProperty("remainTexts", remain - segments);
            number.addProperty("textConsume", number.get("textConsume").getAsInt() + segments);
        } else {
            JsonObject options = new JsonObject();
            options.addProperty("from", fromNumber);
            options.addProperty("to", toNumber);
            options.addProperty("direction", "out");
            JsonObject bill = server.charge(a, seed.get("textFee").getAsFloat() * segments, BILL_TEXT, options);
            spendType = "coin";
            m.add("beforeBalance", bill.get("beforeBalance"));
            m.add("afterBalance", bill.get("afterBalance"));
            m.add("charge", bill.get("charge"));
        }
        String time = BackendServer.TIME.format(Instant.now());
        m.addProperty("smsId", BackendServer.need(p, "smsId"));
        m.addProperty("accountId", a.telCode + a.phone);
        m.addProperty("createTime", time);
        m.addProperty("direction", "out");
        m.addProperty("from", a.name);
        m.addProperty("fromTelCode", fromTelCode);
        m.addProperty("fromPhone", fromNumber.substring(fromTelCode.length()));
        JsonObject c = contact(a, toNumber);
        m.addProperty("to", c == null ? "" : str(c, "name"));
        m.addProperty("toTelCode", toTelCode);
        m.addProperty("toPhone", toNumber.substring(toTelCode.length()));
        m.addProperty("text", text);
        m.addProperty("media", media);
        m.addProperty("type", toAssistant ? "feedback" : media.isEmpty() ? "sms" : "mms");
        m.addProperty("isSystemNotice", toAssistant ? "YES" : "");
        m.addProperty("status", 1);
        m.addProperty("segments", segments);
        if (!m.has("charge")) m.addProperty("charge", 0);
        a.messages.add(m);

        JsonObject r = new JsonObject();
        r.addProperty("media", media);
        r.addProperty("smsId", m.get("smsId").getAsString());
        r.addProperty("time", time);
        r.addProperty("remainTexts", number.get("remainTexts").getAsInt());
        r.addProperty("spendType", spendType);
        r.addProperty("text", text);
        r.addProperty("textConsume", segments);
        r.addProperty("freeTrial", number.has("freeTrial") && number.get("freeTrial").getAsBoolean());
        r.addProperty("highlightText", "");
        r.addProperty("highlightTarget", "");
        return r;
    }

    /** The country code of a full number that this number may text (smsTelCodeList; "all": any country). */
    private static String telCodeOf(JsonObject number, String full) {
        List<String> codes = new ArrayList<>();
        for (JsonElement e : number.getAsJsonArray("smsTelCodeList")) {
            if (e.getAsString().equals("all")) {
                for (Integer code : PhoneNumberUtil.getInstance().getSupportedCallingCodes()) codes.add(String.valueOf(code));
            } else {
                codes.add(e.getAsString());
            }
        }
        for (String code : codes) {
            if (full.startsWith(code) && full.length() - code.length() >= 4) return code;
        }
        return null;
    }

    // ---------------------------------------------------------------- deleting

    /** deleteChat: from is the other party's full number, to my number; every text between them goes. */
    private JsonElement deleteChat(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        a.messages.removeAll(conversation(a, BackendServer.need(p, "from"), BackendServer.need(p, "to")));
        return new JsonObject();
    }

    /** deleteSms: the text of this smsId goes (one the server never kept, a failed send, is gone already). */
    private JsonElement deleteSms(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        String smsId = BackendServer.need(p, "smsId");
        a.messages.removeIf(m -> m.get("smsId").getAsString().equals(smsId));
        return new JsonObject();
    }

    // ---------------------------------------------------------------- paid services

    /** speechToText?url=&code=: the transcript of my voice message at url, in its language ("" = detect). */
    private JsonElement speechToText(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        String url = BackendServer.need(p, "url"), code = p.getOrDefault("code", "");
        JsonObject voice = null;
        for (JsonObject m : a.messages) {
            if (!url.isEmpty() && str(m, "media").contains(url)) voice = m;
        }
        if (voice == null) throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "No such voice message.");
        if (!a.vip) throw new BackendServer.Fail(VIP_ONLY, "Voice to text is for VIP members.");
        JsonObject transcript = voice.getAsJsonObject("transcript");
        if (transcript == null || !(code.isEmpty() || code.equalsIgnoreCase(transcript.get("language").getAsString()))) {
            throw new BackendServer.Fail(NOT_TRANSCRIBED, "The voice message could not be transcribed in this language.");
        }
        JsonObject r = new JsonObject();
        r.add("text", transcript.get("text"));
        r.addProperty("url", url);
        return r;
    }

    /** payCodeSms: pays the code text's fee (codeSmsFee, as getProfile shows it) once and gives its code. */
    private JsonElement payCodeSms(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        String id = BackendServer.need(p, "id");
        JsonObject m = null;
        for (JsonObject x : a.messages) if (str(x, "payCodeId").equals(id)) m = x;
        if (m == null) throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "No such verification code.");
        if (m.has("hiddenText")) {
            JsonObject options = new JsonObject();
            options.addProperty("from", str(m, "fromTelCode") + str(m, "fromPhone"));
            options.addProperty("to", str(m, "toTelCode") + str(m, "toPhone"));
            JsonObject bill = server.charge(a, server.seed.get("codeSmsFee").getAsFloat(), BILL_CODE_TEXT, options);
            m.add("text", m.remove("hiddenText"));
            m.remove("highlightText");
            m.remove("highlightTarget");
            m.add("charge", bill.get("charge"));
        }
        JsonObject r = new JsonObject();
        r.addProperty("smsId", m.get("smsId").getAsString());
        r.addProperty("time", m.get("createTime").getAsString());
        r.addProperty("text", m.get("text").getAsString());
        r.addProperty("media", "");
        return r;
    }
}
