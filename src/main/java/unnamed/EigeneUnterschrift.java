/*
 * Holds one signature record read from a JSON object, with nested Signature and Deadline values,
 * in public final fields. Factory.parse, also reachable as fromJson, reads each field by its
 * German JSON key through JsonFields. It hands the nested "gegengezeichnet" and "frist" elements
 * to the Signature and Deadline parsers, and returns null when the id is empty. The constructor
 * rejects null for every String field, so only countersigned and deadline may be null. equals and
 * hashCode cover all nineteen instance fields and treat those two as nullable. toString labels
 * each field with the same JSON key that parse reads it from.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonObject;
public final class EigeneUnterschrift {
  /**
   * Comes from the JSON "id" key; parse builds no record at all when this value is empty.
   */
  public final String recordId;
  public final String name;
  public final String time;
  public final String kind;
  /**
   * Read from "aktuell" with getBoolean, the only field not read as a String or a nested object.
   */
  public final boolean current;
  public final String contractCreated;
  public final String contractFileName;
  public final String address;
  public final String contractId;
  public final String signatureId;
  /**
   * Nullable; built from the "gegengezeichnet" object, whose "am" and "von" keys become signedAt
   * and signedBy.
   */
  public final Signature countersigned;
  public final String pdfAddress;
  /**
   * Nullable; built by Deadline's own companion parser from the "frist" element.
   */
  public final Deadline deadline;
  public final String title;
  public final String image;
  public final String sha256;
  public final String device;
  public final String origin;
  public final String consentText;
  /**
   * Shared parser instance; the null goes to the marker overload, which ignores it and delegates
   * to the no-argument constructor.
   */
  public static final EigeneUnterschrift.Factory factory =
      new EigeneUnterschrift.Factory(null);

  public EigeneUnterschrift(String recordId, String name, String time, String kind,
                            boolean current, String contractCreated,
                            String contractFileName, String address,
                            String contractId, String signatureId,
                            Signature countersigned, String pdfAddress,
                            Deadline deadline, String title,
                            String image, String sha256,
                            String device, String origin,
                            String consentText) {
    // getClass() on a null reference throws NullPointerException, so each String listed here must
    // be non-null. countersigned and deadline are not checked because they may legitimately be
    // null.
    recordId.getClass();
    name.getClass();
    time.getClass();
    kind.getClass();
    contractCreated.getClass();
    contractFileName.getClass();
    address.getClass();
    contractId.getClass();
    signatureId.getClass();
    pdfAddress.getClass();
    title.getClass();
    image.getClass();
    sha256.getClass();
    device.getClass();
    origin.getClass();
    consentText.getClass();
    this.recordId = recordId;
    this.name = name;
    this.time = time;
    this.kind = kind;
    this.current = current;
    this.contractCreated = contractCreated;
    this.contractFileName = contractFileName;
    this.address = address;
    this.contractId = contractId;
    this.signatureId = signatureId;
    this.countersigned = countersigned;
    this.pdfAddress = pdfAddress;
    this.deadline = deadline;
    this.title = title;
    this.image = image;
    this.sha256 = sha256;
    this.device = device;
    this.origin = origin;
    this.consentText = consentText;
  }

  public final String getAddress() {
    return this.address;
  }

  public final boolean isCurrent() {
    return this.current;
  }

  public final String getKind() {
    return this.kind;
  }

  public final String getImage() {
    return this.image;
  }

  public final Deadline getDeadline() {
    return this.deadline;
  }

  @Override
  public boolean equals(Object other) {
    // Fields are compared in declaration order and the first difference ends the comparison.
    // safeEquals counts two nulls as equal, which matters for countersigned and deadline.
    if (this == other) {
      return true;
    } else if (!(other instanceof EigeneUnterschrift)) {
      return false;
    } else {
      EigeneUnterschrift that = (EigeneUnterschrift)other;
      if (!ObjectUtils.safeEquals(this.recordId, that.recordId)) {
        return false;
      } else if (!ObjectUtils.safeEquals(this.name, that.name)) {
        return false;
      } else if (!ObjectUtils.safeEquals(this.time, that.time)) {
        return false;
      } else if (!ObjectUtils.safeEquals(this.kind, that.kind)) {
        return false;
      } else if (this.current != that.current) {
        return false;
      } else if (!ObjectUtils.safeEquals(this.contractCreated, that.contractCreated)) {
        return false;
      } else if (!ObjectUtils.safeEquals(this.contractFileName, that.contractFileName)) {
        return false;
      } else if (!ObjectUtils.safeEquals(this.address, that.address)) {
        return false;
      } else if (!ObjectUtils.safeEquals(this.contractId, that.contractId)) {
        return false;
      } else if (!ObjectUtils.safeEquals(this.signatureId, that.signatureId)) {
        return false;
      } else if (!ObjectUtils.safeEquals(this.countersigned, that.countersigned)) {
        return false;
      } else if (!ObjectUtils.safeEquals(this.pdfAddress, that.pdfAddress)) {
        return false;
      } else if (!ObjectUtils.safeEquals(this.deadline, that.deadline)) {
        return false;
      } else if (!ObjectUtils.safeEquals(this.title, that.title)) {
        return false;
      } else if (!ObjectUtils.safeEquals(this.image, that.image)) {
        return false;
      } else if (!ObjectUtils.safeEquals(this.sha256, that.sha256)) {
        return false;
      } else if (!ObjectUtils.safeEquals(this.device, that.device)) {
        return false;
      } else if (!ObjectUtils.safeEquals(this.origin, that.origin)) {
        return false;
      } else {
        return ObjectUtils.safeEquals(this.consentText, that.consentText);
      }
    }
  }

  public final Signature getCountersigned() {
    return this.countersigned;
  }

  public final String getDevice() {
    return this.device;
  }

  public final String getOrigin() {
    return this.origin;
  }

  @Override
  public int hashCode() {
    // Folds the fields with multiplier 31 in the same order as equals. The String fields are
    // dereferenced directly because the constructor forbids null for them.
    int result = this.recordId.hashCode();
    result = result * 31 + this.name.hashCode();
    result = result * 31 + this.time.hashCode();
    result = result * 31 + this.kind.hashCode();
    // Boolean.hashCode gives 1231 for true and 1237 for false.
    result = result * 31 + Boolean.hashCode(this.current);
    result = result * 31 + this.contractCreated.hashCode();
    result = result * 31 + this.contractFileName.hashCode();
    result = result * 31 + this.address.hashCode();
    result = result * 31 + this.contractId.hashCode();
    result = result * 31 + this.signatureId.hashCode();
    Signature countersigned = this.countersigned;
    // A null countersigned adds 0. This keeps the hash consistent with equals, which treats two
    // null countersignatures as equal.
    result = result * 31 + (countersigned == null ? 0 : countersigned.hashCode());
    result = result * 31 + this.pdfAddress.hashCode();
    Deadline deadline = this.deadline;
    // Same null handling as countersigned: a missing deadline adds 0.
    result = result * 31 + (deadline != null ? deadline.hashCode() : 0);
    result = result * 31 + this.title.hashCode();
    result = result * 31 + this.image.hashCode();
    result = result * 31 + this.sha256.hashCode();
    result = result * 31 + this.device.hashCode();
    result = result * 31 + this.origin.hashCode();
    result = result * 31 + this.consentText.hashCode();
    return result;
  }

  public final String getRecordId() {
    return this.recordId;
  }

  public final String getName() {
    return this.name;
  }

  public final String getPdfAddress() {
    return this.pdfAddress;
  }

  public final String getSha256() {
    return this.sha256;
  }

  public final String getTitle() {
    return this.title;
  }

  public final String getContractFileName() {
    return this.contractFileName;
  }

  public final String getContractCreated() {
    return this.contractCreated;
  }

  public final String getContractId() {
    return this.contractId;
  }

  public final String getTime() {
    return this.time;
  }

  public final String getConsentText() {
    return this.consentText;
  }

  @Override
  public String toString() {
    // The labels below are the German JSON keys that parse reads, with "id" for recordId, so the
    // output uses the input's field names.
    String data = this.recordId;
    String data2 = this.name;
    String data3 = this.time;
    String data4 = this.kind;
    boolean data5 = this.current;
    String data6 = this.contractCreated;
    String data7 = this.contractFileName;
    String data8 = this.address;
    String data9 = this.contractId;
    String data10 = this.signatureId;
    Signature data11 = this.countersigned;
    String data12 = this.pdfAddress;
    Deadline data13 = this.deadline;
    String data14 = this.title;
    String data15 = this.image;
    String data16 = this.sha256;
    String data17 = this.device;
    String data18 = this.origin;
    String data19 = this.consentText;
    StringBuilder result = new StringBuilder();
    result.append("EigeneUnterschrift(id=");
    result.append(data).append(", name=");
    result.append(data2).append(", zeit=");
    result.append(data3).append(", art=");
    result.append(data4).append(", aktuell=");
    result.append(data5).append(", vertragErstellt=");
    result.append(data6).append(", vertragDateiname=");
    result.append(data7).append(", adresse=");
    result.append(data8).append(", vertragId=");
    result.append(data9).append(", unterschriftId=");
    result.append(data10).append(", gegengezeichnet=");
    // StringBuilder.append writes "null" when countersigned or deadline is absent.
    result.append(data11).append(", pdfAdresse=");
    result.append(data12).append(", frist=");
    result.append(data13).append(", titel=");
    result.append(data14).append(", bild=");
    result.append(data15).append(", sha256=");
    result.append(data16).append(", geraet=");
    result.append(data17).append(", herkunft=");
    result.append(data18).append(", zustimmungText=");
    result.append(data19).append(')');
    return result.toString();
  }

  /**
   * Holds no state, so the single shared instance in factory can be used by every caller.
   */
  public static final class Factory {
    public Factory() {
    }

    /**
     * The marker only selects this overload; its value is never read.
     */
    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Optional reader used for every String field except id and contractId, which go through
     * getString.
     */
    public static final String readString(JsonObject json, String key) {
      return JsonFields.INSTANCE.getOptionalString(json, key);
    }

    /** Dasselbe wie parse, unter dem Namen, den UserDocuments ruft. */
    public final EigeneUnterschrift fromJson(JsonObject json) {
      return parse(json);
    }

    // Liefert null, wenn keine "id" vorhanden ist.
    public final EigeneUnterschrift parse(JsonObject json) {
      // Throws NullPointerException for a null json before any key is read.
      json.getClass();
      JsonFields fields = JsonFields.INSTANCE;
      // id and contractId are read with the non-optional getString, unlike the other String
      // fields.
      String id = fields.getString(json, "id");
      // When getString yields an empty id, parsing stops here: no other key is read and the caller
      // gets null.
      if (id.length() == 0) {
        return null;
      } else {
        String name = readString(json, "name");
        String time = readString(json, "zeit");
        String kind = readString(json, "art");
        boolean current = fields.getBoolean(json, "aktuell");
        String contractCreated = readString(json, "vertragErstellt");
        String contractFileName = readString(json, "vertragDateiname");
        String address = readString(json, "adresse");
        String contractId = fields.getString(json, "vertragId");
        String signatureId = readString(json, "unterschriftId");
        // json.get returns null for an absent key, as any Map does. Signature's parser then
        // returns null unless asObjectOrNull yields an object.
        Signature countersigned = Signature.companion.parse(json.get("gegengezeichnet"));
        String pdfAddress = readString(json, "pdfAdresse");
        // The raw "frist" element, or null when the key is absent, is left to Deadline's companion
        // parser.
        Deadline deadline = Deadline.companion.parse(json.get("frist"));
        String title = readString(json, "titel");
        String image = readString(json, "bild");
        String sha256 = readString(json, "sha256");
        String device = readString(json, "geraet");
        String origin = readString(json, "herkunft");
        String consentText = readString(json, "zustimmungText");
        // Arguments must follow the constructor's parameter order exactly. Most are Strings, so a
        // swapped pair would still compile.
        return new EigeneUnterschrift(id, name, time, kind, current,
                contractCreated, contractFileName, address, contractId, signatureId,
                countersigned, pdfAddress, deadline, title,
                image, sha256, device, origin, consentText);
      }
    }

  }

  /**
   * Eine Unterschrift unter einem Dokument ("gegengezeichnet" einer eigenen Unterschrift,
   * "unterschrieben"/"gegengezeichnet" eines Eintrags zum Gegenzeichnen): wann und von wem. Nicht
   * das Unterschriftenfeld zum Zeichnen (die Klasse Signature des Pakets).
   */
  public static final class Signature {
    public static final Parser companion = new Parser();
    /**
     * Second name for the same Parser object, so companion and Companion are interchangeable.
     */
    public static final Parser Companion = companion;
    /**
     * Both fields may be null: the constructor checks nothing, and equals and hashCode handle
     * null.
     */
    public final String signedAt;
    public final String signedBy;

    public Signature(String signedAt, String signedBy) {
      this.signedAt = signedAt;
      this.signedBy = signedBy;
    }

    public final String getSignedAt() {
      return signedAt;
    }

    public final String getSignedBy() {
      return signedBy;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof Signature)) {
        return false;
      } else {
        Signature that = (Signature)other;
        return ObjectUtils.safeEquals(this.signedAt, that.signedAt)
            && ObjectUtils.safeEquals(this.signedBy, that.signedBy);
      }
    }

    @Override
    public int hashCode() {
      // For example, Signature(null, null) hashes to 0 * 31 + 0 = 0.
      int result = signedAt == null ? 0 : signedAt.hashCode();
      return result * 31 + (signedBy == null ? 0 : signedBy.hashCode());
    }

    public static final class Parser {
      /** Liest {"am", "von"}; null, wenn es kein Objekt ist. */
      public final Signature parse(kotlinx.serialization.json.JsonElement json) {
        JsonObject obj = JsonFields.INSTANCE.asObjectOrNull(json);
        // Returning null instead of throwing leaves countersigned empty when the nested value is
        // not an object.
        if (obj == null) {
          return null;
        }
        // "am" becomes signedAt and "von" becomes signedBy, both read with the non-optional
        // getString.
        return new Signature(JsonFields.INSTANCE.getString(obj, "am"), JsonFields.INSTANCE.getString(obj, "von"));
      }
    }
  }
}
