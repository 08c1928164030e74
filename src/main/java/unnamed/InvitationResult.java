/*
 * Immutable result of creating an invitation: the link, its expiry, how it is delivered, the
 * e-mail address, the mail-sending status and the Discord link state. Companion.fromJson builds an
 * instance from a JSON response and returns null when the response has no "link".
 * withEmailFallback then derives a copy for e-mail delivery when the response carried no mail
 * object. equals and hashCode both use all twelve fields in the same order.
 */
package unnamed;


import kotlinx.serialization.json.JsonObject;
public final class InvitationResult {
  // ── Felder (Kotlin val → final) ──
  public final String link;
  public final String gueltigBis;
  public final String versand;
  public final String email;
  public final boolean mailGesendet;
  public final boolean mailUnklar;
  public final String mailVon;
  public final String mailFehler;
  /**
   * True only when the parsed response contained a "mail" object, even if that object reports
   * nothing sent; withEmailFallback checks this flag.
   */
  public final boolean mailAntwort;
  /**
   * Always false from fromJson; only withEmailFallback produces instances where it is true.
   */
  public final boolean ohneMail;
  /**
   * A Boolean object rather than a primitive so that an unknown link state can be null; hashCode
   * maps null to 0.
   */
  public final Boolean discordVerknuepft;
  public final String discordHinweis;
  
  // ── Konstruktor (Kotlin data class) ──
  public InvitationResult(final String link, final String gueltigBis, final String versand, final String email, final boolean mailGesendet, final boolean mailUnklar, final String mailVon, final String mailFehler, final boolean mailAntwort, final boolean ohneMail, final Boolean discordVerknuepft, final String discordHinweis) {
    super();
    this.link = link;
    this.gueltigBis = gueltigBis;
    this.versand = versand;
    this.email = email;
    this.mailGesendet = mailGesendet;
    this.mailUnklar = mailUnklar;
    this.mailVon = mailVon;
    this.mailFehler = mailFehler;
    this.mailAntwort = mailAntwort;
    this.ohneMail = ohneMail;
    this.discordVerknuepft = discordVerknuepft;
    this.discordHinweis = discordHinweis;
  }
  
  // ── data class Methoden (auto-generiert) ──
  public String getLink() { return link; }
  public String getGueltigBis() { return gueltigBis; }
  public String getVersand() { return versand; }
  public String getEmail() { return email; }
  public boolean getMailGesendet() { return mailGesendet; }
  public String getMailVon() { return mailVon; }
  public boolean getOhneMail() { return ohneMail; }
  public Boolean getDiscordVerknuepft() { return discordVerknuepft; }
  public String getDiscordHinweis() { return discordHinweis; }
  
  /**
   * Every field must be passed explicitly, so a copy that changes one value repeats the current
   * values for all the others.
   */
  public InvitationResult copy(final String link, final String gueltigBis, final String versand, final String email, final boolean mailGesendet, final boolean mailUnklar, final String mailVon, final String mailFehler, final boolean mailAntwort, final boolean ohneMail, final Boolean discordVerknuepft, final String discordHinweis) {
    return new InvitationResult(link, gueltigBis, versand, email, mailGesendet, mailUnklar, mailVon, mailFehler, mailAntwort, ohneMail, discordVerknuepft, discordHinweis);
  }
  
  public String toString() {
    return "EinladungErgebnis(link=" + this.link + ", gueltigBis=" + this.gueltigBis + ", versand=" + this.versand + ", email=" + this.email + ", mailGesendet=" + this.mailGesendet + ", mailUnklar=" + this.mailUnklar + ", mailVon=" + this.mailVon + ", mailFehler=" + this.mailFehler + ", mailAntwort=" + this.mailAntwort + ", ohneMail=" + this.ohneMail + ", discordVerknuepft=" + this.discordVerknuepft + ", discordHinweis=" + this.discordHinweis + ")";
  }
  
  @Override
  public int hashCode() {
    // Folds the fields with factor 31 in the same order that equals compares them, so equal
    // instances produce equal hashes.
    int result = this.link.hashCode();
    result = result * 31 + this.gueltigBis.hashCode();
    result = result * 31 + this.versand.hashCode();
    result = result * 31 + this.email.hashCode();
    result = result * 31 + Boolean.hashCode(this.mailGesendet);
    result = result * 31 + Boolean.hashCode(this.mailUnklar);
    result = result * 31 + this.mailVon.hashCode();
    result = result * 31 + this.mailFehler.hashCode();
    result = result * 31 + Boolean.hashCode(this.mailAntwort);
    result = result * 31 + Boolean.hashCode(this.ohneMail);
    result = result * 31 + (this.discordVerknuepft == null ? 0 : this.discordVerknuepft.hashCode());
    result = result * 31 + this.discordHinweis.hashCode();
    return result;
  }
  
  @Override
  public boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof InvitationResult)) return false;
    final InvitationResult o = (InvitationResult) other;
    if (!Equality.areEqual(this.link, o.link)) return false;
    if (!Equality.areEqual(this.gueltigBis, o.gueltigBis)) return false;
    if (!Equality.areEqual(this.versand, o.versand)) return false;
    if (!Equality.areEqual(this.email, o.email)) return false;
    if (this.mailGesendet != o.mailGesendet) return false;
    if (this.mailUnklar != o.mailUnklar) return false;
    if (!Equality.areEqual(this.mailVon, o.mailVon)) return false;
    if (!Equality.areEqual(this.mailFehler, o.mailFehler)) return false;
    if (this.mailAntwort != o.mailAntwort) return false;
    if (this.ohneMail != o.ohneMail) return false;
    if (!Equality.areEqual(this.discordVerknuepft, o.discordVerknuepft)) return false;
    if (!Equality.areEqual(this.discordHinweis, o.discordHinweis)) return false;
    return true;
  }
  
  // ── Companion Object (fromJson) ──
  public static final class Companion {
    
    /**
     * Reads the top-level fields first, then the optional "mail" object, then the Discord state.
     */
    public InvitationResult fromJson(final JsonObject json) {
      final JsonFields f = JsonFields.INSTANCE;
      final String link = f.getNullableString(json, "link");
      // Without a link there is no usable invitation, so the whole result is null and no other
      // field is read.
      if (link == null) return null;
      // Anything under "mail" that is not a JSON object is treated as absent, so the mail defaults
      // below stay in place.
      Object _m = json.get("mail"); final JsonObject mail = (_m instanceof JsonObject) ? (JsonObject) _m : null;
      final String gueltigBis = f.getOptionalString(json, "gueltigBis");
      final String versandRaw = f.getOptionalString(json, "versand");
      // An empty delivery mode falls back to "persoenlich". For example, "" becomes "persoenlich",
      // while "email" is kept unchanged.
      final String versand = versandRaw.length() > 0 ? versandRaw : "persoenlich";
      final String email = f.getOptionalString(json, "email");
      boolean mailGesendet = false;
      boolean mailUnklar = false;
      String mailVon = "";
      String mailFehler = "";
      boolean mailAntwort = false;
      if (mail != null) {
        mailGesendet = f.getBoolean(mail, "gesendet");
        mailUnklar = f.getBoolean(mail, "unklar");
        { String mv = f.getOptionalString(mail, "von"); mailVon = mv != null ? mv : ""; }
        { String mf = f.getOptionalString(mail, "fehler"); mailFehler = mf != null ? mf : ""; }
        // Marks that the server answered about mail, which stops withEmailFallback from rewriting
        // this result.
        mailAntwort = true;
      }
      // The Discord state is read by a shared helper, so its interpretation stays consistent with
      // other JSON readers that use it.
      final Boolean discordVerknuepft = DiscordLinkHelper.INSTANCE.readDiscordLinked(json);
      final String discordHinweis = f.getOptionalString(json, "discordHinweis");
      // ohneMail is fixed to false here because a freshly parsed result has not yet been through
      // the e-mail fallback.
      return new InvitationResult(link, gueltigBis, versand, email, mailGesendet, mailUnklar, mailVon, mailFehler, mailAntwort, false, discordVerknuepft, discordHinweis);
    }
    public Companion() {}
  }
  
  /**
   * The single Companion instance that the static fromJson delegates to.
   */
  public static final InvitationResult.Companion Companion = new InvitationResult.Companion();
  
  /**
   * Stellt bei Versand per E-Mail ohne Mail-Antwort des Servers auf "email" ohne Mail um;
   * fehlt die E-Mail-Adresse, wird die uebergebene Adresse getrimmt uebernommen.
   */
  public InvitationResult withEmailFallback(final String versand, final String gegneremail) {
    // The same instance is returned unchanged unless versand is exactly "email" and no mail object
    // came back. For example, versand "link" or mailAntwort true both leave the result as it is.
    if (!Equality.areEqual(versand, "email") || this.mailAntwort) return this;
    String currentEmail = this.getEmail();
    // A stored address wins over the given one. Only when the stored address is empty is the given
    // address used, with surrounding whitespace removed, so " x " becomes "x".
    final String cleared = currentEmail.length() == 0 ? TextOps.trim((CharSequence) gegneremail).toString() : currentEmail;
    // Keeps every other field, forces versand to "email" and sets ohneMail so callers can tell
    // that no mail was sent by the server.
    return this.copy(this.getLink(), this.getGueltigBis(), "email", cleared, this.getMailGesendet(), this.mailUnklar, this.getMailVon(), this.mailFehler, this.mailAntwort, true, this.getDiscordVerknuepft(), this.getDiscordHinweis());
  }

  /** Das Ergebnis von POST /api/verwaltung/einladungen; null ohne "link". */
  public static InvitationResult fromJson(final JsonObject json) {
    // Shares the Companion parser, so static and companion callers get identical results,
    // including null when "link" is missing.
    return Companion.fromJson(json);
  }

}
