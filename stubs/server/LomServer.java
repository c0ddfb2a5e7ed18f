// Stands in for the app's server, which can't be had: the user-data endpoints the app calls (login,
// access code, password reset, learner config and progress, sessions, anonymous users, push
// tokens, notifications, access check), kept in memory on a plain JVM (JDK HTTP server).
package server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Users come from a data file (stubs/server/users.json); what the app posts is kept in memory and
 * the answers are made from it. Every reply is a JSON object, its payload under "response"; errors
 * carry "meta":{"status", "errno", "msg"}. The app's requests are signed: X-TOM-API-HASH must be
 * sha256(X-TOM-RTS + X-TOM-APP) and X-TOM-APP the data file's appId, or the reply is 403.
 *
 * Start: java -cp <classes> server.LomServer [port (8080)] [data file (stubs/server/users.json)],
 * then point the app at it with the appConfiguration key "serverAddress" (host:port) or the
 * system property lom.serverAddress. From a test: LomServer.start(0, file) then address().
 *
 * Routes: one Handler per method and path pattern ("learner/{id}/config"); route() adds more.
 * The admin/ routes (unsigned) change or show the state by hand: GET admin/state,
 * POST admin/learner/{learnerId}/notifications {"message"}, PUT admin/learner/{learnerId}/config
 * [coachings], POST admin/user/{login}/withdraw, POST admin/user/{login}/restore.
 */
public class LomServer
{
    public interface Handler
    {
        Reply handle(Request request) throws Exception;
    }

    public static final class Request
    {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final Headers headers;
        public final String body;

        Request(String method, String path, String rawQuery, Headers headers, String body)
        {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
            if (rawQuery != null)
            {
                for (String pair : rawQuery.split("&"))
                {
                    int equals = pair.indexOf('=');
                    if (equals > 0)
                    {
                        query.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
                    }
                }
            }
        }

        public Object json()
        {
            return Json.parse(body);
        }

        @SuppressWarnings("unchecked")
        public Map<String, Object> jsonObject()
        {
            return (Map<String, Object>) json();
        }
    }

    public static final class Reply
    {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Reply(int status, String contentType, byte[] body)
        {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(int status, Object value)
        {
            return new Reply(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
        }

        /** {"meta":{"status":200},"response":response} */
        public static Reply ok(Object response)
        {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("meta", map("status", 200));
            reply.put("response", response);
            return json(200, reply);
        }

        /** {"meta":{"status":status,"errno":errno,"msg":message}} */
        public static Reply error(int status, int errno, String message)
        {
            return json(status, map("meta", map("status", status, "errno", errno, "msg", message)));
        }
    }

    /** errno of a refused login or access check: wrong credentials, then no access to the training. */
    public static final int ERRNO_WRONG_CREDENTIALS = 101;
    public static final int ERRNO_TRAINING_NOT_AVAILABLE = 102;

    private static final class Route
    {
        final String method;
        final String[] pattern;
        final boolean signed;
        final Handler handler;

        Route(String method, String pattern, boolean signed, Handler handler)
        {
            this.method = method;
            this.pattern = pattern.split("/");
            this.signed = signed;
            this.handler = handler;
        }

        /** The path parameters when the path fits the pattern, else null. */
        Map<String, String> match(String method, String[] path)
        {
            if (!this.method.equals(method) || path.length != pattern.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++)
            {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}"))
                {
                    params.put(pattern[i].substring(1, pattern[i].length() - 1), decode(path[i]));
                }
                else if (!pattern[i].equals(path[i]))
                {
                    return null;
                }
            }
            return params;
        }
    }

    private final HttpServer httpServer;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    private boolean verbose;

    // state: users from the data file, the rest posted by the app (or through admin/)
    private final String appId;
    private final List<Map<String, Object>> users = new ArrayList<>();
    private final Map<String, Object> appConfig;
    private final Map<String, List<Map<String, Object>>> coachingsAccess = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> sessions = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> notifications = new HashMap<>();
    private final Map<String, List<String>> pushTokens = new HashMap<>();
    private final List<String> passwordResets = new ArrayList<>();
    private int anonymousUsersCount;

    public static void main(String[] args) throws Exception
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/users.json");
        LomServer server = start(port, data);
        ContentServer.mount(server, new File("stubs/server/content"));
        server.verbose = true;
        System.out.println("LomServer on " + server.address() + " (all interfaces), data " + data);
    }

    /** Starts on the port (0: a free one) with the users of the data file. */
    public static LomServer start(int port, File data) throws IOException
    {
        LomServer server = new LomServer(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8), port);
        server.httpServer.start();
        return server;
    }

    @SuppressWarnings("unchecked")
    private LomServer(String data, int port) throws IOException
    {
        Map<String, Object> content = (Map<String, Object>) Json.parse(data);
        appId = (String) content.getOrDefault("appId", "YOUR_APP_ID");
        for (Object user : (List<Object>) content.getOrDefault("users", new ArrayList<>()))
        {
            Map<String, Object> copy = new LinkedHashMap<>((Map<String, Object>) user);
            users.add(copy);
            if (copy.get("coachings") != null)
            {
                coachingsAccess.put((String) copy.get("learnerId"), (List<Map<String, Object>>) copy.get("coachings"));
            }
        }
        appConfig = (Map<String, Object>) content.getOrDefault("appConfig", map("coachings", new ArrayList<>()));
        for (Object notification : (List<Object>) content.getOrDefault("notifications", new ArrayList<>()))
        {
            Map<String, Object> item = (Map<String, Object>) notification;
            notificationsOf((String) item.get("learnerId")).add(map("created", item.get("created"), "message", item.get("message")));
        }

        executor = Executors.newCachedThreadPool();
        httpServer = HttpServer.create(new InetSocketAddress(port), 0);
        httpServer.setExecutor(executor);
        httpServer.createContext("/", this::serve);
        addRoutes();
    }

    public int port()
    {
        return httpServer.getAddress().getPort();
    }

    /** host:port, the value of the app's serverAddress setting. */
    public String address()
    {
        return "127.0.0.1:" + port();
    }

    public void stop()
    {
        httpServer.stop(0);
        executor.shutdownNow();
    }

    /** Adds a route; pattern segments in braces are parameters. Signed routes check the app's signature. */
    public synchronized void route(String method, String pattern, boolean signed, Handler handler)
    {
        routes.add(new Route(method, pattern, signed, handler));
    }

    //region state, for tests and admin/

    public synchronized void addNotification(String learnerId, String message)
    {
        List<Map<String, Object>> list = notificationsOf(learnerId);
        long created = new Date().getTime() / 1000;
        if (!list.isEmpty())
        {
            created = Math.max(created, number(list.get(list.size() - 1).get("created")) + 1);
        }
        list.add(map("created", created, "message", message));
    }

    /** The coachings and their access windows ({"coachingId", "access":[{"from","to"}]}) sent as the learner's config. */
    public synchronized void setCoachingsAccess(String learnerId, List<Map<String, Object>> coachings)
    {
        coachingsAccess.put(learnerId, coachings);
    }

    /** Withdrawn: the access check and the login answer 401 (errno 102). */
    public synchronized void setAccessWithdrawn(String login, boolean withdrawn)
    {
        Map<String, Object> user = userWith("login", login);
        if (user != null) user.put("accessWithdrawn", withdrawn);
    }

    public synchronized List<Map<String, Object>> sessions(String learnerId)
    {
        return new ArrayList<>(sessions.getOrDefault(learnerId, new ArrayList<>()));
    }

    public synchronized List<Map<String, Object>> notifications(String learnerId)
    {
        return new ArrayList<>(notifications.getOrDefault(learnerId, new ArrayList<>()));
    }

    public synchronized List<String> pushTokens(String learnerId)
    {
        return new ArrayList<>(pushTokens.getOrDefault(learnerId, new ArrayList<>()));
    }

    public synchronized List<String> passwordResets()
    {
        return new ArrayList<>(passwordResets);
    }

    /** Ids of the users made by anonymoususer and of the data file, as {userId, learnerId, login}. */
    public synchronized List<Map<String, Object>> users()
    {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> user : users)
        {
            list.add(map("userId", user.get("userId"), "learnerId", user.get("learnerId"), "login", user.get("login")));
        }
        return list;
    }

    //endregion

    private void addRoutes()
    {
        route("POST", "auth", true, request -> {
            Map<String, Object> body = request.jsonObject();
            Map<String, Object> user = userWith("login", body.get("login"));
            if (user == null || user.get("password") == null || !user.get("password").equals(body.get("password")))
            {
                return Reply.error(401, ERRNO_WRONG_CREDENTIALS, "Wrong credentials");
            }
            return loginReply(user);
        });
        route("POST", "scorm/auth", true, request -> {
            Map<String, Object> user = userWith("accessCode", request.jsonObject().get("token"));
            if (user == null)
            {
                return Reply.error(404, 404, "Unknown access code");
            }
            return loginReply(user);
        });
        route("POST", "user/reset/password", true, request -> {
            Map<String, Object> user = userWith("login", request.query.get("login"));
            if (user == null)
            {
                return Reply.error(404, 404, "User not found");
            }
            passwordResets.add((String) user.get("login"));
            return Reply.ok(map("email", user.get("email")));
        });
        route("POST", "anonymoususer", true, request -> {
            anonymousUsersCount++;
            Map<String, Object> user = map("userId", "anonymous-user-" + anonymousUsersCount, "learnerId", "anonymous-learner-" + anonymousUsersCount);
            users.add(new LinkedHashMap<>(user));
            return Reply.ok(user);
        });
        route("GET", "user/{userId}/checkaccess/{appId}", true, request -> {
            Map<String, Object> user = userWith("userId", request.params.get("userId"));
            if (user == null)
            {
                return Reply.error(404, 404, "User not found");
            }
            if (Boolean.TRUE.equals(user.get("accessWithdrawn")))
            {
                return Reply.error(401, ERRNO_TRAINING_NOT_AVAILABLE, "Access withdrawn");
            }
            return Reply.ok(map("access", true));
        });
        route("GET", "learner/{learnerId}/config", true, request ->
                Reply.ok(map("coachings", coachingsAccess.getOrDefault(request.params.get("learnerId"), new ArrayList<>()))));
        route("GET", "app/{appId}/config", true, request -> Reply.ok(appConfig));
        route("GET", "learner/{learnerId}/detaileddata", true, request -> Reply.ok(detailedData(request.params.get("learnerId"))));
        route("GET", "learner/{learnerId}/notifications/{timestamp}", true, request -> {
            long since = Long.parseLong(request.params.get("timestamp"));
            List<Map<String, Object>> newer = new ArrayList<>();
            long timestamp = since;
            for (Map<String, Object> notification : notificationsOf(request.params.get("learnerId")))
            {
                long created = number(notification.get("created"));
                if (created > since)
                {
                    newer.add(notification);
                    timestamp = Math.max(timestamp, created);
                }
            }
            return Reply.ok(map("notifications", newer, "timestamp", timestamp));
        });
        route("POST", "session", true, request -> {
            List<?> posted = (List<?>) request.json();
            for (Object item : posted)
            {
                @SuppressWarnings("unchecked")
                Map<String, Object> session = (Map<String, Object>) item;
                sessions.computeIfAbsent(String.valueOf(session.get("learnerId")), k -> new ArrayList<>()).add(session);
            }
            return Reply.ok(map("count", posted.size()));
        });
        route("POST", "learner/{learnerId}/pushconfig", true, request -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> device = (Map<String, Object>) request.jsonObject().get("adddevice");
            if (device == null || device.get("token") == null)
            {
                return Reply.error(400, 400, "adddevice.token expected");
            }
            pushTokens.computeIfAbsent(request.params.get("learnerId"), k -> new ArrayList<>()).add((String) device.get("token"));
            return Reply.ok(map("devices", pushTokens.get(request.params.get("learnerId")).size()));
        });

        route("GET", "admin/state", false, request -> Reply.ok(map("users", users(), "sessions", sessions,
                "notifications", notifications, "pushTokens", pushTokens, "coachingsAccess", coachingsAccess,
                "passwordResets", passwordResets)));
        route("POST", "admin/learner/{learnerId}/notifications", false, request -> {
            addNotification(request.params.get("learnerId"), (String) request.jsonObject().get("message"));
            return Reply.ok(notificationsOf(request.params.get("learnerId")));
        });
        route("PUT", "admin/learner/{learnerId}/config", false, request -> {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> coachings = (List<Map<String, Object>>) request.json();
            setCoachingsAccess(request.params.get("learnerId"), coachings);
            return Reply.ok(map("coachings", coachings));
        });
        route("POST", "admin/user/{login}/withdraw", false, request -> {
            setAccessWithdrawn(request.params.get("login"), true);
            return Reply.ok(map("accessWithdrawn", true));
        });
        route("POST", "admin/user/{login}/restore", false, request -> {
            setAccessWithdrawn(request.params.get("login"), false);
            return Reply.ok(map("accessWithdrawn", false));
        });
    }

    /** {userId, learnerId, user:{login}}: what LoginManager.processLoginSuccess reads. */
    private Reply loginReply(Map<String, Object> user)
    {
        if (Boolean.TRUE.equals(user.get("accessWithdrawn")))
        {
            return Reply.error(401, ERRNO_TRAINING_NOT_AVAILABLE, "Training not available");
        }
        return Reply.ok(map("userId", user.get("userId"), "learnerId", user.get("learnerId"), "user", map("login", user.get("login"))));
    }

    /**
     * The learner's progress from the sessions uploaded for it: "activities" has each activityId
     * with the highest progress sent for it, "steps" the training path of the latest session that
     * carried one (greatest "created", the later upload on a tie).
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> detailedData(String learnerId)
    {
        Map<String, Double> progress = new LinkedHashMap<>();
        List<Object> steps = new ArrayList<>();
        long stepsCreated = Long.MIN_VALUE;
        for (Map<String, Object> session : sessions.getOrDefault(learnerId, new ArrayList<>()))
        {
            Map<String, Object> data = session.get("data") instanceof Map ? (Map<String, Object>) session.get("data") : new HashMap<>();
            String activityId = (String) session.get("activityId");
            if (activityId != null)
            {
                double value = data.get("progress") instanceof Number ? ((Number) data.get("progress")).doubleValue() : 0;
                progress.put(activityId, Math.max(value, progress.getOrDefault(activityId, 0.0)));
            }
            if (data.get("steps") instanceof List)
            {
                long created = number(data.get("created"));
                if (created >= stepsCreated)
                {
                    stepsCreated = created;
                    steps = (List<Object>) data.get("steps");
                }
            }
        }
        List<Map<String, Object>> activities = new ArrayList<>();
        for (Map.Entry<String, Double> entry : progress.entrySet())
        {
            double value = entry.getValue();
            activities.add(map("activityId", entry.getKey(), "progress", value == Math.rint(value) ? (Object) (long) value : (Object) value));
        }
        return map("steps", steps, "activities", activities);
    }

    private void serve(HttpExchange exchange) throws IOException
    {
        Reply reply;
        String path = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        try
        {
            Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders(), readBody(exchange.getRequestBody()));
            reply = Reply.error(404, 404, "No route for " + request.method + " " + path);
            synchronized (this)
            {
                for (Route route : routes)
                {
                    Map<String, String> params = route.match(request.method, path.split("/"));
                    if (params != null)
                    {
                        request.params.putAll(params);
                        reply = route.signed && !signed(request.headers) ? Reply.error(403, 403, "Bad request signature") : route.handler.handle(request);
                        break;
                    }
                }
            }
        }
        catch (Exception e)
        {
            reply = Reply.error(400, 400, String.valueOf(e));
        }
        if (verbose)
        {
            System.out.println(exchange.getRequestMethod() + " /" + path + " -> " + reply.status);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(reply.body);
        }
    }

    /** X-TOM-APP is the app id and X-TOM-API-HASH the hex sha256 of X-TOM-RTS followed by it. */
    private boolean signed(Headers headers)
    {
        String app = headers.getFirst("X-TOM-APP");
        String rts = headers.getFirst("X-TOM-RTS");
        String hash = headers.getFirst("X-TOM-API-HASH");
        return appId.equals(app) && rts != null && hash != null && hash.equalsIgnoreCase(sha256(rts + app));
    }

    private static String sha256(String text)
    {
        try
        {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)))
            {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> userWith(String key, Object value)
    {
        if (value == null) return null;
        for (Map<String, Object> user : users)
        {
            if (value.equals(user.get(key))) return user;
        }
        return null;
    }

    private List<Map<String, Object>> notificationsOf(String learnerId)
    {
        return notifications.computeIfAbsent(learnerId, k -> new ArrayList<>());
    }

    private static long number(Object value)
    {
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    private static String readBody(InputStream in) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) > 0; )
        {
            out.write(buffer, 0, read);
        }
        return out.toString("UTF-8");
    }

    private static String decode(String text)
    {
        try
        {
            return URLDecoder.decode(text, "UTF-8");
        }
        catch (Exception e)
        {
            return text;
        }
    }

    /** A map of the key, value pairs, in order. */
    public static Map<String, Object> map(Object... keysAndValues)
    {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2)
        {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
