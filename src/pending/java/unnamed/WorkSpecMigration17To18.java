/*
 * Moves the schema from version 17 to 18 by adding two non-null INTEGER columns to WorkSpec;
 * existing rows get 9223372036854775807, the largest signed 64-bit value, and 0.
 */
package unnamed;

public final class WorkSpecMigration17To18 extends SchemaMigration {
  public WorkSpecMigration17To18() {
    super(17, 18);
  }

  @Override
  public void migrate(Database database) {
    SqlUtils.execute(database, "ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override` INTEGER NOT NULL DEFAULT 9223372036854775807");
    SqlUtils.execute(database, "ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override_generation` INTEGER NOT NULL DEFAULT 0");
  }
}
