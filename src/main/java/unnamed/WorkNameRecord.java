/*
 * Two public mutable fields, both null until assigned.
 */
package unnamed;

/**
 * One row of the WorkName table: a name given to a piece of work.
 */
public final class WorkNameRecord {
    public String name;
    public String workSpecId;
}
