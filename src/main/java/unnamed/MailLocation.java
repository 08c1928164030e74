package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public final class MailLocation {
    public static final MailLocationFactory FACTORY = new MailLocationFactory(null);
    public final String key;
    public final String label;
    public final MailFolder terminal;

    public MailLocation(String str, String str2, MailFolder mailFolder) {
        str.getClass();
        str2.getClass();
        mailFolder.getClass();
        this.key = str;
        this.label = str2;
        this.terminal = mailFolder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MailLocation) {
            MailLocation mailLocation = (MailLocation) obj;
            if (ObjectUtils.safeEquals(mailLocation.key, this.key) && ObjectUtils.safeEquals(mailLocation.terminal.getPath(), this.terminal.getPath())) {
                return true;
            }
        }
        return false;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getLabel() {
        return this.label;
    }

    public final MailFolder getTerminal() {
        return this.terminal;
    }

    public final String getTerminalName() {
        return this.terminal.displayName();
    }

    @Override
    public int hashCode() {
        return (this.key.hashCode() * 31) + this.terminal.getPath().hashCode();
    }

    public final boolean isOutgoing() {
        return ObjectUtils.safeEquals(this.terminal.getKind(), "ausgang");
    }

    /** isOutgoing under the name the outbox section uses. */
    public final boolean isOutbox() {
        return isOutgoing();
    }

    /** The folder, under the name the outbox section uses. */
    public final MailFolder getFolder() {
        return this.terminal;
    }

    /** The mailbox key, which the outbox entries carry as their account. */
    public final String getAccountId() {
        return this.key;
    }

    @Override
    public String toString() {
        return "MailOrt(" + this.key + "|" + this.terminal.getPath() + ")";
    }

    public static final class MailLocationFactory {
        public MailLocationFactory() {
        }

        public MailLocationFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final MailLocation createOutgoing(String str, String str2) {
            str.getClass();
            str2.getClass();
            return new MailLocation(str, str2, new MailFolder("\u0001ausgang", "Ausgang", "ausgang", 0, true, null, null, 96, null));
        }
    }
}
