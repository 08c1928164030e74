package unnamed

/**
 * Ein Audio-Ausgang eines Anrufs; [state] ist die Art wie bei Telecom: 1 Hörer, 2 Bluetooth,
 * 3 kabelgebundenes Headset, 4 Lautsprecher.
 */
class AudioRoute(val name: String, val state: Int)
