/*
 * Part of the stand-in server (StandInServer.java): the calls; their events go to the app through
 * the event stream of Ereignisse.java. It keeps each call's state per participant and relays the WebRTC signals only as
 * the encrypted envelopes the app sends (it never opens them). Kept in memory:
 *   GET  /api/anrufe/raum                       the media room: ICE servers {iceServers[{urls, username, password}], nurRelay}
 *   POST /api/anrufe {anId, geraet}             start a call: the caller is "dabei", the callee "gerufen"
 *   POST /api/anrufe {anIds, raum: true, geraet}  open a room: the opener is "dabei", the invited "offen" (not listed
 *                                               among its participants until they join); open while anyone is in it
 *   POST /api/anrufe/<id>/klingelt              the callee's device rings
 *   POST /api/anrufe/<id>/haelt                 the callee took the call on a device
 *   POST /api/anrufe/<id>/beitreten {geraet}    join: "dabei"
 *   POST /api/anrufe/<id>/verlassen {geraet|ueberall}  leave: "weg"; with fewer than two left, the call ends for all
 *   POST /api/anrufe/<id>/signal {anId, umschlag}      a signal (angebot/antwort/weg, encrypted to the peer),
 *                                               handed to the peer as event "anrufsignal" {anrufId, vonId, umschlag}
 *   GET  /api/anrufe/<id>/hinzufuegbar          who may be added: everyone not in the call
 *   POST /api/anrufe/<id>/hinzufuegen {anId}    propose a person; the others in the call answer,
 *        /api/anrufe/<id>/hinzufuegen/antwort {anfrageId, ja}  once all said yes, the person is rung,
 *        /api/anrufe/<id>/hinzufuegen/abbrechen              a "no" or the proposer's cancel drops it
 *   POST /api/anrufe/<id>/stumm {geraet, stumm}  mute or unmute oneself; who was muted by the leader unmutes only once released
 *   POST /api/anrufe/<id>/fremdstumm {anId, stumm}   the leader (who opened the call or room: ichLeite) mutes a participant,
 *                                               or releases him (stumm false: he may unmute himself again)
 *   POST /api/anrufe/<id>/anklingeln {anId, klingeln} the leader rings a member who is not in it, or stops ringing him
 *   POST /api/anrufe/<id>/besetzung {hinzu, weg} the leader of a room invites ("offen") and uninvites who may enter
 *   POST /api/anrufe/<id>/schliessen            the leader closes a room for all
 *   (these five paths are the app's own: no file of the app names them)
 *   GET  /api/gruppen/<id>/anruf                the group's running call {anruf?, maximal} (through Chat.java, which checks membership)
 *   POST /api/gruppen/<id>/anruf {geraet}       start the group's call: the caller is "dabei", the other members "gerufen";
 *                                               a group call stays open while anyone is in it, so members can join later
 * Every change goes to each participant as event "anruf" {anruf: the call as that participant sees it}: the leader sees
 * ichLeite, fremdStummMoeglich, darfSchliessen (a room) and the invited ("offen"), each one his own meinStumm,
 * meinFreigegeben, meinSelbstStumm, and every participant's "stumm" (muted by the leader and not released).
 * Who is rung and does not answer within 60 s is given up ("weg") as by verlassen, so a call nobody answers ends.
 * Test side: call(from, to) starts a call as another user, room(from, invited...) opens a room as another user, join/leave/agree/signal act as another user,
 * fremdStumm(callId, leader, target, stumm) mutes or releases as the leader,
 * signals(callId) lists the relayed envelopes, iceServer(...) sets the room's ICE servers, ringTime(ms) the 60 s.
 */
package agentur;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class Anrufe {
    /** One participant of a call. */
    public static final class Teilnehmer {
        public final String userId;
        public String stand;
        public String geraet = "";
        public boolean klingelt;
        public boolean haelt;
        /** How often this participant posted beitreten. */
        public int beitritte;
        /** When this participant was last rung (ms). */
        long gerufenSeit = System.currentTimeMillis();
        /** Muted by the leader; released: he may unmute himself again; muted by himself. */
        public boolean stumm;
        public boolean freigegeben;
        public boolean selbstStumm;

        Teilnehmer(String userId, String stand) {
            this.userId = userId;
            this.stand = stand;
        }
    }

    /** One call with its participants, an open proposal to add someone and the relayed signals. */
    public static final class Anruf {
        public final String id;
        public final String vonId;
        public final String erstellt = Instant.now().toString();
        public final Map<String, Teilnehmer> teilnehmer = new LinkedHashMap<>();
        public final List<Map<String, Object>> signale = new ArrayList<>();
        Map<String, Object> anfrage;
        /** The group of a group call, else empty. */
        public String gruppeId = "";
        String gruppeName = "";
        /** A room: the invited are "offen" until they join; it stays open while anyone is in it. */
        public boolean raum;
        final Set<String> wartetAuf = new LinkedHashSet<>();
        /** A room its leader closed: it is over for all. */
        boolean geschlossen;

        Anruf(String id, String vonId) {
            this.id = id;
            this.vonId = vonId;
        }

        public Teilnehmer teilnehmer(StandInServer.User user) {
            return teilnehmer.get(user.id);
        }
    }

    private final StandInServer server;
    private final Map<String, Anruf> anrufe = new LinkedHashMap<>();
    private final List<Map<String, Object>> iceServers = new ArrayList<>();
    private int nextId = 1;
    /** How long (ms) a call rings unanswered before the server gives the callee up. */
    private long ringTime = 60_000;
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-anrufe");
        t.setDaemon(true);
        return t;
    });

    private Anrufe(StandInServer server) {
        this.server = server;
    }

    static Anrufe install(StandInServer server) {
        Anrufe a = new Anrufe(server);
        server.route("GET", "/api/anrufe/raum", req -> a.room());
        server.route("POST", "/api/anrufe", a::start);
        server.route("POST", "/api/anrufe/*", a::action);
        server.route("GET", "/api/anrufe/*", a::addable);
        a.clock.scheduleWithFixedDelay(a::giveUpRinging, 1, 1, TimeUnit.SECONDS);
        return a;
    }

    void stop() {
        clock.shutdownNow();
    }

    // ───────────────────────────── test side ─────────────────────────────

    /** Starts a call from one user to another, as the caller's app would. */
    public synchronized Anruf call(StandInServer.User from, StandInServer.User to) {
        return create(from, to, "stand-in");
    }

    /** Opens a room as [from] for [invited], as the opener's app would. */
    public synchronized Anruf room(StandInServer.User from, StandInServer.User... invited) {
        List<String> ids = new ArrayList<>();
        for (StandInServer.User u : invited) ids.add(u.id);
        return createRoom(from, ids, "stand-in");
    }

    public synchronized void join(String callId, StandInServer.User user) {
        Anruf a = anrufe.get(callId);
        Teilnehmer t = a.teilnehmer.computeIfAbsent(user.id, id -> new Teilnehmer(id, "weg"));
        t.stand = "dabei";
        changed(a);
    }

    public synchronized void leave(String callId, StandInServer.User user) {
        leaveCall(anrufe.get(callId), user);
    }

    /** Answers the open proposal to add someone, as another user. */
    public synchronized void agree(String callId, StandInServer.User user, boolean yes) {
        Anruf a = anrufe.get(callId);
        if (a.anfrage == null) return;
        if (!yes) {
            a.anfrage = null;
            a.wartetAuf.clear();
        } else {
            a.wartetAuf.remove(user.id);
            if (a.wartetAuf.isEmpty()) ring(a);
        }
        changed(a);
    }

    /** As the leader [leader]: mutes [target] ([stumm]) or releases him, as the leader's app would. */
    public synchronized void fremdStumm(String callId, StandInServer.User leader, StandInServer.User target, boolean stumm) {
        Anruf a = anrufe.get(callId);
        if (!leader.id.equals(a.vonId)) throw new IllegalArgumentException(leader.id + " leads " + callId + " not");
        mute(a.teilnehmer.get(target.id), stumm);
        changed(a);
    }

    /** Relays a signal as another user (the envelope must be encrypted to the peer). */
    public synchronized void signal(String callId, StandInServer.User from, StandInServer.User to, String umschlag) {
        relay(anrufe.get(callId), from.id, to.id, umschlag);
    }

    public synchronized Anruf anruf(String callId) {
        return anrufe.get(callId);
    }

    public synchronized List<Anruf> anrufe() {
        return new ArrayList<>(anrufe.values());
    }

    /** The relayed signals of a call: {vonId, anId, umschlag}. */
    public synchronized List<Map<String, Object>> signals(String callId) {
        return new ArrayList<>(anrufe.get(callId).signale);
    }

    public synchronized void iceServer(String url, String username, String password) {
        iceServers.add(StandInServer.Json.obj("urls", List.of(url), "username", username, "password", password));
    }

    /** Sets how long (ms) a call rings unanswered before it is given up; 60 s unless set. */
    public synchronized void ringTime(long millis) {
        ringTime = millis;
    }

    // ───────────────────────────── endpoints ─────────────────────────────

    private synchronized StandInServer.Reply room() {
        return StandInServer.Reply.json(200, StandInServer.Json.obj("iceServers", new ArrayList<>(iceServers), "nurRelay", false));
    }

    private synchronized StandInServer.Reply start(StandInServer.Request req) {
        if (Boolean.TRUE.equals(req.json.get("raum"))) return openRoom(req);
        StandInServer.User to = server.userById(text(req.json, "anId"));
        if (to == null || to == req.user) return StandInServer.Reply.error(404, "Diese Person gibt es nicht.");
        Anruf a = create(req.user, to, text(req.json, "geraet"));
        return StandInServer.Reply.json(200, StandInServer.Json.obj("anruf", view(a, req.user.id)));
    }

    private synchronized StandInServer.Reply action(StandInServer.Request req) {
        String[] parts = req.path.substring("/api/anrufe/".length()).split("/");
        Anruf a = anrufe.get(parts[0]);
        if (a == null) return StandInServer.Reply.error(404, "Diesen Anruf gibt es nicht.");
        String what = parts.length > 1 ? parts[1] : "";
        String sub = parts.length > 2 ? parts[2] : "";
        Teilnehmer me = a.teilnehmer.get(req.user.id);
        if (me == null) return StandInServer.Reply.error(403, "Du bist nicht in diesem Anruf.");
        switch (what) {
            case "klingelt":
                if (!"gerufen".equals(me.stand)) return StandInServer.Reply.error(409, "Der Anruf klingelt nicht mehr.");
                me.klingelt = true;
                return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
            case "haelt":
                me.haelt = true;
                return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
            case "beitreten":
                if ("weg".equals(me.stand) && !open(a)) return StandInServer.Reply.error(409, "Der Anruf ist vorbei.");
                me.stand = "dabei";
                me.beitritte++;
                me.geraet = text(req.json, "geraet");
                changed(a);
                return StandInServer.Reply.json(200, StandInServer.Json.obj("anruf", view(a, req.user.id)));
            case "verlassen":
                leaveCall(a, req.user);
                return StandInServer.Reply.json(200, StandInServer.Json.obj("anruf", view(a, req.user.id)));
            case "signal": {
                String to = text(req.json, "anId");
                String umschlag = text(req.json, "umschlag");
                if (!a.teilnehmer.containsKey(to) || umschlag.isEmpty()) return StandInServer.Reply.error(400, "Signal ohne Empfänger oder Umschlag.");
                relay(a, req.user.id, to, umschlag);
                return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
            }
            case "stumm": {
                boolean stumm = Boolean.TRUE.equals(req.json.get("stumm"));
                if (!stumm && me.stumm && !me.freigegeben) return StandInServer.Reply.error(409, "Die Leitung hat dich stummgeschaltet.");
                me.selbstStumm = stumm;
                if (!stumm) {
                    me.stumm = false;
                    me.freigegeben = false;
                }
                changed(a);
                return StandInServer.Reply.json(200, StandInServer.Json.obj("anruf", view(a, req.user.id)));
            }
            case "fremdstumm":
            case "anklingeln":
            case "besetzung":
            case "schliessen":
                return lead(a, what, req);
            case "hinzufuegen":
                if ("antwort".equals(sub)) return answer(a, req);
                if ("abbrechen".equals(sub)) {
                    a.anfrage = null;
                    a.wartetAuf.clear();
                    changed(a);
                    return StandInServer.Reply.json(200, StandInServer.Json.obj("ok", true));
                }
                return propose(a, req);
            default:
                return StandInServer.Reply.error(404, "Nicht gefunden.");
        }
    }

    private synchronized StandInServer.Reply addable(StandInServer.Request req) {
        String[] parts = req.path.substring("/api/anrufe/".length()).split("/");
        Anruf a = anrufe.get(parts[0]);
        if (a == null || parts.length < 2 || !"hinzufuegbar".equals(parts[1])) return StandInServer.Reply.error(404, "Nicht gefunden.");
        List<Object> personen = new ArrayList<>();
        for (StandInServer.User u : server.users()) {
            Teilnehmer t = a.teilnehmer.get(u.id);
            if (t != null && !"weg".equals(t.stand)) continue;
            personen.add(StandInServer.Json.obj("id", u.id, "name", u.name(), "rolleText", ""));
        }
        return StandInServer.Reply.json(200, StandInServer.Json.obj("personen", personen));
    }

    /** What only the leader (who opened the call or room) does. */
    private StandInServer.Reply lead(Anruf a, String what, StandInServer.Request req) {
        if (!req.user.id.equals(a.vonId)) return StandInServer.Reply.error(403, "Das darf nur die Leitung.");
        Teilnehmer t = a.teilnehmer.get(text(req.json, "anId"));
        switch (what) {
            case "fremdstumm":
                if (t == null || !"dabei".equals(t.stand)) return StandInServer.Reply.error(404, "Diese Person ist nicht im Anruf.");
                mute(t, Boolean.TRUE.equals(req.json.get("stumm")));
                break;
            case "anklingeln":
                if (t == null) return StandInServer.Reply.error(404, "Diese Person gehört nicht zu diesem Anruf.");
                if (Boolean.TRUE.equals(req.json.get("klingeln"))) {
                    if ("dabei".equals(t.stand)) return StandInServer.Reply.error(409, "Diese Person ist schon dabei.");
                    t.stand = "gerufen";
                    t.klingelt = false;
                    t.gerufenSeit = System.currentTimeMillis();
                } else if ("gerufen".equals(t.stand)) {
                    t.stand = "weg";
                }
                break;
            case "besetzung":
                if (!a.raum) return StandInServer.Reply.error(409, "Nur ein Raum hat eine Besetzung.");
                for (Object id : list(req.json.get("hinzu"))) {
                    if (server.userById(String.valueOf(id)) == null) return StandInServer.Reply.error(404, "Diese Person gibt es nicht.");
                    Teilnehmer n = a.teilnehmer.computeIfAbsent(String.valueOf(id), x -> new Teilnehmer(x, "offen"));
                    if (!"dabei".equals(n.stand)) n.stand = "offen";
                }
                for (Object id : list(req.json.get("weg"))) {
                    Teilnehmer n = a.teilnehmer.get(String.valueOf(id));
                    if (n != null && !n.userId.equals(a.vonId)) n.stand = "weg";
                }
                break;
            default:
                if (!a.raum) return StandInServer.Reply.error(409, "Nur ein Raum wird geschlossen.");
                a.geschlossen = true;
                for (Teilnehmer x : a.teilnehmer.values()) x.stand = "weg";
                a.anfrage = null;
        }
        changed(a);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("anruf", view(a, req.user.id)));
    }

    /** The leader mutes a participant, or releases him: he may unmute himself again. */
    private static void mute(Teilnehmer t, boolean stumm) {
        if (stumm) {
            t.stumm = true;
            t.freigegeben = false;
        } else if (t.stumm) {
            t.freigegeben = true;
        }
    }

    private static List<?> list(Object value) {
        return value instanceof List ? (List<?>) value : List.of();
    }

    /** A room for the persons in anIds: the opener is in it, the others are "offen". */
    private StandInServer.Reply openRoom(StandInServer.Request req) {
        Object ids = req.json.get("anIds");
        if (!(ids instanceof List) || ((List<?>) ids).isEmpty()) return StandInServer.Reply.error(400, "Wen lädst du in den Raum ein?");
        List<String> invited = new ArrayList<>();
        for (Object id : (List<?>) ids) {
            if (server.userById(String.valueOf(id)) == null) return StandInServer.Reply.error(404, "Diese Person gibt es nicht.");
            invited.add(String.valueOf(id));
        }
        Anruf a = createRoom(req.user, invited, text(req.json, "geraet"));
        return StandInServer.Reply.json(200, StandInServer.Json.obj("anruf", view(a, req.user.id)));
    }

    /** A group's call (Chat.java hands the request on once the user is a member of the group). */
    synchronized StandInServer.Reply groupCall(StandInServer.Request req, String groupId, String groupName, Set<String> members) {
        Anruf running = null;
        for (Anruf a : anrufe.values()) if (groupId.equals(a.gruppeId) && open(a)) running = a;
        if ("GET".equals(req.method)) {
            Map<String, Object> answer = StandInServer.Json.obj("maximal", 8);
            if (running != null) answer.put("anruf", view(running, req.user.id));
            return StandInServer.Reply.json(200, answer);
        }
        if (running != null) return StandInServer.Reply.error(409, "In dieser Gruppe läuft schon ein Anruf.");
        Anruf a = new Anruf("a" + nextId++, req.user.id);
        a.gruppeId = groupId;
        a.gruppeName = groupName;
        for (String id : members) a.teilnehmer.put(id, new Teilnehmer(id, id.equals(req.user.id) ? "dabei" : "gerufen"));
        a.teilnehmer.get(req.user.id).geraet = text(req.json, "geraet");
        anrufe.put(a.id, a);
        changed(a);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("anruf", view(a, req.user.id)));
    }

    // ───────────────────────────── state ─────────────────────────────

    private Anruf create(StandInServer.User from, StandInServer.User to, String geraet) {
        Anruf a = new Anruf("a" + nextId++, from.id);
        Teilnehmer caller = new Teilnehmer(from.id, "dabei");
        caller.geraet = geraet;
        a.teilnehmer.put(from.id, caller);
        a.teilnehmer.put(to.id, new Teilnehmer(to.id, "gerufen"));
        anrufe.put(a.id, a);
        changed(a);
        return a;
    }

    private Anruf createRoom(StandInServer.User from, List<String> invited, String geraet) {
        Anruf a = new Anruf("a" + nextId++, from.id);
        a.raum = true;
        Teilnehmer opener = new Teilnehmer(from.id, "dabei");
        opener.geraet = geraet;
        a.teilnehmer.put(from.id, opener);
        for (String id : invited) a.teilnehmer.putIfAbsent(id, new Teilnehmer(id, "offen"));
        anrufe.put(a.id, a);
        changed(a);
        return a;
    }

    private void leaveCall(Anruf a, StandInServer.User user) {
        Teilnehmer t = a.teilnehmer.get(user.id);
        if (t != null) t.stand = "weg";
        a.wartetAuf.remove(user.id);
        if (!open(a)) {
            for (Teilnehmer x : a.teilnehmer.values()) x.stand = "weg";
            a.anfrage = null;
        }
        changed(a);
    }

    /** A call stays open while two people are in it or rung with someone in it; a group call or a room while anyone is in it. */
    private static boolean open(Anruf a) {
        int dabei = 0;
        int gerufen = 0;
        for (Teilnehmer t : a.teilnehmer.values()) {
            if ("dabei".equals(t.stand)) dabei++;
            if ("gerufen".equals(t.stand)) gerufen++;
        }
        if (a.geschlossen) return false;
        if (!a.gruppeId.isEmpty() || a.raum) return dabei >= 1;
        return dabei >= 1 && dabei + gerufen >= 2;
    }

    private void relay(Anruf a, String from, String to, String umschlag) {
        a.signale.add(StandInServer.Json.obj("vonId", from, "anId", to, "umschlag", umschlag));
        queue(to, "anrufsignal", StandInServer.Json.obj("anrufId", a.id, "vonId", from, "umschlag", umschlag));
    }

    private StandInServer.Reply propose(Anruf a, StandInServer.Request req) {
        StandInServer.User target = server.userById(text(req.json, "anId"));
        if (target == null) return StandInServer.Reply.error(404, "Diese Person gibt es nicht.");
        if (a.anfrage != null) return StandInServer.Reply.error(409, "Es läuft schon eine Anfrage.");
        a.anfrage = StandInServer.Json.obj("id", "h" + nextId++, "vonId", req.user.id, "vonName", req.user.name(),
                "zielId", target.id, "zielName", target.name(), "fristBis", Instant.now().plusSeconds(60).toString());
        a.wartetAuf.clear();
        for (Teilnehmer t : a.teilnehmer.values()) {
            if ("dabei".equals(t.stand) && !t.userId.equals(req.user.id)) a.wartetAuf.add(t.userId);
        }
        if (a.wartetAuf.isEmpty()) ring(a);
        changed(a);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("anruf", view(a, req.user.id)));
    }

    private StandInServer.Reply answer(Anruf a, StandInServer.Request req) {
        if (a.anfrage == null || !a.anfrage.get("id").equals(text(req.json, "anfrageId"))) {
            return StandInServer.Reply.error(409, "Diese Anfrage gilt nicht mehr.");
        }
        if (!Boolean.TRUE.equals(req.json.get("ja"))) {
            a.anfrage = null;
            a.wartetAuf.clear();
        } else {
            a.wartetAuf.remove(req.user.id);
            if (a.wartetAuf.isEmpty()) ring(a);
        }
        changed(a);
        return StandInServer.Reply.json(200, StandInServer.Json.obj("anruf", view(a, req.user.id)));
    }

    private void ring(Anruf a) {
        String target = (String) a.anfrage.get("zielId");
        Teilnehmer t = a.teilnehmer.computeIfAbsent(target, id -> new Teilnehmer(id, "weg"));
        t.stand = "gerufen";
        t.klingelt = false;
        t.gerufenSeit = System.currentTimeMillis();
        a.anfrage = null;
    }

    /** Each second: who rang ringTime without answering leaves, as the server gives them up. */
    private synchronized void giveUpRinging() {
        long now = System.currentTimeMillis();
        for (Anruf a : anrufe.values()) {
            for (Teilnehmer t : a.teilnehmer.values()) {
                if ("gerufen".equals(t.stand) && now - t.gerufenSeit >= ringTime) leaveCall(a, server.userById(t.userId));
            }
        }
    }

    private void changed(Anruf a) {
        for (Teilnehmer t : a.teilnehmer.values()) {
            queue(t.userId, "anruf", StandInServer.Json.obj("anruf", view(a, t.userId)));
        }
    }

    @SuppressWarnings("unchecked")
    private void queue(String userId, String type, Object payload) {
        server.ereignisse().melden(userId, type, (Map<String, Object>) payload, "anruf");
    }

    /** The call as the user sees it. */
    private Map<String, Object> view(Anruf a, String userId) {
        Teilnehmer me = a.teilnehmer.get(userId);
        boolean leitet = userId.equals(a.vonId);
        List<Object> list = new ArrayList<>();
        for (Teilnehmer t : a.teilnehmer.values()) {
            // A room lists who is or was in it; the invited who have not joined are listed for its leader only.
            if ("offen".equals(t.stand) && !leitet) continue;
            StandInServer.User u = server.userById(t.userId);
            // The viewer's own entry is hidden ("versteckt"): a 1:1 call is titled by the other one.
            list.add(StandInServer.Json.obj("id", t.userId, "name", u.name(), "stand", t.stand,
                    "oeffentlich", u.publicKey() == null ? "" : u.publicKey(), "versteckt", t.userId.equals(userId),
                    "stumm", t.stumm && !t.freigegeben));
        }
        Map<String, Object> view = StandInServer.Json.obj("id", a.id, "vonId", a.vonId, "erstellt", a.erstellt,
                "meinStand", me == null ? "weg" : me.stand, "meinGeraet", me == null ? "" : me.geraet,
                "teilnehmer", list, "rufer", a.vonId, "hinzufuegenMoeglich", true, "hoechstens", 3,
                "ichLeite", leitet, "fremdStummMoeglich", leitet, "darfSchliessen", leitet && a.raum,
                "meinStumm", me != null && me.stumm, "meinFreigegeben", me != null && me.freigegeben,
                "meinSelbstStumm", me != null && me.selbstStumm);
        if (!a.gruppeId.isEmpty()) {
            view.put("gruppenAnruf", true);
            view.put("gruppeId", a.gruppeId);
            view.put("gruppeName", a.gruppeName);
        }
        if (a.raum) view.put("raum", true);
        if (a.anfrage != null) {
            Map<String, Object> anfrage = new LinkedHashMap<>(a.anfrage);
            anfrage.put("ichFrage", userId.equals(a.anfrage.get("vonId")));
            anfrage.put("ichBestaetige", a.wartetAuf.contains(userId));
            anfrage.put("wartetAuf", new ArrayList<>(a.wartetAuf));
            view.put("anfrage", anfrage);
        }
        return view;
    }

    private static String text(Map<String, Object> json, String key) {
        Object v = json == null ? null : json.get(key);
        return v == null ? "" : String.valueOf(v);
    }
}
