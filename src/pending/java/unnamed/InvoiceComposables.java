package unnamed;

/**
 * Static text composables for the invoice form. Each is created once through s32.b with a fixed
 * integer key. The same key is passed again to o03.m inside its body, so a changed key must be
 * changed in both places.
 */
public final class InvoiceComposables {
   public static final InvoiceComposables INSTANCE = new InvoiceComposables();
   public static y75 lambdaLeistung = s32.b(-1870804384, false, (y75) (composer, changed) -> renderLeistung((l03)composer, (Integer)changed));
   public static y75 lambdaBetragNetto = s32.b(217570505, false, (y75) (composer, changed) -> renderBetragNetto((l03)composer, (Integer)changed));
   public static y75 lambdaNotizAdmin = s32.b(-612078488, false, (y75) (composer, changed) -> renderNotizAdmin((l03)composer, (Integer)changed));
   public static y75 lambdaBetragOptional = s32.b(309250345, false, (y75) (composer, changed) -> renderBetragOptional((l03)composer, (Integer)changed));
   public static a85 lambdaPdfEntfernen = s32.b(940748244, false, (a85) (scope, composer, changed) -> renderPdfEntfernen((x9a)scope, (l03)composer, (Integer)changed));
   public static y75 lambdaNotizOptional = s32.b(-135503406, false, (y75) (composer, changed) -> renderNotizOptional((l03)composer, (Integer)changed));
   public static a85 lambdaAbbrechen = s32.b(1923866113, false, (a85) (scope, composer, changed) -> renderAbbrechen((x9a)scope, (l03)composer, (Integer)changed));

   public static hzc renderPdfEntfernen(x9a scope, l03 composer, int changed) {
      // Lambdas that take a scope test the mask 17 against 16, while those without one test 3
      // against 2. Keep each mask matched to its lambda's signature. When composer.D returns
      // false, drawing is skipped and composer.B is called instead.
      if (composer.D((changed & 17) != 16, changed & 1)) {
         if (o03.j()) {
            // o03.m and o03.l run only under o03.j(), so the start and end calls always come in
            // pairs.
            o03.m(940748244, changed, -1, "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$RechnungSchreibenKt.lambda$940748244.<anonymous> (RechnungSchreiben.kt:175)");
         }

         hec.h("PDF entfernen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   public static hzc renderBetragNetto(l03 composer, int changed) {
      if (composer.D((changed & 3) != 2, changed & 1)) {
         if (o03.j()) {
            o03.m(217570505, changed, -1, "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$RechnungSchreibenKt.lambda$217570505.<anonymous> (RechnungSchreiben.kt:148)");
         }

         hec.h("Betrag € netto (Pflicht)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   public static hzc renderAbbrechen(x9a scope, l03 composer, int changed) {
      if (composer.D((changed & 17) != 16, changed & 1)) {
         if (o03.j()) {
            o03.m(1923866113, changed, -1, "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$RechnungSchreibenKt.lambda$1923866113.<anonymous> (RechnungSchreiben.kt:203)");
         }

         hec.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   public static hzc renderNotizOptional(l03 composer, int changed) {
      if (composer.D((changed & 3) != 2, changed & 1)) {
         if (o03.j()) {
            o03.m(-135503406, changed, -1, "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$RechnungSchreibenKt.lambda$-135503406.<anonymous> (RechnungSchreiben.kt:177)");
         }

         hec.h("Notiz an die Verwaltung (freiwillig)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   public static hzc renderLeistung(l03 composer, int changed) {
      if (composer.D((changed & 3) != 2, changed & 1)) {
         if (o03.j()) {
            o03.m(-1870804384, changed, -1, "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$RechnungSchreibenKt.lambda$-1870804384.<anonymous> (RechnungSchreiben.kt:143)");
         }

         hec.h("Leistung (Pflicht, z. B. Chat-Betreuung)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   public static hzc renderNotizAdmin(l03 composer, int changed) {
      if (composer.D((changed & 3) != 2, changed & 1)) {
         if (o03.j()) {
            o03.m(-612078488, changed, -1, "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$RechnungSchreibenKt.lambda$-612078488.<anonymous> (RechnungSchreiben.kt:152)");
         }

         hec.h("Notiz an die Verwaltung (freiwillig, nicht auf der Rechnung)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   public static hzc renderBetragOptional(l03 composer, int changed) {
      if (composer.D((changed & 3) != 2, changed & 1)) {
         if (o03.j()) {
            o03.m(309250345, changed, -1, "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$RechnungSchreibenKt.lambda$309250345.<anonymous> (RechnungSchreiben.kt:169)");
         }

         hec.h("Betrag € (freiwillig)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   public final y75 getLambdaNotizOptional() {
      return lambdaNotizOptional;
   }

   public final y75 getLambdaLeistung() {
      return lambdaLeistung;
   }

   public final y75 getLambdaNotizAdmin() {
      return lambdaNotizAdmin;
   }

   public final a85 getLambdaAbbrechen() {
      return lambdaAbbrechen;
   }

   public final y75 getLambdaBetragNetto() {
      return lambdaBetragNetto;
   }

   public final y75 getLambdaBetragOptional() {
      return lambdaBetragOptional;
   }

   public final a85 getLambdaPdfEntfernen() {
      return lambdaPdfEntfernen;
   }
}
