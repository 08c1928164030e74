package unnamed

/**
 * Der Medienraum eines Anrufs, wie der Server ihn liefert: die ICE-Server (`iceServers[{urls,
 * username, password}]`) und ob nur über Relay verbunden werden darf.
 */
class CallRoom(val iceServers: List<IceServer>, val relayOnly: Boolean) {
    class IceServer(val urls: List<String>, val username: String, val password: String)
}
