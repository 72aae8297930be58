/*
 * Builds a receipt PDF for one account transaction at a given path. createPdf stores the context
 * and the first data row in static fields and reads the shop profile from the "userInfo"
 * preferences. It then writes a three-column header, one receipt body chosen by the row's type
 * column, a timestamped footer and an optional note, closes the file and calls the listener. The
 * four receipt builders and amountInWords read their data from those static fields rather than
 * from parameters, so they rely on createPdf having set firstRow and context first. Each receipt
 * body is a one-column outer table filled band by band.
 */
package com.valvoRo.sajal.AllAcountes;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.valvoRo.sajal.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.AccountDatabase;
import unnamed.AccessManager;
import unnamed.Color2;
import unnamed.CursorUtil;
import unnamed.Filter;
import unnamed.HeaderFooterEvent;
import unnamed.ImageElement;
import unnamed.LogoLoader;
import unnamed.NodeWriter;
import unnamed.PageRectangle;
import unnamed.PageSizes;
import unnamed.PdfBaseFont;
import unnamed.PdfDocument;
import unnamed.PdfException;
import unnamed.PdfFontSpec;
import unnamed.Pipeline;
import unnamed.Priority;
import unnamed.Stage;
import unnamed.StringHelpers;
import unnamed.TextElement;
import unnamed.ValueHolder;

/**
 * Every member is static. One createPdf call's context, rows, profile strings, logo and titleStyle
 * stay in place until the next call replaces them, and the receipt builders and amountInWords
 * always read whatever the latest call stored.
 */
public final class AccountPdfGenerator {

    /**
     * Created from the context in each createPdf call. It is consulted only after the receipt
     * body: a subscription type of 4 suppresses the note at the end, whatever the row count.
     */
    public static AccessManager pdfHelper;
    /**
     * Receives the raw list passed to createPdf as a reference, with no element type check. Only
     * element 0 is read in this class, through firstRow.
     */
    public static List<String[]> rows;
    /**
     * The row that feeds every receipt. The indices used are 0 (name cell), 2 (date), 4 (amount,
     * must parse as BigDecimal), 7 (number shown next to the date), 9 (currency text), 10 (details
     * text) and 11 (receipt type, "1" to "4").
     */
    public static String[] firstRow;
    /**
     * Set at the start of createPdf. Every builder uses it for string resources, and so do
     * amountInWords' callers and the header event, so none of them can run before createPdf has
     * assigned it.
     */
    public static Context context;
    /**
     * userName and phone are filled from preferences in createPdf and printed in the Arabic header
     * column. The same phone string is also printed in the English column.
     */
    public static String userName;
    public static String phone;
    /**
     * shopAddress is replaced by a country-based Arabic text when the saved value contains a fixed
     * Arabic word. shopAddressEnglish is replaced by a country name only when it is empty.
     */
    public static String shopAddress;
    public static String shopAddressEnglish;
    /**
     * Falls back to a fixed English name when nothing is saved, so the English header column
     * always has a name line.
     */
    public static String userNameEnglish;
    /**
     * The bitmap drawn in the middle header column: the one LogoLoader returns, or the bundled
     * drawable when that is null.
     */
    public static Bitmap logo;

    /**
     * Green marks the eshare total and amount and the type 1 amount. Blue marks labels, names and
     * the titles of types 1 and 2. Red marks dates, numbers, the titles of types 3 and 4, the type
     * 3 and 4 amounts and the note.
     */
    public static final Color2 greenColor = new Color2(Color.parseColor("#00C853"));
    public static final Color2 blueColor = new Color2(Color.parseColor("#2962FF"));
    /**
     * Assigned in the static block. whiteColor fills the title cell background in every receipt.
     */
    public static final Color2 redColor;
    public static final Color2 whiteColor;

    /**
     * Shared formatter for every displayed amount. It groups digits with ',', uses '.' as decimal
     * point and keeps at most three fraction digits by default, so a BigDecimal of 1234.5 prints
     * "1,234.5" and 1.23456 prints "1.235".
     */
    public static final NumberFormat numberFormat;

    /**
     * Stays null when the font file cannot be read or parsed, because the static block only prints
     * the exception; every style built from it then carries a null font.
     */
    public static final PdfBaseFont font;

    public static final PdfFontSpec headerStyle;
    public static final PdfFontSpec textStyle;
    /**
     * Not final because createPdf replaces it before each receipt: blue for types 1 and 2, red for
     * types 3 and 4. The red value from the static block only applies if a builder runs without
     * createPdf choosing one first.
     */
    public static PdfFontSpec titleStyle;

    static {
        Color.parseColor("#d8a147");
        redColor = new Color2(Color.parseColor("#D50000"));
        whiteColor = new Color2(Color.parseColor("#ffffff"));
        Color.parseColor("#323232");
        // Fixed to US English so the '.' and ',' that amountInWords splits on and strips are the
        // characters actually produced, whatever the device locale.
        numberFormat = NumberFormat.getInstance(new Locale("en", "US"));
        PdfBaseFont loadedFont = null;
        try {
            String fontPath = "assets/fonts/arial.ttf";
            // Identity-H is the PDF horizontal identity encoding, which lets the embedded font
            // address glyphs beyond a one-byte code page, as the Arabic text here needs.
            loadedFont = PdfBaseFont.createFont(fontPath, "Identity-H", false, false);
        } catch (PdfException | IOException e) {
            e.printStackTrace();
        }
        // Assigned once, after the try, because a final field must receive exactly one value on
        // every path; on failure that value is null.
        font = loadedFont;

        // headerStyle (16) sets the shop name in both header columns and textStyle (12) the
        // address and phone lines; titleStyle starts at 22 in red and is replaced per receipt.
        headerStyle = new PdfFontSpec(font, 16.0F, 1, null);
        textStyle = new PdfFontSpec(font, 12.0F, 0, null);
        titleStyle = new PdfFontSpec(font, 22.0F, 1, redColor);
    }

    // Spells out an amount in Arabic words followed by the currency name.
    private static String amountInWords(String amount) {
        // Normalises the amount before splitting. For "-1234.5", BigDecimal formats to "-1,234.5",
        // the minus is removed, trim leaves it unchanged and the commas go, giving "1234.5".
        // Rounding to three fraction digits also happens here, so "1.23456" becomes "1.235".
        String amountToSayString = numberFormat.format(new BigDecimal(amount)).replace("-", "").trim().replace(",", "");

        String narration;
        // A dot survives only when the formatted value has a fractional part. "100.00" formats as
        // "100" and takes the whole-number branch, while "100.50" formats as "100.5" and splits
        // into "100" and "5".
        if (amountToSayString.contains(".")) {
            // parseInt on either part throws NumberFormatException once the integer part passes
            // 2147483647. It also drops leading zeros, so a fraction written "05" is read as 5;
            // fractionZeros spells those zeros before it, and "10.05" reads "zero five", not "five".
            int indexDot = amountToSayString.indexOf('.');
            String number1 = amountToSayString.substring(0, indexDot);
            String number2 = amountToSayString.substring(indexDot + 1);
            // Keeps only the leading zeros of the fraction and turns each into the Arabic zero
            // word plus a space. For "1.005" the fraction "005" keeps "00" and yields two zero
            // words; a fraction of "5" yields an empty string.
            String fractionZeros = number2.replaceAll("[1-9].*", "").replace("0", "صفر ");
            // When both parts are above 2, both go to ValueHolder.numberToWords as their original
            // strings. For "12.75" the result is the words for 12, the currency text from
            // firstRow[9], the separator word, the words for 75 and the closing phrase.
            if (Integer.parseInt(number1) > 2 && Integer.parseInt(number2) > 2) {
                narration = ValueHolder.numberToWords(number1) + " " + firstRow[9] + " فاصلة "
                        + fractionZeros + ValueHolder.numberToWords(number2) + "  فقط لا غير ";
            } else {
                String narration1;
                String narration2;
                // Reached when either part is 2 or less, and each part is then handled on its own.
                // Values 1 and 2 use fixed Arabic words, 0 takes the escaped literal in the
                // default case, and a part above 2 still goes to numberToWords. For "0.5", number1
                // gives the case-0 literal and number2 gives numberToWords("5").
                if (Integer.parseInt(number1) <= 2) {
                    switch (Integer.parseInt(number1)) {
                        case 1:
                            narration1 = " واحد ";
                            break;
                        case 2:
                            narration1 = " اثنان ";
                            break;
                        default:
                            narration1 = " \u0635\u0640\u0640\u0641\u0640\u0640\u0631 ";
                            break;
                    }
                } else {
                    narration1 = ValueHolder.numberToWords(number1);
                }

                // For "3.01", number1 goes to numberToWords and number2 "01" parses to 1, which
                // takes the fixed word. fractionZeros then adds one zero word before it, so the
                // fraction reads as zero followed by one.
                if (Integer.parseInt(number2) <= 2) {
                    switch (Integer.parseInt(number2)) {
                        case 0:
                            narration2 = " \u0635\u0640\u0640\u0641\u0640\u0640\u0631 ";
                            break;
                        case 1:
                            narration2 = " واحد ";
                            break;
                        case 2:
                            narration2 = " اثنان ";
                            break;
                        default:
                            narration2 = " ";
                            break;
                    }
                } else {
                    narration2 = ValueHolder.numberToWords(number2);
                }
                // Keeps the same order as the first branch: integer words, currency text,
                // separator word, leading-zero words, fraction words and closing phrase.
                narration = narration1 + " " + firstRow[9] + " فاصلة " + fractionZeros + narration2 + "  فقط لا غير ";
            }
        } else {
            // Whole amounts above 2 go to numberToWords, with two spaces before the currency text;
            // "-1,000.00" arrives here as "1000". Because the sign was removed, anything at or
            // below 2 is 0, 1 or 2: 1 and 2 get fixed words and 0 falls to the default.
            if (Integer.parseInt(amountToSayString) > 2) {
                narration = ValueHolder.numberToWords(amountToSayString) + "  " + firstRow[9];
            } else {
                switch (Integer.parseInt(amountToSayString)) {
                    case 1:
                        narration = " واحد   " + firstRow[9];
                        break;
                    case 2:
                        narration = " اثنان   " + firstRow[9];
                        break;
                    default:
                        narration = " صفر   " + firstRow[9];
                        break;
                }
            }
            // Only this branch appends the closing phrase afterwards. Both fractional branches
            // already end with it, so adding it in one place must not duplicate it in the other.
            narration = narration + "  فقط لا غير ";
        }
        return CursorUtil.join(narration, "");
    }

    // ---------------------------------------------------------------------
    // receipts
    // ---------------------------------------------------------------------
    public static void addEshareReceipt(PdfDocument pdfDocument) throws PdfException {
        // Writes the type 2 receipt as eight bands stacked in this one-column table: title, name,
        // message, labels, values, amount in words, statement label and details. All text comes
        // from firstRow and context resources. Nothing reaches the document until the last line,
        // when the finished table is added in one call.
        Stage receiptTable = new Stage(1);
        Pipeline receiptDefault = receiptTable.defaultCell;
        receiptDefault.border = 15;
        StringHelpers.setBorder(0, receiptDefault);
        receiptTable.widthPercentage = 100.0F;
        Stage titleTable = new Stage(5);
        titleTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, titleTable.defaultCell);
        // The relative widths add up to 5+1+7+1+5 = 19. The title column gets 7/19 (about 37%) of
        // the width, and the date and number columns get 5/19 (about 26%) each. The array length
        // must stay equal to the 5 columns given to the Stage.
        titleTable.setColumnWidths(new int[]{5, 1, 7, 1, 5});
        PdfFontSpec styleDate = new PdfFontSpec(font, 13.0F, 0, redColor);
        Pipeline dateCol = StringHelpers.newCell(3);
        dateCol.column.alignment = 1;
        dateCol.setPadding(10.0F);
        dateCol.useBorderPadding();
        dateCol.border = 0;
        StringHelpers.setBorder(0, dateCol);
        dateCol.column.useAscender = true;
        // The date comes from firstRow[2], with spaces around the localized label; the other
        // builders repeat this layout with small spacing differences.
        String dateText = CursorUtil.concat(new StringBuilder(" ").append(context.getResources().getString(R.string.date)).append(" "),
                firstRow[2], " ");
        Filter txtDate = new Filter(dateText, styleDate);
        txtDate.alignment = 1;
        // addAndNewCell receives the configured date cell with its paragraph and the title table,
        // and returns another cell that is added to the same table right after. The explicit
        // addCell calls in this band follow the order date, title, blank.
        Pipeline dateSpacer = StringHelpers.addAndNewCell(dateCol, txtDate, titleTable, dateCol);
        dateSpacer.border = 0;
        titleTable.addCell(dateSpacer);
        Pipeline titleCell = new Pipeline();
        titleCell.setRunDirection(3);
        titleCell.column.alignment = 1;
        titleCell.setPadding(10.0F);
        titleCell.border = 0;
        StringHelpers.setBorder(1, titleCell);
        titleCell.backgroundColor = whiteColor;
        titleCell.column.useAscender = true;
        // The title is drawn with titleStyle, so its colour follows the style createPdf picked
        // just before the call (blue for this type). Only the title cell in this band gets
        // setRunDirection(3).
        String titleText = StringHelpers.appendString(context, R.string.sand_eshare_daen, new StringBuilder(""));
        Filter titleParagraph = new Filter(titleText, titleStyle);
        titleParagraph.alignment = 1;
        titleCell.addElement(titleParagraph);
        titleTable.addCell(titleCell);
        Pipeline blankCell = new Pipeline(new TextElement(""));
        blankCell.border = 0;
        titleTable.addCell(blankCell);
        PdfFontSpec styleNumber = new PdfFontSpec(font, 13.0F, 0, redColor);
        Pipeline numberCol = StringHelpers.newCell(3);
        numberCol.column.alignment = 1;
        numberCol.useBorderPadding();
        numberCol.setPadding(10.0F);
        numberCol.border = 0;
        StringHelpers.setBorder(0, numberCol);
        numberCol.column.useAscender = true;
        String numberText = CursorUtil.concat(new StringBuilder(" ").append(context.getResources().getString(R.string.acount_number)).append(" "),
                firstRow[7], " ");
        Filter txtNumber = new Filter(numberText, styleNumber);
        txtNumber.alignment = 1;
        Pipeline titleSpacer = StringHelpers.addAndNewCell(numberCol, txtNumber, titleTable, numberCol);
        titleSpacer.verticalAlignment = 5;
        titleSpacer.paddingLeft = 5.0F;
        titleSpacer.paddingRight = 5.0F;
        titleSpacer.paddingTop = 1.0F;
        titleSpacer.setBorderWidthBottom(3.0F);
        titleSpacer.border = 0;
        // Band chaining: addAndWrap turns the finished band table into a row cell, and
        // addAndNextTable takes receiptTable plus that row and returns the table for the next band
        // with the requested column count. Every later band repeats this with its own row, and
        // only the final details row is added to receiptTable directly. Moving or removing a band
        // means rewiring which row goes into which call.
        Pipeline titleRow = StringHelpers.addAndWrap(titleTable, titleSpacer, titleTable);
        titleRow.border = 0;
        titleRow.useVariableBorders();
        titleRow.paddingLeft = 5.0F;
        titleRow.paddingTop = 1.0F;
        titleRow.paddingRight = 5.0F;
        Stage nameTable = StringHelpers.addAndNextTable(receiptTable, titleRow, 3);
        nameTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, nameTable.defaultCell);
        // The widths add up to 4+10+3 = 17, so the name from firstRow[0] gets 10/17 (about 59%) of
        // the width between the two label columns.
        nameTable.setColumnWidths(new int[]{4, 10, 3});
        PdfFontSpec styleRespected = new PdfFontSpec(font, 13.0F, 1, Color2.DARK);
        Pipeline respectedCell = StringHelpers.newCell(3);
        respectedCell.column.alignment = 1;
        respectedCell.setPadding(9.0F);
        respectedCell.border = 15;
        respectedCell.column.useAscender = true;
        // This receipt uses a literal Arabic label here, while the other receipts load
        // R.string.respected, so a change to that resource does not reach this receipt.
        Filter respectedParagraph = new Filter("المحترم ", styleRespected);
        respectedParagraph.alignment = 1;
        respectedCell.addElement(respectedParagraph);
        nameTable.addCell(respectedCell);
        PdfFontSpec styleName = new PdfFontSpec(font, 13.0F, 1, blueColor);
        Pipeline nameCell = StringHelpers.newPaddedCell(3, 9.0F);
        nameCell.border = 15;
        nameCell.column.useAscender = true;
        String nameText = CursorUtil.concat(new StringBuilder(), firstRow[0], "");
        nameCell.addElement(new Filter(nameText, styleName));
        nameTable.addCell(nameCell);
        PdfFontSpec styleMr = new PdfFontSpec(font, 13.0F, 1, Color2.DARK);
        Pipeline mrCell = StringHelpers.newPaddedCell(3, 9.0F);
        mrCell.border = 15;
        mrCell.column.useAscender = true;
        String mrText = StringHelpers.appendString(context, R.string.mr, new StringBuilder(" "));
        Filter mrParagraph = new Filter(mrText, styleMr);
        mrParagraph.alignment = 1;
        Pipeline nameSpacer = StringHelpers.addAndNewCell(mrCell, mrParagraph, nameTable, mrCell);
        nameSpacer.verticalAlignment = 0;
        nameSpacer.paddingLeft = 5.0F;
        nameSpacer.paddingRight = 5.0F;
        nameSpacer.paddingTop = 10.0F;
        nameSpacer.setBorderWidthBottom(0.0F);
        nameSpacer.border = 0;
        Pipeline nameRow = StringHelpers.addAndWrap(nameTable, nameSpacer, nameTable);
        nameRow.border = 0;
        nameRow.useVariableBorders();
        nameRow.useBorderPadding();
        nameRow.paddingLeft = 5.0F;
        nameRow.paddingTop = 10.0F;
        nameRow.paddingBottom = 0.0F;
        nameRow.paddingRight = 5.0F;
        // The message band is a single full-width column whose text comes from
        // R.string.eshare_for_client. Its row's bottom padding of 10 separates it from the label
        // band.
        Stage messageTable = StringHelpers.addAndNextTable(receiptTable, nameRow, 1);
        messageTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, messageTable.defaultCell);
        messageTable.setColumnWidths(new int[]{12});
        PdfFontSpec styleMessage = new PdfFontSpec(font, 13.0F, 1, Color2.DARK);
        Pipeline messageCell = StringHelpers.newCell(3);
        messageCell.column.alignment = 1;
        messageCell.setPadding(10.0F);
        messageCell.border = 15;
        messageCell.column.useAscender = true;
        String messageText = StringHelpers.appendString(context, R.string.eshare_for_client, new StringBuilder(""));
        Filter messageParagraph = new Filter(messageText, styleMessage);
        messageParagraph.alignment = 1;
        Pipeline messageSpacer = StringHelpers.addAndNewCell(messageCell, messageParagraph, messageTable, messageCell);
        messageSpacer.verticalAlignment = 0;
        messageSpacer.paddingLeft = 5.0F;
        messageSpacer.paddingRight = 5.0F;
        messageSpacer.paddingTop = 0.0F;
        messageSpacer.setBorderWidthBottom(0.0F);
        messageSpacer.border = 0;
        Pipeline messageRow = StringHelpers.addAndWrap(messageTable, messageSpacer, messageTable);
        messageRow.border = 0;
        messageRow.useVariableBorders();
        messageRow.useBorderPadding();
        messageRow.paddingLeft = 5.0F;
        messageRow.paddingTop = 0.0F;
        messageRow.paddingRight = 5.0F;
        messageRow.paddingBottom = 10.0F;
        Stage labelTable = StringHelpers.addAndNextTable(receiptTable, messageRow, 3);
        labelTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, labelTable.defaultCell);
        // Three equal widths (4/12 each) in both the label band and the value band below. Each
        // label therefore sits over its value in cell order: total, currency, amount.
        labelTable.setColumnWidths(new int[]{4, 4, 4});
        PdfFontSpec styleTotal = new PdfFontSpec(font, 13.0F, 1, blueColor);
        Pipeline totalCell = StringHelpers.newCell(3);
        totalCell.column.alignment = 1;
        totalCell.setPadding(6.0F);
        totalCell.border = 15;
        totalCell.column.useAscender = true;
        String totalText = context.getResources().getString(R.string.total);
        Filter totalParagraph = new Filter(totalText, styleTotal);
        totalParagraph.alignment = 1;
        totalCell.addElement(totalParagraph);
        labelTable.addCell(totalCell);
        PdfFontSpec styleCurrency = new PdfFontSpec(font, 13.0F, 1, blueColor);
        Pipeline currencyCell = StringHelpers.newCell(3);
        currencyCell.column.alignment = 1;
        currencyCell.setPadding(6.0F);
        currencyCell.border = 15;
        currencyCell.column.useAscender = true;
        String currencyText = StringHelpers.appendString(context, R.string.acaounte_curency, new StringBuilder(" "));
        Filter currencyParagraph = new Filter(currencyText, styleCurrency);
        currencyParagraph.alignment = 1;
        currencyCell.addElement(currencyParagraph);
        labelTable.addCell(currencyCell);
        PdfFontSpec styleAmountLabel = new PdfFontSpec(font, 13.0F, 1, blueColor);
        Pipeline amountLabelCell = StringHelpers.newPaddedCell(3, 6.0F);
        amountLabelCell.border = 15;
        amountLabelCell.column.useAscender = true;
        String amountLabelText = StringHelpers.appendString(context, R.string.acounte_amounte, new StringBuilder(" "));
        Filter amountLabelParagraph = new Filter(amountLabelText, styleAmountLabel);
        amountLabelParagraph.alignment = 1;
        Pipeline labelSpacer = StringHelpers.addAndNewCell(amountLabelCell, amountLabelParagraph, labelTable, amountLabelCell);
        labelSpacer.verticalAlignment = 0;
        labelSpacer.paddingLeft = 5.0F;
        labelSpacer.paddingRight = 5.0F;
        labelSpacer.paddingTop = 0.0F;
        labelSpacer.setBorderWidthBottom(0.0F);
        labelSpacer.border = 0;
        Pipeline labelRow = StringHelpers.addAndWrap(labelTable, labelSpacer, labelTable);
        labelRow.border = 0;
        labelRow.useVariableBorders();
        labelRow.useBorderPadding();
        labelRow.paddingLeft = 5.0F;
        labelRow.paddingTop = 0.0F;
        labelRow.paddingRight = 5.0F;
        // The value band mirrors the label band column for column. Changing one width array
        // without the other shifts values away from their labels.
        Stage valueTable = StringHelpers.addAndNextTable(receiptTable, labelRow, 3);
        valueTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, valueTable.defaultCell);
        valueTable.setColumnWidths(new int[]{4, 4, 4});
        PdfFontSpec styleTotalValue = new PdfFontSpec(font, 13.0F, 1, greenColor);
        Pipeline totalValueCell = StringHelpers.newCell(3);
        totalValueCell.column.alignment = 1;
        totalValueCell.setPadding(10.0F);
        totalValueCell.border = 15;
        totalValueCell.column.useAscender = true;
        // firstRow[4] must be a plain decimal string; anything BigDecimal rejects throws
        // NumberFormatException before the receipt is added. The minus sign is removed after
        // formatting, so "-2500.5" shows as "2,500.5". The total and amount cells both show this
        // same value.
        BigDecimal decimal = new BigDecimal(CursorUtil.concat(new StringBuilder(), firstRow[4], ""));
        String totalValueText = numberFormat.format(decimal).replace("-", "");
        Filter totalValueParagraph = new Filter(totalValueText, styleTotalValue);
        totalValueParagraph.alignment = 1;
        totalValueCell.addElement(totalValueParagraph);
        valueTable.addCell(totalValueCell);
        PdfFontSpec styleCurrencyValue = new PdfFontSpec(font, 13.0F, 1, Color2.DARK);
        Pipeline currencyValueCell = StringHelpers.newCell(3);
        currencyValueCell.column.alignment = 1;
        currencyValueCell.setPadding(10.0F);
        currencyValueCell.border = 15;
        currencyValueCell.column.useAscender = true;
        // The currency text in firstRow[9] is the same string that amountInWords places after the
        // integer words, so the two cells agree.
        String currencyValueText = CursorUtil.concat(new StringBuilder(), firstRow[9], "");
        Filter currencyValueParagraph = new Filter(currencyValueText, styleCurrencyValue);
        currencyValueParagraph.alignment = 1;
        currencyValueCell.addElement(currencyValueParagraph);
        valueTable.addCell(currencyValueCell);
        PdfFontSpec styleAmountValue = new PdfFontSpec(font, 13.0F, 1, greenColor);
        Pipeline amountValueCell = StringHelpers.newPaddedCell(3, 10.0F);
        amountValueCell.border = 15;
        amountValueCell.column.useAscender = true;
        String amountValue = CursorUtil.concat(new StringBuilder(), firstRow[4], "");
        String amountValueText = numberFormat.format(new BigDecimal(amountValue)).replace("-", "");
        Filter amountValueParagraph = new Filter(amountValueText, styleAmountValue);
        amountValueParagraph.alignment = 1;
        Pipeline valueSpacer = StringHelpers.addAndNewCell(amountValueCell, amountValueParagraph, valueTable, amountValueCell);
        valueSpacer.verticalAlignment = 0;
        valueSpacer.paddingLeft = 5.0F;
        valueSpacer.paddingRight = 5.0F;
        valueSpacer.paddingTop = 0.0F;
        valueSpacer.setBorderWidthBottom(0.0F);
        valueSpacer.border = 0;
        Pipeline valueRow = StringHelpers.addAndWrap(valueTable, valueSpacer, valueTable);
        valueRow.border = 0;
        valueRow.useBorderPadding();
        valueRow.useVariableBorders();
        valueRow.paddingLeft = 5.0F;
        valueRow.paddingTop = 0.0F;
        valueRow.paddingRight = 5.0F;
        valueRow.paddingBottom = 0.0F;
        // The amount-in-words band is the only one set at 15 points. Its row has 10 points of
        // padding above and below.
        Stage wordsTable = StringHelpers.addAndNextTable(receiptTable, valueRow, 1);
        wordsTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, wordsTable.defaultCell);
        wordsTable.setColumnWidths(new int[]{12});
        PdfFontSpec stylesds = new PdfFontSpec(font, 15.0F, 1, Color2.DARK);
        Pipeline wordsCell = StringHelpers.newCell(3);
        wordsCell.column.alignment = 1;
        wordsCell.setPadding(10.0F);
        wordsCell.border = 15;
        wordsCell.column.useAscender = true;
        // amountInWords parses firstRow[4] again. An integer part above Integer.MAX_VALUE, such as
        // 3000000000, fails there with NumberFormatException even though the BigDecimal cells
        // above accept it.
        String narration = amountInWords(firstRow[4]);
        Filter wordsParagraph = new Filter(narration, stylesds);
        wordsParagraph.alignment = 1;
        Pipeline wordsSpacer = StringHelpers.addAndNewCell(wordsCell, wordsParagraph, wordsTable, wordsCell);
        wordsSpacer.verticalAlignment = 0;
        wordsSpacer.paddingLeft = 5.0F;
        wordsSpacer.paddingRight = 5.0F;
        wordsSpacer.paddingTop = 0.0F;
        wordsSpacer.setBorderWidthBottom(0.0F);
        wordsSpacer.border = 0;
        Pipeline wordsRow = StringHelpers.addAndWrap(wordsTable, wordsSpacer, wordsTable);
        wordsRow.border = 0;
        wordsRow.paddingLeft = 5.0F;
        wordsRow.useVariableBorders();
        wordsRow.useBorderPadding();
        wordsRow.paddingTop = 10.0F;
        wordsRow.paddingRight = 5.0F;
        wordsRow.paddingBottom = 10.0F;
        // The statement label gets its own full-width band. With a single column, the {12} width
        // array gives 100% whatever its value.
        Stage statementTable = StringHelpers.addAndNextTable(receiptTable, wordsRow, 1);
        statementTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, statementTable.defaultCell);
        statementTable.setColumnWidths(new int[]{12});
        PdfFontSpec styleStatement = new PdfFontSpec(font, 13.0F, 1, blueColor);
        Pipeline statementCell = StringHelpers.newCell(3);
        statementCell.column.alignment = 1;
        statementCell.setPadding(10.0F);
        statementCell.border = 15;
        statementCell.column.useAscender = true;
        String statementText = StringHelpers.appendString(context, R.string.statment, new StringBuilder(""));
        Filter statementParagraph = new Filter(statementText, styleStatement);
        statementParagraph.alignment = 1;
        Pipeline statementSpacer = StringHelpers.addAndNewCell(statementCell, statementParagraph, statementTable, statementCell);
        statementSpacer.verticalAlignment = 0;
        statementSpacer.paddingLeft = 5.0F;
        statementSpacer.paddingRight = 5.0F;
        statementSpacer.paddingTop = 5.0F;
        statementSpacer.setBorderWidthBottom(0.0F);
        statementSpacer.border = 0;
        Pipeline statementRow = StringHelpers.addAndWrap(statementTable, statementSpacer, statementTable);
        statementRow.border = 0;
        statementRow.useBorderPadding();
        statementRow.useVariableBorders();
        statementRow.paddingLeft = 5.0F;
        statementRow.paddingTop = 5.0F;
        statementRow.paddingRight = 5.0F;
        statementRow.paddingBottom = 0.0F;
        // The details text from firstRow[10] closes the receipt; its row has 5 points of bottom
        // padding.
        Stage detailsTable = StringHelpers.addAndNextTable(receiptTable, statementRow, 1);
        detailsTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, detailsTable.defaultCell);
        detailsTable.setColumnWidths(new int[]{12});
        PdfFontSpec styleDetails = new PdfFontSpec(font, 13.0F, 1, Color2.DARK);
        Pipeline detailsCell = StringHelpers.newCell(3);
        detailsCell.column.alignment = 1;
        detailsCell.setPadding(8.0F);
        detailsCell.border = 15;
        detailsCell.column.useAscender = true;
        String detailsText = CursorUtil.concat(new StringBuilder(), firstRow[10], "");
        Filter detailsParagraph = new Filter(detailsText, styleDetails);
        detailsParagraph.alignment = 1;
        Pipeline detailsSpacer = StringHelpers.addAndNewCell(detailsCell, detailsParagraph, detailsTable, detailsCell);
        detailsSpacer.verticalAlignment = 0;
        detailsSpacer.paddingLeft = 5.0F;
        detailsSpacer.paddingRight = 5.0F;
        detailsSpacer.paddingTop = 0.0F;
        detailsSpacer.setBorderWidthBottom(0.0F);
        detailsSpacer.border = 0;
        Pipeline detailsRow = StringHelpers.addAndWrap(detailsTable, detailsSpacer, detailsTable);
        detailsRow.border = 0;
        detailsRow.useBorderPadding();
        detailsRow.paddingLeft = 5.0F;
        detailsRow.paddingTop = 0.0F;
        detailsRow.paddingRight = 5.0F;
        detailsRow.paddingBottom = 5.0F;
        // The details row ends the chain, so it is added to receiptTable directly instead of
        // through addAndNextTable. Because the outer table is added only on the next line, an
        // exception in any earlier band leaves no part of this receipt in the document.
        receiptTable.addCell(detailsRow);
        pdfDocument.add(receiptTable);
    }

    public static void addSaRefReceipt(PdfDocument pdfDocument) throws PdfException {
        // Writes the type 3 receipt. Compared with the type 2 layout it has no message band, and
        // its label and value bands have two columns (currency and amount, no total). The amount
        // is red, and the details text shares its band with a reason label instead of following a
        // separate statement band. The outer default border is 0 here rather than 15.
        Stage receiptTable = new Stage(1);
        Pipeline receiptDefault = receiptTable.defaultCell;
        receiptDefault.border = 0;
        StringHelpers.setBorder(0, receiptDefault);
        receiptTable.widthPercentage = 100.0F;
        Stage titleTable = new Stage(5);
        titleTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, titleTable.defaultCell);
        titleTable.setColumnWidths(new int[]{5, 1, 7, 1, 5});
        PdfFontSpec styleDate = new PdfFontSpec(font, 13.0F, 0, redColor);
        Pipeline dateCol = StringHelpers.newCell(3);
        dateCol.column.alignment = 1;
        dateCol.setPadding(10.0F);
        dateCol.useBorderPadding();
        dateCol.border = 0;
        StringHelpers.setBorder(0, dateCol);
        // Unlike the type 2 builder, the date and number cells here also get a border width of 1.
        dateCol.borderWidth = 1.0F;
        dateCol.column.useAscender = true;
        String dateText = CursorUtil.concat(new StringBuilder(" ").append(context.getResources().getString(R.string.date)).append(" "),
                firstRow[2], " ");
        Filter txtDate = new Filter(dateText, styleDate);
        txtDate.alignment = 1;
        Pipeline dateSpacer = StringHelpers.addAndNewCell(dateCol, txtDate, titleTable, dateCol);
        dateSpacer.border = 0;
        titleTable.addCell(dateSpacer);
        Pipeline titleCell = new Pipeline();
        titleCell.setRunDirection(3);
        titleCell.column.alignment = 1;
        titleCell.setPadding(10.0F);
        titleCell.border = 0;
        StringHelpers.setBorder(1, titleCell);
        titleCell.backgroundColor = whiteColor;
        titleCell.column.useAscender = true;
        String titleText = StringHelpers.appendString(context, R.string.sand_saref, new StringBuilder(" "));
        Filter titleParagraph = new Filter(titleText, titleStyle);
        titleParagraph.alignment = 1;
        titleCell.addElement(titleParagraph);
        titleTable.addCell(titleCell);
        Pipeline blankCell = new Pipeline(new TextElement(""));
        blankCell.border = 0;
        titleTable.addCell(blankCell);
        PdfFontSpec styleNumber = new PdfFontSpec(font, 13.0F, 0, redColor);
        Pipeline numberCol = StringHelpers.newCell(3);
        numberCol.column.alignment = 1;
        numberCol.useBorderPadding();
        numberCol.setPadding(10.0F);
        numberCol.border = 0;
        StringHelpers.setBorder(0, numberCol);
        numberCol.borderWidth = 1.0F;
        numberCol.column.useAscender = true;
        // The number label comes from R.string.sand_number rather than the account-number label,
        // and no trailing space follows firstRow[7].
        String numberText = CursorUtil.concat(new StringBuilder(" ").append(context.getResources().getString(R.string.sand_number)).append(" "),
                firstRow[7], "");
        Filter txtNumber = new Filter(numberText, styleNumber);
        txtNumber.alignment = 1;
        Pipeline titleSpacer = StringHelpers.addAndNewCell(numberCol, txtNumber, titleTable, numberCol);
        titleSpacer.verticalAlignment = 5;
        titleSpacer.paddingLeft = 5.0F;
        titleSpacer.paddingRight = 5.0F;
        titleSpacer.paddingTop = 1.0F;
        titleSpacer.setBorderWidthBottom(3.0F);
        titleSpacer.border = 0;
        Pipeline titleRow = StringHelpers.addAndWrap(titleTable, titleSpacer, titleTable);
        titleRow.border = 0;
        titleRow.useVariableBorders();
        titleRow.paddingLeft = 5.0F;
        titleRow.paddingTop = 1.0F;
        titleRow.paddingRight = 5.0F;
        Stage nameTable = StringHelpers.addAndNextTable(receiptTable, titleRow, 3);
        nameTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, nameTable.defaultCell);
        // The widths add up to 4+9+2 = 15, so the name column gets 9/15 = 60% of the width.
        nameTable.setColumnWidths(new int[]{4, 9, 2});
        PdfFontSpec styleRespected = new PdfFontSpec(font, 13.0F, 1, Color2.DARK);
        Pipeline respectedCell = StringHelpers.newCell(3);
        respectedCell.column.alignment = 1;
        respectedCell.setPadding(10.0F);
        respectedCell.border = 15;
        respectedCell.column.useAscender = true;
        String respectedText = StringHelpers.appendString(context, R.string.respected, new StringBuilder(" "));
        Filter respectedParagraph = new Filter(respectedText, styleRespected);
        respectedParagraph.alignment = 1;
        respectedCell.addElement(respectedParagraph);
        nameTable.addCell(respectedCell);
        PdfFontSpec styleName = new PdfFontSpec(font, 13.0F, 1, blueColor);
        Pipeline nameCell = StringHelpers.newPaddedCell(3, 10.0F);
        nameCell.border = 15;
        nameCell.column.useAscender = true;
        String nameText = CursorUtil.concat(new StringBuilder(), firstRow[0], "");
        nameCell.addElement(new Filter(nameText, styleName));
        nameTable.addCell(nameCell);
        PdfFontSpec styleMr = new PdfFontSpec(font, 13.0F, 1, Color2.DARK);
        Pipeline mrCell = StringHelpers.newPaddedCell(3, 10.0F);
        mrCell.border = 15;
        mrCell.column.useAscender = true;
        String mrText = StringHelpers.appendString(context, R.string.mr, new StringBuilder("  "));
        Filter mrParagraph = new Filter(mrText, styleMr);
        mrParagraph.alignment = 1;
        Pipeline nameSpacer = StringHelpers.addAndNewCell(mrCell, mrParagraph, nameTable, mrCell);
        nameSpacer.verticalAlignment = 0;
        nameSpacer.paddingLeft = 5.0F;
        nameSpacer.paddingRight = 5.0F;
        nameSpacer.paddingTop = 10.0F;
        nameSpacer.setBorderWidthBottom(0.0F);
        nameSpacer.border = 0;
        Pipeline nameRow = StringHelpers.addAndWrap(nameTable, nameSpacer, nameTable);
        nameRow.border = 0;
        nameRow.useVariableBorders();
        nameRow.useBorderPadding();
        nameRow.paddingLeft = 5.0F;
        nameRow.paddingTop = 10.0F;
        nameRow.paddingBottom = 10.0F;
        nameRow.paddingRight = 5.0F;
        Stage labelTable = StringHelpers.addAndNextTable(receiptTable, nameRow, 2);
        labelTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, labelTable.defaultCell);
        // Two equal widths give the currency and amount labels half the width each. The value band
        // below repeats {4, 4}, so the values line up under their labels.
        labelTable.setColumnWidths(new int[]{4, 4});
        PdfFontSpec styleCurrency = new PdfFontSpec(font, 13.0F, 1, blueColor);
        Pipeline currencyCell = StringHelpers.newCell(3);
        currencyCell.column.alignment = 1;
        currencyCell.setPadding(6.0F);
        currencyCell.border = 15;
        currencyCell.column.useAscender = true;
        String currencyText = StringHelpers.appendString(context, R.string.acaounte_curency, new StringBuilder("  "));
        Filter currencyParagraph = new Filter(currencyText, styleCurrency);
        currencyParagraph.alignment = 1;
        currencyCell.addElement(currencyParagraph);
        labelTable.addCell(currencyCell);
        PdfFontSpec styleAmountLabel = new PdfFontSpec(font, 13.0F, 1, blueColor);
        Pipeline amountLabelCell = StringHelpers.newPaddedCell(3, 6.0F);
        amountLabelCell.border = 15;
        amountLabelCell.column.useAscender = true;
        String amountLabelText = StringHelpers.appendString(context, R.string.amounte_for_you, new StringBuilder("  "));
        Filter amountLabelParagraph = new Filter(amountLabelText, styleAmountLabel);
        amountLabelParagraph.alignment = 1;
        Pipeline labelSpacer = StringHelpers.addAndNewCell(amountLabelCell, amountLabelParagraph, labelTable, amountLabelCell);
        labelSpacer.verticalAlignment = 0;
        labelSpacer.paddingLeft = 5.0F;
        labelSpacer.paddingRight = 5.0F;
        labelSpacer.paddingTop = 0.0F;
        labelSpacer.setBorderWidthBottom(0.0F);
        labelSpacer.border = 0;
        Pipeline labelRow = StringHelpers.addAndWrap(labelTable, labelSpacer, labelTable);
        labelRow.border = 0;
        labelRow.useVariableBorders();
        labelRow.useBorderPadding();
        labelRow.paddingLeft = 5.0F;
        labelRow.paddingTop = 0.0F;
        labelRow.paddingRight = 5.0F;
        Stage valueTable = StringHelpers.addAndNextTable(receiptTable, labelRow, 2);
        valueTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, valueTable.defaultCell);
        valueTable.setColumnWidths(new int[]{4, 4});
        PdfFontSpec styleCurrencyValue = new PdfFontSpec(font, 13.0F, 1, Color2.DARK);
        Pipeline currencyValueCell = StringHelpers.newCell(3);
        currencyValueCell.column.alignment = 1;
        currencyValueCell.setPadding(10.0F);
        currencyValueCell.border = 15;
        currencyValueCell.column.useAscender = true;
        String currencyValueText = CursorUtil.concat(new StringBuilder(), firstRow[9], "");
        Filter currencyValueParagraph = new Filter(currencyValueText, styleCurrencyValue);
        currencyValueParagraph.alignment = 1;
        currencyValueCell.addElement(currencyValueParagraph);
        valueTable.addCell(currencyValueCell);
        PdfFontSpec styleAmountValue = new PdfFontSpec(font, 13.0F, 1, redColor);
        Pipeline amountValueCell = StringHelpers.newPaddedCell(3, 10.0F);
        amountValueCell.border = 15;
        amountValueCell.column.useAscender = true;
        // firstRow[4] must be valid for BigDecimal, and the sign is stripped after formatting, so
        // a negative amount prints as its absolute value in red.
        BigDecimal decimal = new BigDecimal(CursorUtil.concat(new StringBuilder(), firstRow[4], ""));
        String amountValueText = numberFormat.format(decimal).replace("-", "");
        Filter amountValueParagraph = new Filter(amountValueText, styleAmountValue);
        amountValueParagraph.alignment = 1;
        Pipeline valueSpacer = StringHelpers.addAndNewCell(amountValueCell, amountValueParagraph, valueTable, amountValueCell);
        valueSpacer.verticalAlignment = 0;
        valueSpacer.paddingLeft = 5.0F;
        valueSpacer.paddingRight = 5.0F;
        valueSpacer.paddingTop = 0.0F;
        valueSpacer.setBorderWidthBottom(0.0F);
        valueSpacer.border = 0;
        Pipeline valueRow = StringHelpers.addAndWrap(valueTable, valueSpacer, valueTable);
        valueRow.border = 0;
        valueRow.useBorderPadding();
        valueRow.useVariableBorders();
        valueRow.paddingLeft = 5.0F;
        valueRow.paddingTop = 0.0F;
        valueRow.paddingRight = 5.0F;
        valueRow.paddingBottom = 0.0F;
        // The words band is the same single 15-point column as in the other receipts and reads
        // firstRow[4] and firstRow[9] through amountInWords.
        Stage wordsTable = StringHelpers.addAndNextTable(receiptTable, valueRow, 1);
        wordsTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, wordsTable.defaultCell);
        wordsTable.setColumnWidths(new int[]{12});
        new ValueHolder(4);
        PdfFontSpec stylesds = new PdfFontSpec(font, 15.0F, 1, Color2.DARK);
        Pipeline wordsCell = StringHelpers.newCell(3);
        wordsCell.column.alignment = 1;
        wordsCell.setPadding(10.0F);
        wordsCell.border = 15;
        wordsCell.column.useAscender = true;
        String narration = amountInWords(firstRow[4]);
        Filter wordsParagraph = new Filter(narration, stylesds);
        wordsParagraph.alignment = 1;
        Pipeline wordsSpacer = StringHelpers.addAndNewCell(wordsCell, wordsParagraph, wordsTable, wordsCell);
        wordsSpacer.verticalAlignment = 0;
        wordsSpacer.paddingLeft = 5.0F;
        wordsSpacer.paddingRight = 5.0F;
        wordsSpacer.paddingTop = 0.0F;
        wordsSpacer.setBorderWidthBottom(0.0F);
        wordsSpacer.border = 0;
        Pipeline wordsRow = StringHelpers.addAndWrap(wordsTable, wordsSpacer, wordsTable);
        wordsRow.border = 0;
        wordsRow.paddingLeft = 5.0F;
        wordsRow.useVariableBorders();
        wordsRow.useBorderPadding();
        wordsRow.paddingTop = 10.0F;
        wordsRow.paddingRight = 5.0F;
        wordsRow.paddingBottom = 10.0F;
        // {12, 4} gives the details text from firstRow[10] 12/16 = 75% of the width and the reason
        // label 25%. The details cell is added first; the reason cell goes through addAndNewCell
        // afterwards.
        Stage detailsTable = StringHelpers.addAndNextTable(receiptTable, wordsRow, 2);
        detailsTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, detailsTable.defaultCell);
        detailsTable.setColumnWidths(new int[]{12, 4});
        PdfFontSpec styleDetails = new PdfFontSpec(font, 13.0F, 1, Color2.DARK);
        Pipeline detailsCell = StringHelpers.newPaddedCell(3, 10.0F);
        detailsCell.border = 15;
        detailsCell.column.useAscender = true;
        String detailsText = CursorUtil.concat(new StringBuilder(), firstRow[10], "");
        detailsCell.addElement(new Filter(detailsText, styleDetails));
        detailsTable.addCell(detailsCell);
        PdfFontSpec styleReason = new PdfFontSpec(font, 13.0F, 1, blueColor);
        Pipeline reasonCell = StringHelpers.newPaddedCell(3, 10.0F);
        reasonCell.border = 15;
        reasonCell.column.useAscender = true;
        String reasonText = StringHelpers.appendString(context, R.string.and_that_for, new StringBuilder(" "));
        Filter reasonParagraph = new Filter(reasonText, styleReason);
        reasonParagraph.alignment = 1;
        Pipeline detailsSpacer = StringHelpers.addAndNewCell(reasonCell, reasonParagraph, detailsTable, reasonCell);
        detailsSpacer.verticalAlignment = 0;
        detailsSpacer.paddingLeft = 5.0F;
        detailsSpacer.paddingRight = 5.0F;
        detailsSpacer.paddingTop = 10.0F;
        detailsSpacer.setBorderWidthBottom(0.0F);
        detailsSpacer.border = 0;
        Pipeline detailsRow = StringHelpers.addAndWrap(detailsTable, detailsSpacer, detailsTable);
        detailsRow.border = 0;
        detailsRow.paddingLeft = 5.0F;
        detailsRow.paddingTop = 0.0F;
        detailsRow.paddingRight = 5.0F;
        detailsRow.paddingBottom = 10.0F;
        receiptTable.addCell(detailsRow);
        pdfDocument.add(receiptTable);
    }

    public static void addIsharReceipt(PdfDocument pdfDocument) throws PdfException {
        // Writes the type 4 receipt. It uses the type 2 band order (title, name, message, labels,
        // values, words, statement, details) but its own title and message resources, and it shows
        // the total and the amount in red.
        Stage receiptTable = new Stage(1);
        Pipeline receiptDefault = receiptTable.defaultCell;
        receiptDefault.border = 15;
        StringHelpers.setBorder(0, receiptDefault);
        receiptTable.widthPercentage = 100.0F;
        Stage titleTable = new Stage(5);
        titleTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, titleTable.defaultCell);
        titleTable.setColumnWidths(new int[]{5, 1, 7, 1, 5});
        PdfFontSpec styleDate = new PdfFontSpec(font, 13.0F, 0, redColor);
        Pipeline dateCol = StringHelpers.newCell(3);
        dateCol.column.alignment = 1;
        dateCol.setPadding(10.0F);
        dateCol.useBorderPadding();
        dateCol.border = 0;
        StringHelpers.setBorder(0, dateCol);
        dateCol.column.useAscender = true;
        String dateText = CursorUtil.concat(new StringBuilder(" ").append(context.getResources().getString(R.string.date)).append(" "),
                firstRow[2], " ");
        Filter txtDate = new Filter(dateText, styleDate);
        txtDate.alignment = 1;
        Pipeline dateSpacer = StringHelpers.addAndNewCell(dateCol, txtDate, titleTable, dateCol);
        dateSpacer.border = 0;
        titleTable.addCell(dateSpacer);
        Pipeline titleCell = new Pipeline();
        titleCell.setRunDirection(3);
        titleCell.column.alignment = 1;
        titleCell.setPadding(10.0F);
        titleCell.border = 0;
        StringHelpers.setBorder(1, titleCell);
        titleCell.backgroundColor = whiteColor;
        titleCell.column.useAscender = true;
        String titleText = StringHelpers.appendString(context, R.string.sand_ishar_madean, new StringBuilder(""));
        Filter titleParagraph = new Filter(titleText, titleStyle);
        titleParagraph.alignment = 1;
        titleCell.addElement(titleParagraph);
        titleTable.addCell(titleCell);
        Pipeline blankCell = new Pipeline(new TextElement(""));
        blankCell.border = 0;
        titleTable.addCell(blankCell);
        PdfFontSpec styleNumber = new PdfFontSpec(font, 13.0F, 0, redColor);
        Pipeline numberCol = StringHelpers.newCell(3);
        numberCol.column.alignment = 1;
        numberCol.useBorderPadding();
        numberCol.setPadding(10.0F);
        numberCol.border = 0;
        StringHelpers.setBorder(0, numberCol);
        numberCol.column.useAscender = true;
        // Built with plain string concatenation instead of CursorUtil.concat, so a null
        // firstRow[7] prints as the text "null" and no trailing space follows it.
        String numberText = " " + context.getResources().getString(R.string.acount_number) + " " + firstRow[7];
        Filter txtNumber = new Filter(numberText, styleNumber);
        txtNumber.alignment = 1;
        Pipeline titleSpacer = StringHelpers.addAndNewCell(numberCol, txtNumber, titleTable, numberCol);
        titleSpacer.verticalAlignment = 5;
        titleSpacer.paddingLeft = 5.0F;
        titleSpacer.paddingRight = 5.0F;
        titleSpacer.paddingTop = 1.0F;
        titleSpacer.setBorderWidthBottom(3.0F);
        titleSpacer.border = 0;
        Pipeline titleRow = StringHelpers.addAndWrap(titleTable, titleSpacer, titleTable);
        titleRow.border = 0;
        titleRow.useVariableBorders();
        titleRow.paddingLeft = 5.0F;
        titleRow.paddingTop = 1.0F;
        titleRow.paddingRight = 5.0F;
        Stage nameTable = StringHelpers.addAndNextTable(receiptTable, titleRow, 3);
        nameTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, nameTable.defaultCell);
        // The widths add up to 4+10+3 = 17, as in the type 2 receipt. The label cell is padded by
        // 7 here, against 9 for the name and title cells.
        nameTable.setColumnWidths(new int[]{4, 10, 3});
        PdfFontSpec styleRespected = new PdfFontSpec(font, 13.0F, 1, Color2.DARK);
        Pipeline respectedCell = StringHelpers.newCell(3);
        respectedCell.column.alignment = 1;
        respectedCell.setPadding(7.0F);
        respectedCell.border = 15;
        respectedCell.column.useAscender = true;
        String respectedText = StringHelpers.appendString(context, R.string.respected, new StringBuilder(""));
        Filter respectedParagraph = new Filter(respectedText, styleRespected);
        respectedParagraph.alignment = 1;
        respectedCell.addElement(respectedParagraph);
        nameTable.addCell(respectedCell);
        PdfFontSpec styleName = new PdfFontSpec(font, 13.0F, 1, blueColor);
        Pipeline nameCell = StringHelpers.newPaddedCell(3, 9.0F);
        nameCell.border = 15;
        nameCell.column.useAscender = true;
        String nameText = CursorUtil.concat(new StringBuilder(), firstRow[0], "");
        nameCell.addElement(new Filter(nameText, styleName));
        nameTable.addCell(nameCell);
        PdfFontSpec styleMr = new PdfFontSpec(font, 13.0F, 1, Color2.DARK);
        Pipeline mrCell = StringHelpers.newPaddedCell(3, 9.0F);
        mrCell.border = 15;
        mrCell.column.useAscender = true;
        String mrText = StringHelpers.appendString(context, R.string.mr, new StringBuilder(" "));
        Filter mrParagraph = new Filter(mrText, styleMr);
        mrParagraph.alignment = 1;
        Pipeline nameSpacer = StringHelpers.addAndNewCell(mrCell, mrParagraph, nameTable, mrCell);
        nameSpacer.verticalAlignment = 0;
        nameSpacer.paddingLeft = 5.0F;
        nameSpacer.paddingRight = 5.0F;
        nameSpacer.paddingTop = 10.0F;
        nameSpacer.setBorderWidthBottom(0.0F);
        nameSpacer.border = 0;
        Pipeline nameRow = StringHelpers.addAndWrap(nameTable, nameSpacer, nameTable);
        nameRow.border = 0;
        nameRow.useVariableBorders();
        nameRow.useBorderPadding();
        nameRow.paddingLeft = 5.0F;
        nameRow.paddingTop = 10.0F;
        nameRow.paddingBottom = 0.0F;
        nameRow.paddingRight = 5.0F;
        // The message band text comes from R.string.eshar_message, with 10 points of bottom
        // padding on its row.
        Stage messageTable = StringHelpers.addAndNextTable(receiptTable, nameRow, 1);
        messageTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, messageTable.defaultCell);
        messageTable.setColumnWidths(new int[]{12});
        PdfFontSpec styleMessage = new PdfFontSpec(font, 13.0F, 1, Color2.DARK);
        Pipeline messageCell = StringHelpers.newCell(3);
        messageCell.column.alignment = 1;
        messageCell.setPadding(10.0F);
        messageCell.border = 15;
        messageCell.column.useAscender = true;
        String messageText = StringHelpers.appendString(context, R.string.eshar_message, new StringBuilder(" "));
        Filter messageParagraph = new Filter(messageText, styleMessage);
        messageParagraph.alignment = 1;
        Pipeline messageSpacer = StringHelpers.addAndNewCell(messageCell, messageParagraph, messageTable, messageCell);
        messageSpacer.verticalAlignment = 0;
        messageSpacer.paddingLeft = 5.0F;
        messageSpacer.paddingRight = 5.0F;
        messageSpacer.paddingTop = 0.0F;
        messageSpacer.setBorderWidthBottom(0.0F);
        messageSpacer.border = 0;
        Pipeline messageRow = StringHelpers.addAndWrap(messageTable, messageSpacer, messageTable);
        messageRow.border = 0;
        messageRow.useVariableBorders();
        messageRow.useBorderPadding();
        messageRow.paddingLeft = 5.0F;
        messageRow.paddingTop = 0.0F;
        messageRow.paddingRight = 5.0F;
        messageRow.paddingBottom = 10.0F;
        // Total, currency and amount labels use three equal widths, matching the value band built
        // next.
        Stage labelTable = StringHelpers.addAndNextTable(receiptTable, messageRow, 3);
        labelTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, labelTable.defaultCell);
        labelTable.setColumnWidths(new int[]{4, 4, 4});
        PdfFontSpec styleTotal = new PdfFontSpec(font, 13.0F, 1, blueColor);
        Pipeline totalCell = StringHelpers.newCell(3);
        totalCell.column.alignment = 1;
        totalCell.setPadding(6.0F);
        totalCell.border = 15;
        totalCell.column.useAscender = true;
        String totalText = context.getResources().getString(R.string.total);
        Filter totalParagraph = new Filter(totalText, styleTotal);
        totalParagraph.alignment = 1;
        totalCell.addElement(totalParagraph);
        labelTable.addCell(totalCell);
        PdfFontSpec styleCurrency = new PdfFontSpec(font, 13.0F, 1, blueColor);
        Pipeline currencyCell = StringHelpers.newCell(3);
        currencyCell.column.alignment = 1;
        currencyCell.setPadding(6.0F);
        currencyCell.border = 15;
        currencyCell.column.useAscender = true;
        String currencyText = StringHelpers.appendString(context, R.string.acaounte_curency, new StringBuilder(" "));
        Filter currencyParagraph = new Filter(currencyText, styleCurrency);
        currencyParagraph.alignment = 1;
        currencyCell.addElement(currencyParagraph);
        labelTable.addCell(currencyCell);
        PdfFontSpec styleAmountLabel = new PdfFontSpec(font, 13.0F, 1, blueColor);
        Pipeline amountLabelCell = StringHelpers.newPaddedCell(3, 6.0F);
        amountLabelCell.border = 15;
        amountLabelCell.column.useAscender = true;
        String amountLabelText = StringHelpers.appendString(context, R.string.acounte_amounte, new StringBuilder(" "));
        Filter amountLabelParagraph = new Filter(amountLabelText, styleAmountLabel);
        amountLabelParagraph.alignment = 1;
        Pipeline labelSpacer = StringHelpers.addAndNewCell(amountLabelCell, amountLabelParagraph, labelTable, amountLabelCell);
        labelSpacer.verticalAlignment = 0;
        labelSpacer.paddingLeft = 5.0F;
        labelSpacer.paddingRight = 5.0F;
        labelSpacer.paddingTop = 0.0F;
        labelSpacer.setBorderWidthBottom(0.0F);
        labelSpacer.border = 0;
        Pipeline labelRow = StringHelpers.addAndWrap(labelTable, labelSpacer, labelTable);
        labelRow.border = 0;
        labelRow.useVariableBorders();
        labelRow.useBorderPadding();
        labelRow.paddingLeft = 5.0F;
        labelRow.paddingTop = 0.0F;
        labelRow.paddingRight = 5.0F;
        Stage valueTable = StringHelpers.addAndNextTable(receiptTable, labelRow, 3);
        valueTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, valueTable.defaultCell);
        valueTable.setColumnWidths(new int[]{4, 4, 4});
        PdfFontSpec styleTotalValue = new PdfFontSpec(font, 13.0F, 1, redColor);
        Pipeline totalValueCell = StringHelpers.newCell(3);
        totalValueCell.column.alignment = 1;
        totalValueCell.setPadding(10.0F);
        totalValueCell.border = 15;
        totalValueCell.column.useAscender = true;
        BigDecimal decimal = new BigDecimal(CursorUtil.concat(new StringBuilder(), firstRow[4], ""));
        String totalValueText = numberFormat.format(decimal).replace("-", "");
        Filter totalValueParagraph = new Filter(totalValueText, styleTotalValue);
        totalValueParagraph.alignment = 1;
        totalValueCell.addElement(totalValueParagraph);
        valueTable.addCell(totalValueCell);
        PdfFontSpec styleCurrencyValue = new PdfFontSpec(font, 13.0F, 1, Color2.DARK);
        Pipeline currencyValueCell = StringHelpers.newCell(3);
        currencyValueCell.column.alignment = 1;
        currencyValueCell.setPadding(10.0F);
        currencyValueCell.border = 15;
        currencyValueCell.column.useAscender = true;
        String currencyValueText = CursorUtil.concat(new StringBuilder(), firstRow[9], "");
        Filter currencyValueParagraph = new Filter(currencyValueText, styleCurrencyValue);
        currencyValueParagraph.alignment = 1;
        currencyValueCell.addElement(currencyValueParagraph);
        valueTable.addCell(currencyValueCell);
        PdfFontSpec styleAmountValue = new PdfFontSpec(font, 13.0F, 1, redColor);
        Pipeline amountValueCell = StringHelpers.newPaddedCell(3, 10.0F);
        amountValueCell.border = 15;
        amountValueCell.column.useAscender = true;
        // Reuses the BigDecimal parsed for the total, so both value cells always show the same
        // formatted amount. firstRow[4] is parsed once here and once more by amountInWords.
        String amountValueText = numberFormat.format(decimal).replace("-", "");
        Filter amountValueParagraph = new Filter(amountValueText, styleAmountValue);
        amountValueParagraph.alignment = 1;
        Pipeline valueSpacer = StringHelpers.addAndNewCell(amountValueCell, amountValueParagraph, valueTable, amountValueCell);
        valueSpacer.verticalAlignment = 0;
        valueSpacer.paddingLeft = 5.0F;
        valueSpacer.paddingRight = 5.0F;
        valueSpacer.paddingTop = 0.0F;
        valueSpacer.setBorderWidthBottom(0.0F);
        valueSpacer.border = 0;
        Pipeline valueRow = StringHelpers.addAndWrap(valueTable, valueSpacer, valueTable);
        valueRow.border = 0;
        valueRow.useBorderPadding();
        valueRow.useVariableBorders();
        valueRow.paddingLeft = 5.0F;
        valueRow.paddingTop = 0.0F;
        valueRow.paddingRight = 5.0F;
        valueRow.paddingBottom = 0.0F;
        Stage wordsTable = StringHelpers.addAndNextTable(receiptTable, valueRow, 1);
        wordsTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, wordsTable.defaultCell);
        wordsTable.setColumnWidths(new int[]{12});
        PdfFontSpec stylesds = new PdfFontSpec(font, 15.0F, 1, Color2.DARK);
        Pipeline wordsCell = StringHelpers.newCell(3);
        wordsCell.column.alignment = 1;
        wordsCell.setPadding(10.0F);
        wordsCell.border = 15;
        wordsCell.column.useAscender = true;
        String narration = amountInWords(firstRow[4]);
        Filter wordsParagraph = new Filter(narration, stylesds);
        wordsParagraph.alignment = 1;
        Pipeline wordsSpacer = StringHelpers.addAndNewCell(wordsCell, wordsParagraph, wordsTable, wordsCell);
        wordsSpacer.verticalAlignment = 0;
        wordsSpacer.paddingLeft = 5.0F;
        wordsSpacer.paddingRight = 5.0F;
        wordsSpacer.paddingTop = 0.0F;
        wordsSpacer.setBorderWidthBottom(0.0F);
        wordsSpacer.border = 0;
        Pipeline wordsRow = StringHelpers.addAndWrap(wordsTable, wordsSpacer, wordsTable);
        wordsRow.border = 0;
        wordsRow.paddingLeft = 5.0F;
        wordsRow.useVariableBorders();
        wordsRow.useBorderPadding();
        wordsRow.paddingTop = 10.0F;
        wordsRow.paddingRight = 5.0F;
        wordsRow.paddingBottom = 10.0F;
        // This call is the only place wordsRow is handed on. The statement band that follows is
        // built in statementTable, which is created separately just below.
        Stage unusedTable = StringHelpers.addAndNextTable(receiptTable, wordsRow, 1);
        unusedTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, unusedTable.defaultCell);
        unusedTable.setColumnWidths(new int[]{14});
        Stage statementTable = new Stage(1);
        statementTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, statementTable.defaultCell);
        statementTable.setColumnWidths(new int[]{12});
        PdfFontSpec styleStatement = new PdfFontSpec(font, 13.0F, 1, blueColor);
        Pipeline statementCell = StringHelpers.newCell(3);
        statementCell.column.alignment = 1;
        statementCell.setPadding(10.0F);
        statementCell.border = 15;
        statementCell.column.useAscender = true;
        String statementText = StringHelpers.appendString(context, R.string.statment, new StringBuilder(""));
        Filter statementParagraph = new Filter(statementText, styleStatement);
        statementParagraph.alignment = 1;
        Pipeline statementSpacer = StringHelpers.addAndNewCell(statementCell, statementParagraph, statementTable, statementCell);
        statementSpacer.verticalAlignment = 0;
        statementSpacer.paddingLeft = 5.0F;
        statementSpacer.paddingRight = 5.0F;
        statementSpacer.paddingTop = 1.0F;
        statementSpacer.setBorderWidthBottom(0.0F);
        statementSpacer.border = 0;
        Pipeline statementRow = StringHelpers.addAndWrap(statementTable, statementSpacer, statementTable);
        statementRow.border = 0;
        statementRow.useBorderPadding();
        statementRow.useVariableBorders();
        statementRow.paddingLeft = 5.0F;
        statementRow.paddingRight = 5.0F;
        statementRow.paddingTop = 1.0F;
        statementRow.paddingBottom = 0.0F;
        // The statement row joins the chain here, and the details row built in the returned table
        // is the last band, added directly to receiptTable.
        Stage detailsTable = StringHelpers.addAndNextTable(receiptTable, statementRow, 1);
        detailsTable.widthPercentage = 100.0F;
        StringHelpers.setBorder(0, detailsTable.defaultCell);
        detailsTable.setColumnWidths(new int[]{12});
        PdfFontSpec styleDetails = new PdfFontSpec(font, 13.0F, 1, Color2.DARK);
        Pipeline detailsCell = StringHelpers.newCell(3);
        detailsCell.column.alignment = 1;
        detailsCell.setPadding(8.0F);
        detailsCell.border = 15;
        detailsCell.column.useAscender = true;
        String detailsText = CursorUtil.concat(new StringBuilder(), firstRow[10], "");
        Filter detailsParagraph = new Filter(detailsText, styleDetails);
        detailsParagraph.alignment = 1;
        Pipeline detailsSpacer = StringHelpers.addAndNewCell(detailsCell, detailsParagraph, detailsTable, detailsCell);
        detailsSpacer.verticalAlignment = 0;
        detailsSpacer.paddingLeft = 5.0F;
        detailsSpacer.paddingRight = 5.0F;
        detailsSpacer.paddingTop = 0.0F;
        detailsSpacer.setBorderWidthBottom(0.0F);
        detailsSpacer.border = 0;
        Pipeline detailsRow = StringHelpers.addAndWrap(detailsTable, detailsSpacer, detailsTable);
        detailsRow.border = 0;
        detailsRow.useBorderPadding();
        detailsRow.paddingLeft = 5.0F;
        detailsRow.paddingTop = 0.0F;
        detailsRow.paddingRight = 5.0F;
        detailsRow.paddingBottom = 5.0F;
        receiptTable.addCell(detailsRow);
        pdfDocument.add(receiptTable);
    }

    // ---------------------------------------------------------------------
    // public entry point
    // ---------------------------------------------------------------------
    public static void createPdf(
            Context appContext,
            AccountStatementPdf.OnPdfCreatedListener listener,
            ArrayList dataList,
            String pathName) throws IOException, InterruptedException, PdfException {

        // Rejects an empty path with a NullPointerException that carries a message. A null path
        // also throws NullPointerException, from the equals call itself. Both happen before any
        // static field changes.
        if (pathName.equals("")) {
            throw new NullPointerException("PDF File Name can't be null or blank. PDF File can't be created");
        }

        File file = new File(pathName);
        // Stored first because the preference reads, the string resources in every builder and the
        // header event all take the context from this field.
        context = appContext;

        // An existing file at the path is deleted and a 50 ms pause follows. The boolean from
        // delete is ignored; if the file stays, the FileOutputStream opened below overwrites it.
        if (file.exists()) {
            file.delete();
            Thread.sleep(50L);
        }

        rows = dataList;
        // Only element 0 is used. An empty list throws IndexOutOfBoundsException and an element
        // that is not a String[] throws ClassCastException. Either happens after any old file was
        // deleted but before the new one is created.
        firstRow = (String[]) dataList.get(0);

        // All keys default to an empty string except country, which defaults to "0" and so falls
        // into the default branches of both switches below.
        SharedPreferences pre = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String savedUserName = pre.getString("user_name", "");
        String savedPhone = pre.getString("phone", "");
        String country_Code = pre.getString("country", "0");
        pre.getString("imageUser", "");
        shopAddress = pre.getString("adrees_shope", "");
        userNameEnglish = pre.getString("user_nameEnglishe", "");
        shopAddressEnglish = pre.getString("adrees_shope_englishe", "");

        if (userNameEnglish.length() <= 0) {
            userNameEnglish = "Sajal AlHisabat";
        }

        if (shopAddressEnglish.length() <= 0) {
            // The '+' is stripped before matching, so "+967" and "967" both give Yemen. Any
            // unlisted code, including the default "0", gives Saudi Arabia. This runs only when no
            // English address was saved.
            switch (country_Code.replace("+", "")) {
                case "20":
                    shopAddressEnglish = "Egypt";
                    break;
                case "967":
                    shopAddressEnglish = "Yemen";
                    break;
                case "964":
                    shopAddressEnglish = "Iraq";
                    break;
                default:
                    shopAddressEnglish = "Saudi Arabia";
                    break;
            }
        }

        // The Arabic address is replaced only when it contains one fixed Arabic word, using the
        // same code mapping as above. An empty saved address does not contain that word and stays
        // empty in the header.
        if (shopAddress.contains("تطبيق")) {
            switch (country_Code.replace("+", "")) {
                case "20":
                    shopAddress = "مصر";
                    break;
                case "967":
                    shopAddress = "اليمن - صنعاء";
                    break;
                case "964":
                    shopAddress = "العراق";
                    break;
                default:
                    shopAddress = "السعودية - الرياض";
                    break;
            }
        }

        // A single exact phone value is printed with its last two digits masked. Every other saved
        // number, including an empty one, is printed unchanged in both header columns.
        if (savedPhone.equals("770000000")) {
            phone = "7700000**";
        } else {
            phone = savedPhone;
        }
        userName = savedUserName;

        // Created on every call; only its getSubscriptionType result is used, after the receipt
        // body.
        pdfHelper = new AccessManager(appContext);

        // The page keeps the default width, but its height is width / 1.3. A 600-point-wide
        // default, for example, gives a page about 461.5 points high.
        PageRectangle pageSize = PageSizes.DEFAULT;
        float pageWidth = pageSize.right - pageSize.left;
        PageRectangle pageSizeCustom = new PageRectangle(0.0F, 0.0F, pageWidth, pageWidth / 1.3F);

        PdfDocument pdfDocument = new PdfDocument();
        // Margins of 5 points on every side leave almost the whole page to the tables, which are
        // all set to 100% width.
        pdfDocument.setMargins(5.0F, 5.0F, 5.0F, 5.0F);
        pdfDocument.setPageSize(pageSizeCustom);

        // FileOutputStream creates or truncates the file, and throws FileNotFoundException, an
        // IOException, when the parent directory is missing. The writer's compression and page
        // event are configured before pdfDocument.open() below.
        NodeWriter writer = NodeWriter.getInstance(pdfDocument, new FileOutputStream(pathName));
        writer.enableCompression();
        writer.setPageEvent(new HeaderFooterEvent(context));

        // open() comes before the metadata calls and every add. All content after this point goes
        // through the writer to pathName.
        pdfDocument.open();
        pdfDocument.addProducer();
        pdfDocument.addCreationDate();
        pdfDocument.addCreator();
        pdfDocument.addAuthor();

        Stage headerTable = new Stage(1);
        headerTable.widthPercentage = 100.0F;

        Stage tableHeader = new Stage(3);
        tableHeader.widthPercentage = 100.0F;
        // Three equal relative widths give each column a third of the width, filled in the order
        // the cells are added: English details, logo, Arabic details.
        tableHeader.setRelativeWidths(new float[]{4.0F, 4.0F, 4.0F});
        Pipeline headerDefault = tableHeader.defaultCell;
        headerDefault.border = 2;
        headerDefault.setHorizontalAlignment(1);
        tableHeader.defaultCell.column.alignment = 1;

        new Color2(221, 221, 221);

        // The English column stacks the name (headerStyle, 16) over the address and phone
        // (textStyle, 12). The "" + prefix makes each value a String.
        Pipeline englishCell = new Pipeline();
        englishCell.setRunDirection(3);
        englishCell.border = 0;
        Filter userNameF = new Filter("" + userNameEnglish, headerStyle);
        userNameF.alignment = 2;
        englishCell.addElement(userNameF);

        Filter shopAddressF = new Filter("" + shopAddressEnglish, textStyle);
        shopAddressF.alignment = 2;
        englishCell.addElement(shopAddressF);

        Filter phoneF = new Filter("" + phone, textStyle);
        phoneF.alignment = 2;
        englishCell.addElement(phoneF);

        englishCell.column.alignment = 1;
        englishCell.setHorizontalAlignment(2);
        tableHeader.addCell(englishCell);

        // The bitmap from LogoLoader is used when it is not null. Otherwise the bundled
        // R.drawable.logo is used, and it must be a BitmapDrawable for the cast to succeed.
        Bitmap logoBitmap = LogoLoader.loadLogo(context);
        if (logoBitmap != null) {
            logo = logoBitmap;
        } else {
            logo = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.logo)).getBitmap();
        }
        // The bitmap is re-encoded as JPEG at quality 100 into memory and read back as an image
        // element. It is bounded to 130 by 70 before it is placed in the middle cell.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        logo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        ImageElement logoInstance = ImageElement.fromBytes(stream.toByteArray());
        logoInstance.scaleToFit(130.0F, 70.0F);
        Pipeline logoCell = new Pipeline(logoInstance, false);
        logoCell.column.alignment = 1;
        logoCell.setHorizontalAlignment(1);
        logoCell.border = 0;
        tableHeader.addCell(logoCell);

        // The Arabic column stacks the saved Arabic name, address and phone in the same styles as
        // the English column. The phone string is identical in both columns.
        Pipeline arabicCell = new Pipeline();
        arabicCell.setRunDirection(3);
        arabicCell.border = 0;
        arabicCell.addElement(new Filter("" + userName, headerStyle));
        arabicCell.addElement(new Filter("" + shopAddress, textStyle));
        arabicCell.addElement(new Filter("" + phone, textStyle));
        arabicCell.column.alignment = 1;
        arabicCell.setHorizontalAlignment(1);
        tableHeader.addCell(arabicCell);

        // The three-column header is wrapped in a single cell of the one-column headerTable, which
        // adds 5 points of padding around it.
        Pipeline headerWrapper = new Pipeline(tableHeader);
        headerWrapper.column.alignment = 1;
        headerWrapper.setHorizontalAlignment(5);
        headerWrapper.border = 0;
        headerWrapper.setPriority(new Priority(0));
        headerWrapper.setPadding(5.0F);
        headerTable.addCell(headerWrapper);

        pdfDocument.add(headerTable);
        // The same empty Filter element is added here once and four times at the very end.
        pdfDocument.add(new Filter(0));

        // Only one receipt type is written, chosen by the row's type column.
        switch (firstRow[11]) {
            // Type 1 is built inline with the same band structure as addSaRefReceipt: no message
            // band, two-column labels and values, and details beside a reason label. It differs in
            // the sand_qapth title, the bond_no number label, the for_you_money amount label and a
            // green amount, and its date and number texts have no leading space.
            case "1": {
                // Every case sets titleStyle before building, because the title cell reads this
                // static field; types 1 and 2 get blue, types 3 and 4 red.
                titleStyle = new PdfFontSpec(font, 22.0F, 1, blueColor);

                Stage receiptTable = new Stage(1);
                Pipeline receiptDefault = receiptTable.defaultCell;
                receiptDefault.border = 0;
                StringHelpers.setBorder(0, receiptDefault);
                receiptTable.widthPercentage = 100.0F;
                Stage titleTable = new Stage(5);
                titleTable.widthPercentage = 100.0F;
                StringHelpers.setBorder(0, titleTable.defaultCell);
                titleTable.setColumnWidths(new int[]{5, 1, 7, 1, 5});
                PdfFontSpec styleDate = new PdfFontSpec(font, 13.0F, 0, redColor);
                Pipeline dateCol = StringHelpers.newCell(3);
                dateCol.column.alignment = 1;
                dateCol.setPadding(10.0F);
                dateCol.useBorderPadding();
                dateCol.borderWidth = 1.0F;
                dateCol.border = 0;
                StringHelpers.setBorder(0, dateCol);
                dateCol.column.useAscender = true;
                String dateText = CursorUtil.concat(new StringBuilder().append(context.getResources().getString(R.string.date)).append(" "),
                        firstRow[2], "");
                Filter txtDate = new Filter(dateText, styleDate);
                txtDate.alignment = 1;
                Pipeline dateSpacer = StringHelpers.addAndNewCell(dateCol, txtDate, titleTable, dateCol);
                dateSpacer.border = 0;
                titleTable.addCell(dateSpacer);
                Pipeline titleCell = new Pipeline();
                titleCell.setRunDirection(3);
                titleCell.column.alignment = 1;
                titleCell.setPadding(10.0F);
                titleCell.border = 0;
                StringHelpers.setBorder(1, titleCell);
                titleCell.backgroundColor = whiteColor;
                titleCell.column.useAscender = true;
                String titleText = StringHelpers.appendString(context, R.string.sand_qapth, new StringBuilder("  "));
                Filter titleParagraph = new Filter(titleText, titleStyle);
                titleParagraph.alignment = 1;
                titleCell.addElement(titleParagraph);
                titleTable.addCell(titleCell);
                Pipeline blankCell = new Pipeline(new TextElement(""));
                blankCell.border = 0;
                titleTable.addCell(blankCell);
                PdfFontSpec styleNumber = new PdfFontSpec(font, 13.0F, 0, redColor);
                Pipeline numberCol = StringHelpers.newCell(3);
                numberCol.column.alignment = 1;
                numberCol.useBorderPadding();
                numberCol.setPadding(10.0F);
                numberCol.border = 0;
                StringHelpers.setBorder(0, numberCol);
                numberCol.borderWidth = 1.0F;
                numberCol.column.useAscender = true;
                String numberText = CursorUtil.concat(new StringBuilder().append(context.getString(R.string.bond_no)).append(" "),
                        firstRow[7], "");
                Filter txtNumber = new Filter(numberText, styleNumber);
                txtNumber.alignment = 1;
                Pipeline titleSpacer = StringHelpers.addAndNewCell(numberCol, txtNumber, titleTable, numberCol);
                titleSpacer.verticalAlignment = 5;
                titleSpacer.paddingLeft = 5.0F;
                titleSpacer.paddingRight = 5.0F;
                titleSpacer.paddingTop = 1.0F;
                titleSpacer.setBorderWidthBottom(3.0F);
                titleSpacer.border = 0;
                Pipeline titleRow = StringHelpers.addAndWrap(titleTable, titleSpacer, titleTable);
                titleRow.border = 0;
                titleRow.useVariableBorders();
                titleRow.paddingLeft = 5.0F;
                titleRow.paddingTop = 1.0F;
                titleRow.paddingRight = 5.0F;
                Stage nameTable = StringHelpers.addAndNextTable(receiptTable, titleRow, 3);
                nameTable.widthPercentage = 100.0F;
                StringHelpers.setBorder(0, nameTable.defaultCell);
                // The widths add up to 4+9+2 = 15, as in addSaRefReceipt, giving the name from
                // firstRow[0] 60% of the width.
                nameTable.setColumnWidths(new int[]{4, 9, 2});
                PdfFontSpec styleRespected = new PdfFontSpec(font, 13.0F, 1, Color2.DARK);
                Pipeline respectedCell = StringHelpers.newCell(3);
                respectedCell.column.alignment = 1;
                respectedCell.setPadding(10.0F);
                respectedCell.border = 15;
                respectedCell.column.useAscender = true;
                String respectedText = StringHelpers.appendString(context, R.string.respected, new StringBuilder(" "));
                Filter respectedParagraph = new Filter(respectedText, styleRespected);
                respectedParagraph.alignment = 1;
                respectedCell.addElement(respectedParagraph);
                nameTable.addCell(respectedCell);
                PdfFontSpec styleName = new PdfFontSpec(font, 13.0F, 1, blueColor);
                Pipeline nameCell = StringHelpers.newPaddedCell(3, 10.0F);
                nameCell.border = 15;
                nameCell.column.useAscender = true;
                String nameText = CursorUtil.concat(new StringBuilder(), firstRow[0], "");
                nameCell.addElement(new Filter(nameText, styleName));
                nameTable.addCell(nameCell);
                PdfFontSpec styleMr = new PdfFontSpec(font, 13.0F, 1, Color2.DARK);
                Pipeline mrCell = StringHelpers.newPaddedCell(3, 10.0F);
                mrCell.border = 15;
                mrCell.column.useAscender = true;
                String mrText = StringHelpers.appendString(context, R.string.mr, new StringBuilder("  "));
                Filter mrParagraph = new Filter(mrText, styleMr);
                mrParagraph.alignment = 1;
                Pipeline nameSpacer = StringHelpers.addAndNewCell(mrCell, mrParagraph, nameTable, mrCell);
                nameSpacer.verticalAlignment = 0;
                nameSpacer.paddingLeft = 5.0F;
                nameSpacer.paddingRight = 5.0F;
                nameSpacer.paddingTop = 10.0F;
                nameSpacer.setBorderWidthBottom(0.0F);
                nameSpacer.border = 0;
                Pipeline nameRow = StringHelpers.addAndWrap(nameTable, nameSpacer, nameTable);
                nameRow.border = 0;
                nameRow.useVariableBorders();
                nameRow.useBorderPadding();
                nameRow.paddingLeft = 5.0F;
                nameRow.paddingTop = 10.0F;
                nameRow.paddingBottom = 10.0F;
                nameRow.paddingRight = 5.0F;
                // Currency and amount labels take half the width each; the value band below uses
                // the same {4, 4}.
                Stage labelTable = StringHelpers.addAndNextTable(receiptTable, nameRow, 2);
                labelTable.widthPercentage = 100.0F;
                StringHelpers.setBorder(0, labelTable.defaultCell);
                labelTable.setColumnWidths(new int[]{4, 4});
                PdfFontSpec styleCurrency = new PdfFontSpec(font, 13.0F, 1, blueColor);
                Pipeline currencyCell = StringHelpers.newCell(3);
                currencyCell.column.alignment = 1;
                currencyCell.setPadding(6.0F);
                currencyCell.border = 15;
                currencyCell.column.useAscender = true;
                String currencyText = StringHelpers.appendString(context, R.string.acaounte_curency, new StringBuilder(" "));
                Filter currencyParagraph = new Filter(currencyText, styleCurrency);
                currencyParagraph.alignment = 1;
                currencyCell.addElement(currencyParagraph);
                labelTable.addCell(currencyCell);
                PdfFontSpec styleAmountLabel = new PdfFontSpec(font, 13.0F, 1, blueColor);
                Pipeline amountLabelCell = StringHelpers.newPaddedCell(3, 6.0F);
                amountLabelCell.border = 15;
                amountLabelCell.column.useAscender = true;
                String amountLabelText = StringHelpers.appendString(context, R.string.for_you_money, new StringBuilder("  "));
                Filter amountLabelParagraph = new Filter(amountLabelText, styleAmountLabel);
                amountLabelParagraph.alignment = 1;
                Pipeline labelSpacer = StringHelpers.addAndNewCell(amountLabelCell, amountLabelParagraph, labelTable, amountLabelCell);
                labelSpacer.verticalAlignment = 0;
                labelSpacer.paddingLeft = 5.0F;
                labelSpacer.paddingRight = 5.0F;
                labelSpacer.paddingTop = 0.0F;
                labelSpacer.setBorderWidthBottom(0.0F);
                labelSpacer.border = 0;
                Pipeline labelRow = StringHelpers.addAndWrap(labelTable, labelSpacer, labelTable);
                labelRow.border = 0;
                labelRow.useVariableBorders();
                labelRow.useBorderPadding();
                labelRow.paddingLeft = 5.0F;
                labelRow.paddingTop = 0.0F;
                labelRow.paddingRight = 5.0F;
                Stage valueTable = StringHelpers.addAndNextTable(receiptTable, labelRow, 2);
                valueTable.widthPercentage = 100.0F;
                StringHelpers.setBorder(0, valueTable.defaultCell);
                valueTable.setColumnWidths(new int[]{4, 4});
                PdfFontSpec styleCurrencyValue = new PdfFontSpec(font, 13.0F, 1, Color2.DARK);
                Pipeline currencyValueCell = StringHelpers.newCell(3);
                currencyValueCell.column.alignment = 1;
                currencyValueCell.setPadding(10.0F);
                currencyValueCell.border = 15;
                currencyValueCell.column.useAscender = true;
                String currencyValueText = CursorUtil.concat(new StringBuilder(), firstRow[9], "");
                Filter currencyValueParagraph = new Filter(currencyValueText, styleCurrencyValue);
                currencyValueParagraph.alignment = 1;
                currencyValueCell.addElement(currencyValueParagraph);
                valueTable.addCell(currencyValueCell);
                PdfFontSpec styleAmountValue = new PdfFontSpec(font, 13.0F, 1, greenColor);
                Pipeline amountValueCell = StringHelpers.newPaddedCell(3, 10.0F);
                amountValueCell.border = 15;
                amountValueCell.column.useAscender = true;
                // BigDecimal rejects non-numeric text with NumberFormatException. The formatted
                // amount loses its sign, so "-75" shows as "75" in green.
                BigDecimal decimal = new BigDecimal(CursorUtil.concat(new StringBuilder(), firstRow[4], ""));
                String amountValueText = numberFormat.format(decimal).replace("-", "");
                Filter amountValueParagraph = new Filter(amountValueText, styleAmountValue);
                amountValueParagraph.alignment = 1;
                Pipeline valueSpacer = StringHelpers.addAndNewCell(amountValueCell, amountValueParagraph, valueTable, amountValueCell);
                valueSpacer.verticalAlignment = 0;
                valueSpacer.paddingLeft = 5.0F;
                valueSpacer.paddingRight = 5.0F;
                valueSpacer.paddingTop = 0.0F;
                valueSpacer.setBorderWidthBottom(0.0F);
                valueSpacer.border = 0;
                Pipeline valueRow = StringHelpers.addAndWrap(valueTable, valueSpacer, valueTable);
                valueRow.border = 0;
                valueRow.useBorderPadding();
                valueRow.useVariableBorders();
                valueRow.paddingLeft = 5.0F;
                valueRow.paddingTop = 0.0F;
                valueRow.paddingRight = 5.0F;
                valueRow.paddingBottom = 0.0F;
                Stage wordsTable = StringHelpers.addAndNextTable(receiptTable, valueRow, 1);
                wordsTable.widthPercentage = 100.0F;
                StringHelpers.setBorder(0, wordsTable.defaultCell);
                wordsTable.setColumnWidths(new int[]{12});
                new ValueHolder(4);
                PdfFontSpec stylesds = new PdfFontSpec(font, 15.0F, 1, Color2.DARK);
                Pipeline wordsCell = StringHelpers.newCell(3);
                wordsCell.column.alignment = 1;
                wordsCell.setPadding(10.0F);
                wordsCell.border = 15;
                wordsCell.column.useAscender = true;
                // Same narration as the other receipts; firstRow[4] is parsed again inside
                // amountInWords, with its integer part limited to the int range.
                String narration = amountInWords(firstRow[4]);
                Filter wordsParagraph = new Filter(narration, stylesds);
                wordsParagraph.alignment = 1;
                Pipeline wordsSpacer = StringHelpers.addAndNewCell(wordsCell, wordsParagraph, wordsTable, wordsCell);
                wordsSpacer.verticalAlignment = 0;
                wordsSpacer.paddingLeft = 5.0F;
                wordsSpacer.paddingRight = 5.0F;
                wordsSpacer.paddingTop = 0.0F;
                wordsSpacer.setBorderWidthBottom(0.0F);
                wordsSpacer.border = 0;
                Pipeline wordsRow = StringHelpers.addAndWrap(wordsTable, wordsSpacer, wordsTable);
                wordsRow.border = 0;
                wordsRow.paddingLeft = 5.0F;
                wordsRow.useVariableBorders();
                wordsRow.useBorderPadding();
                wordsRow.paddingTop = 10.0F;
                wordsRow.paddingRight = 5.0F;
                wordsRow.paddingBottom = 10.0F;
                Stage detailsTable = StringHelpers.addAndNextTable(receiptTable, wordsRow, 2);
                detailsTable.widthPercentage = 100.0F;
                StringHelpers.setBorder(0, detailsTable.defaultCell);
                // 12/16 = 75% of the width goes to the details text from firstRow[10] and 25% to
                // the reason label.
                detailsTable.setColumnWidths(new int[]{12, 4});
                PdfFontSpec styleDetails = new PdfFontSpec(font, 13.0F, 1, Color2.DARK);
                Pipeline detailsCell = StringHelpers.newPaddedCell(3, 10.0F);
                detailsCell.border = 15;
                detailsCell.column.useAscender = true;
                String detailsText = CursorUtil.concat(new StringBuilder(), firstRow[10], "");
                detailsCell.addElement(new Filter(detailsText, styleDetails));
                detailsTable.addCell(detailsCell);
                PdfFontSpec styleReason = new PdfFontSpec(font, 13.0F, 1, blueColor);
                Pipeline reasonCell = StringHelpers.newPaddedCell(3, 10.0F);
                reasonCell.border = 15;
                reasonCell.column.useAscender = true;
                String reasonText = StringHelpers.appendString(context, R.string.and_that_for, new StringBuilder("  "));
                Filter reasonParagraph = new Filter(reasonText, styleReason);
                reasonParagraph.alignment = 1;
                Pipeline detailsSpacer = StringHelpers.addAndNewCell(reasonCell, reasonParagraph, detailsTable, reasonCell);
                detailsSpacer.verticalAlignment = 0;
                detailsSpacer.paddingLeft = 5.0F;
                detailsSpacer.paddingRight = 5.0F;
                detailsSpacer.paddingTop = 10.0F;
                detailsSpacer.setBorderWidthBottom(0.0F);
                detailsSpacer.border = 0;
                Pipeline detailsRow = StringHelpers.addAndWrap(detailsTable, detailsSpacer, detailsTable);
                detailsRow.border = 0;
                detailsRow.paddingLeft = 5.0F;
                detailsRow.paddingTop = 0.0F;
                detailsRow.paddingRight = 5.0F;
                detailsRow.paddingBottom = 10.0F;
                receiptTable.addCell(detailsRow);
                pdfDocument.add(receiptTable);
                break;
            }

            // Type 2 delegates to addEshareReceipt, which reads the firstRow and context set
            // above.
            case "2": // eshare
                titleStyle = new PdfFontSpec(font, 22.0F, 1, blueColor);
                addEshareReceipt(pdfDocument);
                break;

            // Types 3 and 4 both switch the title to red before delegating.
            case "3": // sa ref
                titleStyle = new PdfFontSpec(font, 22.0F, 1, redColor);
                addSaRefReceipt(pdfDocument);
                break;

            case "4": // ishar
                titleStyle = new PdfFontSpec(font, 22.0F, 1, redColor);
                addIsharReceipt(pdfDocument);
                break;

            // Any other type value only shows a short toast. The document still gets its header,
            // footer and possible note, the file is closed and the listener is called with a file
            // that has no receipt body. A null firstRow[11] throws NullPointerException at the
            // switch instead.
            default:
                Toast.makeText(appContext, "لم تتم العملية بنجاح ", Toast.LENGTH_SHORT).show();
                break;
        }

        // ----- footer small note -----
        Stage footerTable = new Stage(1);
        // The footer is one full-width column ({13.5} is a single relative width) holding a shaded
        // empty cell followed by the timestamp cell.
        footerTable.widthPercentage = 100.0F;
        footerTable.setRelativeWidths(new float[]{13.5F});
        footerTable.setHorizontalAlignment(1);

        // The font is loaded again here instead of reusing the static one. Only IOException is
        // caught, and then the footer holds just the timestamp. A PdfException from createFont
        // propagates out of createPdf.
        try {
            String fontPath = "assets/fonts/arial.ttf";
            PdfBaseFont baseFont = PdfBaseFont.createFont(fontPath, "Identity-H", false, false);
            PdfFontSpec fontStyle = new PdfFontSpec(baseFont, 9.0F, 0, null);
            // The shaded cell has an RGB 221,221,221 background and 4 points of padding around an
            // empty 9-point text.
            Color2 color = new Color2(221, 221, 221);

            TextElement footerText = new TextElement("", fontStyle, 0);
            Pipeline footerCell = new Pipeline(footerText);
            footerCell.border = 0;
            footerCell.backgroundColor = color;
            footerCell.setPadding(4.0F);
            footerTable.addCell(footerCell);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Calendar.getInstance().getTime();
        // Day-month-year with a 12-hour clock and an AM/PM marker. Locale.ENGLISH keeps the digits
        // and the marker in English whatever the device language. The time is taken when the cell
        // is built.
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH);

        TextElement ph = new TextElement("" + dateFormat.format(Calendar.getInstance().getTime()));
        Pipeline cell = new Pipeline(ph);
        cell.paddingLeft = 4.0F;
        cell.paddingRight = 4.0F;
        cell.paddingTop = 2.0F;
        cell.border = 0;
        footerTable.addCell(cell);
        // The footer is added after the receipt body and before the optional note, so the note
        // follows the timestamp.
        pdfDocument.add(footerTable);

        // ---- row extra notice ----
        Cursor mCursor = new AccountDatabase(context).getReadableDatabase().rawQuery("SELECT Max (id) from acount_details", null);
        // moveToFirst returning false gives 0. Otherwise the highest id in acount_details decides
        // whether the note below is added.
        int max = mCursor.moveToFirst() ? mCursor.getInt(0) : 0;

        // The note is added only when both conditions hold: a subscription type other than 4 and a
        // highest id above 50. With type 1 and a max of 51 the note appears; with a max of 50, or
        // with type 4 at any max, it does not.
        if (pdfHelper.getSubscriptionType() != 4 && max > 50) {
            Stage noteTable = new Stage(1);
            Pipeline noteDefault = noteTable.defaultCell;
            noteDefault.border = 0;
            StringHelpers.setBorder(0, noteDefault);
            noteTable.widthPercentage = 100.0F;

            Stage noteInner = new Stage(1);
            noteInner.widthPercentage = 100.0F;
            StringHelpers.setBorder(0, noteInner.defaultCell);
            noteInner.setColumnWidths(new int[]{12});

            PdfFontSpec noteStyle = new PdfFontSpec(font, 20.0F, 0, redColor);
            Pipeline noteCell = StringHelpers.newCell(3);
            noteCell.column.alignment = 1;
            noteCell.setPadding(8.0F);
            noteCell.useBorderPadding();
            noteCell.border = 0;
            StringHelpers.setBorder(0, noteCell);
            noteCell.borderWidth = 1.0F;
            noteCell.column.useAscender = true;
            // Two string resources joined by one space, set in red at 20 points.
            String noteText = context.getResources().getString(R.string.note_sub) + " "
                    + context.getResources().getString(R.string.name_in_sand_when_no_sub);
            Filter noteParagraph = new Filter(noteText, noteStyle);
            noteParagraph.alignment = 1;
            Pipeline noteSpacer = StringHelpers.addAndNewCell(noteCell, noteParagraph, noteInner, noteCell);
            noteSpacer.verticalAlignment = 0;
            noteSpacer.paddingLeft = 5.0F;
            noteSpacer.paddingRight = 5.0F;
            noteSpacer.paddingTop = 10.0F;
            noteSpacer.setBorderWidthBottom(0.0F);
            noteSpacer.border = 0;

            // Uses the same wrap pattern as the receipt bands, but this row goes straight into
            // noteTable with no further chaining.
            Pipeline noteRow = StringHelpers.addAndWrap(noteInner, noteSpacer, noteInner);
            noteRow.border = 0;
            noteRow.paddingLeft = 5.0F;
            noteRow.paddingTop = 20.0F;
            noteRow.paddingRight = 5.0F;
            noteRow.paddingBottom = 10.0F;
            noteTable.addCell(noteRow);

            // Added only inside this branch, so documents without the note end with the footer
            // followed by the empty trailing elements.
            pdfDocument.add(noteTable);
        }

        // Four empty Filter elements are added after everything else, the same element used once
        // after the header.
        for (int i1 = 0; i1 < 4; i1++) {
            pdfDocument.add(new Filter(0));
        }

        // The document is closed before the writer. An exception from writer.close() goes on as an
        // IOException, so the listener is only called for a complete file. A null listener throws
        // NullPointerException only after the file has been written.
        pdfDocument.close();
        try {
            writer.close();
        } catch (Exception e) {
            throw new IOException(e);
        }
        listener.onPdfCreated(file);
    }
}
