/*
 * Stand-in backend, profile, account, devices and crash report calls: registered with BackendServer.route().
 * updateProfile keeps name, pronouns and avatar on the account (getProfile in the core reads them back); the device list is
 * Account.devices (updateBaseInfo and updateToken in the core fill it, every device that asks for the list is in it); the
 * house banner is chosen by the account's country code from seed-profile.json, none for a VIP; crash reports are kept per account.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


final class ProfileArea {
    private final BackendServer server;
    private final JsonObject seed;

    /** The crash reports an account's devices sent (addCrashReport), oldest first. */
    static final class CrashReports {
        final List<String> contents = new ArrayList<>();
    }

    ProfileArea(BackendServer server) {
        this.server = server;
        this.seed = server.seed("profile");
        server.route("/v1/account/updateProfile", this::updateProfile);
        server.route("/v1/account/getDeviceList", this::deviceList);
        server.route("/v1/account/delDevice", this::delDevice);
        server.route("/v1/getAdConfig", this::adConfig);
        server.route("/v1/addCrashReport", this::addCrashReport);
    }

    /** Multipart name, pronouns and avatar (a file part, here the address it is served at); answers UpdateProfileVO. */
    private JsonElement updateProfile(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        a.name = BackendServer.need(p, "name");
        a.pronouns = p.getOrDefault("pronouns", "");
        if (p.containsKey("avatar")) a.avatar = p.get("avatar");
        JsonObject r = new JsonObject();
        r.addProperty("avatar", a.avatar);
        r.addProperty("name", a.name);
        r.addProperty("phone", a.phone);
        r.addProperty("pronouns", a.pronouns);
        return r;
    }

    /** DevicesListVO: the devices of this account, the asking one marked isMyDevice and stamped as used now. */
    private JsonElement deviceList(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        String mine = p.getOrDefault("uniqueDeviceId", "");
        Map<String, String> me = a.devices.computeIfAbsent(mine, d -> new HashMap<>());
        for (String k : new String[]{"appVersion", "systemVersion", "model", "clientName", "clientTag"}) {
            if (p.containsKey(k)) me.put(k, p.get(k));
        }
        me.put("lastUseTime", BackendServer.TIME.format(Instant.now()));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Map<String, String>> e : a.devices.entrySet()) {
            Map<String, String> d = e.getValue();
            JsonObject o = new JsonObject();
            o.addProperty("appVersion", d.getOrDefault("appVersion", ""));
            o.addProperty("clientName", d.getOrDefault("clientName", ""));
            o.addProperty("clientTag", d.getOrDefault("clientTag", ""));
            o.addProperty("deviceId", e.getKey());
            o.addProperty("isMyDevice", e.getKey().equals(mine));
            o.addProperty("lastUseTime", d.getOrDefault("lastUseTime", ""));
            o.addProperty("phoneModel", d.getOrDefault("model", ""));
            o.addProperty("status", 1);
            o.addProperty("version", d.getOrDefault("systemVersion", ""));
            list.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("deviceList", list);
        return r;
    }

    private JsonElement delDevice(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        if (a.devices.remove(BackendServer.need(p, "deviceId")) == null) {
            throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "This device is not signed in to your account.");
        }
        return new JsonObject();
    }

    /** AdConfigVO: the house banner of the account's country code (else the default one); none for a VIP member. */
    private JsonElement adConfig(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        JsonObject r = new JsonObject();
        JsonObject banners = seed.getAsJsonObject("banners");
        JsonObject banner = banners.has(a.telCode) ? banners.getAsJsonObject(a.telCode) : banners.getAsJsonObject("default");
        if (a.vip || banner == null) {
            r.addProperty("bannerAdsPictureUrl", "");
            r.addProperty("bannerAdsRedirectUrl", "");
            return r;
        }
        String name = "banner-" + banner.get("color").getAsString().substring(1) + ".png";
        r.addProperty("bannerAdsPictureUrl", server.serveFile(name,
                BackendServer.png(banner.get("width").getAsInt(), banner.get("height").getAsInt(), banner.get("color").getAsString())));
        r.addProperty("bannerAdsRedirectUrl", banner.get("redirectUrl").getAsString());
        return r;
    }

    private JsonElement addCrashReport(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        a.state(CrashReports.class, CrashReports::new).contents.add(BackendServer.need(p, "content"));
        return new JsonObject();
    }
}
