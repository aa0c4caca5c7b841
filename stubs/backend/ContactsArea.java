/*
 * Stand-in backend, cloud contacts: registered with BackendServer.route(). Contacts live in
 * Account.contacts as ContactItemVO (by _id); a number is kept as the app writes it, the tel code in front
 * (telCode "1", number "12025550123"). Seed contacts: seed-contacts.json. The blacklist calls are in the core.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ContactsArea {
    /** Code for an id that names no contact of the account (the app shows any nonzero code's retmsg). */
    static final int NO_SUCH_CONTACT = 100009;

    private final BackendServer server;

    /** Which contact an uploaded device contact (LocateContactVO.localId) became, so a new upload updates it. */
    private static final class Imported {
        final Map<String, String> idByLocalId = new HashMap<>();
    }

    ContactsArea(BackendServer server) {
        this.server = server;
        for (JsonElement e : server.seed("contacts").getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            BackendServer.Account a = server.accounts.get(BackendServer.key(o.get("telCode").getAsString(), o.get("phone").getAsString()));
            for (JsonElement c : o.getAsJsonArray("contacts")) {
                JsonObject given = c.getAsJsonObject();
                save(a, null, given.get("name").getAsString(), given.get("company").getAsString(),
                        given.get("email").getAsString(), given.get("notes").getAsString(), given.getAsJsonArray("numberList"));
            }
        }
        server.route("/v1/contact/createOrUpdateContact", this::createOrUpdate);
        server.route("/v1/contact/getContactList", this::list);
        server.route("/v1/contact/deleteContact", this::delete);
        server.route("/v1/contact/getContactById", this::byId);
        server.route("/v1/contact/uploadAddressBook", this::upload);
    }

    /** id empty = a new contact; numberList is the JSON of the app's ContactNumberVO list. Answers ContractIdVO. */
    private JsonElement createOrUpdate(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        String id = p.getOrDefault("id", "").trim();
        if (!id.isEmpty()) contact(a, id);
        String name = BackendServer.need(p, "name");
        JsonObject r = new JsonObject();
        r.addProperty("id", save(a, id.isEmpty() ? null : id, name, p.getOrDefault("company", ""), p.getOrDefault("email", ""),
                p.getOrDefault("notes", ""), jsonArray(p, "numberList")).get("_id").getAsString());
        return r;
    }

    /** One page (ListDataVO) of the contacts whose name or a number holds keyword, by name; nextPage is the next offset. */
    private JsonElement list(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        String keyword = p.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
        int size = p.containsKey("pageSize") ? Math.max(1, BackendServer.intParam(p, "pageSize")) : 20;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : a.contacts.values()) {
            boolean match = c.get("name").getAsString().toLowerCase(Locale.ROOT).contains(keyword);
            for (JsonElement n : c.getAsJsonArray("numberList")) {
                match |= n.getAsJsonObject().get("number").getAsString().contains(keyword);
            }
            if (match) found.add(c.deepCopy());
        }
        found.sort((x, y) -> x.get("name").getAsString().compareToIgnoreCase(y.get("name").getAsString()));
        return BackendServer.page(p, found, size);
    }

    /** ids: one id, or several joined by commas. */
    private JsonElement delete(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        String[] ids = BackendServer.need(p, "ids").split(",");
        for (String id : ids) contact(a, id.trim());
        for (String id : ids) a.contacts.remove(id.trim());
        a.state(Imported.class, Imported::new).idByLocalId.values().removeIf(id -> !a.contacts.containsKey(id));
        return new JsonObject();
    }

    private JsonElement byId(Map<String, String> p) throws BackendServer.Fail {
        return contact(server.account(p), BackendServer.need(p, "id")).deepCopy();
    }

    /**
     * addressBooks: the JSON of the app's LocateContactVO list (name, company, email, localId, numberList with the
     * device's numbers); telCode: the country the user picked for numbers written without one. A device contact
     * uploaded again updates the contact it made before.
     */
    private JsonElement upload(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        String telCode = BackendServer.need(p, "telCode");
        String region = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(BackendServer.intParam(p, "telCode"));
        Map<String, String> imported = a.state(Imported.class, Imported::new).idByLocalId;
        for (JsonElement e : jsonArray(p, "addressBooks")) {
            JsonObject book = e.getAsJsonObject();
            JsonArray numbers = new JsonArray();
            for (JsonElement n : book.getAsJsonArray("numberList")) {
                JsonObject given = n.getAsJsonObject(), number = new JsonObject();
                number.add("label", given.get("label"));
                String raw = given.get("number").getAsString();
                try {
                    Phonenumber.PhoneNumber parsed = PhoneNumberUtil.getInstance().parse(raw, region);
                    number.addProperty("telCode", String.valueOf(parsed.getCountryCode()));
                    number.addProperty("number", String.valueOf(parsed.getCountryCode()) + parsed.getNationalNumber());
                } catch (NumberParseException x) {
                    number.addProperty("telCode", telCode);
                    number.addProperty("number", telCode + raw.replaceAll("\\D", ""));
                }
                numbers.add(number);
            }
            String localId = book.get("localId").getAsString();
            String known = imported.get(localId);
            JsonObject saved = save(a, a.contacts.containsKey(known) ? known : null, book.get("name").getAsString(),
                    book.get("company").getAsString(), book.get("email").getAsString(), "", numbers);
            imported.put(localId, saved.get("_id").getAsString());
        }
        return new JsonObject();
    }

    /** Writes a contact (id null = a new one) and returns it. */
    private JsonObject save(BackendServer.Account a, String id, String name, String company, String email, String notes,
                            JsonArray numbers) {
        String now = Instant.now().toString();
        JsonObject c = id == null ? new JsonObject() : a.contacts.get(id);
        if (id == null) {
            c.addProperty("_id", server.token());
            c.addProperty("accountId", a.telCode + a.phone);
            c.addProperty("createTime", now);
            c.addProperty("status", 1);
        }
        c.addProperty("name", name);
        c.addProperty("company", company);
        c.addProperty("email", email);
        c.addProperty("notes", notes);
        JsonArray kept = new JsonArray();
        for (JsonElement n : numbers) {
            JsonObject given = n.getAsJsonObject(), number = new JsonObject();
            for (String k : new String[]{"label", "number", "telCode"}) number.addProperty(k, given.get(k).getAsString());
            kept.add(number);
        }
        c.add("numberList", kept);
        c.addProperty("updateTime", now);
        a.contacts.put(c.get("_id").getAsString(), c);
        return c;
    }

    private static JsonObject contact(BackendServer.Account a, String id) throws BackendServer.Fail {
        JsonObject c = a.contacts.get(id);
        if (c == null) throw new BackendServer.Fail(NO_SUCH_CONTACT, "This contact no longer exists.");
        return c;
    }

    private static JsonArray jsonArray(Map<String, String> p, String name) throws BackendServer.Fail {
        try {
            return JsonParser.parseString(BackendServer.need(p, name)).getAsJsonArray();
        } catch (JsonParseException | IllegalStateException e) {
            throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "Bad " + name + ".");
        }
    }
}
