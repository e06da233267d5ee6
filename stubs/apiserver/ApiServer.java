/*
 * Stand-in for the app's API server (the backend that BFanAppAPIClient calls through API Gateway).
 * A small HTTP server on 127.0.0.1 (a free port) answering the client's operations from a JSON
 * data file held in memory: GETs read that data, filtered and paged by what the call sends; PUTs,
 * POSTs and DELETEs change it, so the next GET shows the change. Errors answer an HTTP status and
 * {"errorMessage_key": ..., "message": ...}. The caller is the identity in the "X-Amz-Identity"
 * header (sent by ApiClientFactory's proxy).
 *
 * The data file is one JSON object of lists named like the routes' data ("organizations",
 * "events", "news_posts", "social_posts", "games", "players", "partners", "sponsors", "rewards",
 * "redeems", "assets", "notifications", "users", "avatars", "countries", "sports", "timeline",
 * "ladders", "action_points", "user_stats") whose items have the SDK models' JSON names, plus
 * "org_id"/"event_id"/"type"/"identity_id" keys where a model lacks them for filtering, and the
 * settings "upload_bucket", "max_shots" and "new_user" (the fields a first sign-in starts with).
 * Game "details" may be an object or a JSON string; it is answered as a string. When the file
 * has "now" (epoch seconds), every time field is moved by (current time - now), so the data keeps
 * its current, past and future parts. Point the app at it with
 * System.setProperty("api.endpoint", server.url()).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

public final class ApiServer {

    private static final Set<String> TIME_KEYS = new HashSet<>(Arrays.asList(
            "startsAt", "endsAt", "timestamp", "insertTime", "updateTime", "expires"));

    private static final String NOT_ACTIVE = "not_active", USED = "used", EXPIRED = "expired";

    private interface Handler {
        JsonElement handle(Call call);
    }

    /** One request: path parameters, query parameters, caller identity and JSON body. */
    private static final class Call {
        final Map<String, String> values = new HashMap<>();
        String identity;
        JsonObject body = new JsonObject();

        String get(String name) {
            String value = values.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        String body(String name) {
            return str(body, name);
        }

        int num(String name, int fallback) {
            try {
                return Integer.parseInt(get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    private static final class ApiError extends RuntimeException {
        final int status;
        final String key;

        ApiError(int status, String key, String message) {
            super(message);
            this.status = status;
            this.key = key;
        }
    }

    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, String> failKeys = new HashMap<>();

    private ApiServer(JsonObject data) throws IOException {
        this.data = data;
        if (data.has("now")) {
            shift(data, System.currentTimeMillis() / 1000 - data.get("now").getAsLong());
        }
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    /** A "./…" value in the file names a file beside it, answered as that file's file: URL. */
    public static ApiServer start(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                .replace("\"./", "\"" + file.getAbsoluteFile().getParentFile().toURI());
        return new ApiServer(JsonParser.parseString(text).getAsJsonObject());
    }

    public static ApiServer start(InputStream in) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new ApiServer(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** The base URL, e.g. http://127.0.0.1:41234 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    //region routes

    private void routes() {
        on("GET /organization", "get_org_failed", c -> orgOut(find("organizations", "id", c.get("org_id")), c));
        on("GET /organizations", "query_organizations_failed", c -> page(c, where("organizations",
                o -> contains(str(path(o, "info"), "org_name"), c.get("query"))), o -> orgOut(o, c), null));
        on("GET /users/subscriptions", "get_subscriptions_failed", c -> page(c, where("organizations",
                o -> followed(o, c)), o -> orgOut(o, c), null));
        on("PUT /users/subscriptions/{org_id}", "subscription_failed", c -> {
            find("organizations", "id", c.get("org_id"));
            if (!any("subscriptions", s -> eq(s, "org_id", c.get("org_id")) && eq(s, "identity_id", c.identity))) {
                record("subscriptions", "org_id", c.get("org_id"), "identity_id", c.identity);
            }
            return success();
        });

        on("GET /events", "query_events_failed", c -> eventsPage(c, where("events",
                e -> matches(str(e, "org_id"), c.get("org_id")) && status(e, c.get("status")))));
        on("GET /events/{event_id}", "query_events_failed", c -> eventOut(find("events", "id", c.get("event_id")), c));
        on("GET /users/events", "query_events_failed", c -> eventsPage(c, where("events",
                e -> checkedIn(e, c.identity) && status(e, c.get("status")))));
        on("POST /checkin", "checkin_failed", c -> {
            JsonObject event = find("events", "id", c.body("event_id"));
            if (checkedIn(event, c.identity)) {
                throw new ApiError(403, "already_checkedin", "Already checked in");
            }
            event.addProperty("checkin_count", num(event, "checkin_count") + 1);
            recordBody("checkins", c);
            return success();
        });
        on("POST /geocheckin", "checkin_failed", c -> geo(c, true));
        on("POST /geocheckout", "checkin_failed", c -> geo(c, false));
        on("GET /users/event_info/{event_id}", "get_user_failed", c -> {
            JsonObject event = find("events", "id", c.get("event_id"));
            JsonObject info = new JsonObject();
            info.addProperty("shots", shots(event, c.identity));
            info.addProperty("max_shots", maxShots(event));
            info.addProperty("IdentityId", c.identity);
            info.addProperty("event_id", str(event, "id"));
            info.addProperty("org_id", str(event, "org_id"));
            return info;
        });
        on("GET /timeline", "query_events_failed", c -> page(c, sorted(where("timeline",
                t -> eq(t, "event_id", c.get("event_id"))), "-timestamp"), null, null));

        on("GET /news_posts", "query_social_posts_failed", c -> page(c, sorted(where("news_posts",
                n -> matches(str(n, "org_id"), c.get("org_id")) && matches(str(n, "type"), c.get("type"))
                        && between(n, c)), "-timestamp"), null, sponsor(c)));
        on("GET /social_posts", "query_social_posts_failed", c -> page(c, sorted(where("social_posts",
                p -> matches(str(p, "org_id"), c.get("org_id")) && matches(str(p, "social"), c.get("social_type"))
                        && matches(str(p, "event_id"), c.get("event_id")) && matches(str(p, "created_by"), c.get("created_by"))
                        && contains(str(p, "message"), c.get("message")) && between(p, c)), "-timestamp"), null, sponsor(c)));
        on("GET /notifications", "query_events_failed", c -> page(c, sorted(where("notifications",
                n -> matches(str(n, "org_id"), c.get("org_id")) && (str(n, "identity_id") == null || eq(n, "identity_id", c.identity))
                        && between(n, c)), "-timestamp"), null, null));

        on("GET /games", "query_questions_failed", c -> page(c, where("games",
                g -> matches(str(g, "org_id"), c.get("org_id")) && matches(str(g, "type"), c.get("type"))), g -> gameOut(g, c), null));
        on("POST /question_answer", "answer_question_failed", c -> answer(c, "question_id", "answer_question_failed"));
        on("POST /poll_answer", "answer_poll_failed", c -> answer(c, "poll_id", "answer_poll_failed"));
        on("POST /mvp_answer", "answer_question_failed", c -> answer(c, "mvp_id", "answer_question_failed"));
        on("POST /predict", "answer_question_failed", c -> answer(c, "prediction_id", "answer_question_failed"));

        on("GET /assets", "query_assets_failed", c -> page(c, sorted(where("assets",
                a -> matches(str(a, "org_id"), c.get("org_id")) && matches(str(a, "type"), c.get("type"))
                        && matches(str(a, "event_id"), c.get("event_id"))
                        && (contains(str(a, "title"), c.get("query")) || contains(str(a, "description"), c.get("query")))),
                "true".equals(c.get("ranking")) ? "-vote_up" : "-insertTime"), a -> assetOut(a, c), null));
        on("PUT /vote_up", "vote_up_failed", c -> {
            JsonObject asset = find("assets", "id", c.body("asset_id"));
            if (voted(asset, c.identity)) {
                throw new ApiError(403, "already_voted", "Already voted");
            }
            asset.addProperty("vote_up", num(asset, "vote_up") + 1);
            record("votes", "asset_id", str(asset, "id"), "identity_id", c.identity);
            return success();
        });
        on("PUT /watch", "query_assets_failed", c -> {
            JsonObject asset = find("assets", "id", c.body("asset_id"));
            asset.addProperty("views", num(asset, "views") + 1);
            return success();
        });
        on("PUT /report/{asset_id}", "report_failed", c -> {
            find("assets", "id", c.get("asset_id"));
            if (any("reports", r -> eq(r, "asset_id", c.get("asset_id")) && eq(r, "identity_id", c.identity))) {
                throw new ApiError(403, "already_reported", "Already reported");
            }
            record("reports", "asset_id", c.get("asset_id"), "identity_id", c.identity, "type", c.get("type"));
            return success();
        });
        on("PUT /asset_upload", "asset_upload_failed", c -> {
            JsonObject event = find("events", "id", c.body("event_id"));
            if (shots(event, c.identity) >= maxShots(event)) {
                throw new ApiError(403, "photo_contest_locked", "No shots left for this event");
            }
            String assetId = UUID.randomUUID().toString();
            JsonObject upload = recordBody("uploads", c);
            upload.addProperty("asset_id", assetId);
            upload.addProperty("encode_id", UUID.randomUUID().toString());
            upload.addProperty("bucket", str(data, "upload_bucket"));
            upload.addProperty("key", "uploads/" + c.body("org_id") + "/" + c.body("event_id") + "/" + assetId + "/" + c.body("filename"));
            return upload;
        });
        on("PUT /asset_upload_finish/{encode_id}", "asset_upload_finish_failed", c -> {
            JsonObject upload = find("uploads", "encode_id", c.get("encode_id"));
            if (!eq(upload, "asset_id", c.get("asset_id"))) {
                throw new ApiError(404, "asset_upload_finish_failed", "Unknown asset " + c.get("asset_id"));
            }
            data.getAsJsonArray("uploads").remove(upload);
            JsonObject user = userOrNull(c.identity);
            JsonObject asset = new JsonObject();
            asset.addProperty("id", str(upload, "asset_id"));
            asset.addProperty("org_id", str(upload, "org_id"));
            asset.addProperty("event_id", str(upload, "event_id"));
            asset.addProperty("type", "image");
            asset.addProperty("filename", str(upload, "filename"));
            asset.addProperty("thumbSdKey", str(upload, "key"));
            asset.addProperty("thumbHdKey", str(upload, "key"));
            asset.addProperty("insertTime", now());
            asset.addProperty("vote_up", 0);
            asset.addProperty("fanAsset", true);
            asset.addProperty("insertedByUsername", user == null ? null : str(user, "username"));
            asset.addProperty("identity_id", c.identity);
            list("assets").add(asset);
            return success();
        });

        on("GET /roster", "query_events_failed", c -> page(c, where("players",
                p -> matches(str(p, "org_id"), c.get("org_id"))), null, null));
        on("GET /partners/{org_id}", "query_organizations_failed", c -> page(c, where("partners",
                p -> eq(p, "org_id", c.get("org_id"))), null, null));
        on("GET /countries", "general_error", c -> page(c, where("countries", x -> true), null, null));
        on("GET /sports", "general_error", c -> page(c, where("sports", x -> true), null, null));
        on("GET /ladder/{org_id}", "no_level", c -> find("ladders", "org_id", c.get("org_id")));
        on("GET /action_points/{org_id}", "query_action_points_failed", c -> find("action_points", "org_id", c.get("org_id")));

        on("GET /rewards", "query_rewards_failed", c -> page(c, where("rewards",
                r -> matches(str(r, "org_id"), c.get("org_id"))), null, null));
        on("GET /redeem", "query_redeem_get_failed", c -> page(c, sorted(where("redeems",
                r -> eq(r, "identity_id", c.identity) && matches(str(r, "org_id"), c.get("org_id"))), "-updateTime"), this::redeemOut, null));
        on("POST /redeem", "query_redeem_post_failed", c -> {
            JsonObject reward = find("rewards", "id", c.body("rewardId"));
            JsonObject details = path(reward, "details");
            JsonObject points = path(user(c.identity), "points");
            long expires = num(details, "expires");
            if (expires > 0 && expires < now()) {
                throw new ApiError(403, "reward_expired", "Reward expired");
            }
            if (details.has("available") && num(details, "available") <= 0) {
                throw new ApiError(403, "reward_inventory_empty", "No reward left");
            }
            if (num(points, "remaining_points") < num(details, "cost")) {
                throw new ApiError(403, "reward_not_enough_points", "Not enough points");
            }
            points.addProperty("remaining_points", num(points, "remaining_points") - num(details, "cost"));
            if (details.has("available")) {
                details.addProperty("available", num(details, "available") - 1);
            }
            JsonObject redeem = record("redeems", "id", UUID.randomUUID().toString(), "org_id", str(reward, "org_id"),
                    "identity_id", c.identity, "status", NOT_ACTIVE);
            redeem.add("reward", reward.deepCopy());
            redeem.addProperty("updateTime", now());
            return redeemOut(redeem);
        });
        on("POST /redeem_activate/{redeem_id}", "redeem_not_found", c -> {
            JsonObject redeem = find("redeems", "id", c.get("redeem_id"));
            if (!eq(redeem, "identity_id", c.identity)) {
                throw new ApiError(404, "redeem_not_found", "Unknown redeem " + c.get("redeem_id"));
            }
            String status = str(redeemOut(redeem), "status");
            if (EXPIRED.equals(status)) {
                throw new ApiError(403, "redeem_expired", "Redeem expired");
            }
            if (!NOT_ACTIVE.equals(status)) {
                throw new ApiError(403, "redeem_status_invalid", "Redeem is " + status);
            }
            redeem.addProperty("status", USED);
            redeem.addProperty("updateTime", now());
            return redeemOut(redeem);
        });

        on("POST /signin", "signin_failed", c -> {
            String identity = c.body("identity_id") != null ? c.body("identity_id") : c.identity;
            if (identity == null) {
                throw new ApiError(403, "signin_failed", "No identity");
            }
            JsonObject user = userOrNull(identity);
            if (user == null) {
                user = data.has("new_user") ? data.getAsJsonObject("new_user").deepCopy() : new JsonObject();
                list("users").add(user);
            }
            c.body.remove("points");
            merge(user, c.body);
            user.addProperty("identity_id", identity);
            return user;
        });
        on("GET /users", "get_user_failed", c -> user(c.get("identityId") != null ? c.get("identityId") : c.identity));
        on("PUT /users/profile", "profile_update_failed", c -> {
            JsonObject user = user(c.identity);
            c.body.remove("points");
            c.body.remove("identity_id");
            merge(user, c.body);
            return success();
        });
        on("POST /validate_username", "validate_username_failed", c -> {
            String name = c.body("username");
            if (name == null || name.trim().isEmpty()) {
                throw new ApiError(422, "no_username_provided", "No username");
            }
            if (name.length() < 3 || name.length() > 20) {
                throw new ApiError(422, "bad_length", "Bad length");
            }
            boolean taken = any("users", u -> name.equalsIgnoreCase(str(u, "username")) && !eq(u, "identity_id", c.identity));
            JsonObject answer = new JsonObject();
            answer.addProperty("message", taken ? "username_exists" : "success");
            return answer;
        });
        on("GET /rankings", "query_rankings_failed", c -> page(c, sorted(where("users",
                u -> matches(str(u, "org_id"), c.get("org_id"))), "-points.lifetime_points"), null, null));
        on("GET /users/stats", "get_users_user_stats_failed", c -> page(c, where("user_stats",
                s -> eq(s, "identity_id", c.get("user_id") != null ? c.get("user_id") : c.identity)
                        && matches(str(s, "org_id"), c.get("org_id"))), null, null));
        on("GET /avatars", "get_avatars_failed", c -> page(c, sorted(where("avatars", a -> true), "level"), null, null));
        on("PUT /users/avatars", "put_users_avatars_failed", c -> {
            JsonObject avatar = find("avatars", "id", c.body("avatar_id"));
            JsonObject user = user(c.identity);
            if (num(avatar, "level") > num(path(user, "points"), "current_level")) {
                throw new ApiError(403, "put_users_avatars_failed", "Avatar locked");
            }
            user.add("avatar", avatar.deepCopy());
            return success();
        });
        on("DELETE /users/avatars/{org_id}", "delete_users_avatars_failed", c -> {
            user(c.identity).remove("avatar");
            return success();
        });
    }

    private void on(String route, String failKey, Handler handler) {
        routes.put(route, handler);
        failKeys.put(route, failKey);
    }

    //endregion

    //region answers built for the caller

    private JsonObject orgOut(JsonObject org, Call c) {
        JsonObject out = org.deepCopy();
        out.addProperty("following", followed(org, c));
        return out;
    }

    private boolean followed(JsonObject org, Call c) {
        return any("subscriptions", s -> eq(s, "org_id", str(org, "id")) && eq(s, "identity_id", c.identity));
    }

    private JsonObject eventsPage(Call c, List<JsonObject> events) {
        return page(c, sorted(events, "past".equals(c.get("status")) ? "-startsAt" : "startsAt"), e -> eventOut(e, c), sponsor(c));
    }

    private JsonObject eventOut(JsonObject event, Call c) {
        JsonObject out = event.deepCopy();
        out.addProperty("checked_in", checkedIn(event, c.identity));
        return out;
    }

    /** current: not finished yet; past: finished; future: not started yet. */
    private boolean status(JsonObject event, String status) {
        long now = now();
        boolean done = num(event, "endsAt") < now || (event.has("isFinished") && event.get("isFinished").getAsBoolean());
        return "past".equals(status) ? done : "future".equals(status) ? num(event, "startsAt") > now
                : !"current".equals(status) || !done;
    }

    private boolean checkedIn(JsonObject event, String identity) {
        return any("checkins", k -> eq(k, "event_id", str(event, "id")) && eq(k, "identity_id", identity));
    }

    /** Entering the event's area checks the caller in, leaving it checks the caller out. */
    private JsonObject geo(Call c, boolean in) {
        JsonObject event = find("events", "id", c.body("event_id"));
        recordBody("geo", c).addProperty("in", in);
        if (in && !checkedIn(event, c.identity)) {
            record("checkins", "event_id", str(event, "id"), "identity_id", c.identity);
        } else if (!in) {
            for (JsonObject checkin : where("checkins", k -> eq(k, "event_id", str(event, "id")) && eq(k, "identity_id", c.identity))) {
                list("checkins").remove(checkin);
            }
        }
        return success();
    }

    private int shots(JsonObject event, String identity) {
        return where("assets", a -> eq(a, "event_id", str(event, "id")) && eq(a, "identity_id", identity)).size();
    }

    private long maxShots(JsonObject event) {
        return event.has("max_shots") ? num(event, "max_shots") : num(data, "max_shots");
    }

    private JsonObject assetOut(JsonObject asset, Call c) {
        JsonObject out = asset.deepCopy();
        out.addProperty("voted", voted(asset, c.identity));
        return out;
    }

    private boolean voted(JsonObject asset, String identity) {
        return any("votes", v -> eq(v, "asset_id", str(asset, "id")) && eq(v, "identity_id", identity));
    }

    /** A redeem not activated yet expires with its reward; activating it uses it. */
    private JsonObject redeemOut(JsonObject redeem) {
        JsonObject out = redeem.deepCopy();
        long expires = num(path(redeem, "reward", "details"), "expires");
        if (NOT_ACTIVE.equals(str(redeem, "status")) && expires > 0 && expires < now()) {
            out.addProperty("status", EXPIRED);
        }
        return out;
    }

    /** The game with its details as a JSON string, marked as answered when the caller answered it. */
    private JsonObject gameOut(JsonObject game, Call c) {
        JsonObject out = game.deepCopy();
        JsonObject details = details(out);
        if (details.has("event_id") && !details.has("eventInfo")) {
            details.add("eventInfo", find("events", "id", str(details, "event_id")).deepCopy());
        }
        JsonObject response = response(game, c.identity);
        if (response != null) {
            details.addProperty("responded", true);
            details.add("response", response.deepCopy());
            for (JsonElement answer : list(details, "answers")) {
                if (eq(answer.getAsJsonObject(), "id", str(response, "answer_id"))) {
                    answer.getAsJsonObject().addProperty("responded", true);
                }
            }
        }
        out.addProperty("details", details.toString());
        return out;
    }

    private JsonObject details(JsonObject game) {
        JsonElement details = game.get("details");
        if (details == null || !details.isJsonObject()) {
            details = details == null ? new JsonObject() : JsonParser.parseString(details.getAsString());
            game.add("details", details);
        }
        return details.getAsJsonObject();
    }

    private JsonObject response(JsonObject game, String identity) {
        List<JsonObject> found = where("responses", r -> eq(r, "game_id", str(game, "id")) && eq(r, "identity_id", identity));
        return found.isEmpty() ? null : found.get(0);
    }

    /** An answer to a question, poll, MVP vote or prediction: counted in its game's details. */
    private JsonObject answer(Call c, String idKey, String failKey) {
        JsonObject game = find("games", "id", c.body(idKey));
        JsonObject details = details(game);
        if (response(game, c.identity) != null) {
            throw new ApiError(403, "already_answered", "Already answered");
        }
        JsonObject event = details.has("event_id") ? find("events", "id", str(details, "event_id")) : path(details, "eventInfo");
        long ends = "prediction".equals(str(game, "type")) ? num(event, "startsAt") : num(details, "endsAt");
        if (ends > 0 && ends < now()) {
            throw new ApiError(403, failKey, "The game is closed");
        }
        JsonObject response = recordBody("responses", c);
        response.addProperty("game_id", str(game, "id"));
        if (c.body("answer_id") == null) {
            details.addProperty("participants", num(details, "participants") + 1);
        } else {
            JsonObject answer = null;
            for (JsonElement item : list(details, "answers")) {
                if (eq(item.getAsJsonObject(), "id", c.body("answer_id"))) {
                    answer = item.getAsJsonObject();
                }
            }
            if (answer == null) {
                throw new ApiError(404, failKey, "Unknown answer " + c.body("answer_id"));
            }
            answer.addProperty("count", num(answer, "count") + 1);
        }
        return success();
    }

    private JsonObject sponsor(Call c) {
        List<JsonObject> sponsors = where("sponsors", s -> matches(str(s, "org_id"), c.get("org_id")));
        return sponsors.isEmpty() ? null : sponsors.get(0);
    }

    private JsonObject user(String identity) {
        JsonObject user = userOrNull(identity);
        if (user == null) {
            throw new ApiError(404, "get_user_failed", "Unknown user " + identity);
        }
        return user;
    }

    private JsonObject userOrNull(String identity) {
        List<JsonObject> users = where("users", u -> identity != null && eq(u, "identity_id", identity));
        return users.isEmpty() ? null : users.get(0);
    }

    private static JsonObject success() {
        JsonObject success = new JsonObject();
        success.addProperty("message", "success");
        return success;
    }

    //endregion

    //region data helpers

    private JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    private static JsonArray list(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    private List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : list(name)) {
            if (test.test(item.getAsJsonObject())) {
                found.add(item.getAsJsonObject());
            }
        }
        return found;
    }

    private boolean any(String name, Predicate<JsonObject> test) {
        return !where(name, test).isEmpty();
    }

    private JsonObject find(String name, String key, String value) {
        List<JsonObject> found = where(name, o -> value != null && eq(o, key, value));
        if (found.isEmpty()) {
            throw new ApiError(404, null, "Unknown " + key + " " + value);
        }
        return found.get(0);
    }

    private JsonObject record(String name, String... keyValues) {
        JsonObject item = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            item.addProperty(keyValues[i], keyValues[i + 1]);
        }
        list(name).add(item);
        return item;
    }

    private JsonObject recordBody(String name, Call c) {
        JsonObject item = c.body.deepCopy();
        item.addProperty("identity_id", c.identity);
        item.addProperty("timestamp", now());
        list(name).add(item);
        return item;
    }

    /** Sorted by a dotted key; a leading "-" sorts descending, null keeps the order. */
    private static List<JsonObject> sorted(List<JsonObject> items, String key) {
        if (key != null) {
            boolean down = key.startsWith("-");
            String[] keys = key.replace("-", "").split("\\.");
            Comparator<JsonObject> order = Comparator.comparingLong(o ->
                    num(path(o, Arrays.copyOf(keys, keys.length - 1)), keys[keys.length - 1]));
            items.sort(down ? order.reversed() : order);
        }
        return items;
    }

    /** A list answer: {"Items": [...]} after offset/limit, with the list's sponsor when there is one. */
    private static JsonObject page(Call c, List<JsonObject> items, Function<JsonObject, JsonObject> out, JsonObject sponsor) {
        int from = Math.min(Math.max(c.num("offset", 0), 0), items.size());
        int to = Math.min(items.size(), from + Math.max(c.num("limit", items.size()), 0));
        JsonArray page = new JsonArray();
        for (JsonObject item : items.subList(from, to)) {
            page.add(out == null ? item : out.apply(item));
        }
        JsonObject answer = new JsonObject();
        answer.add("Items", page);
        if (sponsor != null) {
            answer.add("sponsor", sponsor);
        }
        return answer;
    }

    private static boolean between(JsonObject item, Call c) {
        long time = num(item, "timestamp");
        return time >= c.num("from", Integer.MIN_VALUE) && time <= c.num("to", Integer.MAX_VALUE);
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                into.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    private static JsonObject path(JsonObject o, String... keys) {
        for (String key : keys) {
            o = o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static long num(JsonObject o, String key) {
        try {
            return o == null || !o.has(key) ? 0 : o.get(key).getAsLong();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean eq(JsonObject o, String key, String value) {
        return value != null && value.equals(str(o, key));
    }

    /** An empty filter matches everything. */
    private static boolean matches(String actual, String wanted) {
        return wanted == null || wanted.equals(actual);
    }

    private static boolean contains(String text, String part) {
        return part == null || (text != null && text.toLowerCase().contains(part.toLowerCase()));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static void shift(JsonElement element, long delta) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                shift(item, delta);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                JsonElement value = e.getValue();
                if (TIME_KEYS.contains(e.getKey()) && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()
                        && value.getAsLong() > 0) {
                    e.setValue(new JsonPrimitive(value.getAsLong() + delta));
                } else {
                    shift(value, delta);
                }
            }
        }
    }

    //endregion

    //region HTTP

    private void exchange(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            Call call = new Call();
            String[] path = exchange.getRequestURI().getRawPath().split("/");
            Handler handler = null;
            String failKey = null;
            for (Map.Entry<String, Handler> route : routes.entrySet()) {
                String[] template = route.getKey().split(" ");
                String[] parts = template[1].split("/");
                if (!template[0].equals(exchange.getRequestMethod()) || parts.length != path.length) {
                    continue;
                }
                Map<String, String> values = new HashMap<>();
                boolean match = true;
                for (int i = 0; i < parts.length && match; i++) {
                    if (parts[i].startsWith("{")) {
                        values.put(parts[i].substring(1, parts[i].length() - 1), decode(path[i]));
                    } else {
                        match = parts[i].equals(path[i]);
                    }
                }
                if (match) {
                    handler = route.getValue();
                    failKey = failKeys.get(route.getKey());
                    call.values.putAll(values);
                    break;
                }
            }
            if (handler == null) {
                throw new ApiError(404, null, "No operation " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            }
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                call.values.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            call.identity = exchange.getRequestHeaders().getFirst("X-Amz-Identity");
            if (call.identity == null) {
                call.identity = exchange.getRequestHeaders().getFirst("identityId");
            }
            String body = read(exchange.getRequestBody());
            try {
                if (!body.trim().isEmpty()) {
                    JsonElement parsed = JsonParser.parseString(body);
                    call.body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                }
            } catch (RuntimeException e) {
                throw new ApiError(400, failKey, "Unreadable body");
            }
            try {
                synchronized (data) {
                    answer = handler.handle(call);
                }
            } catch (ApiError e) {
                throw e.key == null ? new ApiError(e.status, failKey, e.getMessage()) : e;
            }
        } catch (ApiError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("errorMessage_key", e.key);
            error.addProperty("message", e.getMessage());
            answer = error;
        } catch (RuntimeException e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("message", String.valueOf(e));
            answer = error;
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    //endregion
}
