/*
 * Holds one entry of a "personen" JSON list in eight final fields, and turns a list of such JSON
 * objects into instances. parse locates the list and hands each object to the shared Reader, which
 * reads each field through JsonFields helpers and passes the nested fortschritt element to
 * Fortschritt's own reader. equals, hashCode and toString all cover the same eight fields in
 * declaration order.
 */
package unnamed;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class VtStandZugang {
  /**
   * Stateless reader shared by parse; the null marker is ignored by the delegating constructor.
   */
  public static final Reader FACTORY = new Reader(null);

  public final String benutzerId;

  public final String name;

  public final String benutzername;

  public final String status;

  public final String frist;

  /**
   * Boxed Integer and Double can hold null like the String fields, and equals, hashCode and
   * toString all accept null in every field.
   */
  public final Integer versuche;

  public final Double bestesErgebnis;

  public final Fortschritt fortschritt;

  public VtStandZugang(String benutzerId, String name, String benutzername, String status, String frist, Integer versuche, Double bestesErgebnis, Fortschritt fortschritt) {
    this.benutzerId = benutzerId;
    this.name = name;
    this.benutzername = benutzername;
    this.status = status;
    this.frist = frist;
    this.versuche = versuche;
    this.bestesErgebnis = bestesErgebnis;
    this.fortschritt = fortschritt;
  }

  public final String getName() {
    return this.name;
  }

  public final String getBenutzername() {
    return this.benutzername;
  }

  public final String getStatus() {
    return this.status;
  }

  public final String getFrist() {
    return this.frist;
  }

  public final Integer getVersuche() {
    return this.versuche;
  }

  public final Double getBestesErgebnis() {
    return this.bestesErgebnis;
  }

  public final Fortschritt getFortschritt() {
    return this.fortschritt;
  }

  public final String getBenutzerId() {
    return this.benutzerId;
  }

  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // The class is final, so the type test accepts only exact VtStandZugang instances; fields are
    // then compared in declaration order and the first mismatch returns false.
    if (!(object instanceof VtStandZugang zgang)) {
      return false;
    }
    if (!Equality.safeEquals(this.benutzerId, zgang.benutzerId)) {
      return false;
    }
    if (!Equality.safeEquals(this.name, zgang.name)) {
      return false;
    }
    if (!Equality.safeEquals(this.benutzername, zgang.benutzername)) {
      return false;
    }
    if (!Equality.safeEquals(this.status, zgang.status)) {
      return false;
    }
    if (!Equality.safeEquals(this.frist, zgang.frist)) {
      return false;
    }
    if (!Equality.safeEquals(this.versuche, zgang.versuche)) {
      return false;
    }
    if (!Equality.safeEquals(this.bestesErgebnis, zgang.bestesErgebnis)) {
      return false;
    }
    return Equality.safeEquals(this.fortschritt, zgang.fortschritt);
  }

  /**
   * Folds fields in equals order as h = h * 31 + fieldHash, e.g. hashes 2 and 5 give 67; null
   * fields count as 0.
   */
  public int hashCode() {
    int i = (Objects.hashCode(this.benutzerId) * 31) + Objects.hashCode(this.name);
    // Int multiplications may overflow and wrap, which Java defines; the hash only has to agree
    // for objects that are equal.
    int withVersuche = ((((((((i * 31) + Objects.hashCode(this.benutzername)) * 31) + Objects.hashCode(this.status)) * 31) + Objects.hashCode(this.frist)) * 31) + (this.versuche == null ? 0 : this.versuche.hashCode())) * 31;
    Double ergebnis = this.bestesErgebnis;
    int withErgebnis = (withVersuche + (ergebnis == null ? 0 : ergebnis.hashCode())) * 31;
    Fortschritt current = this.fortschritt;
    return withErgebnis + (current != null ? current.hashCode() : 0);
  }

  public String toString() {
    String benutzerId = this.benutzerId;
    String name = this.name;
    String benutzername = this.benutzername;
    String status = this.status;
    String frist = this.frist;
    return "VTStandZugang(benutzerId=" + benutzerId + ", name=" + name + ", benutzername=" + benutzername + ", status=" + status + ", frist=" + frist + ", versuche=" + this.versuche + ", bestesErgebnis=" + this.bestesErgebnis + ", fortschritt=" + this.fortschritt + ")";
  }

  /** The people a training is assigned to ({personen:[…]} of its state), as AdminApi2 reads them. */
  public static List<VtStandZugang> parse(JsonElement json) {
    // When fieldValue yields null, json itself is passed to getObjects, so the input may be either
    // the wrapping object or the list.
    JsonElement personen = JsonFields.fieldValue(json, "personen");
    List<VtStandZugang> out = new ArrayList<>();
    for (JsonObject person : JsonFields.getObjects(personen != null ? personen : json)) out.add(FACTORY.fromJson(person));
    return out;
  }

  public static final class Reader {
    public Reader(DefaultConstructorMarker marker) {
      this();
    }

    public final VtStandZugang fromJson(JsonObject json) {
      JsonFields fields = JsonFields.INSTANCE;
      // benutzerId is read with readIdentifier rather than readString; json.get returns null when
      // the fortschritt key is absent, and that null is what Fortschritt.FACTORY receives.
      return new VtStandZugang(fields.readIdentifier(json, "benutzerId"), fields.readString(json, "name"), fields.readString(json, "benutzername"),
          fields.readString(json, "status"), fields.readString(json, "frist"), fields.readInt(json, "versuche"), fields.readDouble(json, "bestesErgebnis"),
          Fortschritt.FACTORY.fromJson((JsonElement) json.get("fortschritt")));
    }

    public Reader() {
    }
  }
}
