/*
 * Encrypts and decrypts stored login credentials and generates random passwords.
 * encryptCredentials builds a small JSON document (version 1 without hosts, version 2 with a hosts
 * array), encrypts it under a fresh random 32-byte key through SettingsHolder, and encrypts each
 * named extra field with that key. decryptCredentials derives a 32-byte key from the master
 * password and associated data, checks the blob layout, decrypts and parses the JSON, and rebuilds
 * a Credentials value. Host lists on both paths pass through normalizeHosts, so stored and
 * restored hosts obey the same validity, deduplication and size rules. Every failure is reported
 * as a CredentialException from its Factory.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.Regex;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
public final class CredentialCodec {

    public static final CredentialCodec INSTANCE = new CredentialCodec();

    /**
     * Requires at least two dot-separated labels of lowercase letters, digits and inner hyphens,
     * each 1 to 63 characters, with 253 characters at most overall; "a.b" matches, while
     * "localhost" and "-a.b" do not.
     */
    public static final Regex HOSTNAME_PATTERN = new Regex("^(?=.{1,253}$)[a-z0-9](?:[a-z0-9-]{0,61}[a-z0-9])?(?:\\.[a-z0-9](?:[a-z0-9-]{0,61}[a-z0-9])?)+$");

    public static final Regex TRAILING_NUMBER_PATTERN = new Regex("\\.[0-9]+$");

    /**
     * Result of encryptCredentials: the Base64 ciphertext of the credential JSON plus one
     * encrypted value per non-empty extra field, kept in the insertion order of the input pairs.
     */
    public static final class EncryptedPackage {
        public final String encrypted;

        public final Map<String, String> keys;

        public EncryptedPackage(String encrypted, Map<String, String> keys) {
            encrypted.getClass();
            keys.getClass();
            this.encrypted = encrypted;
            this.keys = keys;
        }

        public final String getEncrypted() {
            return this.encrypted;
        }

        public final Map<String, String> getKeys() {
            return this.keys;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EncryptedPackage)) {
                return false;
            }
            EncryptedPackage that = (EncryptedPackage) other;
            return ObjectUtils.safeEquals(this.encrypted, that.encrypted) && ObjectUtils.safeEquals(this.keys, that.keys);
        }

        public int hashCode() {
            int result = this.encrypted.hashCode();
            return result * 31 + this.keys.hashCode();
        }


        public String toString() {
            return "Paket(chiffrat=" + this.encrypted + ", schluessel=" + this.keys + ")";
        }
    }

    /**
     * Decrypted credential values; toString prints a fixed mask so that logging an instance never
     * shows the username or password.
     */
    public static final class Credentials {

        public final String username;

        public final String password;

        /**
         * May be null, because the constructor does not check it and extractHosts returns null
         * when the payload has no hosts array; hashCode counts null as 0.
         */
        public final List<String> hosts;

        public Credentials(String username, String password, List<String> hosts) {
            username.getClass();
            password.getClass();
            this.username = username;
            this.password = password;
            this.hosts = hosts;
        }

        public final String getUsername() {
            return this.username;
        }

        public final List<String> getHosts() {
            return this.hosts;
        }

        public final String getPassword() {
            return this.password;
        }


        public String toString() {
            return "Klar(***)";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Credentials)) {
                return false;
            }
            Credentials that = (Credentials) other;
            return ObjectUtils.safeEquals(this.username, that.username) && ObjectUtils.safeEquals(this.password, that.password) && ObjectUtils.safeEquals(this.hosts, that.hosts);
        }

        public int hashCode() {
            int result = this.username.hashCode();
            result = result * 31 + this.password.hashCode();
            result = result * 31;
            List<String> list = this.hosts;
            return result + ((list == null) ? 0 : list.hashCode());
        }

    }

    /**
     * Error with a user-facing German message; the three Factory methods cover corrupted data,
     * over-long input and data not encrypted for the current key.
     */
    public static final class CredentialException extends Exception {

        public static final Factory FACTORY = new Factory(null);

        public final String reason;

        public CredentialException(String reason) {
            super(reason);
            reason.getClass();
            this.reason = reason;
        }

        public final String getReason() {
            return this.reason;
        }

        /**
         * Factories for the error cases.
         */

        public static final class Factory {
            public Factory() {
            }

            public /* synthetic */ Factory(DefaultConstructorMarker $constructor_marker) {
                this();
            }

            public final CredentialException createCorruptedError() {
                return new CredentialException("Die Zugangsdaten sind besch\u00e4digt.");
            }

            public final CredentialException createTooLongError() {
                return new CredentialException("Benutzername oder Passwort ist zu lang.");
            }

            public final CredentialException createNotEncryptedError() {
                return new CredentialException("F\u00fcr deinen aktuellen Schl\u00fcssel nicht verschl\u00fcsselt \u2013 bitte die Verwaltung, die Daten neu zu speichern.");
            }
        }
    }

    public static CharSequence quoteJson(String str) {
        str.getClass();
        return SettingsHolder.INSTANCE.jsonQuote(str);
    }

    /**
     * Default-argument bridge: bit 1 of i2 replaces the length with 20, and bit 2 replaces the
     * byte source with SettingsHolder.randomBytes.
     */
    public static String generatePasswordDefault$default(CredentialCodec credentialCodec, int i, Function1 transformer, int i2, Object obj) {
        final class SecureRandomBytes extends FunctionReferenceImpl implements Function1 {
            public SecureRandomBytes(Object obj) {
                super(1, obj, SettingsHolder.class, "zufall", "zufall(I)[B", 0);
            }

            @Override
            public Object invoke(Object obj) {
                return generate(((Number) obj).intValue());
            }

            public final byte[] generate(int i) {
                return ((SettingsHolder) this.receiver).randomBytes(i);
            }
        }
        if ((i2 & 1) != 0) {
            i = 20;
        }
        if ((i2 & 2) != 0) {
            transformer = new SecureRandomBytes(SettingsHolder.INSTANCE);
        }
        return credentialCodec.generatePassword(i, transformer);
    }

    public final EncryptedPackage encryptCredentials(String datenbankName, String datensatzId, String benutzername, String passwort, List felder, String feldNamen, List<String> hosts) throws CredentialException {
        datenbankName.getClass();
        datensatzId.getClass();
        benutzername.getClass();
        passwort.getClass();
        felder.getClass();
        feldNamen.getClass();
        // Limits are counted in code points, so a character outside the Basic Multilingual Plane
        // counts once even though it takes two Java chars.
        if (codePointLength(benutzername) > 200 || codePointLength(passwort) > 200) {
            throw CredentialException.FACTORY.createTooLongError();
        }
        // Cleared in the finally block whether encryption succeeds or throws, so the key bytes do
        // not outlive this call.
        final byte[] dek = SettingsHolder.INSTANCE.randomBytes(32);
        try {
            List<String> sauberHosts = normalizeHosts(hosts);
            String inhalt = "\"" + "benutzername" + "\":" + SettingsHolder.INSTANCE.jsonQuote(benutzername) + ",\"" + "passwort" + "\":" + SettingsHolder.INSTANCE.jsonQuote(passwort);
            // Only the version-2 document has a hosts key; when every host is dropped by
            // normalizeHosts, a version-1 document with just the two credentials is written.
            String json = sauberHosts.isEmpty() ? "{\"v\":1," + inhalt + '}' : "{\"v\":2," + inhalt + ",\"" + "hosts" + "\":[" + IterableUtils.joinToString(sauberHosts, ",", null, null, 0, null, host -> CredentialCodec.quoteJson((String) host), 30, null) + "]}";

            byte[] blob = SettingsHolder.INSTANCE.encrypt(SettingsHolder.INSTANCE.toUtf8Bytes(json), dek);
            String jsonVerschluesselt = SettingsHolder.INSTANCE.encodeBase64(blob);
            Map<String, String> zusatzschluessel = new LinkedHashMap<>();
            for (Pair pair : (List<Pair>) felder) {
                String feldName = (String) pair.getFirst();
                String klarText = (String) pair.getSecond();
                // Pairs with an empty name or empty value are skipped, so they have no entry in
                // the returned map.
                if (feldName.length() != 0 && klarText.length() != 0) {
                    // Every field is bound to the same associated data built from database, record
                    // and field names, so it must be decrypted with those same three values.
                    zusatzschluessel.put(feldName, SettingsHolder.INSTANCE.encryptField(dek, klarText, buildAssociatedData(datenbankName, datensatzId, feldNamen), feldName));
                }
            }
            return new EncryptedPackage(jsonVerschluesselt, zusatzschluessel);
        } finally {
            Arrays.fill(dek, (byte) 0);
        }
    }

    public final Credentials decryptCredentials(String verschluesselt, String masterPassword, String datenbankName, String datensatzId, SettingsHolder.Options kdfOptions, String salzBase64, String feldNamen) throws CredentialException {
        byte[] dek;
        byte[] keyBytes;
        JsonObject payloadJson;
        byte[] pt;
        verschluesselt.getClass();
        masterPassword.getClass();
        datenbankName.getClass();
        datensatzId.getClass();
        kdfOptions.getClass();
        salzBase64.getClass();
        feldNamen.getClass();
        // An empty master password is reported as "not encrypted for your key" before any key
        // derivation is attempted.
        if (masterPassword.length() == 0) {
            throw CredentialException.FACTORY.createNotEncryptedError();
        }
        SettingsHolder settingsHolder = SettingsHolder.INSTANCE;
        String aad = buildAssociatedData(datenbankName, datensatzId, feldNamen);
        // The key is derived with the associated data prefixed by "ausweis|"; the encoded result
        // is trimmed and Base64-decoded, and anything that does not decode to exactly 32 bytes
        // counts as corruption.
        byte[] keyBytes2 = settingsHolder.decodeBase64(TextFunctions.trim(settingsHolder.deriveKey(masterPassword, kdfOptions, "ausweis|" + aad, salzBase64, null).getEncodedKey()).toString());
        if (keyBytes2 == null) {
            keyBytes = null;
        } else {
            keyBytes = keyBytes2.length != 32 ? null : keyBytes2;
        }
        if (keyBytes == null) {
            throw CredentialException.FACTORY.createCorruptedError();
        }
        dek = keyBytes;
        try {
            byte[] decodeBase642 = SettingsHolder.INSTANCE.decodeBase64(verschluesselt);
            if (decodeBase642 == null) {
                throw CredentialException.FACTORY.createCorruptedError();
            }
            byte[] blob = decodeBase642;
            // Layout checked here: 4 header bytes that must equal magicHeader(), then a 12-byte IV
            // at offsets 4 to 15, then everything from offset 16 passed on together; at least 33
            // bytes leaves 17 or more bytes after the IV.
            if (blob.length < 33 || !Arrays.equals(Arrays.copyOfRange(blob, 0, 4), SettingsHolder.INSTANCE.magicHeader())) {
                throw CredentialException.FACTORY.createCorruptedError();
            }
            byte[] iv = Arrays.copyOfRange(blob, 4, 16);
            byte[] tagAndCipher = Arrays.copyOfRange(blob, 16, blob.length);
            try {
                pt = SettingsHolder.INSTANCE.decrypt(dek, iv, tagAndCipher);
            } catch (Exception e) {
                throw CredentialException.FACTORY.createCorruptedError();
            }
            payloadJson = SettingsHolder.INSTANCE.parseJsonObject(SettingsHolder.INSTANCE.bytesToUtf8(pt));
            if (payloadJson == null) {
                throw CredentialException.FACTORY.createCorruptedError();
            }
            String benutzername = SettingsHolder.INSTANCE.getStringField(payloadJson, "benutzername");
            // A payload missing the username or password still decrypts, and the missing value
            // becomes an empty string.
            if (benutzername == null) {
                benutzername = "";
            }
            String passwort = SettingsHolder.INSTANCE.getStringField(payloadJson, "passwort");
            if (passwort == null) {
                passwort = "";
            }
            return new Credentials(benutzername, passwort, extractHosts(payloadJson));
        } finally {
            Arrays.fill(dek, (byte) 0);
        }
    }

    public static boolean isValidHost(String host) {
        host.getClass();
        return CredentialCodec.HOSTNAME_PATTERN.matches(host) && !CredentialCodec.TRAILING_NUMBER_PATTERN.containsMatchIn(host);
    }

    /**
     * Returns null when "hosts" is absent or not an array; non-string items become null and are
     * then dropped by normalizeHosts along with invalid names.
     */
    public final List<String> extractHosts(JsonObject payloadJson) {
        payloadJson.getClass();
        Object element = payloadJson.get("hosts");
        Iterable jsonArray = element instanceof JsonArray ? (JsonArray) element : null;
        if (jsonArray == null) {
            return null;
        }
        List<String> hostStrings = new ArrayList<>(IterableUtils.collectionSizeOrDefault(jsonArray, 10));
        for (JsonElement item : (Iterable<JsonElement>) jsonArray) {
            JsonPrimitive primitive = item instanceof JsonPrimitive ? (JsonPrimitive) item : null;
            JsonPrimitive stringPrimitive = (primitive == null || !primitive.isString()) ? null : primitive;
            hostStrings.add(stringPrimitive != null ? stringPrimitive.getContent() : null);
        }
        return normalizeHosts(hostStrings);
    }

    /**
     * Trims and lowercases each entry with the root locale, drops anything that is not a valid
     * host, removes duplicates in first-seen order and stops at 10 results; [" A.B ", "a.b",
     * "localhost"] gives ["a.b"], and a null list gives an empty list.
     */
    public static List<String> normalizeHosts(List hosts) {
        List<String> result = new ArrayList<>();
        Iterable iterable = hosts;

        if (hosts == null) {
            iterable = ListFactory.emptyList();
        }

        for (Object rEntry : iterable) {
            String hostVar;
            // Non-string entries fall through to "", which can never pass isValidHost because the
            // pattern needs at least one character.
            String host = rEntry instanceof String ? (String) rEntry : null;
            if (host != null) {
                String tm = TextFunctions.trim(host).toString();
                if (tm != null) {
                    String hostNormal = tm.toLowerCase(Locale.ROOT);
                    hostNormal.getClass();

                    hostVar=hostNormal ==null ? "":hostNormal;
                } else {
                    hostVar = "";
                }
            } else {
                hostVar = "";
            }

            String normalized=hostVar;

            if (isValidHost(normalized) && !result.contains(normalized)) {
                result.add(normalized);
            }
            if (result.size() >= 10) {
                break;
            }
        }
        return result;
    }


    /**
     * Produces "pz|db|id|names", or "pz|db|id" when feldNamen is empty; for example ("db", "7",
     * "") gives "pz|db|7".
     */
    public final String buildAssociatedData(String datenbankName, String datensatzId, String feldNamen) {
        datenbankName.getClass();
        datensatzId.getClass();
        feldNamen.getClass();
        String str2 = "pz|" + datenbankName + '|' + datensatzId + '|' + feldNamen;

        if(feldNamen.length() == 0){
            str2 = "pz|" + datenbankName + '|' + datensatzId;
        }

        return str2;
    }


    /**
     * Clamps the length to 16..64, so a request for 10 gives 16 characters, then redraws whole
     * candidates until uppercase, lowercase, digit and symbol groups each appear at least once.
     */
    public final String generatePassword(int length, Function1 secureRandgetBytes) {
        String candidate;
        secureRandgetBytes.getClass();
        int len = RangeMath.coerceIn(length, 16, 64);
        nextCandidate:
        while (true) {
            StringBuilder fullPasswordbuilder = new StringBuilder();
            for (int i = 0; i < len; i++) {

                //ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789-_.!?#+ = verwendete Zeichen = n = 64 Zeichen
                fullPasswordbuilder.append("ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789-_.!?#+".charAt(INSTANCE.randomBelow(64, secureRandgetBytes)));
            }
            candidate = fullPasswordbuilder.toString();

            List checkCharGroups = ListFactory.listOf(new String[]{"ABCDEFGHJKLMNPQRSTUVWXYZ", "abcdefghijkmnopqrstuvwxyz", "23456789", "-_.!?#+"});
            if (checkCharGroups != null && checkCharGroups.isEmpty()) {
                return candidate;
            }

            // Every character group must occur at least once, otherwise a new candidate is drawn
            for (Object gruppe : checkCharGroups) {
                String group = (String) gruppe;
                // j is reused: it first walks the candidate, then becomes 1 if a character of this
                // group was found and 0 if none was, and 0 forces a new candidate.
                int j = 0;

                int length2 = candidate.length();
                while (true) {
                    if (j < length2) {
                        char it = candidate.charAt(j);
                        if (!TextFunctions.containsChar(group, it, false, 2, null)) {
                            j++;
                        } else {
                            j = 1;
                            break;
                        }
                    } else {
                        j = 0;
                        break;
                    }
                }

                if (j == 0) {
                    continue nextCandidate;
                }
            }
            return fullPasswordbuilder.toString();
        }
    }

    public final int codePointLength(String s) {
        return s.codePointCount(0, s.length());
    }

    /**
     * Accepts n from 1 to 256 and reads random bytes in blocks of 16 until one falls below
     * blockSize.
     */
    public final int randomBelow(int n, Function1 secureRandgetBytes) {
        secureRandgetBytes.getClass();
        if (1 <= n && n < 257) {
            // Rejection sampling keeps the result free of modulo bias
            int blockSize = 256 - (256 % n);
            while (true) {
                byte[] randomBlock = (byte[]) secureRandgetBytes.invoke(16);
                for (byte randomByte : randomBlock) {
                    int dint = randomByte & 255;
                    if (dint < blockSize) {
                        return dint % n;
                    }
                }
            }
        } else {
            Preconditions2.checkArgument("Failed requirement.");
            return 0;
        }
    }
}
