/*
 * Immutable value object for one Drive backup: every field is public and final and is set once in
 * the constructor.
 */
package unnamed;

/**
 * One backup found on Google Drive. The date, time and the two extra parts are cut from the file
 * name by DriveTaskListener and are empty when the name is too short for them.
 */
public final class BackupFile {
    public final String id;
    public final String name;
    public final String type;
    public final String time;
    public final String date;
    public final String part3;
    public final String part4;

    /**
     * Arguments come in field order, so time is passed before date here.
     */
    public BackupFile(String id, String name, String type, String time, String date, String part3, String part4) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.time = time;
        this.date = date;
        this.part3 = part3;
        this.part4 = part4;
    }
}
