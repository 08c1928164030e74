/*
 * Adds an account-deletion notice to idle logged-out states, and reports whether the current
 * session token is valid, refreshing it when it is.
 */
package com.eldano.dashboard;

import unnamed.AccountSession;

public final class AccountStateMapper {
    public static final AccountStateMapper INSTANCE = new AccountStateMapper();

    public final LoginState applyDeletionNotice(LoginState loginState) {
        if (loginState instanceof LoginState.LoggedOut && !((LoginState.LoggedOut) loginState).isRunning() && ((LoginState.LoggedOut) loginState).getError() == null) {
            // Mask 15 defaults error, running and both question flags, so only the notice text
            // passed here is kept.
            return new LoginState.LoggedOut(null, false, false, false, "Dein Zugang wird gelöscht. Alle Daten und Schlüssel wurden von diesem Gerät entfernt. Mehr dazu: https://firma.example/konto-loeschen", 15, null);
        }
        return loginState;
    }

    public final boolean isAvailable() {
        // An invalid token returns false at once and skips the refresh.
        if (!AccountSession.INSTANCE.isValid(AccountSession.INSTANCE.currentToken())) return false;
        AccountSession.INSTANCE.refresh();
        return true;
    }
}
