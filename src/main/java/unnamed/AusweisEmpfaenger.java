/*
 * Immutable value of a name, a list of string-pair recipients and an optional string-pair archive,
 * with field-by-field equality and hashing; its toString uses German labels rather than the field
 * names.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class AusweisEmpfaenger {
    public final String name;
    public final List<kotlin.Pair<String, String>> recipients;
    public final kotlin.Pair<String, String> archive;

    public AusweisEmpfaenger(String name, List recipients, kotlin.Pair archive) {
        // name and recipients must be non-null and fail fast with NullPointerException; archive is
        // left unchecked and may be null, which equals and hashCode both allow for.
        Objects.requireNonNull(name);
        Objects.requireNonNull(recipients);
        this.name = name;
        // The list is stored as given, so later changes by the caller show through getRecipients
        // and change equals and hashCode results.
        this.recipients = recipients;
        this.archive = archive;
    }

    public final kotlin.Pair<String, String> getArchive() {
        return archive;
    }

    public final List<kotlin.Pair<String, String>> getRecipients() {
        return recipients;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AusweisEmpfaenger)) {
            return false;
        }
        AusweisEmpfaenger that = (AusweisEmpfaenger) other;
        if (!Equality.areEqual(name, that.name)) {
            return false;
        }
        if (!Equality.areEqual(recipients, that.recipients)) {
            return false;
        }
        if (!Equality.areEqual(archive, that.archive)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds name then recipients with 31 and adds the archive's hash or 0; for example, with a
        // null archive the result is (h(name)*31 + h(recipients))*31.
        int result = (name.hashCode() * 31 + recipients.hashCode()) * 31;
        return result + (archive == null ? 0 : archive.hashCode());
    }

    @Override
    public String toString() {
        return "AusweisEmpfaenger(ich=" + name + ", empfaenger=" + recipients + ", archiv=" + archive + ")";
    }
}
