// Automatische Anmeldung in den Plattform-Fenstern (FormNavigationWatcher).
// The app runs this function as "(\n<this file>\n)(<payload>)" (AutoLoginHelper.wrapInFunctionCall)
// with the payload of AutoLoginHelper.buildLoginPayload:
//   { benutzername, passwort, hosts: [..], sel: { benutzer, passwort, absenden, angemeldet, oeffnen? },
//     absenden: bool, schema: "https:", letzterVersuch: bool, oeffnen: bool }
// and reads the returned { ergebnis } (AutoLoginHelper.parseResultState): fremd, pruefung-noetig,
// angemeldet, warten, oeffner-geklickt, kein-formular, ausgefuellt, abgeschickt or fehler.
// It answers at once (no promise): evaluateJavascript only passes back plain values.
function (a) {
  'use strict';
  function ergebnis(e) { return { ergebnis: e }; }

  function finde(selektor) {
    if (!selektor) return null;
    try { return document.querySelector(selektor); } catch (e) { return null; }
  }

  function sichtbar(el) {
    return !!el && !el.disabled && el.getClientRects().length > 0;
  }

  function erstesSichtbares(wurzel, selektor) {
    var liste = wurzel.querySelectorAll(selektor);
    for (var i = 0; i < liste.length; i++) {
      if (sichtbar(liste[i])) return liste[i];
    }
    return null;
  }

  // Sets the value the way typing does, so pages built on React/Vue see it too.
  function setze(feld, wert) {
    feld.focus();
    var setter = Object.getOwnPropertyDescriptor(HTMLInputElement.prototype, 'value').set;
    setter.call(feld, wert);
    feld.dispatchEvent(new Event('input', { bubbles: true }));
    feld.dispatchEvent(new Event('change', { bubbles: true }));
  }

  try {
    var sel = a.sel || {};
    var host = String(location.hostname || '').toLowerCase();
    if (location.protocol !== a.schema || (a.hosts || []).indexOf(host) < 0) {
      return ergebnis('fremd');
    }
    if (sel.angemeldet && finde(sel.angemeldet)) {
      return ergebnis('angemeldet');
    }
    // Captchas are never solved or bypassed; the person signs in alone.
    if (document.querySelector('.g-recaptcha, .h-captcha, .cf-turnstile, iframe[src*="recaptcha"], ' +
        'iframe[src*="hcaptcha"], iframe[src*="challenges.cloudflare.com"]')) {
      return ergebnis('pruefung-noetig');
    }

    var passwort = finde(sel.passwort) || erstesSichtbares(document, 'input[type="password"]');
    if (!sichtbar(passwort)) {
      if (a.oeffnen && sel.oeffnen) {
        var oeffner = finde(sel.oeffnen);
        if (oeffner) {
          oeffner.click();
          return ergebnis('oeffner-geklickt');
        }
      }
      return ergebnis(a.letzterVersuch ? 'kein-formular' : 'warten');
    }

    var formular = passwort.form || document;
    var benutzer = finde(sel.benutzer) || erstesSichtbares(formular,
        'input[autocomplete="username"], input[type="email"], input[type="text"], input[type="tel"], input:not([type])');
    if (!sichtbar(benutzer)) {
      return ergebnis(a.letzterVersuch ? 'kein-formular' : 'warten');
    }

    setze(benutzer, a.benutzername);
    setze(passwort, a.passwort);
    if (!a.absenden) {
      return ergebnis('ausgefuellt');
    }

    var knopf = finde(sel.absenden) ||
        erstesSichtbares(formular, 'button[type="submit"], input[type="submit"], button:not([type])');
    if (knopf) {
      knopf.click();
      return ergebnis('abgeschickt');
    }
    if (passwort.form) {
      if (passwort.form.requestSubmit) passwort.form.requestSubmit(); else passwort.form.submit();
      return ergebnis('abgeschickt');
    }
    return ergebnis('ausgefuellt');
  } catch (e) {
    return ergebnis('fehler');
  }
}
