package unnamed

/**
 * Ein Audio-Ausgang eines Anrufs: Telecoms Endpunkt; seine Art (`state`, `type`): 1 Hörer,
 * 2 Bluetooth, 3 kabelgebundenes Headset, 4 Lautsprecher.
 */
typealias AudioRoute = t11
