/*
 * Static helpers that build text elements, pipeline cells and tables, join strings through
 * StringBuilder, fill collections, and map small integer codes to constant names. The methods
 * share no state and can be called in any order. Several table helpers add a finished cell to a
 * Stage and hand back a fresh Pipeline or Stage, so a caller can move straight on to the next
 * cell. The name lookups return the literal text "null" for a code they do not know, while a few
 * checks throw NullPointerException instead.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Shared helpers for building strings, collections and pipeline parts, plus enum name lookups.
 */
public final class StringHelpers {

  /** Constructs every item in order; only the last one is returned. */
  public static TextElement createText(String first, String second) {
    new TextElement(first);
    return new TextElement(second);
  }

  /** Constructs every item in order; only the last one is returned. */
  public static TextElement createTextTriple(String first, String second, String third) {
    new TextElement(first);
    new TextElement(second);
    return new TextElement(third);
  }

  /** Constructs every item in order; only the last one is returned. */
  public static TextElement createTextQuad(String first, String second, String third, String fourth) {
    new TextElement(first);
    new TextElement(second);
    new TextElement(third);
    return new TextElement(fourth);
  }

  /**
   * Returns a new Pipeline with only the run direction set; every other setting keeps what the
   * Pipeline constructor gives it.
   */
  public static Pipeline newCell(int runDirection) {
    Pipeline pipeline = new Pipeline();
    pipeline.setRunDirection(runDirection);
    return pipeline;
  }

  /**
   * Same as newCell, but also sets the padding after the run direction.
   */
  public static Pipeline newPaddedCell(int runDirection, float padding) {
    Pipeline pipeline = new Pipeline();
    pipeline.setRunDirection(runDirection);
    pipeline.setPadding(padding);
    return pipeline;
  }

  /**
   * Adds the paragraph to pipeline and the cell to table, then returns a fresh Pipeline
   * rather than either argument.
   */
  public static Pipeline addAndNewCell(Pipeline pipeline, Filter filter, Stage table, Pipeline cell) {
    // The filter goes into pipeline and the cell into table; neither argument is returned, so
    // callers must keep their own references if they still need them.
    pipeline.addElement(filter);
    table.addCell(cell);
    return new Pipeline();
  }

  /**
   * Only adds cell to table; the returned Pipeline wraps innerTable.
   */
  public static Pipeline addAndWrap(Stage table, Pipeline cell, Stage innerTable) {
    // innerTable is not added to table here; it only becomes the content of the returned Pipeline.
    table.addCell(cell);
    return new Pipeline(innerTable);
  }

  /**
   * Adds cell to table and starts a new Stage with the given column count for the caller to fill
   * next.
   */
  public static Stage addAndNextTable(Stage table, Pipeline cell, int columns) {
    table.addCell(cell);
    return new Stage(columns);
  }

  public static String joinWithCapacity(int estimatedSize, String prefix, int value) {
    // estimatedSize only sizes the buffer, so longer output still grows it, and a negative size
    // throws NegativeArraySizeException. For example, (8, "id", 42) gives "id42".
    StringBuilder sb = new StringBuilder(estimatedSize);
    sb.append(prefix);
    sb.append(value);
    return sb.toString();
  }

  public static String appendString(Context context, int resId, StringBuilder dest) {
    // This changes the caller's builder, and the returned string is its whole contents, not just
    // the resource text.
    dest.append(context.getResources().getString(resId));
    return dest.toString();
  }

  public static String concatWithInt(String a, int b, String c) {
    // The int is appended in decimal, so ("a", 7, "b") gives "a7b".
    return new StringBuilder(a).append(b).append(c).toString();
  }

  public static String concat(String a, String b) {
    return new StringBuilder(a).append(b).toString();
  }

  public static String concatThree(String a, String b, String c) {
    return new StringBuilder(a).append(b).append(c).toString();
  }

  public static StringBuilder newBuilder(String value) {
    StringBuilder sb = new StringBuilder();
    // Returns the builder itself so callers can keep appending to it.
    return sb.append(value);
  }

  public static StringBuilder newBuilderPair(String a, String b) {
    StringBuilder sb = new StringBuilder();
    sb.append(a);
    return sb.append(b);
  }

  public static StringBuilder newBuilderFive(String a, String b, String c, String d, String e) {
    StringBuilder sb = new StringBuilder(a);
    sb.append(b);
    sb.append(c);
    sb.append(d);
    return sb.append(e);
  }

  public static ArrayList putAndCreateList(int key, HashMap map, ArrayList existing, int newCapacity, String firstValue) {
    // The existing list is stored under the boxed key and replaces any earlier list there; the
    // returned list is a new one holding only firstValue.
    map.put(key, existing);
    ArrayList list = new ArrayList<>(newCapacity);
    list.add(firstValue);
    return list;
  }

  public static void setBorder(int priority, Pipeline pipeline) {
    // Each call wraps the int in a new Priority and sets it on the pipeline.
    pipeline.setPriority(new Priority(priority));
  }

  public static void addAllStrings(HashSet set, String a, String b, String c, String d) {
    // HashSet drops duplicates, so the set grows by at most four entries.
    set.add(a);
    set.add(b);
    set.add(c);
    set.add(d);
  }

  public static String phoneValidationName(int code) {
    if (code == 1) { return "INVALID_COUNTRY_CODE"; }
    if (code == 2) { return "NOT_A_NUMBER"; }
    if (code == 3) { return "TOO_SHORT_AFTER_IDD"; }
    if (code == 4) { return "TOO_SHORT_NSN"; }
    if (code == 5) { return "TOO_LONG"; }
    // Any code other than 1 to 5 gives the four-letter string "null", not a null reference.
    return "null";
  }

  public static String transportName(int code) {
    if (code == 1) { return "TLS"; }
    if (code == 2) { return "PLAINTEXT"; }
    return "null";
  }

  public static String directionName(int code) {
    if (code == 1) { return "INBOUND"; }
    if (code == 2) { return "OUTBOUND"; }
    return "null";
  }

  public static String workRequestName(int code) {
    if (code == 1) { return "RUN_AS_NON_EXPEDITED_WORK_REQUEST"; }
    if (code == 2) { return "DROP_WORK_REQUEST"; }
    return "null";
  }

  public static String phoneSourceName(int code) {
    if (code == 1) { return "FROM_NUMBER_WITH_PLUS_SIGN"; }
    if (code == 2) { return "FROM_NUMBER_WITH_IDD"; }
    if (code == 3) { return "FROM_NUMBER_WITHOUT_PLUS_SIGN"; }
    if (code == 4) { return "FROM_DEFAULT_COUNTRY"; }
    if (code == 5) { return "UNSPECIFIED"; }
    return "null";
  }

  /**
   * Checks if a flag bit is set in a bitmask; bit positions start at 1.
   */
  public static final boolean hasFlag(int bitPosition, int bitmask) {
    if (bitPosition == 0) {
      // Position 0 names no bit, so it fails with NullPointerException.
      throw null;
    }
    // Subtraction binds before the shift, and the shift binds before &, so this is (1 <<
    // (bitPosition - 1)) & bitmask. For position 3 and mask 6, 4 & 6 is 4, which gives true.
    return (1 << bitPosition - 1 & bitmask) != 0;
  }

  /**
   * Returns true for the codes 1 to 4; any other code fails with a NullPointerException.
   */
  public static boolean isKnownCode(int code) {
    switch (code) {
      case 1:
        return true;
      case 2:
        return true;
      case 3:
        return true;
      case 4:
        return true;
    }
    throw null;
  }

  /**
   * Always fails with a NullPointerException.
   */
  public static void throwUnsupported(int position, int c, Class<?> type) {
    throw null;
  }

  /**
   * Always fails with a NullPointerException.
   */
  public static void failNull(Object obj) {
    throw null;
  }

  /**
   * Always fails with a NullPointerException.
   */
  public static void failWithArgs(Object obj, int uvar, int tag, int ix) {
    throw null;
  }

  public static String jsonTokenName(int ordinal) {
    // Codes start at 1, so 0 and anything above 10 return "null".
    switch (ordinal) {
      case 1:
        return "BEGIN_ARRAY";
      case 2:
        return "END_ARRAY";
      case 3:
        return "BEGIN_OBJECT";
      case 4:
        return "END_OBJECT";
      case 5:
        return "NAME";
      case 6:
        return "STRING";
      case 7:
        return "NUMBER";
      case 8:
        return "BOOLEAN";
      case 9:
        return "NULL";
      case 10:
        return "END_DOCUMENT";
    }
    return "null";
  }

  public static String sectionName(int ordinal) {
    // Only 1 and 2 are named here; any other ordinal gives "null".
    switch (ordinal) {
      case 1:
        return "HEADER";
      case 2:
        return "BODY";
    }
    return "null";
  }
}
