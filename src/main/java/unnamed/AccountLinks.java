package unnamed;

import java.net.URI;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
public final class AccountLinks {
   public static final AccountLinks INSTANCE;
   public static final Regex HEX_ID_PATTERN;

   public final String platformAccessPath(String platform, String accessId) {
      platform.getClass();
      return "/api/verwaltung/plattform-zugang/" + this.urlEncode(platform) + (accessId != null ? "/" + INSTANCE.urlEncode(accessId) : "");
   }

   public final String checkMaxLength(String name) {
      name.getClass();
      String normalized = this.normalizeWhitespace(name);
      return normalized.length() > 60 ? "Bitte höchstens 60 Zeichen." : null;
   }

   public final int accountCount(int uebrig, Boolean neuErlauben) {
      return Equality.safeEquals(neuErlauben, Boolean.FALSE) ? 1 : uebrig;
   }

   public final String accountDescription(int vorhanden, int uebrig, Boolean neuErlauben) {
      return Equality.safeEquals(neuErlauben, Boolean.FALSE)
         ? "1 Zugang (mehrere: Haken setzen)"
         : vorhanden + " von " + this.accountCount(uebrig, neuErlauben) + " Konten";
   }

   public final boolean isAccountsFull(Throwable error) {
      error.getClass();
      return error instanceof ApiException.Http && JsonReader.INSTANCE.hasValue(((ApiException.Http)error).getDetails(), "kontenVoll");
   }

   public final boolean isSingleAccount(Throwable error) {
      error.getClass();
      return error instanceof ApiException.Http && JsonReader.INSTANCE.hasValue(((ApiException.Http)error).getDetails(), "nurEinKonto");
   }

   public final String errorMessage(Throwable error) {
      error.getClass();
      if (this.isSingleAccount(error)) {
         return "Für mehrere Zugänge bitte den Haken „Mehrere Zugänge erlauben“ setzen.";
      } else {
         ApiException.Http apiError;
         if (error instanceof ApiException.Http) {
            apiError = (ApiException.Http)error;
         } else {
            apiError = null;
         }

         Integer max;
         int mehrere;
         if (apiError != null && (max = JsonReader.INSTANCE.getInteger(apiError.getDetails(), "kontenMax")) != null) {
            mehrere = max;
         } else {
            mehrere = 10;
         }
         return "Höchstens " + mehrere + " Konten je Plattform – bitte zuerst ein Konto entfernen.";
      }
   }

   public final boolean isValidAccountId(String kontoId) {
      kontoId.getClass();
      return HEX_ID_PATTERN.matches(kontoId);
   }

   public final String loginPath(String platform) {
      platform.getClass();
      return "/api/verwaltung/plattformen/" + this.urlEncode(platform) + "/anmeldung";
   }

   public final String settingsPath(String platform, String accessId) {
      platform.getClass();
      accessId.getClass();
      return this.platformAccessPath(platform, accessId) + "/einstellungen";
   }

   public final String accountPath(String platform, String accessId, String kontoId) {
      platform.getClass();
      accessId.getClass();
      kontoId.getClass();
      if (kontoId.length() != 0 && !this.isValidAccountId(kontoId)) {
         Preconditions2.checkArgument("Ungültige kontoId");
         return null;
      } else {
         return this.platformAccessPath(platform, accessId) + "/konten/" + (kontoId.length() == 0 ? "haupt" : kontoId);
      }
   }

   public final String normalizeWhitespace(String name) {
      name.getClass();
      StringBuilder result = new StringBuilder();
      int index = 0;
      int length = name.length();

      while(index < length) {
         int chr = name.codePointAt(index);
         int type = Character.getType(chr);
         if (!Character.isWhitespace(chr) && !Character.isSpaceChar(chr)) {
            // Steuer- und Formatzeichen werden verworfen
            if (type != 16 && type != 15) {
               result.appendCodePoint(chr);
            } else {
               Unit unit = Unit.INSTANCE;
            }
         } else {
            result.append(' ');
         }

         index += Character.charCount(chr);
      }

      String collapsed = result.toString();
      Regex spaces = new Regex(" +");
      return StringUtils.trimEnds(spaces.replace(collapsed, " ")).toString();
   }

   public final JsonObject buildCipherPayload(CredentialCodec.EncryptedPackage encryptedPackage, String link, Map abdruecke) {
      encryptedPackage.getClass();
      link.getClass();
      abdruecke.getClass();
      JsonObjectBuilder builder = new JsonObjectBuilder();
      JsonBuilderHelper.set(builder, "chiffrat", encryptedPackage.getEncrypted());
      Map keys = encryptedPackage.getKeys();
      Map encodedKeys = new LinkedHashMap<>(vr7.e(keys.size()));

      for (Map.Entry entry : (Set<Map.Entry>) keys.entrySet()) {
         encodedKeys.put(entry.getKey(), JsonUtils.encode((String) entry.getValue()));
      }

      builder.put("schluessel", new JsonObject(encodedKeys));
      JsonBuilderHelper.set(builder, "link", link);
      Map encodedPrints = new LinkedHashMap<>(vr7.e(abdruecke.size()));

      for (Map.Entry entry : (Set<Map.Entry>) abdruecke.entrySet()) {
         encodedPrints.put(entry.getKey(), JsonUtils.encode((String) entry.getValue()));
      }

      builder.put("abdruecke", new JsonObject(encodedPrints));
      return builder.build();
   }

   public final LinkResult validateLink(String rawLink) {
      rawLink.getClass();
      int fromIndex = 0;
      int toIndex = rawLink.length() - 1;
      boolean startFound = false;

      // Leerraum an beiden Enden entfernen
      while(fromIndex <= toIndex) {
         boolean space = this.isLinkSpace(rawLink.charAt(startFound ? toIndex : fromIndex));
         if (!startFound) {
            if (!space) {
               startFound = true;
            } else {
               ++fromIndex;
            }
         } else {
            if (!space) {
               break;
            }

            --toIndex;
         }
      }

      String trimmed = rawLink.subSequence(fromIndex, toIndex + 1).toString();
      if (trimmed.length() == 0) {
         return new LinkResult("", (String)null);
      } else if (trimmed.length() > 500) {
         return new LinkResult("", "Der Link ist zu lang.");
      }

      int index = 0;
      int length = trimmed.length();

      while(index < length) {
         int codePoint = trimmed.codePointAt(index);
         if (this.isInvalidLinkChar(codePoint)) {
            return new LinkResult("", "Der Link enthält Leer- oder Steuerzeichen.");
         }

         index += Character.charCount(codePoint);
      }

      int colon = StringUtils.indexOf(trimmed, ':', 0, false, 6, (Object)null);
      String scheme;
      if (colon > 0) {
         scheme = trimmed.substring(0, colon);
      } else {
         scheme = "";
      }

      schemeCheck: {
         if (scheme.length() != 0) {
            char first = scheme.charAt(0);
            if (('a' > first || first >= '{') && ('A' > first || first >= '[')) {
               break schemeCheck;
            }

            for (int position = 0; position < scheme.length(); ++position) {
               char c = scheme.charAt(position);
               if (('a' > c || c >= '{') && ('A' > c || c >= '[') && ('0' > c || c >= ':') && !StringUtils.containsChar("+-.", c, false, 2, (Object)null)) {
                  break schemeCheck;
               }
            }

            String lowerScheme = scheme.toLowerCase(Locale.ROOT);
            if (!Equality.safeEquals(lowerScheme, "https")) {
               return new LinkResult("", "Nur https-Links sind erlaubt.");
            }

            String remainder = StringUtils.trimChar(StringUtil.replaceChar(trimmed.substring(colon + 1), '\\', '/', false, 4, (Object)null), '/');
            String link = "https://" + remainder;
            int slash = -1;

            for (int position = 0; position < remainder.length(); ++position) {
               char c = remainder.charAt(position);
               if (c == '/' || c == '?' || c == '#') {
                  slash = position;
                  break;
               }
            }

            String authority = remainder.substring(0, slash < 0 ? remainder.length() : slash);
            int at = StringUtils.lastIndexOf(authority, '@', 0, false, 6, (Object)null);
            if (at >= 0) {
               String userInfo = authority.substring(0, at);
               int separator = StringUtils.indexOf(userInfo, ':', 0, false, 6, (Object)null);
               Pair credentials;
               if (separator < 0) {
                  credentials = Pairs.to(userInfo, "");
               } else {
                  credentials = Pairs.to(userInfo.substring(0, separator), userInfo.substring(separator + 1));
               }

               CharSequence user = (String)credentials.component1();
               CharSequence password = (String)credentials.component2();
               if (user.length() > 0 || password.length() > 0) {
                  return new LinkResult("", "Der Link darf keine Zugangsdaten enthalten.");
               }
            }

            String hostPart = authority.substring(at + 1);
            String host;
            String port;
            if (StringUtil.startsWith(hostPart, "[", false, 2, (Object)null)) {
               // IPv6-Adresse in eckigen Klammern
               int close = StringUtils.indexOf(hostPart, ']', 0, false, 6, (Object)null);
               if (close < 0) {
                  return new LinkResult("", "Bitte einen vollständigen Link angeben (https://…).");
               }

               host = hostPart.substring(0, close + 1);
               String afterHost = hostPart.substring(close + 1);
               if (afterHost.length() > 0 && !StringUtil.startsWith(afterHost, ":", false, 2, (Object)null)) {
                  return new LinkResult("", "Bitte einen vollständigen Link angeben (https://…).");
               }

               port = StringUtils.removePrefix(afterHost, ":");
               if (afterHost.length() <= 0) {
                  port = null;
               }

               CharSequence address = host.substring(1, host.length() - 1);

               for (int position = 0; position < address.length(); ++position) {
                  char c = address.charAt(position);
                  if (('0' > c || c >= ':') && ('a' > c || c >= 'g') && ('A' > c || c >= 'G') && c != ':' && c != '.') {
                     return new LinkResult("", "Bitte einen vollständigen Link angeben (https://…).");
                  }
               }
            } else {
               int portSeparator = StringUtils.lastIndexOf(hostPart, ':', 0, false, 6, (Object)null);
               if (portSeparator < 0) {
                  port = null;
               } else {
                  String hostOnly = hostPart.substring(0, portSeparator);
                  port = hostPart.substring(portSeparator + 1);
                  hostPart = hostOnly;
               }

               for (int position = 0; position < hostPart.length(); ++position) {
                  if (StringUtils.containsChar(" #/:<>?@[\\]^|", hostPart.charAt(position), false, 2, (Object)null)) {
                     return new LinkResult("", "Bitte einen vollständigen Link angeben (https://…).");
                  }
               }

               host = hostPart;
            }

            if (host.length() == 0) {
               return new LinkResult("", "Bitte einen vollständigen Link angeben (https://…).");
            }

            // Port: nur Ziffern, höchstens 65535
            if (port != null && port.length() != 0) {
               for (int position = 0; position < port.length(); ++position) {
                  char digit = port.charAt(position);
                  if ('0' > digit || digit >= ':') {
                     return new LinkResult("", "Bitte einen vollständigen Link angeben (https://…).");
                  }
               }

               if (port.length() > 5 || Integer.parseInt(port) > 65535) {
                  return new LinkResult("", "Bitte einen vollständigen Link angeben (https://…).");
               }
            }

            return new LinkResult(link, (String)null);
         }
      }

      return new LinkResult("", "Bitte einen vollständigen Link angeben (https://…).");
   }

   public final String toValidLink(String candidate) {
      candidate.getClass();
      LinkResult result = this.validateLink(candidate);
      if (result.getError() == null && result.getLink().length() != 0 && Equality.safeEquals(result.getLink(), candidate)) {
         CharSequence link = result.getLink();

         for (int index = 0; index < link.length(); ++index) {
            if (link.charAt(index) > '~') {
               return null;
            }
         }

         try {
            URI uri = new URI(result.getLink());
            if (Equality.safeEquals(uri.getScheme(), "https") && Equality.safeEquals(uri.toASCIIString(), result.getLink())) {
               CharSequence rawAuthority = uri.getRawAuthority();
               if (rawAuthority != null && rawAuthority.length() != 0) {
                  return result.getLink();
               }
            }
         } catch (Exception e) {
            // keine gültige URI
         }
      }

      return null;
   }

   public final boolean isLinkSpace(char c) {
      return StringUtils.containsChar("\t\n\u000b\f\r\u2028\u2029", c, false, 2, (Object)null) || Character.getType(c) == 12;
   }

   public final boolean isInvalidLinkChar(int code) {
      if (!(33 <= code && (code < 127 || code >= 160))) {
         return true;
      } else {
         int type = Character.getType(code);
         if (type != 13 && type != 12 && type != 16 && type != 14) {
            return Character.isWhitespace(code);
         } else {
            return true;
         }
      }
   }

   public static CharSequence toHex(byte b) {
      return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(b & 0xff)}, 1));
   }

   public final String toHexString(Function1 zufall) {
      zufall.getClass();
      return CollectionUtils.joinToString((byte[])zufall.invoke(4), "", (CharSequence)null, (CharSequence)null, 0, (CharSequence)null, value -> toHex((Byte) value), 30, (Object)null);
   }

   public static String toHexString(AccountLinks links, Function1 zufall, int mask, Object marker) {
      final class ZufallReference extends FunctionReferenceImpl implements Function1 {
         public ZufallReference(Object receiver) {
            super(1, receiver, SettingsHolder.class, "zufall", "zufall(I)[B", 0);
         }

         @Override
         public Object invoke(Object size) {
            return randomBytes(((Number) size).intValue());
         }

         public final byte[] randomBytes(int size) {
            return ((SettingsHolder) receiver).randomBytes(size);
         }
      }

      return links.toHexString((mask & 1) != 0 ? new ZufallReference(SettingsHolder.INSTANCE) : zufall);
   }

   public static String platformAccessPath$default(AccountLinks links, String platform, String accessId, int mask, Object marker) {
      return links.platformAccessPath(platform, (mask & 2) != 0 ? null : accessId);
   }

   public final String urlEncode(String text) {
      text.getClass();
      StringBuilder result = new StringBuilder();
      byte[] bytes = text.getBytes(Charsets.UTF_8);

      for (byte value : bytes) {
         int unsigned = value & 0xff;
         char c = (char)unsigned;
         if ('A' <= c && c < '[' || 'a' <= c && c < '{' || '0' <= c && c < ':' || c == '-' || c == '_') {
            result.append(c);
         } else {
            result.append(String.format("%%%02X", Arrays.copyOf(new Object[]{Integer.valueOf(unsigned)}, 1)));
         }
      }

      return result.toString();
   }

   static {
      INSTANCE = new AccountLinks();
      HEX_ID_PATTERN = new Regex("^[0-9a-f]{8}$");
   }

   public static final class LinkResult {
      /** Fehlermeldung, null ohne Fehler. */
      public final String error;
      public final String link;

      public LinkResult(String link, String error) {
         link.getClass();
         this.link = link;
         this.error = error;
      }

      public final String getError() {
         return this.error;
      }

      public final String getLink() {
         return this.link;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AccountLinks.LinkResult)) {
            return false;
         } else {
            AccountLinks.LinkResult result = (AccountLinks.LinkResult)other;
            if (!Equality.safeEquals(this.link, result.link)) {
               return false;
            } else {
               return Equality.safeEquals(this.error, result.error);
            }
         }
      }

      public int hashCode() {
         int hash = this.link.hashCode() * 31;
         String errorText = this.error;
         return hash + (errorText == null ? 0 : errorText.hashCode());
      }

      public String toString() {
         return "LinkErgebnis(link=" + this.link + ", fehler=" + this.error + ")";
      }
   }
}
