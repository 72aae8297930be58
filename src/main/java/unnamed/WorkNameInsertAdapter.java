/*
 * Supplies the insert statement for WorkName rows and binds a WorkNameRecord's name and
 * work_spec_id to its two placeholders, writing SQL NULL for null fields.
 */
package unnamed;

public final class WorkNameInsertAdapter extends EntityInsertAdapter {
    @Override
    public final String createQuery() {
        // OR IGNORE makes a row that breaks a table constraint be skipped without error instead of
        // failing the insert.
        return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        WorkNameRecord workNameRecord = (WorkNameRecord) entity;
        String name = workNameRecord.name;
        if (name == null) {
            // Bind indices are 1-based and follow the placeholder order: 1 is name, 2 is
            // work_spec_id.
            statement.bindNull(1);
        } else {
            statement.bindText(1, name);
        }
        String workSpecId = workNameRecord.workSpecId;
        if (workSpecId == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, workSpecId);
        }
    }

    public WorkNameInsertAdapter(AppDatabase database) {
        super(database);
    }
}
