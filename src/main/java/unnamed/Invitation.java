/*
 * Holds one invitation record read from JSON, where the companion's parse maps the German key
 * names onto sixteen fields. parseList, or fromJsonList which calls it, turns a JSON array into a
 * list of these records. parse replaces an empty dispatch value with "persoenlich", and sets
 * usedBy only when "benutztVon" is a JSON object. equals, hashCode and toString cover every field.
 * getRecipient chooses which field names the recipient based on the dispatch mode, and
 * toStatusPair maps a status string to a pair of display text and style.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlin.Pair;
/**
 * Einladungs-Token für einen neuen Benutzer.
 */
public final class Invitation {

  /**
   * Singleton holder for the parsing and status helpers; fromJsonList goes through it.
   */
  public static final Companion Companion = new Companion(null);

  public final String id;
  public final String note;
  public final String createdAt;
  public final String createdBy;
  public final String validUntil;
  public final String status;
  public final String usedAt;
  public final String revokedAt;
  public final String role;
  /**
   * May be null: parse sets it only when "benutztVon" holds a JSON object, and both equals and
   * hashCode allow for null here.
   */
  public final UserRef usedBy;
  public final List platforms;
  /**
   * Read with getStringOrNull, and hashCode treats it as nullable, unlike the other String fields.
   */
  public final String link;
  public final String discordName;
  /**
   * After parse this is never empty, because an empty "versand" becomes "persoenlich";
   * getRecipient compares it with "email".
   */
  public final String dispatch;
  public final String email;
  public final String mailSentAt;

  public Invitation(String id, String note, String createdAt, String createdBy, String validUntil,
      String status, String usedAt, String revokedAt, String role, UserRef usedBy, List platforms,
      String link, String discordName, String dispatch, String email, String mailSentAt) {
    this.id = id;
    this.note = note;
    this.createdAt = createdAt;
    this.createdBy = createdBy;
    this.validUntil = validUntil;
    this.status = status;
    this.usedAt = usedAt;
    this.revokedAt = revokedAt;
    this.role = role;
    this.usedBy = usedBy;
    this.platforms = platforms;
    this.link = link;
    this.discordName = discordName;
    this.dispatch = dispatch;
    this.email = email;
    this.mailSentAt = mailSentAt;
  }

  public final String getUsedAt() {
    return usedAt;
  }

  public final UserRef getUsedBy() {
    return usedBy;
  }

  public final String getDiscordName() {
    return discordName;
  }

  public final String getCreatedAt() {
    return createdAt;
  }

  public final String getCreatedBy() {
    return createdBy;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Invitation)) {
      return false;
    }
    Invitation other = (Invitation) o;
    if (!ObjectUtils.safeEquals(id, other.id)) {
      return false;
    }
    if (!ObjectUtils.safeEquals(note, other.note)) {
      return false;
    }
    if (!ObjectUtils.safeEquals(createdAt, other.createdAt)) {
      return false;
    }
    if (!ObjectUtils.safeEquals(createdBy, other.createdBy)) {
      return false;
    }
    if (!ObjectUtils.safeEquals(validUntil, other.validUntil)) {
      return false;
    }
    if (!ObjectUtils.safeEquals(status, other.status)) {
      return false;
    }
    if (!ObjectUtils.safeEquals(usedAt, other.usedAt)) {
      return false;
    }
    if (!ObjectUtils.safeEquals(revokedAt, other.revokedAt)) {
      return false;
    }
    if (!ObjectUtils.safeEquals(role, other.role)) {
      return false;
    }
    if (!ObjectUtils.safeEquals(usedBy, other.usedBy)) {
      return false;
    }
    if (!ObjectUtils.safeEquals(platforms, other.platforms)) {
      return false;
    }
    if (!ObjectUtils.safeEquals(link, other.link)) {
      return false;
    }
    if (!ObjectUtils.safeEquals(discordName, other.discordName)) {
      return false;
    }
    if (!ObjectUtils.safeEquals(dispatch, other.dispatch)) {
      return false;
    }
    if (!ObjectUtils.safeEquals(email, other.email)) {
      return false;
    }
    if (!ObjectUtils.safeEquals(mailSentAt, other.mailSentAt)) {
      return false;
    }
    return true;
  }

  public final String getValidUntil() {
    return validUntil;
  }

  public final String getId() {
    return id;
  }

  public final String getLink() {
    return link;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order as equals, multiplying by 31 at each step. Every String
    // field except link is dereferenced directly, so each of them must be non-null or this throws
    // NullPointerException.
    int hash = ((((((((id.hashCode() * 31 + note.hashCode()) * 31 + createdAt.hashCode()) * 31
        + createdBy.hashCode()) * 31 + validUntil.hashCode()) * 31 + status.hashCode()) * 31
        + usedAt.hashCode()) * 31 + revokedAt.hashCode()) * 31 + role.hashCode()) * 31;
    UserRef usedBy = this.usedBy;
    // usedBy and link each add 0 when null, which matches how parse leaves them nullable.
    hash = ((hash + (usedBy == null ? 0 : usedBy.hashCode())) * 31 + platforms.hashCode()) * 31;
    String link = this.link;
    return ((((hash + (link != null ? link.hashCode() : 0)) * 31 + discordName.hashCode()) * 31
        + dispatch.hashCode()) * 31 + email.hashCode()) * 31 + mailSentAt.hashCode();
  }

  public final String getMailSentAt() {
    return mailSentAt;
  }

  public final List getPlatforms() {
    return platforms;
  }

  public final String getRole() {
    return role;
  }

  public final String getStatus() {
    return status;
  }

  /** E-Mail-Adresse bei Versand per E-Mail, sonst die Notiz; ist das leer, der Discord-Name. */
  public final String getRecipient() {
    String recipient;
    // For dispatch "email" the email field is used; for anything else the note is used. For
    // example, dispatch "persoenlich" with note "" and discordName "d1" returns "d1".
    if (ObjectUtils.safeEquals(dispatch, "email")) {
      recipient = email;
    } else {
      recipient = note;
    }
    // Only an empty chosen value falls back to the Discord name. A null value throws
    // NullPointerException here.
    if (recipient.length() == 0) {
      return discordName;
    }
    return recipient;
  }

  public final String getDispatch() {
    return dispatch;
  }

  @Override
  public String toString() {
    // The labels are the German JSON key names, not the Java field names.
    return "VZEinladung(id=" + id + ", notiz=" + note + ", erstellt=" + createdAt + ", erstelltVon="
        + createdBy + ", gueltigBis=" + validUntil + ", status=" + status + ", benutztAm=" + usedAt
        + ", widerrufenAm=" + revokedAt + ", rolle=" + role + ", benutztVon=" + usedBy
        + ", plattformen=" + platforms + ", link=" + link + ", discordName=" + discordName
        + ", versand=" + dispatch + ", email=" + email + ", mailGesendetAm=" + mailSentAt + ")";
  }

  public static final class Companion {

    /**
     * Only delegates to the no-argument constructor; the marker is ignored.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() { }

    public final Invitation parse(JsonObject o) {
      // Throws NullPointerException on a null object before any field is read.
      o.getClass();
      JsonFields f0 = JsonFields.INSTANCE;
      String id = f0.getString(o, "id");
      String note = f0.getString(o, "notiz");
      String createdAt = f0.getString(o, "erstellt");
      String createdBy = f0.getString(o, "erstelltVon");
      String validUntil = f0.getString(o, "gueltigBis");
      String status = f0.getString(o, "status");
      String usedAt = f0.getString(o, "benutztAm");
      String revokedAt = f0.getString(o, "widerrufenAm");
      String role = f0.getString(o, "rolle");

      Object usedByValue = o.get("benutztVon");
      // Any value that is not a JSON object, including a missing key or JSON null, gives a null
      // usedBy instead of an error.
      JsonObject usedByObject = usedByValue instanceof JsonObject ? (JsonObject) usedByValue : null;
      UserRef usedBy = usedByObject != null
          ? new UserRef(f0.getString(usedByObject, "id"), f0.getString(usedByObject, "name"),
              f0.getString(usedByObject, "benutzername"))
          : null;
      List platforms = f0.getStringList(o, "plattformen");
      String link = f0.getStringOrNull(o, "link");
      String discordName = f0.getString(o, "discordName");
      String dispatchValue = f0.getString(o, "versand");
      // For example, "" becomes "persoenlich", while "email" is kept unchanged.
      String dispatch = dispatchValue.length() == 0 ? "persoenlich" : dispatchValue;
      String email = f0.getString(o, "email");
      String mailSentAt = f0.getString(o, "mailGesendetAm");

      return new Invitation(id, note, createdAt, createdBy, validUntil, status, usedAt, revokedAt,
          role, usedBy, platforms, link, discordName, dispatch, email, mailSentAt);
    }

    public final List parseList(JsonElement array) {
      // Each element is cast to JsonObject and parsed in turn, so the result keeps the array
      // order.
      Iterable elements = JsonFields.INSTANCE.getObjects(array);
      // The initial capacity comes from collectionSizeOrDefault with 10 as the default. It affects
      // only allocation, not the content.
      ArrayList destination = new ArrayList(CollectionSizes.collectionSizeOrDefault(elements, 10));

      Iterator iter = elements.iterator();
      while (iter.hasNext()) {
        JsonObject item = (JsonObject) iter.next();
        destination.add(parse(item));
      }

      return destination;
    }

    /** Status auf Anzeigetext und Stil abbilden. */
    public final Pair toStatusPair(String status) {
      // Throws NullPointerException on a null status before the switch.
      status.getClass();
      // The four known statuses map to themselves plus a style name. Any other value is shown
      // unchanged with style "fein", the same style "abgelaufen" gets; for example "x" yields
      // ("x", "fein").
      switch (status) {

        case "offen" -> {
          return PairFactory.of("offen", "gut");
        }

        case "abgelaufen" -> {
          return PairFactory.of("abgelaufen", "fein");
        }

        case "benutzt" -> {
          return PairFactory.of("benutzt", "leise");
        }

        case "widerrufen" -> {
          return PairFactory.of("widerrufen", "stopp");
        }

        default -> {
          return PairFactory.of(status, "fein");
        }
      }

    }
  }

  /** Die Einladungen eines Arrays (GET /api/verwaltung/einladungen). */
  public static List<Invitation> fromJsonList(JsonElement array) {
    // Unchecked cast: parseList returns a raw List, but it holds only Invitation objects built by
    // parse.
    return (List<Invitation>) Companion.parseList(array);
  }

}
