package unnamed

/** Die Zeitmessung eines Anruf-Eintrags; der CallManager legt sie mit dem Eintrag an. */
class CallStopwatch
