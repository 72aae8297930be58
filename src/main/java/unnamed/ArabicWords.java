/*
 * Holds static Arabic word lists split by role (units, tens, hundreds and four forms of scale
 * words), so a number speller can pick a word by index. Each list's index rule is given on that
 * list: unitWords is indexed by the value itself (13 reads index 13), hundredWords by the hundreds
 * digit (300 reads index 3), and tensWords by the tens digit minus 2 (45 reads index 2).
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The Arabic number words ValueHolder.numberToWords reads. The lists are filled once, when the
 * class is first used, so a caller need not construct it first. Scale lists are indexed by
 * block: 0 units, 1 thousands, 2 millions, 3 billions.
 */
public final class ArabicWords {

    /** 0 to 19. */
    public static final ArrayList unitWords = new ArrayList<>(Arrays.asList(
            "", "واحد", "اثنان", "ثلاثة", "أربعة", "خمسة", "ستة", "سبعة", "ثمانية", "تسعة",
            "عشرة", "أحد عشر", "اثنا عشر", "ثلاثة عشر", "أربعة عشر", "خمسة عشر", "ستة عشر",
            "سبعة عشر", "ثمانية عشر", "تسعة عشر"));
    /** 20 to 90; the index is the tens digit minus 2. */
    public static final ArrayList tensWords = new ArrayList<>(Arrays.asList(
            "عشرون", "ثلاثون", "أربعون", "خمسون", "ستون", "سبعون", "ثمانون", "تسعون"));
    /** 0 to 900 by hundreds. */
    public static final ArrayList hundredWords = new ArrayList<>(Arrays.asList(
            "", "مائة", "مائتان", "ثلاثمائة", "أربعمائة", "خمسمائة", "ستمائة", "سبعمائة",
            "ثمانمائة", "تسعمائة"));
    /** 200 before a scale word. */
    public static final ArrayList twoHundredWords = new ArrayList<>(Arrays.asList("مائتا"));
    /**
     * Scale word for each block, using the block index given on the class: index 1 is the
     * thousands block and index 3 the billions block.
     */
    public static final ArrayList scaleWords = new ArrayList<>(Arrays.asList(
            "", "ألف", "مليون", "مليار"));
    /** Two of a scale. */
    public static final ArrayList dualScaleWords = new ArrayList<>(Arrays.asList(
            "", "ألفان", "مليونان", "ملياران"));
    /** Three to ten of a scale. */
    public static final ArrayList pluralScaleWords = new ArrayList<>(Arrays.asList(
            "", "آلاف", "ملايين", "مليارات"));
    /** Eleven or more of a scale, when lower words follow. */
    public static final ArrayList joinedScaleWords = new ArrayList<>(Arrays.asList(
            "", "ألفاً", "مليوناً", "ملياراً"));
}
