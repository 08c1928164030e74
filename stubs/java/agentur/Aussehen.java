/*
 * Part of the stand-in server (StandInServer.java): the server's look as the app's shell asks for
 * it. GET /aussehen answers {logo, logoUmkehren}; GET /logo the logo's bytes, 404 without one.
 */
package agentur;

final class Aussehen {
    private byte[] logo;
    private String type;
    private boolean invert;

    private Aussehen() {
    }

    static Aussehen install(StandInServer server) {
        Aussehen a = new Aussehen();
        server.route("GET", "/aussehen", req -> a.look());
        server.route("GET", "/logo", req -> a.logo());
        return a;
    }

    synchronized void set(byte[] bytes, String contentType, boolean invert) {
        this.logo = bytes;
        this.type = contentType;
        this.invert = invert;
    }

    private synchronized StandInServer.Reply look() {
        return StandInServer.Reply.json(200, StandInServer.Json.obj("logo", logo != null, "logoUmkehren", invert));
    }

    private synchronized StandInServer.Reply logo() {
        if (logo == null) return StandInServer.Reply.error(404, "Kein Logo.");
        return StandInServer.Reply.bytes(200, logo, type);
    }
}
