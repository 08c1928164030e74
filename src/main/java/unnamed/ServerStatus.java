/*
 * Holds one snapshot of a server's health report as immutable values and builds it from a JSON
 * tree. Parser.parse reads the root object one section at a time. The system, anfragen, datenbank
 * and sicherung objects become nested value objects, or null when absent, and the arrays become
 * lists of Disk, Session, Lock and DuplicateInvoice. The nested types store what the parser passes
 * and add a few derived views: getTotalFailures, getUsagePercent, getRemainingMinutes and
 * describe. Each value type implements equals, hashCode and toString over all of its fields, so
 * whole snapshots can be compared by value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
/**
 * Top-level snapshot. The constructor stores every argument as given, with no null checks and no
 * copies, so lists passed in stay shared with the caller. Within this class, Parser.parse is the
 * one place that creates an instance.
 */
public final class ServerStatus {
    /**
     * Shared parser instance; Parser declares no fields of its own, so this single instance
     * carries no per-call state.
     */
    public static final Parser parser = new Parser();

    /**
     * Null when the JSON root has no object under "system"; hashCode maps that null to 0.
     */
    public final SystemInfo system;

    /**
     * One entry per element of the "platten" array; getUsagePercent reads only the single element
     * that iz1.j0 picks from this list.
     */
    public final List<Disk> disks;
    /**
     * Null when the root has no "anfragen" object; getTotalFailures then counts zero request
     * errors.
     */
    public final Requests anfragen;
    /**
     * Sessions and devices share the Session type and are read by the same parseSession method;
     * only the source array, "sitzungen" or "geraete", tells them apart.
     */
    public final List<Session> sessions;
    public final List<Session> devices;
    /**
     * Built from the "sperren" array; each element carries a key and a remaining time in seconds.
     */
    public final List<Lock> locks;
    /**
     * Taken straight from the root's "fehlversuche" number rather than from the anfragen section,
     * and added to the request errors by getTotalFailures.
     */
    public final int failedAttempts;
    /**
     * Null when the root has no "datenbank" object.
     */
    public final Database datenbank;
    /**
     * Null when the root has no "sicherung" object.
     */
    public final Backup sicherung;
    /**
     * Built from the "rechnungsnummernDoppelt" array; each entry formats itself through describe.
     */
    public final List<DuplicateInvoice> invoiceDuplicates;

    /**
     * Create a new server status instance.
     *
     * @param system          the system
     * @param disks           the disks
     * @param requests        the requests
     * @param sessions        the sessions
     * @param devices         the devices
     * @param locks           the locks
     * @param failedAttempts  the failed attempts
     * @param database        the database
     * @param backup          the backup
     * @param invoiceDuplicates the duplicate invoices
     */
    public ServerStatus(
            SystemInfo system,
            List<Disk> disks,
            Requests requests,
            List<Session> sessions,
            List<Session> devices,
            List<Lock> locks,
            int failedAttempts,
            Database database,
            Backup backup,
            List<DuplicateInvoice> invoiceDuplicates
    ) {
        // Assignments only. The parameter requests lands in the field anfragen, database in
        // datenbank and backup in sicherung.
        this.system = system;
        this.disks = disks;
        this.anfragen = requests;
        this.sessions = sessions;
        this.devices = devices;
        this.locks = locks;
        this.failedAttempts = failedAttempts;
        this.datenbank = database;
        this.sicherung = backup;
        this.invoiceDuplicates = invoiceDuplicates;
    }

    /**
     * Request counters for rejected and failed requests.
     *
     * @return the request counters, or null if not reported
     */
    public final Requests getRequests() {
        return anfragen;
    }

    public final Database getDatabase() {
        return datenbank;
    }

    /**
     * Sum of request errors and failed attempts.
     *
     * @return the total number of failures
     */
    public final int getTotalFailures() {
        // A null anfragen section adds 0. Example: errors 3 and failedAttempts 2 give 5; with
        // anfragen null the result is just 2. The rejected counter is not part of the sum.
        return (anfragen != null ? anfragen.getErrors() : 0) + failedAttempts;
    }

    public final int getFailedAttempts() {
        return failedAttempts;
    }

    public final List<Session> getDevices() {
        return devices;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference short-circuits before any field is compared.
        if (this == other) {
            return true;
        }

        // instanceof is false for null, so equals(null) returns false here.
        if (!(other instanceof ServerStatus)) {
            return false;
        }

        final ServerStatus that = (ServerStatus) other;

        // Fields are compared through ed6.c in declaration order, and the first mismatch ends the
        // check; hashCode walks the same fields in the same order.
        if (!ed6.c(this.system, that.system)) {
            return false;
        }

        if (!ed6.c(this.disks, that.disks)) {
            return false;
        }

        if (!ed6.c(this.anfragen, that.anfragen)) {
            return false;
        }

        if (!ed6.c(this.sessions, that.sessions)) {
            return false;
        }

        if (!ed6.c(this.devices, that.devices)) {
            return false;
        }

        if (!ed6.c(this.locks, that.locks)) {
            return false;
        }

        // The int counter is compared directly rather than through ed6.c.
        if (this.failedAttempts != that.failedAttempts) {
            return false;
        }

        if (!ed6.c(this.datenbank, that.datenbank)) {
            return false;
        }

        if (!ed6.c(this.sicherung, that.sicherung)) {
            return false;
        }

        return ed6.c(this.invoiceDuplicates, that.invoiceDuplicates);
    }

    public final List<Disk> getDisks() {
        return disks;
    }

    /**
     * Disk usage in percent for the first disk, or null if unknown.
     *
     * @return the disk usage percent, or null if unknown
     */
    public final Integer getUsagePercent() {
        // Only the disk that iz1.j0 returns for the list is considered; a null result leads to the
        // null return below.
        Disk disk = (Disk) iz1.j0(disks);
        // Requiring a total above zero avoids a division by zero. A NaN total also fails this
        // test, so the method returns null instead of a meaningless percentage.
        if (disk != null && disk.getTotal() > 0.0) {
            // Example: used 25 and total 200 give 25 / 200 * 100 = 12.5, which Math.round turns
            // into 13. A used value above total gives results past 100, which are not clamped.
            return (int) Math.round(disk.getUsed() / disk.getTotal() * 100.0);
        }

        return null;
    }

    public final List<DuplicateInvoice> getInvoiceDuplicates() {
        return invoiceDuplicates;
    }

    @Override
    public int hashCode() {
        // Multiply-by-31 chain over the same fields that equals compares. system, anfragen,
        // datenbank and sicherung, which the parser may leave null, contribute 0 when null.
        int result = this.system != null ? this.system.hashCode() : 0;
        result = result * 31 + this.disks.hashCode();
        result = result * 31 + (this.anfragen != null ? this.anfragen.hashCode() : 0);
        result = result * 31 + this.sessions.hashCode();
        result = result * 31 + this.devices.hashCode();
        result = result * 31 + this.locks.hashCode();
        // Integer.hashCode returns the value itself, so the counter enters the chain unchanged.
        result = result * 31 + Integer.hashCode(this.failedAttempts);
        result = result * 31 + (this.datenbank != null ? this.datenbank.hashCode() : 0);
        result = result * 31 + (this.sicherung != null ? this.sicherung.hashCode() : 0);
        return result * 31 + this.invoiceDuplicates.hashCode();
    }

    public final Backup getBackup() {
        return sicherung;
    }

    public final List<Session> getSessions() {
        return sessions;
    }

    public final List<Lock> getLocks() {
        return locks;
    }

    public final SystemInfo getSystem() {
        return system;
    }

    @Override
    public String toString() {
        // Labels are the JSON keys the parser reads, such as platten and sitzungen, rather than
        // the Java field names, so the printed text lines up with the server's JSON.
        return "VMServerStand(system=" + this.system + ", platten=" + this.disks + ", anfragen=" + this.anfragen + ", sitzungen=" + this.sessions + ", geraete=" + this.devices + ", sperren=" + this.locks + ", fehlversuche=" + this.failedAttempts + ", datenbank=" + this.datenbank + ", sicherung=" + this.sicherung + ", rechnungsnummernDoppelt=" + this.invoiceDuplicates + ")";
    }

    /**
     * System information reported by the server.
     */
    public static final class SystemInfo {
        // Host name of the machine
        public final String host;
        // Platform of the server
        public final String platform;
        // Node version or name as reported
        public final String node;
        // Configured time zone of the server
        public final String timezone;
        // Current server time as reported by the server
        public final String now;

        /**
         * All five values come from string fields of the "system" object, as returned by
         * JsonFields.getString. The value now is kept as the server's own text and is not parsed
         * into a date here.
         */
        public SystemInfo(
                String host,
                String platform,
                String node,
                String timezone,
                String now
        ) {
            this.host = host;
            this.platform = platform;
            this.node = node;
            this.timezone = timezone;
            this.now = now;
        }

        public final String getNow() {
            return now;
        }

        public final String getNode() {
            return node;
        }

        public final String getPlatform() {
            return platform;
        }

        public final String getHost() {
            return host;
        }

        public final String getTimezone() {
            return timezone;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof SystemInfo)) {
                return false;
            }

            final SystemInfo that = (SystemInfo) other;

            // Compared in the order host, platform, node, timezone, now; the first mismatch ends
            // the check.
            if (!ed6.c(this.host, that.host)) {
                return false;
            }

            if (!ed6.c(this.platform, that.platform)) {
                return false;
            }

            if (!ed6.c(this.node, that.node)) {
                return false;
            }

            if (!ed6.c(this.timezone, that.timezone)) {
                return false;
            }

            return ed6.c(this.now, that.now);
        }

        @Override
        public int hashCode() {
            // Combines the same five fields as equals, in the same order, with the factor 31.
            int result = this.host.hashCode();
            result = result * 31 + this.platform.hashCode();
            result = result * 31 + this.node.hashCode();
            result = result * 31 + this.timezone.hashCode();
            return result * 31 + this.now.hashCode();
        }

        @Override
        public String toString() {
            // Labels match the keys rechner, plattform, node, zeitzone and jetzt that the parser
            // reads.
            return "System(rechner=" + this.host + ", plattform=" + this.platform + ", node=" + this.node + ", zeitzone=" + this.timezone + ", jetzt=" + this.now + ")";
        }
    }

    /**
     * Disk capacity, free size, used size, and possible error message.
     */
    public static final class Disk {
        /**
         * Units are whatever the server sends for gesamt. getUsagePercent uses only the ratio of
         * used to total, so the unit cancels out.
         */
        public final double total;
        public final double free;
        public final double used;
        /**
         * Text from the disk's "fehler" field, kept alongside the sizes rather than replacing
         * them.
         */
        public final String error;

        /**
         * Create a new disk instance.
         *
         * @param total the total
         * @param free  the free
         * @param used  the used
         * @param error the error
         */
        public Disk(double total, double free, double used, String error) {
            this.total = total;
            this.free = free;
            this.used = used;
            this.error = error;
        }

        /** Used disk capacity. */
        public final double getUsed() {
            return used;
        }

        public final String getError() {
            return error;
        }

        /** Free disk capacity. */
        public final double getFree() {
            return free;
        }

        public final double getTotal() {
            return total;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof Disk)) {
                return false;
            }

            final Disk that = (Disk) other;

            // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from
            // -0.0, which matches the notion of equality behind Double.hashCode.
            if (Double.compare(this.total, that.total) != 0) {
                return false;
            }

            if (Double.compare(this.free, that.free) != 0) {
                return false;
            }

            if (Double.compare(this.used, that.used) != 0) {
                return false;
            }

            return ed6.c(this.error, that.error);
        }

        @Override
        public int hashCode() {
            // Double.hashCode follows the same bit-based equality as Double.compare in equals, so
            // equal disks hash alike.
            int result = Double.hashCode(this.total);
            result = result * 31 + Double.hashCode(this.free);
            result = result * 31 + Double.hashCode(this.used);
            return result * 31 + this.error.hashCode();
        }

        @Override
        public String toString() {
            return "Platte(gesamt=" + this.total + ", frei=" + this.free + ", belegt=" + this.used + ", fehler=" + this.error + ")";
        }
    }

    /**
     * Request counters.
     */
    public static final class Requests {
        // Number of rejected requests
        public final int rejected;
        // Number of failed requests
        public final int errors;

        /**
         * Create a new requests instance.
         *
         * @param authRejected the number of rejected requests
         * @param errors       the number of failed requests
         */
        public Requests(
                int authRejected,
                int errors
        ) {
            // The constructor parameter authRejected is stored in rejected. The parser fills it
            // from "abgewiesen" and fills errors from "fehler".
            this.rejected = authRejected;
            this.errors = errors;
        }

        public final int getRejected() {
            return rejected;
        }

        public final int getErrors() {
            return errors;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof Requests)) {
                return false;
            }

            final Requests that = (Requests) other;

            if (this.rejected != that.rejected) {
                return false;
            }

            return this.errors == that.errors;
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(this.rejected);
            return result * 31 + Integer.hashCode(this.errors);
        }

        @Override
        public String toString() {
            return "Anfragen(abgewiesen=" + this.rejected + ", fehler=" + this.errors + ")";
        }
    }

    /**
     * Session or registered device.
     */
    public static final class Session {
        // Identifier of the session
        public final String identifier;
        // Origin of the session
        public final String origin;
        // Creation time
        public final String created;
        // Last usage time
        public final String lastUsed;
        // Name of the account
        public final String name;
        // Role of the account
        public final String role;
        // Platform of the client
        public final String platform;
        // Whether the session comes from a device
        public final boolean fromDevice;

        /**
         * Create a new session instance.
         *
         * @param identifier the identifier
         * @param origin     the origin
         * @param created    the created
         * @param lastUsed   the last used
         * @param name       the name
         * @param role       the role
         * @param platform   the platform
         * @param fromDevice the from device
         */
        public Session(String identifier,
                       String origin,
                       String created,
                       String lastUsed,
                       String name,
                       String role,
                       String platform,
                       boolean fromDevice) {

            // parseSession copies every field from the JSON object. Timestamps stay as strings,
            // and fromDevice comes from "ausGeraet".
            this.identifier = identifier;
            this.origin = origin;
            this.created = created;
            this.lastUsed = lastUsed;
            this.name = name;
            this.role = role;
            this.platform = platform;
            this.fromDevice = fromDevice;
        }

        public final boolean isFromDevice() {
            return fromDevice;
        }

        public final String getCreated() {
            return created;
        }

        public final String getOrigin() {
            return origin;
        }

        public final String getIdentifier() {
            return identifier;
        }

        public final String getName() {
            return name;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof Session)) {
                return false;
            }

            final Session that = (Session) other;

            // All eight fields take part, so two entries with the same identifier but a different
            // lastUsed are not equal.
            if (!ed6.c(this.identifier, that.identifier)) {
                return false;
            }

            if (!ed6.c(this.origin, that.origin)) {
                return false;
            }

            if (!ed6.c(this.created, that.created)) {
                return false;
            }

            if (!ed6.c(this.lastUsed, that.lastUsed)) {
                return false;
            }

            if (!ed6.c(this.name, that.name)) {
                return false;
            }

            if (!ed6.c(this.role, that.role)) {
                return false;
            }

            if (!ed6.c(this.platform, that.platform)) {
                return false;
            }

            return this.fromDevice == that.fromDevice;
        }

        public final String getPlatform() {
            return platform;
        }

        public final String getRole() {
            return role;
        }

        public final String getLastUsed() {
            return lastUsed;
        }

        @Override
        public int hashCode() {
            // Combines the eight fields in the order equals compares them.
            int result = this.identifier.hashCode();
            result = result * 31 + this.origin.hashCode();
            result = result * 31 + this.created.hashCode();
            result = result * 31 + this.lastUsed.hashCode();
            result = result * 31 + this.name.hashCode();
            result = result * 31 + this.role.hashCode();
            result = result * 31 + this.platform.hashCode();
            return result * 31 + Boolean.hashCode(this.fromDevice);
        }

        @Override
        public String toString() {
            // Labels mirror the keys that parseSession reads.
            return "Sitzung(kennung=" + this.identifier + ", herkunft=" + this.origin + ", erstellt=" + this.created + ", zuletzt=" + this.lastUsed + ", name=" + this.name + ", rolle=" + this.role + ", plattform=" + this.platform + ", ausGeraet=" + this.fromDevice + ")";
        }
    }

    /**
     * Currently active lock.
     */
    public static final class Lock {
        // Lock key
        public final String key;
        // Remaining lock duration in seconds
        public final double remainingSeconds;

        /**
         * Create a new lock instance.
         *
         * @param key              the key
         * @param remainingSeconds the remaining seconds
         */
        public Lock(String key, double remainingSeconds) {
            // The parser fills key from "schluessel" and remainingSeconds from "restSekunden";
            // fractional seconds are kept.
            this.key = key;
            this.remainingSeconds = remainingSeconds;
        }

        /** Remaining seconds rounded up to whole minutes. */
        public final int getRemainingMinutes() {
            // Example: 61 seconds gives 61 / 60 ≈ 1.02, which rounds up to 2. Exactly 120 seconds
            // gives 2, and 0 gives 0. A partly used minute counts as a whole one.
            return (int) Math.ceil(this.remainingSeconds / 60.0);
        }

        public final String getKey() {
            return key;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof Lock)) {
                return false;
            }

            final Lock that = (Lock) other;

            if (!ed6.c(this.key, that.key)) {
                return false;
            }

            // Seconds are compared with Double.compare, consistent with Double.hashCode in
            // hashCode.
            return Double.compare(this.remainingSeconds, that.remainingSeconds) == 0;
        }

        @Override
        public int hashCode() {
            int result = this.key.hashCode();
            return result * 31 + Double.hashCode(this.remainingSeconds);
        }

        @Override
        public String toString() {
            return "Sperre(schluessel=" + this.key + ", restSekunden=" + this.remainingSeconds + ")";
        }
    }

    /**
     * Database health report.
     */
    public static final class Database {
        // Whether the database is in order
        public final boolean ok;
        // Finding as reported by the server
        public final String finding;
        // Numeric size values by name
        public final Map<String, Double> scope;

        /**
         * Create a new database instance.
         *
         * @param isOk         whether the database is in order
         * @param finding      the finding
         * @param scope        the scope
         */
        public Database(boolean isOk, String finding, Map<String, Double> scope) {
            // isOk is stored in ok. The parser passes true whenever getBooleanOrNull yields null,
            // so a missing flag reads as in order.
            this.ok = isOk;
            this.finding = finding;
            // The parser builds scope only from non-string JSON primitives whose content itb.s
            // turns into a number; see parse.
            this.scope = scope;
        }

        public final String getFinding() {
            return finding;
        }

        public final boolean isOk() {
            return ok;
        }

        public final Map<String, Double> getScope() {
            return scope;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof Database)) {
                return false;
            }

            final Database that = (Database) other;

            if (this.ok != that.ok) {
                return false;
            }

            if (!ed6.c(this.finding, that.finding)) {
                return false;
            }

            return ed6.c(this.scope, that.scope);
        }

        @Override
        public int hashCode() {
            // Combines the same three fields as equals, in the same order.
            int result = Boolean.hashCode(this.ok);
            result = result * 31 + this.finding.hashCode();
            return result * 31 + this.scope.hashCode();
        }

        @Override
        public String toString() {
            return "Datenbank(ok=" + this.ok + ", befund=" + this.finding + ", umfang=" + this.scope + ")";
        }
    }

    /**
     * Backup status.
     */
    public static final class Backup {
        // Last backup run, if any
        public final Run lastRun;
        // Local backup location
        public final String local;
        // Number of local backups
        public final int localCount;
        // Number of local backups without files
        public final int localWithoutFiles;
        // Entries without files
        public final List<String> withoutFiles;
        // Interval between backups in hours
        public final double intervalInHours;
        // Number of local backups kept
        public final int keepLocalPeriods;

        /**
         * Create a new backup instance.
         *
         * @param lastRun             the last run
         * @param local               the local
         * @param localCount          the local count
         * @param localWithoutFiles   the local without files
         * @param withoutFiles        the without files
         * @param intervalInHours     the interval in hours
         * @param keepLocalPeriods    the keep local periods
         */
        public Backup(Run lastRun,
                      String local,
                      int localCount,
                      int localWithoutFiles,
                      List<String> withoutFiles,
                      double intervalInHours,
                      int keepLocalPeriods) {
            // lastRun is null when sicherung has no "letzterLauf" object. Every other value comes
            // directly from sicherung, except keepLocalPeriods, which the parser reads from the
            // nested "behalten" object.
            this.lastRun = lastRun;
            this.local = local;
            this.localCount = localCount;
            this.localWithoutFiles = localWithoutFiles;
            this.withoutFiles = withoutFiles;
            this.intervalInHours = intervalInHours;
            this.keepLocalPeriods = keepLocalPeriods;
        }

        public final double getIntervalHours() {
            return intervalInHours;
        }

        public final int getRetainedLocal() {
            return keepLocalPeriods;
        }

        public final Run getLastRun() {
            return lastRun;
        }

        public final String getLocal() {
            return local;
        }

        public final int getLocalCount() {
            return localCount;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof Backup)) {
                return false;
            }

            final Backup that = (Backup) other;

            if (!ed6.c(this.lastRun, that.lastRun)) {
                return false;
            }

            if (!ed6.c(this.local, that.local)) {
                return false;
            }

            if (this.localCount != that.localCount) {
                return false;
            }

            if (this.localWithoutFiles != that.localWithoutFiles) {
                return false;
            }

            if (!ed6.c(this.withoutFiles, that.withoutFiles)) {
                return false;
            }

            // The interval is compared with Double.compare, so NaN equals NaN, matching
            // Double.hashCode in hashCode.
            if (Double.compare(this.intervalInHours, that.intervalInHours) != 0) {
                return false;
            }

            return this.keepLocalPeriods == that.keepLocalPeriods;
        }

        /** Number of local backups without files. */
        public final int getLocalWithoutFiles() {
            return localWithoutFiles;
        }

        public final List<String> getWithoutFiles() {
            return withoutFiles;
        }

        @Override
        public int hashCode() {
            // lastRun is the one field here that contributes 0 when null, since the parser leaves
            // it null without letzterLauf.
            int result = this.lastRun != null ? this.lastRun.hashCode() : 0;
            result = result * 31 + this.local.hashCode();
            result = result * 31 + Integer.hashCode(this.localCount);
            result = result * 31 + Integer.hashCode(this.localWithoutFiles);
            result = result * 31 + this.withoutFiles.hashCode();
            result = result * 31 + Double.hashCode(this.intervalInHours);
            return result * 31 + Integer.hashCode(this.keepLocalPeriods);
        }

        @Override
        public String toString() {
            // Labels mirror the keys under sicherung that the parser reads.
            return "Sicherung(letzterLauf=" + this.lastRun + ", lokal=" + this.local + ", lokalAnzahl=" + this.localCount + ", lokalOhneDateien=" + this.localWithoutFiles + ", ohneDateien=" + this.withoutFiles + ", abstandStunden=" + this.intervalInHours + ", behaltenLokal=" + this.keepLocalPeriods + ")";
        }
    }

    /**
     * A backup run.
     */
    public static final class Run {
        // Time of the run
        public final String timestamp;
        // Cause of the run
        public final String reason;
        // Results of this run
        public final List<Result> results;

        /**
         * Create a new backup run instance.
         *
         * @param timestamp the timestamp
         * @param reason    the reason
         * @param results   the results
         */
        public Run(String timestamp, String reason, List<Result> results) {
            // Built only when letzterLauf is present; results holds one Result per element of
            // "ergebnisse".
            this.timestamp = timestamp;
            this.reason = reason;
            this.results = results;
        }

        public final String getReason() {
            return reason;
        }

        public final List<Result> getResults() {
            return results;
        }

        public final String getTimestamp() {
            return timestamp;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof Run)) {
                return false;
            }

            final Run that = (Run) other;

            if (!ed6.c(this.timestamp, that.timestamp)) {
                return false;
            }

            if (!ed6.c(this.reason, that.reason)) {
                return false;
            }

            return ed6.c(this.results, that.results);
        }

        @Override
        public int hashCode() {
            // Combines timestamp, reason and results in the order equals compares them.
            int result = this.timestamp.hashCode();
            result = result * 31 + this.reason.hashCode();
            return result * 31 + this.results.hashCode();
        }

        @Override
        public String toString() {
            return "Lauf(zeitpunkt=" + this.timestamp + ", anlass=" + this.reason + ", ergebnisse=" + this.results + ")";
        }
    }

    /**
     * Result of one part of a backup run.
     */
    public static final class Result {
        // Kind of the backed up part
        public final String kind;
        /**
         * Error text from the part's "fehler" field.
         */
        public final String error;
        /**
         * Success flag read from "ok" with getBoolean. Unlike Database.ok, the parser applies no
         * explicit fallback for it here.
         */
        public final boolean ok;
        // Whether the part was backed up without files
        public final boolean withoutFiles;

        /**
         * Create a new backup result instance.
         *
         * @param kind         the kind
         * @param error        the error
         * @param isOk         whether the part succeeded
         * @param withoutFiles the without files
         */
        public Result(String kind, String error, boolean isOk, boolean withoutFiles) {
            this.kind = kind;
            this.error = error;
            this.ok = isOk;
            this.withoutFiles = withoutFiles;
        }

        public final String getKind() {
            return kind;
        }

        public final String getError() {
            return error;
        }

        /** Whether the part was backed up without files. */
        public final boolean getWithoutFiles() {
            return withoutFiles;
        }

        public final boolean isOk() { return ok; }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof Result)) {
                return false;
            }

            final Result that = (Result) other;

            if (!ed6.c(this.kind, that.kind)) {
                return false;
            }

            if (!ed6.c(this.error, that.error)) {
                return false;
            }

            if (this.ok != that.ok) {
                return false;
            }

            return this.withoutFiles == that.withoutFiles;
        }

        @Override
        public int hashCode() {
            // Combines the four fields in the same order as equals.
            int result = this.kind.hashCode();
            result = result * 31 + this.error.hashCode();
            result = result * 31 + Boolean.hashCode(this.ok);
            return result * 31 + Boolean.hashCode(this.withoutFiles);
        }

        @Override
        public String toString() {
            return "Ergebnis(art=" + this.kind + ", fehler=" + this.error + ", ok=" + this.ok + ", ohneDateien=" + this.withoutFiles + ")";
        }
    }

    /**
     * Invoice number that occurs more than once.
     */
    public static final class DuplicateInvoice {
        // User id
        public final String userId;
        // Invoice number
        public final String invoiceNumber;
        // Names
        public final String name;
        /**
         * One of the three label candidates that describe checks.
         */
        public final String username;
        // Number of occurrences
        public final int count;

        /**
         * Create a new duplicate invoice instance.
         *
         * @param userId        the user id
         * @param invoiceNumber the invoice number
         * @param name          the name
         * @param username      the username
         * @param count         the count
         */
        public DuplicateInvoice(String userId, String invoiceNumber, String name, String username, int count) {
            // count comes from "anzahl"; describe shows it only when it is above one.
            this.userId = userId;
            this.invoiceNumber = invoiceNumber;
            this.name = name;
            this.username = username;
            this.count = count;
        }

        /** Display label: first non-empty of username, name and user id, then the invoice number and the count if above one. */
        public final String describe() {
            // Stays empty when no candidate has any characters, and the result then starts with ":
            // ".
            String label = "";
            // The candidates are username, name and userId, in whatever order az1.q yields them.
            // The loop keeps the first one with nonzero length and stops there.
            for (Object candidate : az1.q(new String[]{this.username, this.name, this.userId})) {
                // Only the length is checked, so a value made of spaces counts as a label.
                if (((String) candidate).length() > 0) {
                    label = (String) candidate;
                    break;
                }
            }
            // Example: a count of 3 adds " (3×)"; a count of 1, 0 or below adds nothing.
            String dup = this.count > 1 ? " (" + this.count + "×)" : "";
            // Example: the label Kasse, invoice number R-7 and count 3 give "Kasse: R-7 (3×)".
            return label + ": " + this.invoiceNumber + dup;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof DuplicateInvoice)) {
                return false;
            }

            final DuplicateInvoice that = (DuplicateInvoice) other;

            if (!ed6.c(this.userId, that.userId)) {
                return false;
            }

            if (!ed6.c(this.invoiceNumber, that.invoiceNumber)) {
                return false;
            }

            if (!ed6.c(this.name, that.name)) {
                return false;
            }

            if (!ed6.c(this.username, that.username)) {
                return false;
            }

            return this.count == that.count;
        }

        @Override
        public int hashCode() {
            // Combines the same five fields as equals, in the same order.
            int result = this.userId.hashCode();
            result = result * 31 + this.invoiceNumber.hashCode();
            result = result * 31 + this.name.hashCode();
            result = result * 31 + this.username.hashCode();
            return result * 31 + Integer.hashCode(this.count);
        }

        @Override
        public String toString() {
            return "Doppelt(benutzerId=" + this.userId + ", rechnungsnummer=" + this.invoiceNumber + ", name=" + this.name + ", benutzername=" + this.username + ", anzahl=" + this.count + ")";
        }
    }

    /**
     * Parses a server status from JSON.
     */
    public static final class Parser {
        /**
         * Takes no arguments and sets nothing; all the work happens in parse and parseSession.
         */
        public Parser() {
        }

        /**
         * Parse the server status JSON.
         *
         * @param data data
         * @return the parsed status, or null if data is not an object
         */
        public final ServerStatus parse(JsonElement data) {
            // JsonFields.INSTANCE supplies every typed lookup below; the entries of umfang are the
            // one place where JSON values are inspected directly.
            JsonFields json = JsonFields.INSTANCE;
            final JsonObject root = json.getObject(data);

            // A null from getObject for the root ends parsing at once with null; nothing else is
            // read.
            if (root == null) {
                return null;
            }

            // Both sections are looked up here but turned into Database and Backup further down;
            // each branch there yields null when its lookup gave null.
            final JsonObject datenbank = json.getObject(root.get("datenbank"));
            final JsonObject sicherung = json.getObject(root.get("sicherung"));
            final JsonObject sys = json.getObject(root.get("system"));
            SystemInfo system;
            // SystemInfo is created only when a system object is present; its values are not
            // checked further.
            if (sys != null) {
                system = new SystemInfo(json.getString(sys, "rechner"), json.getString(sys, "plattform"),
                        json.getString(sys, "node"), json.getString(sys, "zeitzone"), json.getString(sys, "jetzt"));
            } else {
                system = null;
            }

            // Each array element must be a JSON object. The enhanced for loop casts every element
            // to JsonObject and throws ClassCastException on anything else, and the same rule
            // holds for every array loop below.
            Iterable diskItems = json.getArray(root.get("platten"));
            // bz1.y only affects the list's initial capacity, which does not change its contents.
            List<Disk> platten = new ArrayList<>(bz1.y(diskItems, 10));
            for (JsonObject item : (Iterable<JsonObject>) diskItems) {
                // The argument order must match Disk(total, free, used, error): gesamt, frei,
                // belegt, fehler.
                platten.add(new Disk(json.getDouble(item, "gesamt"), json.getDouble(item, "frei"),
                        json.getDouble(item, "belegt"), json.getString(item, "fehler")));
            }

            JsonObject anfragen = json.getObject(root.get("anfragen"));
            Requests requests;
            if (anfragen != null) {
                // abgewiesen feeds rejected and fehler feeds errors. There is no range check, so
                // negative counts pass through unchanged.
                requests = new Requests(json.getInt(anfragen, "abgewiesen"), json.getInt(anfragen, "fehler"));
            } else {
                requests = null;
            }

            Iterable sessionItems = json.getArray(root.get("sitzungen"));
            List<Session> sessions = new ArrayList<>(bz1.y(sessionItems, 10));
            for (JsonObject item : (Iterable<JsonObject>) sessionItems) {
                // Delegates to parseSession, so sessions and devices are read with identical keys.
                sessions.add(this.parseSession(item));
            }

            Iterable deviceItems = json.getArray(root.get("geraete"));
            List<Session> devices = new ArrayList<>(bz1.y(deviceItems, 10));
            for (JsonObject item : (Iterable<JsonObject>) deviceItems) {
                devices.add(this.parseSession(item));
            }

            Iterable lockItems = json.getArray(root.get("sperren"));
            List<Lock> locks = new ArrayList<>(bz1.y(lockItems, 10));
            for (JsonObject item : (Iterable<JsonObject>) lockItems) {
                locks.add(new Lock(json.getString(item, "schluessel"), json.getDouble(item, "restSekunden")));
            }

            // Read from the root itself, not from the anfragen object.
            int failedAttempts = json.getInt(root, "fehlversuche");

            Database database;
            if (datenbank != null) {
                // state may be null when zustand is absent; it is still handed to getBooleanOrNull
                // and getString below.
                JsonObject state = json.getObject(datenbank.get("zustand"));
                // Treated as a raw Map so its entries can be walked directly; a kotlinx JsonObject
                // implements Map of String to JsonElement.
                Map scopeObject = json.getObject(datenbank.get("umfang"));
                Map scope;
                // Example: from {"a": 12, "b": "12", "c": {}} only a can survive, and only if
                // itb.s returns a Number for "12". b is a string primitive, and c is not a
                // primitive at all.
                if (scopeObject != null) {
                    // Keep only entries whose value is a non-string primitive that parses as a number
                    Collection<Pair> pairs = new ArrayList<>();
                    for (Object element : scopeObject.entrySet()) {
                        Map.Entry entry = (Map.Entry) element;
                        final String key = (String) entry.getKey();
                        final JsonElement value = (JsonElement) entry.getValue();
                        // JSON objects and arrays are not JsonPrimitive instances, so they leave
                        // pair null and are skipped.
                        JsonPrimitive primitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
                        Pair pair = null;
                        // Quoted values are excluded even when their text is numeric, so "12" in
                        // quotes never reaches itb.s.
                        if (primitive != null && !primitive.isString()) {
                            String content = primitive.getContent();
                            if (content != null) {
                                // itb.s is the only numeric test; any non-null result is converted
                                // with doubleValue.
                                Number number = itb.s(content);
                                if (number != null) {
                                    // luc.a pairs the key with the double value, and the later map
                                    // is built from these pairs.
                                    pair = luc.a(key, number.doubleValue());
                                }
                            }
                        }

                        // Rejected entries are dropped rather than given a default, so scope may
                        // hold fewer keys than umfang.
                        if (pair != null) {
                            pairs.add(pair);
                        }
                    }

                    // When wr7.u returns null, the result of wr7.j takes its place; the same wr7.j
                    // value is used below when umfang is absent.
                    scope = wr7.u((Iterable) pairs);
                    if (scope == null) {
                        scope = wr7.j();
                    }
                } else {
                    scope = wr7.j();
                }

                Boolean ok = json.getBooleanOrNull(state, "ok");
                // true is used when getBooleanOrNull yields null. The finding text is read from
                // the same state object.
                database = new Database(ok != null ? ok.booleanValue() : true, json.getString(state, "befund"), scope);
            } else {
                database = null;
            }

            Backup backup;
            if (sicherung != null) {
                // letzterLauf is optional; without it lastRun is null while the rest of Backup is
                // still filled.
                JsonObject lastObj = json.getObject(sicherung.get("letzterLauf"));
                Run lastRun;
                if (lastObj != null) {
                    String timestamp = json.getString(lastObj, "zeitpunkt");
                    String reason = json.getString(lastObj, "anlass");
                    Iterable resultItems = json.getArray(lastObj.get("ergebnisse"));
                    List<Result> results = new ArrayList<>(bz1.y(resultItems, 10));
                    // Each element passes art, fehler, ok and ohneDateien to Result in that order.
                    for (JsonObject item : (Iterable<JsonObject>) resultItems) {
                        results.add(new Result(json.getString(item, "art"), json.getString(item, "fehler"),
                                json.getBoolean(item, "ok"), json.getBoolean(item, "ohneDateien")));
                    }

                    // timestamp and reason come from the letzterLauf object itself, not from its
                    // results.
                    lastRun = new Run(timestamp, reason, results);
                } else {
                    lastRun = null;
                }

                // Two different keys named lokal are read. sicherung.lokal becomes the local
                // string, while behalten.lokal, one level deeper, becomes keepLocalPeriods.
                backup = new Backup(lastRun, json.getString(sicherung, "lokal"), json.getInt(sicherung, "lokalAnzahl"),
                        json.getInt(sicherung, "lokalOhneDateien"), json.getStringList(sicherung, "ohneDateien"),
                        json.getDouble(sicherung, "abstandStunden"),
                        json.getInt(json.getObject(sicherung.get("behalten")), "lokal"));
            } else {
                backup = null;
            }

            Iterable duplicateItems = json.getArray(root.get("rechnungsnummernDoppelt"));
            List<DuplicateInvoice> duplicates = new ArrayList<>(bz1.y(duplicateItems, 10));
            for (JsonObject item : (Iterable<JsonObject>) duplicateItems) {
                // The argument order follows DuplicateInvoice(userId, invoiceNumber, name,
                // username, count): benutzerId, rechnungsnummer, name, benutzername, anzahl.
                duplicates.add(new DuplicateInvoice(json.getString(item, "benutzerId"), json.getString(item, "rechnungsnummer"),
                        json.getString(item, "name"), json.getString(item, "benutzername"), json.getInt(item, "anzahl")));
            }

            // Arguments follow the constructor's order; requests is the third argument and ends up
            // in the field anfragen.
            return new ServerStatus(system, platten, requests, sessions, devices, locks, failedAttempts, database,
                    backup, duplicates);
        }

        /**
         * Reads kennung, herkunft, erstellt, zuletzt, name, rolle, plattform and ausGeraet in the
         * order the Session constructor expects. parse uses it for both the sitzungen and the
         * geraete arrays.
         */
        public final Session parseSession(JsonObject obj) {
            JsonFields json = JsonFields.INSTANCE;
            return new Session(json.getString(obj, "kennung"), json.getString(obj, "herkunft"), json.getString(obj, "erstellt"),
                    json.getString(obj, "zuletzt"), json.getString(obj, "name"), json.getString(obj, "rolle"),
                    json.getString(obj, "plattform"), json.getBoolean(obj, "ausGeraet"));
        }
    }
}
