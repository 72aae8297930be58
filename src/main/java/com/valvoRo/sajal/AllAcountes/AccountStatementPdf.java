/*
 * Builds an account statement as a PDF file from a summary row and a list of detail rows, all
 * given as string arrays. createPdf opens a document and writer on the target file, adds the
 * header, title block, one of two table layouts chosen by accountInfo[7], the matching totals
 * table and a footer, then closes everything and notifies a listener. createPdfForMode instead
 * builds the file over several calls: a call with 1 opens the file and writes the header, and
 * every call appends one currency section to the document held in a static field. All builders
 * read shared static state (context, accountInfo, the loaded user info and fonts), so those must
 * be set before any builder runs. Each call overwrites that state, so only one statement can be in
 * progress at a time.
 */
package com.valvoRo.sajal.AllAcountes;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import androidx.core.content.ContextCompat;

import com.valvoRo.sajal.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AmountFormatter;
import unnamed.b80;
import unnamed.Color2;
import unnamed.cu;
import unnamed.CursorUtil;
import unnamed.Filter;
import unnamed.g80;
import unnamed.HeaderFooterEvent;
import unnamed.ImageElement;
import unnamed.LogoLoader;
import unnamed.mm;
import unnamed.NodeWriter;
import unnamed.PageSizes;
import unnamed.PdfBaseFont;
import unnamed.PdfDocument;
import unnamed.PdfException;
import unnamed.Priority;
import unnamed.StringHelpers;
import unnamed.w90;

/**
 * Builds the account statement PDF with the bundled Arial font.
 */
public final class AccountStatementPdf {

    /**
     * createPdf calls this once, after the writer has closed without error, passing the File built
     * from the requested file name; createPdfForMode never calls it.
     */
    public interface OnPdfCreatedListener {
        void onPdfCreated(File file);
    }

    // ── palette ────────────────────────────────────────────────────────────
    public static final Color2 darkGrayColor =
            new Color2(Color.parseColor("#323232"));
    /**
     * Used only by addZmmaInfoGrid for its title and date text; the data tables build their own
     * colours from hex strings instead.
     */
    public static final Color2 blackColor =
            new Color2(Color.parseColor("#000000"));

    // ── fonts ──────────────────────────────────────────────────────────────
    public static final NumberFormat numberFormat;
    /**
     * Loaded once, when the class loads. If the font asset cannot be read, this stays null and
     * every mm field below is still constructed, with null as its first argument.
     */
    public static final PdfBaseFont baseFont;
    /**
     * The sizes are 14, 9, 7, 16, 16 and 12. titleFont and largeBoldFont are built with identical
     * arguments, so either can stand in for the other.
     */
    public static final mm bodyFont;
    public static final mm smallFont;
    public static final mm tinyFont;
    public static final mm titleFont;
    public static final mm largeBoldFont;
    public static final mm mediumFont;

    static {
        // Locals are used so each static final field is assigned exactly once after the try,
        // whether or not it fails; Java requires a static final to be definitely assigned, which
        // direct assignment inside the try would not guarantee.
        NumberFormat format = null;
        PdfBaseFont font = null;
        try {
            // The en-US locale fixes the separators whatever the device locale is: 1234.5 formats
            // as "1,234.5", not with a comma as the decimal mark.
            format = NumberFormat.getInstance(new Locale("en", "US"));
            // The same asset and arguments are used again by several table builders, which load
            // their own copy rather than using this field.
            font = PdfBaseFont.createFont("assets/fonts/arial.ttf",
                    "Identity-H", false, false);
        } catch (PdfException | IOException e) {
            // The failure is only printed; class initialisation continues, so a missing font shows
            // up later as null-based fonts rather than as an error here.
            e.printStackTrace();
        }
        numberFormat = format;
        baseFont = font;
        // Same value as blackColor, rebuilt locally because static initialisers run in text order
        // and this block only needs it for the two small fonts.
        Color2 black = new Color2(Color.parseColor("#000000"));
        bodyFont = new mm(baseFont, 14, 0, null);
        smallFont = new mm(baseFont, 9, 0, black);
        tinyFont = new mm(baseFont, 7, 0, black);
        titleFont = new mm(baseFont, 16, 1, null);
        largeBoldFont = new mm(baseFont, 16, 1, null);
        mediumFont = new mm(baseFont, 12, 0, null);
    }

    // ── per-run state ──────────────────────────────────────────────────────
    public static Context context;
    /**
     * Kept across calls so createPdfForMode can append further currency sections to the document
     * opened by its earlier call with 1.
     */
    public static PdfDocument document;
    public static NodeWriter pdfWriter;
    public static File pdfFile;
    /**
     * Holds the whole totals list passed in; only its first element is read, through accountInfo.
     */
    public static List<String[]> dataRows;
    /**
     * The first totals row. Builders read index 0 (title suffix), 2 (second title line), 4 and 5
     * (parsed as doubles), 6 (footer balance text), 7 (layout choice), 8 (currency cell) and 9
     * (currency label), so the array needs at least ten entries whenever those builders run.
     */
    public static String[] accountInfo;
    public static String userName;
    public static String userPhone;
    public static String shopAddress;
    /**
     * Set by addHeader each time it runs, either to the loaded logo or to the bundled drawable.
     */
    public static Bitmap logo;
    public static String userNameEnglish;
    public static String shopAddressEnglish;

    // ── public entry points ────────────────────────────────────────────────

    /**
     * Writes a complete statement to {@code pdfFileName} and notifies the
     * listener with the created file.
     */
    public static void createPdf(androidx.appcompat.app.AppCompatActivity activity,
                                 OnPdfCreatedListener onPdfCreatedListener,
                                 ArrayList<String[]> plainRows,
                                 ArrayList<String[]> fokatTotals,
                                 String pdfFileName)
            throws IOException, InterruptedException, PdfException {
        // fokatTotals must hold at least one row; an empty list throws IndexOutOfBoundsException
        // here, before any file is touched.
        dataRows = fokatTotals;
        accountInfo = fokatTotals.get(0);

        // A null name fails earlier, with a NullPointerException from calling equals on it; an
        // empty name gets the explicit exception below.
        if (pdfFileName.equals("")) {
            throw new NullPointerException("PDF File Name can't be null or "
                    + "blank. PDF File can't be created");
        }

        pdfFile = new File(pdfFileName);
        context = activity;
        // An existing file of the same name is deleted, then the thread pauses 50 ms before a new
        // stream is opened on that path; the pause is why InterruptedException is declared.
        if (pdfFile.exists()) {
            pdfFile.delete();
            Thread.sleep(50);
        }

        // loadUserInfo reads preferences through the static context, so it must run after context
        // is assigned two lines above.
        loadUserInfo();

        document = new PdfDocument();
        document.setMargins(24, 24, 32, 32);
        document.setPageSize(PageSizes.A4);

        // This stream is handed to the writer. On the success path it is closed through
        // pdfWriter.close; if a builder throws, the catch below closes it directly.
        FileOutputStream pdfOut = new FileOutputStream(pdfFileName);
        pdfWriter = NodeWriter.getInstance(document, pdfOut);
        pdfWriter.enableCompression();
        pdfWriter.setPageEvent(new HeaderFooterEvent(context));

        // The document is opened before the metadata calls and before any content is added; every
        // add below relies on this.
        document.open();
        document.addProducer();
        document.addCreationDate();
        document.addCreator();
        document.addAuthor();

        // A builder that throws, e.g. on an amount that does not parse, still closes the file.
        try {
            // The order of these calls is the top-to-bottom order of the blocks in the PDF:
            // business header, spacer, title row, data table, totals, footer.
            addHeader(activity, document);
            addSpacer(document);
            addAccountDetails(document);

            // accountInfo[7] == "2" selects the detailed layout
            if (accountInfo[7] == "2" || accountInfo[7].equals("2")) {
                document.add(buildDetailTable(plainRows));
                document.add(buildCurrencyTotalsTable());
            } else {
                document.add(buildStatementTable(plainRows));
                document.add(buildTotalsTable());
            }

            document.add(buildFooter());
            addSpacer(document);
            // Closing the document sits inside the try, so a failure while closing also goes
            // through the catch that closes the output stream.
            document.close();
        } catch (Exception e) {
            // The stream is closed, then the same exception is rethrown unchanged. Java's precise
            // rethrow lets this compile, because the try block can only throw the IOException and
            // PdfException already declared.
            pdfOut.close();
            throw e;
        }

        // A failure while closing the writer goes on as an IOException, so the listener is only
        // notified of a complete file.
        try {
            // The writer is closed only after the document has closed successfully.
            pdfWriter.close();
        } catch (Exception e) {
            throw new IOException(e);
        }

        // The listener is optional; with null the file is still written, and nothing is notified.
        if (onPdfCreatedListener != null) {
            onPdfCreatedListener.onPdfCreated(pdfFile);
        }
    }

    /**
     * Appends one currency section to the statement. With {@code zmmaOpra}
     * equal to 1 a new document is opened and gets the page header first;
     * otherwise the section goes into the document that is already open,
     * which is left open for further sections.
     */
    public static void createPdfForMode(AllAcountesCliente activity,
                                        int zmmaOpra,
                                        ArrayList<String[]> plainRows,
                                        ArrayList<String[]> fokatTotals,
                                        String pdfFileName)
            throws IOException, InterruptedException, PdfException {
        // Each call replaces accountInfo with the first row of its own totals, so every section's
        // title, totals and footer come from that section's row.
        dataRows = fokatTotals;
        accountInfo = fokatTotals.get(0);

        // Only 1 starts a new file: it deletes any old file, loads user info, opens the document
        // and adds the header and client title. Any other value appends to the document from an
        // earlier call, so a call with 1 must come first for that file.
        if (zmmaOpra == 1) {
            if (pdfFileName.equals("")) {
                throw new NullPointerException("PDF File Name can't be null "
                        + "or blank. PDF File can't be created");
            }

            pdfFile = new File(pdfFileName);
            context = activity;
            if (pdfFile.exists()) {
                pdfFile.delete();
                Thread.sleep(50);
            }

            loadUserInfo();
            document = new PdfDocument();
            document.setMargins(24, 24, 32, 32);
            document.setPageSize(PageSizes.A4);
            // Unlike createPdf, the stream is not kept in a local. Nothing in this method closes
            // the document or the writer; both stay open in the static fields for later sections.
            pdfWriter = NodeWriter.getInstance(document,
                    new FileOutputStream(pdfFileName));
            pdfWriter.enableCompression();
            pdfWriter.setPageEvent(new HeaderFooterEvent(context));
            document.open();
            document.addProducer();
            document.addCreationDate();
            document.addCreator();
            document.addAuthor();

            // The activity is an AllAcountesCliente passed where addHeader expects an
            // AppCompatActivity, so that class must extend it.
            addHeader(activity, document);
            addSpacer(document);
            // The client title row holds accountInfo[0] from the first section only, because it is
            // added once per file.
            document.add(buildClientTitleTable());
            addSpacer(document);
        }

        // Every section, including the first, opens with its own currency block built from
        // accountInfo[9] and accountInfo[2].
        addZmmaInfoGrid(document);

        // Same layout rule as createPdf: only "2" picks the detailed table, and the choice is made
        // per section, so sections in one file can use different layouts.
        if (accountInfo[7] == "2" || accountInfo[7].equals("2")) {
            document.add(buildDetailTable(plainRows));
            document.add(buildCurrencyTotalsTable());
        } else {
            document.add(buildStatementTable(plainRows));
            document.add(buildTotalsTable());
        }

        // Each section ends with its own footer, so every currency section shows its own balance
        // line and generation time.
        document.add(buildFooter());
        addSpacer(document);
    }

    // ── header blocks ──────────────────────────────────────────────────────

    public static void addHeader(androidx.appcompat.app.AppCompatActivity activity, PdfDocument doc)
            throws IOException, PdfException {
        // A one-column outer table holds a single cell that wraps a three-column inner table. This
        // keeps the whole business header in one row of the outer table.
        g80 headerTable = new g80(1);
        headerTable.n = 100;
        g80 businessInfoTable = new g80(3);
        businessInfoTable.n = 100;
        // Equal weights of 4, 4, 4 give the three inner cells a third of the width each.
        businessInfoTable.setRelativeWidths(new float[]{4, 4, 4});
        businessInfoTable.h.i = 2;
        businessInfoTable.h.H(1);
        businessInfoTable.h.u.g = 1;

        Color2 headerBgColor = new Color2(221, 221, 221);

        // logo
        Bitmap bitmap = LogoLoader.loadLogo(context);
        // When LogoLoader.loadLogo returns null, the bundled logo is used instead.
        if (bitmap == null) {
            // The cast assumes R.drawable.logo resolves to a BitmapDrawable; any other drawable
            // type throws ClassCastException here.
            logo = ((BitmapDrawable) ContextCompat.getDrawable(activity,
                    R.drawable.logo)).getBitmap();
        } else {
            logo = bitmap;
        }
        // Convert bitmap to byte array
        ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
        // The bitmap is re-encoded as JPEG at quality 100 so ImageElement.fromBytes receives a
        // byte array.
        logo.compress(Bitmap.CompressFormat.JPEG, 100, stream2);
        ImageElement logoImage = ImageElement.fromBytes(stream2.toByteArray());
        // The logo is limited to a 140 by 80 box before it is placed in the middle cell.
        logoImage.scaleToFit(140, 80);

        // business info English
        b80 businessNameCellEnglish = new b80();
        businessNameCellEnglish.G(3);
        businessNameCellEnglish.i = 0;
        businessNameCellEnglish.F(5);
        // Appending "" makes sure a String is passed; a null field would print as the text "null".
        // loadUserInfo gives the English fields non-empty fallbacks, so normally they carry text.
        Filter nameEnglishChunk = new Filter(userNameEnglish + "", largeBoldFont);
        // All three English chunks get alignment 2, while the chunks in the block built from
        // userName and shopAddress keep their default alignment.
        nameEnglishChunk.alignment = 2;
        businessNameCellEnglish.addElement(nameEnglishChunk);
        Filter addressEnglishChunk = new Filter(shopAddressEnglish + "",
                mediumFont);
        addressEnglishChunk.alignment = 2;
        // The address line is followed by 4 units of spacing and the phone line by 6, separating
        // the lines inside the cell.
        addressEnglishChunk.spacingAfter = 4;
        businessNameCellEnglish.addElement(addressEnglishChunk);
        Filter phoneEnglishChunk = new Filter(userPhone + "", mediumFont);
        phoneEnglishChunk.spacingAfter = 6;
        phoneEnglishChunk.alignment = 2;
        businessNameCellEnglish.addElement(phoneEnglishChunk);
        businessNameCellEnglish.u.g = 1;
        businessNameCellEnglish.H(2);
        // Inner cells are added in this order: English block, then logo, then the block from
        // userName and shopAddress. That order fixes their positions across the three columns.
        businessInfoTable.b(businessNameCellEnglish);

        // business logo
        b80 businessLogoCell = new b80(logoImage, false);
        businessLogoCell.u.g = 1;
        businessLogoCell.H(1);
        businessLogoCell.i = 0;
        businessInfoTable.b(businessLogoCell);

        // business info Arabic
        b80 businessNameCell = new b80();
        businessNameCell.G(3);
        businessNameCell.i = 0;
        businessNameCell.addElement(new Filter(userName + "", largeBoldFont));
        Filter addressChunk = new Filter(shopAddress + "", mediumFont);
        addressChunk.spacingAfter = 4;
        businessNameCell.addElement(addressChunk);
        Filter phoneChunk = new Filter(userPhone + "", mediumFont);
        phoneChunk.spacingAfter = 6;
        businessNameCell.addElement(phoneChunk);
        businessNameCell.u.g = 1;
        businessNameCell.H(1);
        businessInfoTable.b(businessNameCell);

        // The finished inner table is wrapped as a single cell so it can be added to the
        // one-column outer table.
        b80 businessCell = new b80(businessInfoTable);
        businessCell.u.g = 1;
        businessCell.H(5);
        businessCell.i = 0;
        businessCell.setPriority(new Priority(0));
        businessCell.F(5);
        headerTable.b(businessCell);

        // Content goes to the doc parameter, not to the static document field, although both
        // callers pass the same object.
        doc.add(headerTable);
    }

    /**
     * Builds a three-column row with relative widths 3, 5 and 3: an empty padding cell, the
     * centred statement title and an empty third cell. With a weight sum of 11, the middle cell
     * takes 5/11, about 45% of the width.
     */
    private static void addAccountDetails(PdfDocument doc) throws PdfException {
        g80 column = new g80(3);
        column.n = 100;
        column.x = 3;
        column.setRelativeWidths(new float[]{3f, 5f, 3f});
        column.h.i = 15;
        column.o = 1;
        column.h.H(1);
        column.h.z = 15;

        b80 cell1 = cu.f(3);
        cell1.u.g = 1;
        cell1.i = 0;
        cell1.y = 25;
        cell1.u.N = true;
        Filter emptyChunk = new Filter("", largeBoldFont);
        emptyChunk.alignment = 2;
        cell1.addElement(emptyChunk);

        column.b(cell1);

        Color2 headColor = darkGrayColor;
        // The title and date mm values here use darkGrayColor; addZmmaInfoGrid builds the same
        // kind of block with blackColor.
        mm arbicTitleFont = new mm(baseFont, 16, 1, headColor);
        // statement data cell
        b80 cell = cu.f(3);
        cell.u.g = 1;
        cell.i = 0;
        cell.setPriority(new Priority(0));
        cell.F(8);
        cell.u.N = true;
        // The text is a leading space, the statement resource string, a space, then
        // accountInfo[0].
        Filter titleChunk =
                new Filter(" " + context.getResources().getString(
                        R.string.acounte_statment)
                        + " " + accountInfo[0], arbicTitleFont);
        titleChunk.alignment = 1;
        titleChunk.spacingAfter = 1;
        cell.addElement(titleChunk);

        mm arbicDateFont = new mm(baseFont, 12, 0, headColor);
        // The second line is built from accountInfo[2], starting from a StringBuilder that holds
        // one space, with " " passed as the final argument.
        Filter arbicDate =
                new Filter(CursorUtil.concat(new StringBuilder(" "), accountInfo[2], " "),
                        arbicDateFont);
        arbicDate.alignment = 1;
        arbicDate.spacingAfter = 0;
        cell.addElement(arbicDate);

        column.b(cell);

        // built but not added to the table
        b80 invoiceDataCell = new b80();
        invoiceDataCell.G(3);
        invoiceDataCell.u.g = 1;
        invoiceDataCell.F(8);
        invoiceDataCell.i = 0;
        invoiceDataCell.y = 10;
        invoiceDataCell.u.N = true;
        Filter invoiceTypeChunk = new Filter("", arbicTitleFont);
        invoiceDataCell.addElement(invoiceTypeChunk);

        b80 invoiceDataCellLeft = new b80();
        invoiceDataCellLeft.G(3);
        invoiceDataCellLeft.u.g = 1;
        invoiceDataCellLeft.F(8);
        invoiceDataCellLeft.i = 0;
        invoiceDataCellLeft.y = 10;
        invoiceDataCellLeft.u.N = true;
        // The third cell fills the row so it holds as many cells as the table has columns.
        column.b(invoiceDataCellLeft);

        doc.add(column);
    }

    /**
     * Same three-column layout as addAccountDetails, but the middle cell gets a light grey
     * background, a 17-size title joined with " / " and an empty second line. The table is
     * returned rather than added, and only createPdfForMode uses it, once per file.
     */
    private static g80 buildClientTitleTable() throws PdfException {
        g80 table = new g80(3);
        table.n = 100;
        table.x = 3;
        table.setRelativeWidths(new float[]{3f, 5f, 3f});
        table.h.i = 15;
        table.o = 1;
        table.h.H(1);
        table.h.z = 15;

        b80 cell1 = cu.f(3);
        cell1.u.g = 1;
        cell1.i = 0;
        cell1.y = 25;
        cell1.u.N = true;
        Filter emptyChunk = new Filter("", largeBoldFont);
        emptyChunk.alignment = 2;
        cell1.addElement(emptyChunk);
        table.b(cell1);

        Color2 backgroundColor = new Color2(221, 221, 221);
        mm arbicTitleFont = new mm(baseFont, 17, 1, darkGrayColor);
        b80 cell = cu.f(3);
        cell.u.g = 1;
        cell.h = backgroundColor;
        cell.i = 0;
        cell.setPriority(new Priority(0));
        cell.F(8);
        cell.u.N = true;
        Filter titleChunk =
                new Filter(" " + context.getResources().getString(
                        R.string.acounte_statment)
                        + " / " + accountInfo[0], arbicTitleFont);
        titleChunk.alignment = 1;
        titleChunk.spacingAfter = 1;
        cell.addElement(titleChunk);

        mm arbicDateFont = new mm(baseFont, 12, 0, darkGrayColor);
        Filter arbicDate = new Filter("", arbicDateFont);
        arbicDate.alignment = 1;
        arbicDate.spacingAfter = 0;
        cell.addElement(arbicDate);
        table.b(cell);

        // built but not added to the table
        b80 invoiceDataCell = new b80();
        invoiceDataCell.G(3);
        invoiceDataCell.u.g = 1;
        invoiceDataCell.F(8);
        invoiceDataCell.i = 0;
        invoiceDataCell.y = 10;
        invoiceDataCell.u.N = true;
        Filter invoiceTypeChunk = new Filter("", arbicTitleFont);
        invoiceDataCell.addElement(invoiceTypeChunk);

        b80 invoiceDataCellLeft = new b80();
        invoiceDataCellLeft.G(3);
        invoiceDataCellLeft.u.g = 1;
        invoiceDataCellLeft.F(8);
        invoiceDataCellLeft.i = 0;
        invoiceDataCellLeft.y = 10;
        invoiceDataCellLeft.u.N = true;
        table.b(invoiceDataCellLeft);

        return table;
    }

    // ── statement body ─────────────────────────────────────────────────────

    public static g80 buildStatementTable(
            ArrayList<String[]> plainRows) throws PdfException {

        // The "typeopra" preferences can override the two amount-column titles under the keys
        // "noteForHime" and "forHime"; when a key is missing, the resource strings are used.
        SharedPreferences sp = context.getSharedPreferences(
                "typeopra", Context.MODE_PRIVATE);

        // Six columns whose relative widths sum to 14.8, so the widest share (3.9) is about 26% of
        // the table and the narrowest (1) about 7%.
        g80 table = new g80(6);
        table.s = 3;
        table.n = 100;
        table.setRelativeWidths(new float[]{3f, 2.4f, 2.4f, 3.9f, 2.1f, 1f});
        table.E(1);
        table.h.H(1);
        table.h.u.g = 1;

        try {
            // A second copy of the font is loaded for the header row. If this throws IOException,
            // the catch below skips the whole header row and only data rows are written; a
            // PdfException leaves the method.
            PdfBaseFont baseFontB2 =
                    PdfBaseFont.createFont("assets/fonts/arial.ttf", "Identity-H",
                            false, false);

            Color2 headColor1 = Color2.DARK;
            // Table header font
            mm numberingBalancveColumHead =
                    new mm(baseFontB2, 15, 1, headColor1);
            Color2 captionColor = new Color2(Color.parseColor("#FFED8A"));

            // numbering
            b80 numberingDCellCH = new b80(new w90(
                    "" + context.getResources().getString(R.string.number_id),
                    numberingBalancveColumHead, 0));
            numberingDCellCH.G(3);
            numberingDCellCH.u.g = 1;
            numberingDCellCH.H(5);
            numberingDCellCH.h = captionColor;
            numberingDCellCH.y = 8;
            numberingDCellCH.z = 8;
            table.b(numberingDCellCH);

            // date
            b80 dataDCellCH = new b80(new w90(
                    " " + context.getResources().getString(R.string.date) + " ",
                    numberingBalancveColumHead, 0));
            dataDCellCH.G(3);
            dataDCellCH.u.g = 1;
            dataDCellCH.H(5);
            dataDCellCH.h = captionColor;
            dataDCellCH.y = 8;
            dataDCellCH.z = 8;

            dataDCellCH.F(4);
            table.b(dataDCellCH);

            // statement
            b80 statementDCellCH = new b80(
                    new w90("" + context.getResources().getString(
                            R.string.statment_title),
                            numberingBalancveColumHead, 0));
            statementDCellCH.G(3);
            statementDCellCH.u.g = 1;
            statementDCellCH.H(5);
            statementDCellCH.F(4);
            statementDCellCH.y = 8;
            statementDCellCH.z = 8;

            statementDCellCH.h = captionColor;
            table.b(statementDCellCH);

            // first amount column, title configurable in preferences
            b80 creditDCellCH = new b80(
                    new w90(" " + sp.getString("noteForHime",
                            context.getResources().getString(R.string.for_hime))
                            + " ", numberingBalancveColumHead, 0));
            creditDCellCH.G(3);
            creditDCellCH.u.g = 1;
            creditDCellCH.H(5);
            creditDCellCH.y = 8;
            creditDCellCH.z = 8;

            creditDCellCH.h = captionColor;
            creditDCellCH.F(4);

            table.b(creditDCellCH);

            // second amount column, title configurable in preferences
            b80 debitDCellCH = new b80(
                    new w90(" " + sp.getString(
                            "forHime", " " + context.getResources().getString(
                                    R.string.note_for_hime)) + " ",
                            numberingBalancveColumHead, 0));
            debitDCellCH.G(3);
            debitDCellCH.u.g = 1;
            debitDCellCH.H(5);
            debitDCellCH.y = 8;
            debitDCellCH.z = 8;

            debitDCellCH.h = captionColor;
            debitDCellCH.F(4);

            table.b(debitDCellCH);

            // balance
            b80 balanceDCellCH = new b80(
                    new w90(" " + context.getResources().getString(
                            R.string.balancve), numberingBalancveColumHead, 0));
            balanceDCellCH.G(3);
            balanceDCellCH.u.g = 1;
            balanceDCellCH.H(5);
            balanceDCellCH.y = 8;
            balanceDCellCH.z = 8;
            balanceDCellCH.h = captionColor;
            balanceDCellCH.F(4);
            table.b(balanceDCellCH);

        } catch (IOException e) {
            e.printStackTrace();
        }

        Color2 headColor = new Color2(221, 221, 221);
        int row = 0;

        // Each row needs at least five entries: [0] date, [1] operation text, [2] and [3] amounts,
        // [4] balance. A shorter array throws ArrayIndexOutOfBoundsException.
        for (String[] dataRow : plainRows) {

            // In this layout every data row gets a white background; only the detailed table
            // alternates colours.
            Color2 header2Color = Color2.WHITE;

            // The counter is incremented before use, so the first row shows "1" and the n-th row
            // shows n.
            row++;
            // row number
            b80 balanceDCell = new b80(
                    new w90(row + "", smallFont, 0));
            balanceDCell.u.g = 1;
            balanceDCell.H(5);
            balanceDCell.w = 2;
            balanceDCell.x = 2;
            balanceDCell.y = 8;
            balanceDCell.z = 8;

            balanceDCell.h = header2Color;
            table.b(balanceDCell);

            // Date
            b80 dateDCell =
                    new b80(new w90(dataRow[0], tinyFont, 0));
            dateDCell.u.g = 1;
            dateDCell.G(2);
            dateDCell.H(5);
            dateDCell.y = 8;

            dateDCell.z = 8;
            dateDCell.h = header2Color;

            table.b(dateDCell);

            // Operation
            Color2 debitColors =
                    new Color2(Color.parseColor("#000000"));
            mm operationFont =
                    new mm(baseFont, 14, 1, debitColors);
            b80 operationCell =
                    new b80(new w90(dataRow[1], operationFont, 0));
            operationCell.u.g = 1;
            operationCell.H(5);
            operationCell.w = 2;
            operationCell.x = 2;
            operationCell.y = 8;
            operationCell.z = 8;
            operationCell.h = header2Color;

            table.b(operationCell);

            // Values must be plain decimal text: "1500" parses to 1500.0, but "1,500" or an empty
            // string throws NumberFormatException, which stops the whole table.
            double dbilt = Double.parseDouble(dataRow[2]);
            double credt = Double.parseDouble(dataRow[3]);
            double total = Double.parseDouble(dataRow[4]);
            // debit, left blank when zero
            Color2 debitColor =
                    new Color2(Color.parseColor("#058339"));
            mm debitFont =
                    new mm(baseFont, 13,
                            1, debitColor);
            b80 debitCell;
            // Only an exact zero leaves the cell blank: "0", "0.0" and "-0" all parse to zero,
            // while "0.001" is formatted and shown.
            if (dbilt == 0) {
                debitCell = new b80(
                        new w90("", debitFont, 0));
            } else {
                // Non-zero amounts are formatted through AmountFormatter with the shared en-US
                // numberFormat.
                debitCell = new b80(new w90(
                        AmountFormatter.format(numberFormat, dbilt, new StringBuilder(),
                                ""),
                        debitFont, 0));
            }

            debitCell.u.g = 1;
            debitCell.H(5);

            debitCell.w = 2;
            debitCell.x = 2;
            debitCell.y = 8;
            debitCell.z = 8;

            debitCell.h = header2Color;
            table.b(debitCell);

            // credit, left blank when zero
            Color2 creditColor =
                    new Color2(Color.parseColor("#D50000"));
            mm crdtFont =
                    new mm(baseFont, 13,
                            1, creditColor);
            b80 creditCell;
            if (credt == 0) {
                creditCell = new b80(
                        new w90("", crdtFont, 0));

            } else {
                creditCell = new b80(
                        new w90(AmountFormatter.format(numberFormat, credt, new StringBuilder(),
                                ""),
                                crdtFont, 0));
            }

            creditCell.u.g = 1;
            creditCell.H(5);

            creditCell.w = 2;
            creditCell.x = 2;
            creditCell.y = 8;
            creditCell.z = 8;

            creditCell.h = header2Color;
            table.b(creditCell);

            // The balance uses a null colour argument and is always printed, including when it is
            // zero, unlike the two amount columns.
            mm balanceFont =
                    new mm(baseFont, 13,
                            1, null);
            b80 balanceCell =
                    new b80(new w90(AmountFormatter.format(numberFormat, total, new StringBuilder(),
                                    ""),
                            balanceFont, 0));
            balanceCell.u.g = 1;
            balanceCell.H(5);

            balanceCell.w = 2;
            balanceCell.x = 2;
            balanceCell.y = 8;
            balanceCell.z = 8;

            balanceCell.h = header2Color;
            table.b(balanceCell);
        }

        return table;
    }

    /**
     * Four columns with weights 3, 2.4, 2.4 and 7 also sum to 14.8, and 7 equals 3.9 + 2.1 + 1.
     * With the same width setting as the statement table, the first three column edges line up
     * with those of the statement table.
     */
    public static g80 buildTotalsTable() throws PdfException {
        Color2 totalTableColor =
                new Color2(Color.parseColor("#ffffff"));

        Color2 headColor =
                new Color2(Color.parseColor("#323232"));

        mm headerFont =
                new mm(baseFont, 14, 1, headColor);

        g80 table = new g80(4);
        table.s = 3;
        table.n = 100;
        table.setRelativeWidths(new float[]{3f, 2.4f, 2.4f, 7f});
        table.E(1);
        table.h.H(1);
        table.h.u.g = 1;

        try {
            // The created font is not kept; its only effect here is that an IOException skips the
            // four empty cells of the first row.
            PdfBaseFont.createFont("assets/fonts/arial.ttf",
                    "Identity-H", false, false);

            // empty spacer row
            w90 dateColumHeadttlRate =
                    new w90("", headerFont, 0);
            b80 dateCellH = new b80(dateColumHeadttlRate);

            dateCellH.u.g = 1;

            dateCellH.G(3);
            dateCellH.H(5);
            dateCellH.h = totalTableColor;
            dateCellH.F(4);

            table.b(dateCellH);

            w90 nameColumHeadttlRate =
                    new w90("", headerFont, 0);

            b80 nameCellH = new b80(nameColumHeadttlRate);
            nameCellH.u.g = 1;
            nameCellH.G(3);
            nameCellH.u.g = 1;
            nameCellH.H(5);
            nameCellH.h = totalTableColor;
            nameCellH.F(4);

            table.b(nameCellH);

            w90 totalColumHeadttlRate =
                    new w90("", headerFont, 0);
            b80 totalCellH = new b80(totalColumHeadttlRate);
            totalCellH.u.g = 1;
            totalCellH.G(3);
            totalCellH.u.g = 1;
            totalCellH.h = totalTableColor;
            totalCellH.H(5);
            totalCellH.F(4);

            table.b(totalCellH);

            w90 supTelColumHeadttlRate =
                    new w90("", headerFont, 0);
            b80 supTelCellH = new b80(supTelColumHeadttlRate);
            supTelCellH.u.g = 1;
            supTelCellH.G(3);
            supTelCellH.u.g = 1;
            supTelCellH.H(5);
            supTelCellH.F(4);
            table.b(supTelCellH);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The totals come from accountInfo[4] and accountInfo[5]; text that does not parse throws
        // NumberFormatException, as in the row amounts.
        double dbit = Double.parseDouble(accountInfo[4]);
        double crdt = Double.parseDouble(accountInfo[5]);
        Color2 totalRawMaColor = new Color2(221, 221, 221);
        // Total Process
        b80 total_Ttlcell = new b80(new w90(StringHelpers.appendString(context,
                R.string.totle_process, new StringBuilder(" ")),
                headerFont, 0));

        total_Ttlcell.u.g = 1;

        total_Ttlcell.H(5);
        total_Ttlcell.w = 4;
        total_Ttlcell.x = 4;
        total_Ttlcell.y = 15;
        total_Ttlcell.z = 15;

        total_Ttlcell.h = totalRawMaColor;
        table.b(total_Ttlcell);
        // Debit
        Color2 debitColor =
                new Color2(Color.parseColor("#058339"));
        mm debitFont =
                new mm(baseFont, 14, 1, debitColor);
        // Unlike the per-row cells, the totals are always formatted, even when zero. The red used
        // for the second total, "#F31606", differs from the row red "#D50000".
        b80 debitCell = new b80(new w90(AmountFormatter.format(numberFormat, dbit,
                new StringBuilder(),
                ""), debitFont, 0));
        debitCell.u.g = 1;
        debitCell.H(5);
        debitCell.w = 4;
        debitCell.x = 4;
        debitCell.y = 15;
        debitCell.z = 15;

        debitCell.h = totalRawMaColor;
        table.b(debitCell);
        // Credit
        Color2 crtatColor =
                new Color2(Color.parseColor("#F31606"));
        mm creditFont =
                new mm(baseFont, 14, 1, crtatColor);
        b80 creditCell = new b80(
                new w90(AmountFormatter.format(numberFormat, crdt, new StringBuilder(),
                        ""), creditFont, 0));
        creditCell.u.g = 1;
        creditCell.H(5);
        creditCell.w = 4;
        creditCell.x = 4;
        creditCell.y = 15;
        creditCell.z = 15;

        creditCell.h = totalRawMaColor;
        table.b(creditCell);

        // empty last cell
        b80 total = null;
        w90 totalTxt = new w90("", creditFont, 0);
        total = new b80(totalTxt);

        total.u.g = 1;
        total.H(5);
        total.w = 4;
        total.x = 4;
        total.y = 15;
        total.z = 15;

        total.h = totalRawMaColor;
        table.b(total);

        return table;
    }

    // ── detailed layout ────────────────────────────────────────────────────

    public static g80 buildDetailTable(
            ArrayList<String[]> plainRows) throws PdfException {

        // Reads the same two title preferences as the statement table, but the first amount title
        // has no surrounding spaces here.
        SharedPreferences sp = context.getSharedPreferences(
                "typeopra", Context.MODE_PRIVATE);

        g80 table = new g80(6);
        table.s = 3;
        table.n = 100;
        // The weights 2.2, 2.2, 1.3, 2.2, 3.5 and 2.1 sum to 13.5; buildCurrencyTotalsTable and
        // buildFooter use the same total, so the three tables span matching proportions.
        table.setRelativeWidths(new float[]{2.2f, 2.2f, 1.3f, 2.2f, 3.5f, 2.1f});
        table.E(1);
        table.h.H(1);
        table.h.u.g = 1;

        try {
            PdfBaseFont baseFontB2 =
                    PdfBaseFont.createFont("assets/fonts/arial.ttf",
                            "Identity-H", false, false);

            Color2 headColor = Color2.DARK;
            mm numberingBalancveColumHead =
                    new mm(baseFontB2, 15, 1, headColor);
            Color2 captionColor = new Color2(Color.parseColor("#FFED8A"));

            // date
            b80 debitDCellCH = new b80(new w90(
                    " " + context.getResources().getString(R.string.date) + " ",
                    numberingBalancveColumHead, 0));
            debitDCellCH.G(3);
            debitDCellCH.u.g = 1;
            debitDCellCH.H(5);

            debitDCellCH.h = captionColor;
            debitDCellCH.y = 12;
            debitDCellCH.z = 12;

            debitDCellCH.F(4);
            table.b(debitDCellCH);

            // statement
            b80 dateDCellCH = new b80(new w90("" + context.getResources()
                    .getString(R.string.statment_title), numberingBalancveColumHead, 0));
            dateDCellCH.G(3);
            dateDCellCH.u.g = 1;
            dateDCellCH.H(5);
            dateDCellCH.F(4);
            dateDCellCH.y = 12;
            dateDCellCH.z = 12;

            dateDCellCH.h = captionColor;
            table.b(dateDCellCH);

            // first amount column, title configurable in preferences
            b80 numberingDCellCH = new b80(new w90(
                    "" + sp.getString("noteForHime",
                            context.getResources().getString(R.string.for_hime)),
                    numberingBalancveColumHead, 0));
            numberingDCellCH.G(3);
            numberingDCellCH.u.g = 1;
            numberingDCellCH.H(5);
            numberingDCellCH.y = 12;
            numberingDCellCH.z = 12;

            numberingDCellCH.h = captionColor;
            numberingDCellCH.F(4);
            table.b(numberingDCellCH);

            // work number
            b80 ratepCellCH = new b80(
                    new w90("" + context.getResources().getString(
                            R.string.work_number),
                            numberingBalancveColumHead, 0));
            ratepCellCH.G(3);
            ratepCellCH.u.g = 1;
            ratepCellCH.H(5);
            ratepCellCH.y = 12;
            ratepCellCH.z = 12;

            ratepCellCH.h = captionColor;
            ratepCellCH.F(4);

            table.b(ratepCellCH);

            // second amount column, title configurable in preferences
            b80 creditDCellCH = new b80(
                    new w90("" + sp.getString("forHime",
                            " " + context.getResources().getString(
                                    R.string.note_for_hime)),
                            numberingBalancveColumHead, 0));
            creditDCellCH.G(3);
            creditDCellCH.u.g = 1;
            creditDCellCH.H(5);
            creditDCellCH.y = 12;
            creditDCellCH.z = 12;

            creditDCellCH.h = captionColor;
            creditDCellCH.F(4);

            table.b(creditDCellCH);
            // cumulative balance
            b80 statementDCellCH = new b80(
                    new w90("" + context.getResources().getString(
                            R.string.cumulative_balance),
                            numberingBalancveColumHead, 0));
            statementDCellCH.G(3);
            statementDCellCH.u.g = 1;
            statementDCellCH.H(5);

            statementDCellCH.y = 12;
            statementDCellCH.z = 12;

            statementDCellCH.h = captionColor;
            statementDCellCH.F(4);

            table.b(statementDCellCH);

        } catch (IOException e) {
            e.printStackTrace();
        }

        Color2 headColor = new Color2(221, 221, 221);
        int row = 0;

        // Each row needs at least six entries. Cells take [0], [1], [2], [5], [3], [4] in that
        // order, so [5] sits in the fourth column. Values are shown as given, without parsing or
        // formatting.
        for (String[] dataRow : plainRows) {
            // alternate row background
            Color2 header2Color;
            // row here is a 0/1 toggle, not a counter: 0 gives white and 1 gives light grey (221,
            // 221, 221).
            if (row != 0) {
                header2Color = headColor;
            } else {
                header2Color = Color2.WHITE;
            }
            b80 debitDCell = new b80(new w90(dataRow[0], bodyFont, 0));

            debitDCell.u.g = 1;

            debitDCell.H(5);
            debitDCell.w = 2;
            debitDCell.x = 2;
            debitDCell.y = 8;
            debitDCell.z = 8;

            debitDCell.h = header2Color;
            table.b(debitDCell);

            b80 dateDCell = new b80(new w90(dataRow[1], bodyFont, 0));
            dateDCell.u.g = 1;
            dateDCell.H(5);
            dateDCell.w = 2;
            dateDCell.x = 2;
            dateDCell.y = 8;
            dateDCell.z = 8;

            dateDCell.h = header2Color;
            table.b(dateDCell);

            // Values in dataRow[2] are drawn in dark green and those in dataRow[3] in dark red;
            // the other cells use bodyFont.
            Color2 DColor =
                    new Color2(Color.parseColor("#0A6F34"));
            mm DFont =
                    new mm(baseFont, 14, 1,
                            DColor);

            b80 numberingDCell = new b80(new w90(dataRow[2], DFont, 0));
            numberingDCell.u.g = 1;
            numberingDCell.H(5);
            numberingDCell.w = 2;
            numberingDCell.x = 2;
            numberingDCell.y = 8;
            numberingDCell.z = 8;

            numberingDCell.h = header2Color;
            table.b(numberingDCell);

            b80 ratepCell = new b80(new w90(dataRow[5], bodyFont, 0));
            ratepCell.u.g = 1;
            ratepCell.H(5);
            ratepCell.w = 2;
            ratepCell.x = 2;
            ratepCell.y = 8;
            ratepCell.z = 8;

            ratepCell.h = header2Color;

            table.b(ratepCell);

            Color2 creditColor =
                    new Color2(Color.parseColor("#9C2323"));
            mm creditFont =
                    new mm(baseFont, 14, 1,
                            creditColor);
            b80 creditCell = new b80(new w90(dataRow[3], creditFont, 0));
            creditCell.u.g = 1;
            creditCell.H(5);
            creditCell.w = 2;
            creditCell.x = 2;
            creditCell.y = 8;
            creditCell.z = 8;

            creditCell.h = header2Color;

            table.b(creditCell);

            b80 debitCell = new b80(new w90(dataRow[4], bodyFont, 0));
            debitCell.u.g = 1;
            debitCell.H(5);
            debitCell.w = 2;
            debitCell.x = 2;
            debitCell.y = 8;
            debitCell.z = 8;

            debitCell.h = header2Color;

            table.b(debitCell);
            // Toggle between 0 and 1 after each row. The first, third and fifth rows get Color2.WHITE, and
            // the second and fourth get headColor.
            if (row == 0) {
                row = 1;
            } else {
                row = 0;
            }
        }

        return table;
    }

    /**
     * Five columns with weights 2.2, 2.2, 1.3, 2.2 and 5.6, summing to 13.5 like the detailed
     * table; 5.6 equals 3.5 + 2.1, so the first four column edges line up with those of the
     * detailed table.
     */
    public static g80 buildCurrencyTotalsTable() throws PdfException {
        Color2 headColor =
                new Color2(Color.parseColor("#000000"));
        mm headerFont = new mm(baseFont, 16,
                1, headColor);

        g80 table = new g80(5);
        table.s = 3;
        table.n = 100;
        table.setRelativeWidths(new float[]{2.2f, 2.2f, 1.3f, 2.2f, 5.6f});
        table.E(1);
        table.h.H(1);
        table.h.u.g = 1;

        try {
            // As in buildTotalsTable, the loaded font is dropped, and an IOException only skips
            // the row of five empty cells.
            PdfBaseFont.createFont("assets/fonts/arial.ttf",
                    "Identity-H", false, false);

            // empty spacer row
            w90 dateColumHeadttlRate =
                    new w90("", headerFont, 0);
            b80 dateCellH = new b80(dateColumHeadttlRate);
            dateCellH.u.g = 1;
            dateCellH.G(3);
            dateCellH.H(5);
            dateCellH.F(2);

            table.b(dateCellH);

            w90 totalColumHeadttlRate =
                    new w90("", headerFont, 0);
            b80 totalCellH = new b80(totalColumHeadttlRate);
            totalCellH.u.g = 1;
            totalCellH.G(3);
            totalCellH.u.g = 1;
            totalCellH.H(5);
            totalCellH.F(2);
            table.b(totalCellH);

            w90 nameColumHeadttlRate =
                    new w90("", titleFont, 0);

            b80 nameCellH = new b80(nameColumHeadttlRate);
            nameCellH.u.g = 1;
            nameCellH.G(3);
            nameCellH.u.g = 1;
            nameCellH.H(5);
            nameCellH.F(2);
            table.b(nameCellH);

            w90 supTelColumHeadttlRate =
                    new w90("", headerFont, 0);
            b80 supTelCellH = new b80(supTelColumHeadttlRate);
            supTelCellH.u.g = 1;
            supTelCellH.G(3);
            supTelCellH.u.g = 1;
            supTelCellH.H(5);
            supTelCellH.F(2);
            table.b(supTelCellH);

            w90 dueColumHeadttlRate =
                    new w90("", titleFont, 0);
            b80 dueCellH = new b80(dueColumHeadttlRate);
            dueCellH.u.g = 1;
            dueCellH.G(3);
            dueCellH.u.g = 1;
            dueCellH.H(5);
            dueCellH.F(2);

            table.b(dueCellH);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The detailed layout also parses accountInfo[4] and accountInfo[5], so those must be
        // numeric text even though the row values are not parsed.
        double totalDue = Double.parseDouble(accountInfo[4]);
        double totalPayed = Double.parseDouble(accountInfo[5]);
        // Total

        b80 total_Ttlcell = new b80(new w90(
                context.getResources().getString(R.string.totle_process),
                headerFont, 0));
        total_Ttlcell.u.g = 1;

        total_Ttlcell.H(5);
        total_Ttlcell.w = 4;
        total_Ttlcell.x = 4;
        total_Ttlcell.y = 15;
        total_Ttlcell.z = 15;

        table.b(total_Ttlcell);
        // Debit
        Color2 debitColor =
                new Color2(Color.parseColor("#058339"));
        mm debitFont =
                new mm(baseFont, 16, 1, debitColor);
        b80 debitCell = new b80(new w90(
                AmountFormatter.format(numberFormat, totalDue, new StringBuilder(),
                        ""), debitFont, 0));
        debitCell.u.g = 1;
        debitCell.H(5);
        debitCell.w = 4;
        debitCell.x = 4;
        debitCell.y = 15;
        debitCell.z = 15;

        table.b(debitCell);
        // currency
        b80 currencyCell =
                new b80(new w90(accountInfo[8], headerFont, 0));
        currencyCell.u.g = 1;
        currencyCell.H(5);
        currencyCell.w = 4;
        currencyCell.x = 4;
        currencyCell.y = 15;
        currencyCell.z = 15;

        table.b(currencyCell);

        // Credit
        Color2 crtatColor =
                new Color2(Color.parseColor("#D50000"));
        mm creditFont =
                new mm(baseFont, 16, 1,
                        crtatColor);
        b80 creditCell = new b80(new w90(
                AmountFormatter.format(numberFormat, totalPayed,
                        new StringBuilder(),
                        ""), creditFont, 0));
        creditCell.u.g = 1;
        creditCell.H(5);
        creditCell.w = 4;
        creditCell.x = 4;
        creditCell.y = 15;
        creditCell.z = 15;

        table.b(creditCell);

        // empty last cell
        b80 total = null;
        w90 totalTxt = new w90("", headerFont, 0);
        total = new b80(totalTxt);
        total.u.g = 1;
        total.H(5);
        total.w = 4;
        total.x = 4;
        total.y = 15;
        total.z = 15;

        table.b(total);
        return table;
    }

    // ── currency info block ────────────────────────────────────────────────

    private static void addZmmaInfoGrid(PdfDocument doc) throws PdfException {
        // Builds the same three-column 3:5:3 row as addAccountDetails. The middle cell has a grey
        // background and black title text: the currency resource string followed by
        // accountInfo[9], with accountInfo[2] on the second line. Only createPdfForMode calls it,
        // at the start of every section.
        g80 primaryTable = new g80(3);
        primaryTable.n = 100;
        primaryTable.x = 3;

        primaryTable.setRelativeWidths(new float[]{3f, 5f, 3f});
        primaryTable.o = 1;
        primaryTable.h.H(1);

        primaryTable.h.z = 15;

        b80 cell1 = cu.f(3);
        cell1.u.g = 1;
        cell1.i = 0;
        cell1.y = 25;
        cell1.u.N = true;
        Filter emptyChunk = new Filter("", largeBoldFont);
        emptyChunk.alignment = 2;
        cell1.addElement(emptyChunk);

        primaryTable.b(cell1);

        Color2 backgroundColor = new Color2(221, 221, 221);
        mm arbicTitleFont = new mm(baseFont, 16, 1, blackColor);
        // currency title cell
        b80 cell = cu.f(3);
        cell.u.g = 1;
        cell.h = backgroundColor;
        cell.i = 0;
        cell.setPriority(new Priority(0));
        cell.F(8);
        cell.u.N = true;
        Filter titleChunk =
                new Filter(" " + context.getResources().getString(R.string.cruencey)
                        + " " + accountInfo[9], arbicTitleFont);
        titleChunk.alignment = 1;
        titleChunk.spacingAfter = 1;
        cell.addElement(titleChunk);

        mm arbicDateFont = new mm(baseFont, 12, 1, blackColor);
        Filter arbicDate =
                new Filter(CursorUtil.concat(new StringBuilder(" "), accountInfo[2], " "),
                        arbicDateFont);
        arbicDate.alignment = 1;
        arbicDate.spacingAfter = 0;
        cell.addElement(arbicDate);

        primaryTable.b(cell);

        // built but not added to the table
        b80 invoiceDataCell = new b80();
        invoiceDataCell.G(3);
        invoiceDataCell.u.g = 1;
        invoiceDataCell.F(8);
        invoiceDataCell.i = 0;
        invoiceDataCell.y = 10;
        invoiceDataCell.u.N = true;
        Filter invoiceTypeChunk =
                new Filter("", arbicTitleFont);

        invoiceDataCell.addElement(invoiceTypeChunk);

        b80 invoiceDataCellLeft = new b80();
        invoiceDataCellLeft.G(3);
        invoiceDataCellLeft.u.g = 1;
        invoiceDataCellLeft.F(8);
        invoiceDataCellLeft.i = 0;
        invoiceDataCellLeft.y = 10;
        invoiceDataCellLeft.u.N = true;

        // As in addAccountDetails, the empty third cell completes the three-column row.
        primaryTable.b(invoiceDataCellLeft);

        doc.add(primaryTable);
    }

    // ── footer ─────────────────────────────────────────────────────────────

    public static g80 buildFooter() throws PdfException {
        // The footer is a single column with three rows: a grey spacer, the balance and the
        // generation time. The 13.5 weight only matters as a ratio, and with one column it always
        // takes the full width.
        g80 table = new g80(1);
        table.s = 3;
        table.n = 100;
        table.setRelativeWidths(new float[]{13.5f});
        table.E(1);
        table.h.H(1);
        table.h.u.g = 1;

        // If the font load throws IOException, only the grey spacer row is skipped; the balance
        // and time rows are still added.
        try {
            PdfBaseFont baseFontB3 =
                    PdfBaseFont.createFont("assets/fonts/arial.ttf",
                            "Identity-H", false, false);
            mm footerTNFont =
                    new mm(baseFontB3, 14, 0, null);

            // Footer spacer
            Color2 headFooterColor =
                    new Color2(221, 221, 221);
            b80 footerTNCellCH = new b80(new w90("", footerTNFont, 0));
            footerTNCellCH.G(3);
            footerTNCellCH.u.g = 1;
            footerTNCellCH.H(5);
            footerTNCellCH.h = headFooterColor;
            footerTNCellCH.F(4);

            table.b(footerTNCellCH);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // balance: red when negative, green otherwise, shown without sign
        String balance = accountInfo[6];
        Color2 footerColor;

        // The sign is judged from the text alone. "-250" gives red and prints "250", "250" gives
        // green, and any hyphen in the text, as in "1-2", also gives red and is removed from the
        // printed value ("12").
        if (balance.contains("-")) {
            footerColor = new Color2(Color.parseColor("#D50000"));
        } else {
            footerColor = new Color2(Color.parseColor("#058339"));
        }

        mm footerFont =
                new mm(baseFont, 16, 1, footerColor);
        // The printed value is framed by two leading spaces and a single space, and
        // CursorUtil.concat then adds accountInfo[9] and two more spaces.
        b80 footerCell = new b80(new w90(CursorUtil.concat(new StringBuilder("  ")
                .append(balance.replace("-", "")).append(" "),
                accountInfo[9], "  "),
                footerFont, 0));
        footerCell.u.g = 1;
        footerCell.H(5);
        footerCell.w = 4;
        footerCell.x = 4;
        footerCell.y = 10;
        footerCell.z = 10;

        table.b(footerCell);

        // date
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy " +
                "hh:mm:ss a", Locale.ENGLISH);
        // The timestamp is the moment the footer is built, so each section written by
        // createPdfForMode carries its own time.
        Date resultdate = Calendar.getInstance().getTime();
        // This cell is built without a font argument, unlike every other cell in this class.
        b80 dateN =
                new b80(new w90(" " + sdf.format(resultdate) + " "));
        dateN.u.g = 0;
        dateN.w = 4;
        dateN.x = 4;
        dateN.y = 2;
        dateN.i = 0;

        table.b(dateN);

        return table;
    }

    // ── helpers ────────────────────────────────────────────────────────────

    public static void loadUserInfo() {
        // Reads the business identity from the "userInfo" preferences into the static fields that
        // addHeader prints. It must run after context is set, and before addHeader.
        SharedPreferences sp = context.getSharedPreferences(
                "userInfo", Context.MODE_PRIVATE);
        // name and phone default to empty, so a user who never saved them gets a blank header line
        // rather than "null" or the previous run's values.
        String name = sp.getString("user_name", "");
        String phone = sp.getString("phone", "");
        // country defaults to "0", which matches no case, so both switches below take their
        // default branch.
        String country = sp.getString("country", "0");
        String imageUserStr = sp.getString("imageUser", "");
        shopAddress = sp.getString("adrees_shope", "");
        userNameEnglish = sp.getString("user_nameEnglishe", "");
        shopAddressEnglish = sp.getString(
                "adrees_shope_englishe", "");

        // A blank English name is replaced by a fixed name, so the English header line is never
        // empty.
        if (userNameEnglish.length() <= 0) {
            userNameEnglish = "Sajal AlHisabat";
        }
        if (shopAddressEnglish.length() <= 0) {
            // Removing "+" lets "+964" and "964" match the same case; "+964" gives "Iraq". "966",
            // "0" and any unlisted value all give "Saudi Arabia".
            switch (country.replace("+", "")) {
                case "967":
                    shopAddressEnglish = "Yemen";
                    break;
                case "964":
                    shopAddressEnglish = "Iraq";
                    break;
                case "20":
                    shopAddressEnglish = "Egypt";
                    break;
                case "966":
                default:
                    shopAddressEnglish = "Saudi Arabia";
                    break;
            }
        }

        // replace the default address by the country's one
        if (shopAddress.contains("\u062a\u0637\u0628\u064a\u0642")) {
            switch (country.replace("+", "")) {
                case "20":
                    shopAddress = "\u0645\u0635\u0631";
                    break;
                case "964":
                    shopAddress = "\u0627\u0644\u0639\u0631\u0627\u0642";
                    break;
                case "966":
                    shopAddress = "\u0627\u0644\u0633\u0639\u0648\u062f\u064a\u0629 - \u0627\u0644\u0631\u064a\u0627\u0636";
                    break;
                case "967":
                    shopAddress = "\u0627\u0644\u064a\u0645\u0646 - \u0635\u0646\u0639\u0627\u0621";
                    break;
                default:
                    shopAddress = StringHelpers.appendString(context, R.string.sudio_dafalute,
                            new StringBuilder(""));
                    break;
            }
        }
        // userName and userPhone are assigned only when the read value is non-null; a null would
        // leave the values from an earlier run in place.
        if (name != null) {
            userName = name;
        }
        if (phone != null) {
            userPhone = phone;
        }
    }

    public static void addSpacer(PdfDocument doc) throws PdfException {
        // Adds one Filter built with 0; the entry points use it between the header blocks and
        // after each footer.
        doc.add(new Filter(0));
    }
}
