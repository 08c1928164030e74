/*
 * Abstract value type for version details with a chained Builder; builder() starts an
 * AutoValue_VersionInfo.Builder with every field preset, so build() needs no further setter calls.
 */
package unnamed;

public abstract class VersionInfo {

  public abstract static class Builder {
    public abstract Builder setMinVersion(String value);
    public abstract Builder setLatestVersion(String value);
    public abstract Builder setDescription(String value);
    public abstract Builder setTitle(String value);
    public abstract Builder setVersion(String value);
    public abstract VersionInfo build();
  }

  public abstract String getVersion();
  public abstract String getTitle();
  public abstract String getLatestVersion();
  public abstract String getDescription();
  public abstract String getMinVersion();

  /** Returns a builder with default values for all fields. */
  public static Builder builder() {
    // Version fields start at "0.0" and text fields empty; later setter calls on the returned
    // builder replace them.
    return new AutoValue_VersionInfo.Builder()
      .setVersion("0.0")
      .setMinVersion("0.0")
      .setLatestVersion("0.0")
      .setDescription("")
      .setTitle("");
  }
}
