/*
 * Validates the earnings-settings form for a platform and turns it into a JSON patch, and formats
 * stored earnings data as German display text. The form state (PlatformEarningsInput) is checked
 * against the stored record (PlatformEarnings), and buildSettings emits only the keys whose values
 * changed. Each rejection returns luc.a(null, message); success returns luc.a(json, null). The
 * remaining helpers build request bodies, read fields from ApiException.Http details, and render
 * plans, sections and dates. Shared state is limited to the singleton INSTANCE and three constants
 * set in the static block.
 */
package unnamed;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.Regex;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
/**
 * Stateless apart from its constants, so every method can be called in any order. The static
 * describe methods reach the instance helpers through INSTANCE.
 */
public final class EarningsSettings {

  /**
   * Used by the static describePeriodPhase and describeTier, which have no receiver of their own.
   */
  public static final EarningsSettings INSTANCE = new EarningsSettings();

  /**
   * Wraps a nullable Integer so a caller can tell three cases apart: no wrapper, a wrapper holding
   * null, and a wrapper holding a number. buildCountRequest relies on that difference.
   */
  public static final class NumberValue {
    public final Integer value;

      public NumberValue(Integer value) {
          this.value = value;
      }

      public final Integer getValue() {
          return this.value;
      }

      @Override
      public boolean equals(Object o) {
          if (this == o) return true;
          if (!(o instanceof NumberValue)) return false;
          NumberValue other = (NumberValue) o;
          if (!ed6.c(value, other.value)) return false;
          return true;
      }

      @Override
      public int hashCode() {
          Integer temp;
          temp = value;
          // A wrapper holding null hashes to 0, which keeps hashCode consistent with equals on the
          // null value.
          return (temp == null) ? 0 : temp.hashCode();
      }

      @Override
      public String toString() {
          return "Zahl(wert=" + value + ")";
      }
  }

  /**
   * Holds the payout modes buildSettings accepts. "14tage" is absent, so a form can keep that mode
   * only in stored data and cannot choose it anew.
   */
  public static final List FREQUENCIES;
  public static final Regex DATE_PATTERN;
  public static final Regex TIME_PATTERN;

  static {
      FREQUENCIES = az1.q(new String[]{"monatlich", "halbmonat"});
      // Checks only the shape: a string such as 2024-02-30 passes here, so isValidDate also calls
      // LocalDate.parse to test the calendar.
      DATE_PATTERN = new Regex("^\\d{4}-\\d{2}-\\d{2}$");
      // Accepts 00:00 to 23:59 with two-digit hours; "24:00" and "7:30" are rejected.
      TIME_PATTERN = new Regex("^([01]\\d|2[0-3]):[0-5]\\d$");
  }

  public EarningsSettings() {
  }

  /**
   * A half-month phase with partial day 15 gets the suffix " zweimal im Monat (bis 15.)". Without
   * a partial day it gets only " zweimal im Monat". A "14tage" phase gets a fixed text, and any
   * other mode gets no suffix.
   */
  public static CharSequence describePeriodPhase(PeriodPhase phase) {
      phase.getClass();
      String mode = phase.getPayoutMode();
      String suffix = "";
      if (ed6.c(mode, "halbmonat")) {
          Number partialDay = phase.getPartialDay();
          if (partialDay != null) {
              suffix = " (bis " + partialDay.intValue() + ".)";
          }
          suffix = " zweimal im Monat".concat(suffix);
      } else if (ed6.c(mode, "14tage")) {
          suffix = " alle 14 Tage (bisher)";
      }
      EarningsSettings settings = INSTANCE;
      // An empty end date means the phase is still running
      return settings.formatDate(phase.getStartDate()) + " – "
              + (phase.getEndDate().length() == 0 ? "laufend" : settings.formatDate(phase.getEndDate())) + suffix;
  }

  /**
   * The amount goes through BonusCalculator.formatAmount, while the cents are appended raw.
   */
  public static CharSequence describeTier(BonusCalculator.Tier tier) {
      tier.getClass();
      return "ab " + BonusCalculator.INSTANCE.formatAmount(tier.getFromAmount()) + " IN " + tier.getCents() + " ct";
  }

  public final List getFrequencies() {
    return FREQUENCIES;
  }

  /**
   * Picks the bonus label to show for the payout the form currently selects.
   */
  public final String describeFrequency(PlatformEarningsInput state, PlatformEarnings original) {
      state.getClass();
      original.getClass();

      String kind;
      // The form's own payout is used when the ed6.c check against the stored mode fails. The
      // exception is a stored "14tage" with a chosen "halbmonat", which counts as unchanged. In
      // the unchanged case a non-empty stored bonus label wins over the derived one.
      if (!ed6.c(state.getPayout(), original.getPayoutMode())
              && (!ed6.c(original.getPayoutMode(), "14tage") || !ed6.c(state.getPayout(), "halbmonat"))) {
          kind = state.getPayout();
      } else {
          String label = original.getBonusLabel();
          if (label.length() != 0) {
              return label;
          }
          kind = original.getPayoutMode();
      }
      return bonusLabel(kind);
  }

  /**
   * A null or FALSE blocked flag passes the ed6.c check, so only an explicit TRUE blocks, and
   * force overrides even that.
   */
  public final boolean isAllowed(boolean force, Boolean blocked) {
      return force || !ed6.c(blocked, Boolean.TRUE);
  }

  /**
   * Validation runs in a fixed order: payout, partial day, period start, effective date, tiers,
   * night window, night surcharge, minimum payout. The first failure is returned, so the user sees
   * one message at a time. When original is null, the settings are new, and more keys are always
   * written.
   */
  public final Pair buildSettings(PlatformEarningsInput state, PlatformEarnings original) {
      state.getClass();

      // Anything outside FREQUENCIES is rejected here, including "14tage".
      if (!FREQUENCIES.contains(state.getPayout())) {
          return luc.a(null, "Auszahlung: monatlich oder zweimal im Monat.");
      }

      boolean halfMonth = ed6.c(state.getPayout(), "halbmonat");
      String effectiveFrom = "";
      Number partialDay;
      String periodStart;
      // The partial day is parsed, and a period start is read, only in half-month mode. In monthly
      // mode both stay empty, so the checks that follow skip them.
      if (halfMonth) {
          Pair partialResult = DayParser.INSTANCE.parseDay(state.getPartialDay());
          partialDay = (Integer) partialResult.getFirst();
          String partialError = (String) partialResult.getSecond();
          if (partialDay == null) {
              return luc.a(null, partialError);
          }
          periodStart = ptb.e1(state.getPeriodStart()).toString();
      } else {
          partialDay = null;
          periodStart = "";
      }

      // An empty start is allowed. A non-empty start must be a valid date that also passes the
      // "-01" test in isMonthStart.
      if (periodStart.length() > 0 && !isMonthStart(periodStart)) {
          return luc.a(null, "Beginn: ein Monatserster (JJJJ-MM-01).");
      }

      // Starts as true and is cleared later only when the minimum input is unchanged or omitted.
      boolean minimumChanged = true;
      boolean payoutChanged;
      // Counts as unchanged only for an existing record whose normalized modes match. In
      // half-month mode the partial day must match as well. Because of normalizeFrequency, a
      // stored "14tage" and a chosen "halbmonat" compare as the same mode.
      if (original != null
              && ed6.c(normalizeFrequency(state.getPayout()), normalizeFrequency(original.getPayoutMode()))
              && (!halfMonth || ed6.c(original.getPartialDay(), partialDay))) {
          payoutChanged = false;
      } else {
          payoutChanged = true;
      }

      // The effective date is only read when the payout of an existing record changes. New
      // settings and unchanged payouts never send "wirksamAb".
      if (payoutChanged && original != null) {
          effectiveFrom = ptb.e1(state.getEffectiveFrom()).toString();
      }
      // The shape and calendar check runs before the month-start check, so a malformed date gets
      // the more general message.
      if (effectiveFrom.length() > 0 && !isValidDate(effectiveFrom)) {
          return luc.a(null, "wirksamAb: Datum JJJJ-MM-TT.");
      }
      if (effectiveFrom.length() > 0 && !isMonthStart(effectiveFrom)) {
          return luc.a(null, "Monatlich ab: ein Monatserster (JJJJ-MM-01).");
      }

      // The first tier always starts at 1
      Iterable tierInputs = state.getTiers();
      ArrayList tierTexts = new ArrayList<>(bz1.y(tierInputs, 10));
      int index = 0;
      for (Object item : tierInputs) {
          int nextIndex = index + 1;
          if (index < 0) {
              az1.x();
          }
          Pair tier = (Pair) item;
          String amount = (String) tier.getFirst();
          String cent = (String) tier.getSecond();
          // The first tier's amount input is discarded: a typed "500" with cent "2" becomes ("1",
          // "2").
          if (index == 0) {
              amount = "1";
          }
          tierTexts.add(luc.a(amount, cent));
          index = nextIndex;
      }

      List newStaffel;
      staffel: {
          // For an existing record, the tiers are compared as text pairs before any parsing. An
          // identical table therefore skips StufenParser entirely and sends no "staffel" key.
          if (original != null) {
              // Leave the tiers out when they match the stored ones
              Collection currentTexts = new ArrayList<>(bz1.y(tierTexts, 10));
              int size = tierTexts.size();
              int position = 0;
              while (position < size) {
                  Object item = tierTexts.get(position);
                  position++;
                  Pair tier = (Pair) item;
                  String amount = (String) tier.getFirst();
                  String cent = (String) tier.getSecond();
                  // Each amount passes through two ktb.K calls, with "." and " " as arguments, and
                  // then through ptb.e1. The cents pass through ptb.e1 only. This lets the form
                  // text line up with the String.valueOf output of the stored tiers.
                  currentTexts.add(luc.a(ptb.e1(ktb.K(ktb.K(amount, ".", "", false, 4, null), " ", "", false, 4, null))
                          .toString(), ptb.e1(cent).toString()));
              }
              Iterable existing = effectiveStaffel(original);
              Collection existingTexts = new ArrayList<>(bz1.y(existing, 10));
              for (BonusCalculator.Tier tier : (Iterable<BonusCalculator.Tier>) existing) {
                  existingTexts.add(luc.a(String.valueOf(tier.getFromAmount()), String.valueOf(tier.getCents())));
              }
              // A match leaves newStaffel null, which later suppresses the "staffel" key.
              if (ed6.c(currentTexts, existingTexts)) {
                  newStaffel = null;
                  break staffel;
              }
          }
          Pair parsed = StufenParser.INSTANCE.parse(tierTexts);
          newStaffel = (List) parsed.getFirst();
          String parseError = (String) parsed.getSecond();
          if (newStaffel == null) {
              return luc.a(null, parseError);
          }
          // Rejects a parsed table whose leading tier, taken via iz1.h0, does not start at amount
          // 1.
          if (((BonusCalculator.Tier) iz1.h0(newStaffel)).getFromAmount() != 1) {
              return luc.a(null, "Die erste Stufe beginnt bei 1 IN.");
          }
      }

      String nightFrom = ptb.e1(state.getNightFrom()).toString();
      String nightTo = ptb.e1(state.getNightTo()).toString();
      if (nightFrom.length() > 0 && !TIME_PATTERN.matches(nightFrom)) {
          return luc.a(null, "Nachtfenster von: Uhrzeit HH:MM.");
      }
      if (nightTo.length() > 0 && !TIME_PATTERN.matches(nightTo)) {
          return luc.a(null, "Nachtfenster bis: Uhrzeit HH:MM.");
      }

      int nightNowVal;
      // A surcharge input that passes ptb.k0 is treated as 0. Any other input must parse to an
      // integer, or the same message is returned.
      if (!ptb.k0(state.getNightCent())) {
          Integer value = jtb.u(ptb.e1(state.getNightCent()).toString());
          if (value == null) {
              return luc.a(null, "Nachtaufschlag: ganze Zahl von 0 bis 100 ct je IN.");
          }
          int cents = value.intValue();
          // The accepted range is 0 to 100 inclusive: 100 passes, while 101 and -1 are rejected.
          if (cents < 0 || cents >= 101) {
              value = null;
          }
          if (value == null) {
              return luc.a(null, "Nachtaufschlag: ganze Zahl von 0 bis 100 ct je IN.");
          }
          nightNowVal = value;
      } else {
          nightNowVal = 0;
      }

      // A positive surcharge needs both window ends, and they must differ, so "22:00"–"22:00" is
      // refused. A surcharge of 0 allows an empty window.
      if (nightNowVal > 0 && (nightFrom.length() == 0 || nightTo.length() == 0 || ed6.c(nightFrom, nightTo))) {
          return luc.a(null, "Für den Nachtschichtbonus bitte das Nachtfenster (von – bis) angeben.");
      }

      Pair minimumResult = AmountParser.INSTANCE.parse(state.getMinimumPayout());
      Integer minimumParsed = (Integer) minimumResult.getFirst();
      String minimumCode = (String) minimumResult.getSecond();
      if (minimumParsed == null) {
          return luc.a(null, minimumCode);
      }
      // For new settings, the minimum is omitted when its input passes ptb.k0. For existing
      // settings, it is omitted when the parsed value equals the stored one.
      if (original == null) {
          if (ptb.k0(state.getMinimumPayout())) {
              minimumChanged = false;
          }
      } else {
          int previousMinimum = original.getMinimumPayout();
          if (minimumParsed.intValue() == previousMinimum) {
              minimumChanged = false;
          }
      }

      // Only changed values are added, so the result acts as a partial update.
      JsonObjectBuilder builder = new JsonObjectBuilder();
      if (payoutChanged) {
          rf6.d(builder, "auszahlung", state.getPayout());
      }

      if (periodStart.length() > 0) {
          rf6.d(builder, "zeitraumBeginn", periodStart);
      } else if (!halfMonth && original == null) {
          builder.put("zeitraumBeginn", JsonNull.INSTANCE);
      }

      if (payoutChanged && partialDay != null) {
          rf6.c(builder, "teilTag", partialDay.intValue());
      }

      if (effectiveFrom.length() > 0) {
          rf6.d(builder, "wirksamAb", effectiveFrom);
      }

      // Sends the parsed tiers unless they equal the stored table after the same first-tier
      // normalization. That covers inputs that differ in text but parse to the same tiers.
      if (newStaffel != null && (original == null || !ed6.c(newStaffel, INSTANCE.effectiveStaffel(original)))) {
          JsonArrayBuilder tiersArray = new JsonArrayBuilder();
          for (BonusCalculator.Tier tier : (List<BonusCalculator.Tier>) newStaffel) {
              JsonObjectBuilder tierBuilder = new JsonObjectBuilder();
              rf6.c(tierBuilder, "ab", tier.getFromAmount());
              rf6.c(tierBuilder, "cent", tier.getCents());
              tiersArray.add(tierBuilder.build());
          }
          Unit unit = Unit.INSTANCE;
          builder.put("staffel", tiersArray.build());
      }

      // The three night fields are written together whenever any of them differs, or for new
      // settings. Empty window ends become explicit JSON nulls.
      if (original == null
              || !ed6.c(nightFrom, original.getNightFrom())
              || !ed6.c(nightTo, original.getNightTo())
              || nightNowVal != original.getNightCent()) {
          if (nightFrom.length() == 0) {
              builder.put("nachtVon", JsonNull.INSTANCE);
          } else {
              rf6.d(builder, "nachtVon", nightFrom);
          }

          if (nightTo.length() == 0) {
              builder.put("nachtBis", JsonNull.INSTANCE);
          } else {
              rf6.d(builder, "nachtBis", nightTo);
          }

          rf6.c(builder, "nachtCent", nightNowVal);
      }

      if (minimumChanged) {
          rf6.c(builder, "mindestauszahlung", minimumParsed);
      }

      // Can return an empty object when nothing changed.
      return luc.a(builder.build(), null);
  }

  /**
   * Puts the value into the second argument in half-month mode and into the seventh otherwise. The
   * other argument gets null, and the mask differs between the two modes.
   */
  public final PlatformEarningsInput withDate(PlatformEarningsInput state, String value) {
      state.getClass();
      value.getClass();

      boolean halfMonth = ed6.c(state.getPayout(), "halbmonat");
      return PlatformEarningsInput.copy$default(
              state,
              null,
              halfMonth ? value : null,
              null,
              null,
              null,
              null,
              !halfMonth ? value : null,
              null,
              null,
              halfMonth ? 509 : 447,
              null
      );
  }

  /**
   * True only for an ApiException.Http whose details carry a true "bestaetigen" flag. Any other
   * throwable gives false.
   */
  public final boolean isConfirmRequired(Throwable error) {
      error.getClass();
      ApiException.Http apiError;
      if (error instanceof ApiException.Http) {
          apiError = (ApiException.Http) error;
      } else {
          apiError = null;
      }
      return apiError != null && JsonFields.INSTANCE.isTrue(apiError.getDetails(), "bestaetigen");
  }

  /**
   * The id passes through UrlEncoder.encode before it is placed between the fixed path segments.
   */
  public final String buildEndpoint(String platformId) {
      platformId.getClass();
      return "/api/verwaltung/plattformen/" + UrlEncoder.INSTANCE.encode(platformId) + "/verdienst";
  }

  /**
   * Returns null when there is no planned-values entry or its effective date fails isValidDate. A
   * plan that is shown always starts with its formatted date.
   */
  public final String describePlanned(PlatformEarnings platformEarnings) {
      platformEarnings.getClass();
      PlatformEarnings.PlannedValues plan = platformEarnings.getPlannedValues();
      if (plan != null) {
          if (!INSTANCE.isValidDate(plan.getEffectiveFrom())) {
              plan = null;
          }
          if (plan != null) {
              List tiers = plan.getTiers();
              // An empty planned tier list is shown as "Staffel wie Vorgabe" rather than as an
              // empty list.
              if (tiers.isEmpty()) {
                  tiers = null;
              }

              String joined;
              String staffelText;
              if (tiers != null
                      && (joined = iz1.r0(tiers, ", ", null, null, 0, null,
                              tier -> describeTier((BonusCalculator.Tier) tier), 30, null)) != null) {
                  staffelText = "Staffel ".concat(joined);
              } else {
                  staffelText = "Staffel wie Vorgabe";
              }

              // The window is shown only when the planned surcharge is positive.
              String nightText = plan.getNightCent() > 0
                      ? "Nachtaufschlag " + plan.getNightCent() + " ct je IN (" + plan.getNightFrom() + "–" + plan.getNightTo() + ")"
                      : "kein Nachtaufschlag";

              return "Geplant ab " + formatDate(plan.getEffectiveFrom()) + ": " + staffelText + " · " + nightText;
          }
      }

      return null;
  }

  /**
   * Accepts null and then falls back to the generic message. Each of the two dates is used only if
   * it passes isValidDate.
   */
  public final String describeSavedMessage(PlatformEarnings platformEarnings) {
      String valuesText = null;
      String payoutText;
      if (platformEarnings != null) {
          String effectiveFrom = platformEarnings.getEffectiveFrom();
          if (effectiveFrom != null) {
              if (!INSTANCE.isValidDate(effectiveFrom)) {
                  effectiveFrom = null;
              }

              if (effectiveFrom != null) {
                  payoutText = "wirksam ab " + INSTANCE.formatDate(effectiveFrom) + ".";
              } else {
                  payoutText = null;
              }
          } else {
              payoutText = null;
          }
      } else {
          payoutText = null;
      }

      if (platformEarnings != null) {
          String valuesFrom = platformEarnings.getValuesEffectiveFrom();
          if (valuesFrom != null) {
              if (!INSTANCE.isValidDate(valuesFrom)) {
                  valuesFrom = null;
              }

              if (valuesFrom != null) {
                  valuesText = "Staffel und Nachtaufschlag gelten ab " + INSTANCE.formatDate(valuesFrom) + ".";
              }
          }
      }

      // With both dates, the payout sentence comes first and the values sentence follows after a
      // space.
      if (payoutText != null) {
          return (valuesText != null) ? "Gespeichert – " + payoutText + " " + valuesText : "Gespeichert – ".concat(payoutText);
      } else if (valuesText != null) {
          return "Gespeichert – ".concat(valuesText);
      } else {
          return "Verdienst-Einstellungen gespeichert.";
      }
  }

  /**
   * Accepts only the YYYY-MM form; any other text gives null.
   */
  public final String describeMonthlyFrom(PlatformEarnings platformEarnings) {
      platformEarnings.getClass();
      String month = platformEarnings.getMonthlyFrom();
      if (!new Regex("^\\d{4}-\\d{2}$").matches(month)) {
          month = null;
      }

      if (month != null) {
          // Reorders YYYY-MM as MM.YYYY using the fixed positions of the year and month.
          return "Monatlich ab " + month.substring(5, 7) + "." + month.substring(0, 4);
      }

      return null;
  }

  /**
   * Describes a planned payout-rhythm change. In half-month mode the partial day is added, as in
   * describePeriodPhase.
   */
  public final String describeValidFrom(PlatformEarnings platformEarnings) {
      platformEarnings.getClass();
      PlatformEarnings.Rhythm plan = platformEarnings.getPlanned();
      if (plan != null) {
          if (!INSTANCE.isValidDate(plan.getEffectiveFrom())) {
              plan = null;
          }
          if (plan != null) {
              String date = INSTANCE.formatDate(plan.getEffectiveFrom());
              String interval = INSTANCE.describeInterval(plan.getPayoutMode());
              String suffix = "";
              if (ed6.c(plan.getPayoutMode(), "halbmonat")) {
                  Number partialDay = plan.getPartialDay();
                  if (partialDay != null) {
                      suffix = " (bis " + partialDay.intValue() + ".)";
                  }
              }
              return "Ab " + date + ": " + interval + suffix;
          }
      }

      return null;
  }

  /**
   * Joins the phase descriptions with " · " and returns null when there are no phases.
   */
  public final String describeSections(PlatformEarnings platformEarnings) {
      platformEarnings.getClass();
      List phases = platformEarnings.getPeriodPhases();
      if (phases.isEmpty()) {
          phases = null;
      }
      if (phases != null) {
          String joined = iz1.r0(phases, " · ", null, null, 0, null,
                  phase -> describePeriodPhase((PeriodPhase) phase), 30, null);
          if (joined != null) {
              return "Abschnitte: ".concat(joined);
          }
      }
      return null;
  }

  /**
   * Falls back to the default table in BonusCalculator when the record stores no tiers.
   * buildSettings uses it in both tier comparisons.
   */
  public final List effectiveStaffel(PlatformEarnings platformEarnings) {
      List tiers = platformEarnings.getTiers();
      if (tiers.isEmpty()) {
          tiers = BonusCalculator.INSTANCE.getTiers();
      }
      ArrayList result = new ArrayList<>(bz1.y(tiers, 10));
      Iterator iterator = tiers.iterator();
      int index = 0;

      while (iterator.hasNext()) {
          Object item = iterator.next();
          int nextIndex = index + 1;
          if (index < 0) {
              az1.x();
          }

          BonusCalculator.Tier tier = (BonusCalculator.Tier) item;
          if (index == 0) {
              // The first tier is copied with 1 as the new first argument. This matches the forced
              // "1" in buildSettings, so both sides of the comparison agree on the first tier.
              tier = BonusCalculator.Tier.copy$default(tier, 1, 0, 2, null);
          }

          result.add(tier);
          index = nextIndex;
      }

      return result;
  }

  /**
   * A null count is sent as an explicit JSON null, not left out.
   */
  public final JsonObject buildMonthlyRequest(String userId, String platformId, String month, Integer accountsToAdd) {
      userId.getClass();
      platformId.getClass();
      month.getClass();
      JsonObjectBuilder builder = new JsonObjectBuilder();
      rf6.d(builder, "benutzerId", userId);
      rf6.d(builder, "plattformId", platformId);
      rf6.d(builder, "monat", month);
      if (accountsToAdd == null) {
          builder.put("anzahl", JsonNull.INSTANCE);
      } else {
          rf6.c(builder, "anzahl", accountsToAdd);
      }
      return builder.build();
  }

  /**
   * Both checks must pass. The pattern rejects text such as "2024-7-1", and LocalDate.parse
   * rejects impossible days.
   */
  public final boolean isValidDate(String value) {
      if (DATE_PATTERN.matches(value)) {
          Object result;
          try {
              result = n5a.b(LocalDate.parse(value));
          } catch (Throwable e) {
              result = n5a.b(u5a.a(e));
          }
          if (n5a.h(result)) {
              return true;
          }
      }
      return false;
  }

  /**
   * Formats the date with the pattern dd.MM.yyyy, so YYYY-MM-DD is shown as DD.MM.YYYY. Input is
   * first passed through stb.o1 with 10.
   */
  public final String formatDate(String value) {
      value.getClass();
      Object result;
      try {
          result = n5a.b(LocalDate.parse(stb.o1(value, 10)).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")));
      } catch (Throwable e) {
          result = n5a.b(u5a.a(e));
      }

      // Fall back to the raw text, or a dash when it is empty
      return (String) (n5a.e(result) != null ? value.length() == 0 ? "–" : value : result);
  }

  /**
   * Each NumberValue has three outcomes. A null wrapper omits the key, a wrapper holding null
   * sends JSON null, and a wrapper holding a number sends that number.
   */
  public final JsonObject buildCountRequest(String userId, String platformId, String from, NumberValue count, NumberValue nightCount) {
      userId.getClass();
      platformId.getClass();
      from.getClass();
      JsonObjectBuilder builder = new JsonObjectBuilder();
      rf6.d(builder, "benutzerId", userId);
      rf6.d(builder, "plattformId", platformId);
      rf6.d(builder, "von", from);
      if (count != null) {
          if (count.getValue() == null) {
              builder.put("anzahl", JsonNull.INSTANCE);
          } else {
              rf6.c(builder, "anzahl", count.getValue());
          }
      }

      if (nightCount != null) {
          if (nightCount.getValue() == null) {
              builder.put("nachtAnzahl", JsonNull.INSTANCE);
          } else {
              rf6.c(builder, "nachtAnzahl", nightCount.getValue());
          }
      }

      return builder.build();
  }

  public final JsonObject buildCancelPlannedRequest() {
      JsonObjectBuilder builder = new JsonObjectBuilder();
      rf6.b(builder, "geplantZuruecknehmen", Boolean.TRUE);
      return builder.build();
  }

  /**
   * Input that passes ptb.k0 gives a wrapper holding null. A parseable amount gives a wrapper with
   * the number, and unparseable input gives null. This mirrors the three cases buildCountRequest
   * handles.
   */
  public final NumberValue parseOptionalInt(String value) {
      value.getClass();
      if (ptb.k0(value)) {
          return new NumberValue(null);
      }
      Integer parsed = BonusCalculator.INSTANCE.parseAmount(value);
      if (parsed != null) {
          return new NumberValue(parsed);
      }
      return null;
  }

  /**
   * Returns the "naechsterTermin" detail only when it is a valid date. Every other case gives
   * null.
   */
  public final String extractNextDate(Throwable error) {
      error.getClass();
      ApiException.Http apiError;
      if (error instanceof ApiException.Http) {
          apiError = (ApiException.Http) error;
      } else {
          apiError = null;
      }

      if (apiError != null) {
          String nextDate = JsonFields.INSTANCE.getString(apiError.getDetails(), "naechsterTermin");
          if (nextDate != null && INSTANCE.isValidDate(nextDate)) {
              return nextDate;
          }
      }

      return null;
  }

  /**
   * Maps the older "14tage" mode onto "halbmonat" so the two compare as one mode; any other value
   * is returned unchanged.
   */
  public final String normalizeFrequency(String frequency) {
      if (ed6.c(frequency, "14tage")) {
          return "halbmonat";
      }

      return frequency;
  }

  /**
   * True if the form is in half-month mode, or the stored record has a period or any periods.
   */
  public final boolean hasChanges(PlatformEarningsInput state, PlatformEarnings original) {
      state.getClass();
      original.getClass();
      return ed6.c(state.getPayout(), "halbmonat") || original.getPeriod() != null || !original.getPeriods().isEmpty();
  }

  /**
   * Requires the enabled flag, a non-null record and planned values whose effective date passes
   * isValidDate.
   */
  public final boolean hasValidPlannedChange(PlatformEarnings platformEarnings, boolean enabled) {
      if (enabled && platformEarnings != null) {
          PlatformEarnings.PlannedValues plan = platformEarnings.getPlannedValues();
          if (plan != null && INSTANCE.isValidDate(plan.getEffectiveFrom())) {
              return true;
          }
      }

      return false;
  }

  /**
   * Relies on isValidDate first, so malformed text never reaches the "-01" test.
   */
  public final boolean isMonthStart(String value) {
      return isValidDate(value) && ktb.C(value, "-01", false, 2, null);
  }

  /**
   * Any mode other than the two named ones, including null-free unknown text, is described as
   * monthly.
   */
  public final String describeInterval(String frequency) {
      frequency.getClass();
      if (ed6.c(frequency, "halbmonat")) {
          return "zweimal im Monat";
      }
      if (ed6.c(frequency, "14tage")) {
          return "alle 14 Tage (bisher)";
      }
      return "monatlich";
  }

  /**
   * Unknown modes fall back to the monthly label, just as describeInterval does.
   */
  public final String bonusLabel(String frequency) {
      frequency.getClass();
      if (ed6.c(frequency, "halbmonat")) {
          return "Halbmonatsbonus";
      }
      if (ed6.c(frequency, "14tage")) {
          return "14-Tage-Bonus";
      }
      return "Monatsbonus";
  }
}
