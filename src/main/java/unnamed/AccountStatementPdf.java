/*
 * Renders an account statement to a PDF file from string-array rows and cached user preferences,
 * then hands the file to a listener. generatePdf stores the context, the account rows and the
 * first account row in public static fields. It then calls loadCachedUserInfo to fill the name,
 * phone, address and country statics from the "userInfo" preferences. Next it builds five tables
 * in order: merchant header with logo, statement title, transaction rows, totals footer, and a
 * balance banner with a timestamp. Fonts and the number format come from a static initializer
 * shared by every call, and each call overwrites the statics left by the previous one.
 */
package unnamed;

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
import java.util.List;
import java.util.Locale;

public final class AccountStatementPdf {

    /**
     * Text color of the 16 pt statement title font built in generatePdf.
     */
    public static final PdfColor darkGrayColor =
            new PdfColor(Color.parseColor("#323232"));

    /**
     * Set from the accounts argument on each generatePdf call; only its first element is read,
     * through accountRow.
     */
    public static List<String[]> rows;
    /**
     * First account row. Indexes read: 0 in the title, 4 and 5 as the debit and credit totals
     * (parsed as doubles), 6 as the balance text, and 9 appended to the balance banner.
     */
    public static String[]       accountRow;
    /**
     * userName, phone, shopAddress, userNameEnglish and countryName are all written by
     * loadCachedUserInfo just before the document is built, and read only by the two text cells of
     * the header.
     */
    public static String         userName;
    public static String         phone;
    /**
     * Set at the start of each generatePdf call; loadCachedUserInfo and the logo lookup read this
     * field rather than a parameter, so it must be assigned before them.
     */
    public static Context        context;
    public static String         shopAddress;
    public static String         userNameEnglish;
    public static String         countryName;
    /**
     * Holds either the bitmap from LogoLoader or the bundled drawable's bitmap, reassigned on
     * every call.
     */
    public static Bitmap logoBitmap;

    /**
     * en-US formatter passed to AmountFormatter for every amount cell; null if the static
     * initializer caught an exception.
     */
    public static final NumberFormat numberFormat;
    public static final PdfBaseFont      baseFont;
    public static final PdfFontSpec      largeFont;
    public static final PdfFontSpec      smallFont;
    public static final PdfFontSpec      boldTitleFont;

    static {
        NumberFormat format;
        PdfBaseFont  font;
        // One try covers both values, so a failed font load sets numberFormat to null as well,
        // even though its own creation succeeded.
        try {
            format = NumberFormat.getInstance(new Locale("en", "US"));
            font   = PdfBaseFont.create(
                    "assets/fonts/arial.ttf",
                    "Identity-H",
                    false, false);
        } catch (PdfException | IOException e) {
            e.printStackTrace();
            // On failure both stay null, and the three font specs below are still built around the
            // null base font.
            format = null;
            font   = null;
        }

        numberFormat  = format;
        baseFont      = font;
        // The title spec is 13 pt, large 16 pt and small 12 pt; the third argument is 1 for the
        // first two and 0 for the small one, and none of them sets a color.
        boldTitleFont = new PdfFontSpec(font, 13f, 1, null);
        largeFont     = new PdfFontSpec(font, 16f, 1, null);
        smallFont     = new PdfFontSpec(font, 12f, 0, null);
    }


    /**
     * Builds and saves an account-statement PDF to {@code targetFile}.
     */
    public static void generatePdf(
            Context           context,
            PdfCreatedListener listener,
            ArrayList<String[]> transactions,
            ArrayList<String[]> accounts,
            String             targetFile)
            throws java.io.IOException, InterruptedException, unnamed.PdfException {

        // 1. Validate
        File file = validateFile(targetFile);

        // Stored before loadCachedUserInfo runs, because that method reads the static context, not
        // the parameter.
        AccountStatementPdf.context = context;

        // 2. Reset previous file
        if (file.exists()) {
            // The delete result is not checked; the FileOutputStream opened below after this 50 ms
            // pause truncates any existing file in any case.
            file.delete();
            Thread.sleep(50L);
        }

        // 3. Load account data
        rows       = accounts;
        // Throws IndexOutOfBoundsException if accounts is empty; rows after the first are ignored.
        accountRow = rows.get(0);

        // 4. Load cached user info
        loadCachedUserInfo();

        // 5. Build document
        unnamed.PdfDocument pdf = new unnamed.PdfDocument();
        // Margins and page size are set on the document before the writer is created and opened on
        // it.
        pdf.setMargins(24f, 24f, 32f, 32f);
        pdf.setPageSize(PageSizes.A4);

        NodeWriter         writer = NodeWriter.create(pdf, new FileOutputStream(targetFile));
        writer.open();
        // The page event gets the same static context and is attached right after open, before any
        // content is added.
        HeaderFooterEvent  event  = new HeaderFooterEvent(AccountStatementPdf.context);
        writer.setPageEvent(event);

        // These setup calls run after the writer is open and before the first table is added.
        pdf.setupMetadata();
        pdf.setupFonts();
        pdf.setupColors();
        pdf.setupImages();
        pdf.setupLayout();

        // 6. Header: logo + merchant info
        TableLayout headerOuterTable = new TableLayout(1);
        headerOuterTable.setWidthPercentage(100f);

        // Three equal columns: widths 4, 4, 4 give each one third of the full width. Cells fill it
        // left to right: English name with country and phone, then the logo, then name, shop
        // address and phone.
        TableLayout headerTable = new TableLayout(3);
        headerTable.setWidthPercentage(100f);
        headerTable.setColumnWidths(new float[]{ 4f, 4f, 4f });
        headerTable.getDefaultCell().setBorder(2);
        headerTable.getDefaultCell().setHorizontalAlignment(1);
        headerTable.getDefaultCell().getProps().setBorderStyle(1);

        PdfColor gray60 = new PdfColor(221, 221, 221);

        // English name, country and phone
        TableCell merchantCell = new TableCell();
        merchantCell.setType(3);
        merchantCell.setBorder(0);
        // Concatenating with "" turns a null field into the text "null". phone is empty, not null,
        // when it was never saved.
        merchantCell.addChunk(
                new TextChunk("" + userNameEnglish, largeFont).setAlignment(2));
        merchantCell.addChunk(
                new TextChunk("" + countryName, smallFont).setAlignment(2));
        merchantCell.addChunk(
                new TextChunk("" + phone, smallFont).setAlignment(2));
        merchantCell.getProps().setBorderStyle(1);
        merchantCell.setHorizontalAlignment(2);
        headerTable.addCell(merchantCell);


        Bitmap bitmap = LogoLoader.loadLogo(AccountStatementPdf.context);

        // fallback to the bundled logo
        if (bitmap != null) {
            // A loaded logo takes precedence; the bundled drawable must be a BitmapDrawable, or
            // the cast throws ClassCastException.
            logoBitmap = bitmap;
        } else {
            logoBitmap = ((BitmapDrawable) ContextCompat
                    .getDrawable(context, R.drawable.logo))
                    .getBitmap();
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Re-encoded in memory as JPEG at quality 100; JPEG carries no alpha channel.
        logoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] logoBytes = stream.toByteArray();

        ImageElement logoImage = ImageElement.create(logoBytes);
        // Target size of 130 by 70 for the logo in the middle header cell.
        logoImage.scaleTo(130f, 70f);
        TableCell logoCell = new TableCell(logoImage, false);
        logoCell.getProps().setBorderStyle(1);
        logoCell.setHorizontalAlignment(1);
        logoCell.setBorder(0);
        headerTable.addCell(logoCell);


        // Name, shop address and phone
        TableCell customerCell = new TableCell();
        customerCell.setType(3);
        customerCell.setBorder(0);
        customerCell.addChunk(new TextChunk("" + userName, largeFont));
        customerCell.addChunk(new TextChunk("" + shopAddress, smallFont));
        customerCell.addChunk(new TextChunk("" + phone, smallFont));
        customerCell.getProps().setBorderStyle(1);
        customerCell.setHorizontalAlignment(1);
        headerTable.addCell(customerCell);

        // The three-column table is wrapped in one cell of the one-column outer table, so the
        // whole header forms a single block with padding 5.
        TableCell headerWrapper = new TableCell(headerTable);
        headerWrapper.getProps().setBorderStyle(1);
        headerWrapper.setHorizontalAlignment(5);
        headerWrapper.setBorder(0);
        headerWrapper.setPriority(new Priority(0));
        headerWrapper.setPadding(5f);
        headerOuterTable.addCell(headerWrapper);
        pdf.add(headerOuterTable);

        // 7. Statement title row
        TableLayout summaryHeaderTable = new TableLayout(3);
        summaryHeaderTable.setWidthPercentage(100f);
        // Widths 3, 5, 3 give the middle title column 5/11 of the width, about 45 percent, and
        // each side 3/11. The spacer, title and right cell fill exactly one row.
        summaryHeaderTable.setColumnWidths(new float[]{ 3f, 5f, 3f });


        TableCell summaryHeaderDefault = summaryHeaderTable.getDefaultCell();
        summaryHeaderDefault.setBorder(15);
        summaryHeaderTable.setHorizontalAlignment(1);
        summaryHeaderDefault.setHorizontalAlignment(1);
        summaryHeaderTable.getDefaultCell().setPaddingBottom(15f);

        // Empty spacer cell
        TableCell spacerCell = CellFactory.newCell(3);
        spacerCell.getProps().setBorderStyle(1);
        spacerCell.setBorder(0);
        spacerCell.setPaddingTop(25f);
        spacerCell.getProps().setBorderless(true);
        spacerCell.addChunk(new TextChunk("", largeFont).setAlignment(2));
        summaryHeaderTable.addCell(spacerCell);

        Color.parseColor("#323232");
        PdfColor darkGray = darkGrayColor;
        PdfColor white = PdfColor.WHITE;

        // Base font at 16 pt with the shared dark-gray color; used for the title and its empty
        // second line.
        PdfFontSpec titleLargeFont = new PdfFontSpec(baseFont, 16f, 1, darkGray);

        // Title cell (statement label + account name)
        TableCell titleCell = CellFactory.newCell(3);
        titleCell.getProps().setBorderStyle(1);
        titleCell.setBorder(0);
        titleCell.setPriority(new Priority(0));
        titleCell.setPadding(8f);
        titleCell.getProps().setBorderless(true);

        // A space, the localized statement label, another space, then the account name from
        // accountRow[0]; a null entry would print as the word null.
        String statmentAc =" "+context.getResources().getString(R.string.acounte_statment)+" "+ accountRow[0];

        titleCell.addChunk(new TextChunk(statmentAc, titleLargeFont).setAlignment(1).setSpacingAfter(4f));
        titleCell.addChunk(new TextChunk("", titleLargeFont).setAlignment(1).setSpacingAfter(0f));
        summaryHeaderTable.addCell(titleCell);


        // Built but never added to the table
        TableCell titleEmptyLeft = new TableCell();
        titleEmptyLeft.setType(3);
        titleEmptyLeft.getProps().setBorderStyle(1);
        titleEmptyLeft.setPadding(8f);
        titleEmptyLeft.setBorder(0);
        titleEmptyLeft.setPaddingTop(10f);
        titleEmptyLeft.getProps().setBorderless(true);
        titleEmptyLeft.addChunk(new TextChunk("", titleLargeFont));

        TableCell titleEmptyRight = new TableCell();
        titleEmptyRight.setType(3);
        titleEmptyRight.getProps().setBorderStyle(1);
        titleEmptyRight.setPadding(8f);
        titleEmptyRight.setBorder(0);
        titleEmptyRight.setPaddingTop(10f);
        titleEmptyRight.getProps().setBorderless(true);
        // Third and last cell of the title row.
        summaryHeaderTable.addCell(titleEmptyRight);

        pdf.add(summaryHeaderTable);

        // 8. Column headers
        TableLayout transactionTable = new TableLayout(5);
        transactionTable.setType(3);
        transactionTable.setWidthPercentage(100f);
        // Five columns: number, name, two amount columns and a balance column. Widths 3, 2.6, 2.6,
        // 4.2, 1.1 total 13.5, so the balance column gets 1.1/13.5, about 8 percent of the width.
        transactionTable.setColumnWidths(new float[]{ 3f, 2.6f, 2.6f, 4.2f, 1.1f });
        transactionTable.setHorizontalAlignment(1);
        transactionTable.getDefaultCell().setHorizontalAlignment(1);
        transactionTable.getDefaultCell().getProps().setBorderStyle(1);

        // The labels of the two amount columns can be overridden in the "typeopra" preferences,
        // with localized strings as defaults.
        SharedPreferences prefs      = context.getSharedPreferences("typeopra", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        try {
            // If this load throws, none of the five header cells is added, and the first
            // transaction row becomes the first table row.
            PdfBaseFont boldBaseFont = PdfBaseFont.load("assets/fonts/arial.ttf", "Identity-H");
            PdfFontSpec colHeaderFont = new PdfFontSpec(boldBaseFont, 15f, 1, PdfColor.BLACK);
            PdfColor colHeaderBg = new PdfColor(Color.parseColor("#FFED8A"));

            TextElement colNumber = new TextElement(context.getResources().getString(R.string.number), colHeaderFont);
            TableCell cellColNumber = new TableCell(colNumber);
            cellColNumber.setType(3);
            cellColNumber.getProps().setBorderStyle(1);
            cellColNumber.setHorizontalAlignment(5);
            cellColNumber.setBackgroundColor(colHeaderBg);
            cellColNumber.setPaddingTop(7f);
            cellColNumber.setPaddingBottom(7f);
            cellColNumber.setPadding(4f);
            transactionTable.addCell(cellColNumber);

            TextElement colName = new TextElement("" + context.getResources().getString(R.string.name), colHeaderFont);
            TableCell cellColName = new TableCell(colName);
            cellColName.setType(3);
            cellColName.getProps().setBorderStyle(1);
            cellColName.setHorizontalAlignment(5);
            cellColName.setPadding(4f);
            cellColName.setPaddingTop(7f);
            cellColName.setPaddingBottom(7f);
            cellColName.setBackgroundColor(colHeaderBg);
            transactionTable.addCell(cellColName);

            // Spaces pad the stored or default label. This column reads the key noteForHime with
            // the for_hime string as its default; the next column pairs the other key with the
            // other string.
            TextElement colNotes = new TextElement(" " + prefs.getString("noteForHime", context.getResources().getString(R.string.for_hime)) + " ", colHeaderFont);
            TableCell cellColNotes = new TableCell(colNotes);
            cellColNotes.setType(3);
            cellColNotes.getProps().setBorderStyle(1);
            cellColNotes.setHorizontalAlignment(5);
            cellColNotes.setPaddingTop(7f);
            cellColNotes.setPaddingBottom(7f);
            cellColNotes.setBackgroundColor(colHeaderBg);
            cellColNotes.setPadding(4f);
            transactionTable.addCell(cellColNotes);

            TextElement colFor = new TextElement(" " + prefs.getString("forHime", " " + context.getResources().getString(R.string.note_for_hime)) + " ", colHeaderFont);
            TableCell cellColFor = new TableCell(colFor);
            cellColFor.setType(3);
            cellColFor.getProps().setBorderStyle(1);
            cellColFor.setHorizontalAlignment(5);
            cellColFor.setPaddingTop(7f);
            cellColFor.setPaddingBottom(7f);
            cellColFor.setBackgroundColor(colHeaderBg);
            cellColFor.setPadding(4f);
            transactionTable.addCell(cellColFor);

            // Last header cell, completing the five-cell row.
            TextElement colBalance = new TextElement(" " + context.getResources().getString(R.string.balancve) + " ", colHeaderFont);
            TableCell cellColBalance = new TableCell(colBalance);
            cellColBalance.setType(3);
            cellColBalance.getProps().setBorderStyle(1);
            cellColBalance.setHorizontalAlignment(5);
            cellColBalance.setPaddingTop(7f);
            cellColBalance.setPaddingBottom(7f);
            cellColBalance.setBackgroundColor(colHeaderBg);
            cellColBalance.setPadding(4f);
            transactionTable.addCell(cellColBalance);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // 9. Transaction rows
        PdfColor lightGray      = new PdfColor(221, 221, 221);
        // The loop runs once per transaction; an empty list leaves only the column headers in the
        // table.
        int      rowCount       = transactions.size();

        PdfColor greenColor = new PdfColor(Color.parseColor("#00C853"));
        PdfFontSpec greenFont = new PdfFontSpec(baseFont, 15f, 1, greenColor);

        PdfColor redColor = new PdfColor(Color.parseColor("#D50000"));
        PdfFontSpec redFont = new PdfFontSpec(baseFont, 15f, 1, redColor);

        PdfColor blackColor = new PdfColor(Color.parseColor("#000000"));
        PdfFontSpec blackFont = new PdfFontSpec(baseFont, 15f, 1, blackColor);

        // Each pass adds exactly five cells, one table row: number, name, and the three amounts at
        // indexes 2 to 4.
        for (int i = 0; i < rowCount; i++) {
            TableCell c;
            // Every transaction row uses a white background.
            PdfColor bg= PdfColor.WHITE;

            // ===== number =====
            TextElement e1 = new TextElement(transactions.get(i)[0], boldTitleFont);
            c = new TableCell(e1);
            c.getProps().setBorderStyle(1);
            c.setHorizontalAlignment(5);
            c.setPaddingLeft(2f);
            c.setPaddingRight(2f);
            c.setPaddingTop(8f);
            c.setPaddingBottom(8f);
            c.setBackgroundColor(bg);
            transactionTable.addCell(c);

            // ===== name =====
            TextElement e2 = new TextElement(transactions.get(i)[1], boldTitleFont);
            c = new TableCell(e2);
            c.getProps().setBorderStyle(1);
            c.setHorizontalAlignment(5);
            c.setPaddingLeft(2f);
            c.setPaddingRight(2f);
            c.setPaddingTop(8f);
            c.setPaddingBottom(8f);
            c.setBackgroundColor(bg);
            transactionTable.addCell(c);

            // All three entries must parse as doubles. A non-numeric string throws
            // NumberFormatException and a null entry throws NullPointerException, either of which
            // ends the whole generation.
            double val1 = Double.parseDouble(transactions.get(i)[2]);
            double val2 = Double.parseDouble(transactions.get(i)[3]);
            double val3 = Double.parseDouble(transactions.get(i)[4]);

            // ===== val1 =====
            if (val1 == 0) {
                // A zero amount leaves the cell empty. For example, amounts 0 and 250 give an
                // empty green cell followed by a red cell holding AmountFormatter's text for 250.
                TextElement e = new TextElement("", greenFont);
                c = new TableCell(e);
            } else {
                String text = AmountFormatter.format(
                        numberFormat, val1, new StringBuilder(), "");
                TextElement e = new TextElement(text, greenFont);
                c = new TableCell(e);
            }
            c.getProps().setBorderStyle(1);
            c.setHorizontalAlignment(5);
            c.setPaddingLeft(2f);
            c.setPaddingRight(2f);
            c.setPaddingTop(8f);
            c.setPaddingBottom(8f);
            c.setBackgroundColor(bg);
            transactionTable.addCell(c);

            // ===== val2 =====
            if (val2 == 0) {
                TextElement e = new TextElement("", redFont);
                c = new TableCell(e);
            } else {
                String text = AmountFormatter.format(
                        numberFormat, val2, new StringBuilder(), "");
                TextElement e = new TextElement(text, redFont);
                c = new TableCell(e);
            }
            c.getProps().setBorderStyle(1);
            c.setHorizontalAlignment(5);
            c.setPaddingLeft(2f);
            c.setPaddingRight(2f);
            c.setPaddingTop(8f);
            c.setPaddingBottom(8f);
            c.setBackgroundColor(bg);
            transactionTable.addCell(c);

            // ===== val3 =====
            String text = AmountFormatter.format(
                    numberFormat, val3, new StringBuilder(), "");
            // Unlike the first two amounts, the third is printed even when it is zero, in the
            // black 15 pt font.
            TextElement e = new TextElement(text, blackFont);
            c = new TableCell(e);
            c.getProps().setBorderStyle(1);
            c.setHorizontalAlignment(5);
            c.setPaddingLeft(2f);
            c.setPaddingRight(2f);
            c.setPaddingTop(8f);
            c.setPaddingBottom(8f);
            c.setBackgroundColor(bg);
            transactionTable.addCell(c);
        }

        pdf.add(transactionTable);

        // 10. Footer summary
        PdfColor footerGray = new PdfColor(221, 221, 221);
        PdfColor colorfont = new PdfColor(Color.parseColor("#323232"));
        PdfFontSpec footerSpacerFont = new PdfFontSpec(baseFont, 16f, 1, colorfont);

        TableLayout footerTable = new TableLayout(4);
        footerTable.setType(3);
        footerTable.setWidthPercentage(100f);
        // Widths 3, 2.6, 2.6, 5.3 also total 13.5. The first three column boundaries line up with
        // the transaction table, and the 5.3 column spans its last two columns (4.2 plus 1.1).
        footerTable.setColumnWidths(new float[]{ 3f, 2.6f, 2.6f, 5.3f });
        footerTable.setHorizontalAlignment(1);
        footerTable.getDefaultCell().setHorizontalAlignment(1);
        footerTable.getDefaultCell().getProps().setBorderStyle(1);
        try {
            // If this load throws, the four spacer cells are skipped, and the totals become the
            // first footer row.
            PdfBaseFont.load("assets/fonts/arial.ttf", "Identity-H");
            // First footer row: four empty cells, all gray except the last.
            TableCell spacerLabelCell = new TableCell(new TextElement("", footerSpacerFont));
            spacerLabelCell.setType(3);
            spacerLabelCell.getProps().setBorderStyle(1);
            spacerLabelCell.setHorizontalAlignment(5);
            spacerLabelCell.setBackgroundColor(footerGray);
            spacerLabelCell.setPadding(4f);
            footerTable.addCell(spacerLabelCell);

            TableCell spacerDebitCell = new TableCell(new TextElement("", footerSpacerFont));
            spacerDebitCell.setType(3);
            spacerDebitCell.getProps().setBorderStyle(1);
            spacerDebitCell.setHorizontalAlignment(5);
            spacerDebitCell.setBackgroundColor(footerGray);
            spacerDebitCell.setPadding(4f);
            footerTable.addCell(spacerDebitCell);

            TableCell spacerCreditCell = new TableCell(new TextElement("", footerSpacerFont));
            spacerCreditCell.setType(3);
            spacerCreditCell.getProps().setBorderStyle(1);
            spacerCreditCell.setBackgroundColor(footerGray);
            spacerCreditCell.setHorizontalAlignment(5);
            spacerCreditCell.setPadding(4f);
            footerTable.addCell(spacerCreditCell);

            TableCell spacerEndCell = new TableCell(new TextElement("", footerSpacerFont));
            spacerEndCell.setType(3);
            spacerEndCell.getProps().setBorderStyle(1);
            spacerEndCell.setHorizontalAlignment(5);
            spacerEndCell.setPadding(4f);
            footerTable.addCell(spacerEndCell);

        } catch (IOException e) {
            e.printStackTrace();
        }


        // Totals come from the account row, not from summing the transaction rows, and both
        // entries must parse as doubles.
        double totalDebit  = Double.parseDouble(accountRow[4]);
        double totalCredit = Double.parseDouble(accountRow[5]);

        PdfColor blackFontColor = new PdfColor(Color.parseColor("#000000"));
        PdfFontSpec black15Font = new PdfFontSpec(baseFont, 15f, 1, blackFontColor);
        // Label cell: StringHelpers appends the localized totals string to a builder that starts
        // with one space.
        TextElement element = new TextElement(StringHelpers.appendString(AccountStatementPdf.context, R.string.totle_process, new StringBuilder(" ")), black15Font);
        TableCell cell = new TableCell(element);
        cell.getProps().setBorderStyle(1);
        cell.setHorizontalAlignment(5);
        cell.setPaddingLeft(4f);
        cell.setPaddingRight(4f);
        cell.setPaddingTop(15f);
        cell.setPaddingBottom(15f);
        cell.setBackgroundColor(footerGray);
        footerTable.addCell(cell);

        // Total debit
        PdfColor greenFontColor = new PdfColor(Color.parseColor("#00C853"));
        PdfFontSpec green16Font = new PdfFontSpec(baseFont, 16f, 1, greenFontColor);
        // Unlike the row amounts, the totals are formatted and shown even when zero.
        String total=AmountFormatter.format(
                numberFormat,
                totalDebit,
                new StringBuilder(),
                "");
        TextElement totalDebitText = new TextElement(total, green16Font);
        TableCell totalDebitCell = new TableCell(totalDebitText);
        totalDebitCell.getProps().setBorderStyle(1);
        totalDebitCell.setHorizontalAlignment(5);
        totalDebitCell.setPaddingLeft(4f);
        totalDebitCell.setPaddingRight(4f);
        totalDebitCell.setPaddingTop(15f);
        totalDebitCell.setPaddingBottom(15f);
        totalDebitCell.setBackgroundColor(footerGray);
        footerTable.addCell(totalDebitCell);

        // Total credit
        PdfColor redFontColor = new PdfColor(Color.parseColor("#D50000"));
        PdfFontSpec red16Font = new PdfFontSpec(baseFont, 16f, 1, redFontColor);
        String totalcreidi=AmountFormatter.format(
                numberFormat,
                totalCredit,
                new StringBuilder(),
                "");
        TextElement totalCreditText = new TextElement(totalcreidi, red16Font);
        TableCell totalCreditCell = new TableCell(totalCreditText);
        totalCreditCell.getProps().setBorderStyle(1);
        totalCreditCell.setHorizontalAlignment(5);
        totalCreditCell.setPaddingLeft(4f);
        totalCreditCell.setPaddingRight(4f);
        totalCreditCell.setPaddingTop(15f);
        totalCreditCell.setPaddingBottom(15f);
        totalCreditCell.setBackgroundColor(footerGray);
        footerTable.addCell(totalCreditCell);

        // Empty trailing cell
        TableCell totalEndCell = new TableCell(new TextElement("", red16Font));
        // Fourth cell, which completes the totals row.
        totalEndCell.getProps().setBorderStyle(1);
        totalEndCell.setHorizontalAlignment(5);
        totalEndCell.setPaddingLeft(4f);
        totalEndCell.setPaddingRight(4f);
        totalEndCell.setPaddingTop(15f);
        totalEndCell.setPaddingBottom(15f);
        totalEndCell.setBackgroundColor(new PdfColor(221, 221, 221));
        footerTable.addCell(totalEndCell);



        pdf.add(footerTable);

        TableLayout statusNote = new TableLayout(1);
        statusNote.setType(3);
        statusNote.setWidthPercentage(100.0f);
        // With a single column the width value only sets proportions, so the one column spans the
        // full 100 percent.
        statusNote.setColumnWidths(new float[]{13.5f});
        statusNote.setHorizontalAlignment(1);
        TableCell DefaulttableS = statusNote.getDefaultCell();
        DefaulttableS.setHorizontalAlignment(1);
        DefaulttableS.getProps().setBorderStyle(1);

        // Gray spacer row above the balance; it is skipped if the font load throws.
        try {
            PdfBaseFont statusSpacerBaseFont = PdfBaseFont.load("assets/fonts/arial.ttf", "Identity-H");
            PdfFontSpec statusSpacerFont = new PdfFontSpec(statusSpacerBaseFont, 14f, 0, null);

            PdfColor statusSpacerGray = new PdfColor(221, 221, 221);

            TableCell statusSpacerCell = new TableCell(new TextElement("", statusSpacerFont));

            statusSpacerCell.setType(3);

            statusSpacerCell.getProps().setBorderStyle(1);
            statusSpacerCell.setHorizontalAlignment(5);
            statusSpacerCell.setBackgroundColor(statusSpacerGray);
            statusSpacerCell.setPadding(4f);

            statusNote.addCell(statusSpacerCell);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 11. Status banner (balance)
        String balanceText = accountRow[6];
        // Any minus sign in the balance text picks the #D50000 color that redFont uses, and
        // otherwise the #00C853 color that greenFont uses. For example, "-150" is drawn in the
        // first color and "150" in the second.
        PdfColor statusColor = balanceText.contains("-")
                ? new PdfColor(Color.parseColor("#D50000"))
                : new PdfColor(Color.parseColor("#00C853"));
        PdfFontSpec statusFont = new PdfFontSpec(baseFont, 16.0F, 1, statusColor);

        // All minus signs are removed, so the number shows without its sign and the color alone
        // marks a negative balance; two leading spaces and one trailing space pad it.
        String statusTexts = "  "  + balanceText.replace("-", "") + " ";
        // accountRow[9] and two spaces are passed to CursorUtil.concat together with the padded
        // balance text.
        String statusText=CursorUtil.concat(new StringBuilder().append(statusTexts), accountRow[9], "  ");

        TableCell statusCell = new TableCell(new TextElement(statusText, statusFont));
        statusCell.getProps().setBorderStyle(1);
        statusCell.setHorizontalAlignment(5);
        statusCell.setPaddingLeft(4.0F);
        statusCell.setPaddingRight(4.0F);
        statusCell.setPaddingTop(10F);
        statusCell.setPaddingBottom(10F);
        statusNote.addCell(statusCell);

        // Generation time on a 12-hour clock with an AM/PM marker, formatted with the English
        // locale.
        TableCell dateCell = new TableCell(new TextElement(
                "" + (new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH)).format(Calendar.getInstance().getTime())

        ));
        // The timestamp cell has border 0, unlike the banner above it.
        dateCell.getProps().setBorderStyle(0);
        dateCell.setPaddingLeft(4.0F);
        dateCell.setPaddingRight(4.0F);
        dateCell.setPaddingTop(2F);
        dateCell.setBorder(0);

        statusNote.addCell(dateCell);
        pdf.add(statusNote);

        // Four chunks built with 0 are added after the last table, before the document is closed.
        for (int blank = 0; blank < 4; ++blank) {
            TextChunk blankChunk = new TextChunk(0);
            pdf.add(blankChunk);
        }

        // The document is closed before the writer. An exception from writer.close goes on as an
        // IOException, so the listener is only notified of a complete file.
        pdf.close();
        try {
            writer.close();
        } catch (Exception e) {
            throw new IOException(e);
        }


        // 12. Notify listener
        if (listener != null) {
            // Reached only after both closes succeed; with a null listener the file simply stays
            // at targetFile.
            listener.shareOrOpenPdf(file);
        }
    }

    /**
     * Reads the "userInfo" preferences. userName and phone default to empty when not stored, so
     * the header never prints "null" or an earlier call's values.
     */
    private static void loadCachedUserInfo() {
        // Reads the static context, so generatePdf must set it before calling this method.
        SharedPreferences prefs =    context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String name  = prefs.getString("user_name",  "");
        String tel   = prefs.getString("phone",     "");
        // Stored country calling code, defaulting to "0", which matches none of the cases below.
        String cCode   = prefs.getString("country",    "0");

        prefs.getString("imageUser", "");
        shopAddress = prefs.getString("adrees_shope", "");
        userNameEnglish = prefs.getString("user_nameEnglishe", "");
        String userCountryName = prefs.getString("adrees_shope_englishe", "");
        countryName = userCountryName;

        // An empty English name is replaced by a fixed default name.
        if (userNameEnglish.length() <= 0) {
            userNameEnglish = "Sajal AlHisabat";
        }

        // Without a stored English country name, one is chosen from the calling code with the plus
        // removed. For example, "+964" becomes "964" and gives Iraq, while "0" or any other code
        // falls to the default.
        if (countryName.length() <= 0) {
            cCode = cCode.replace("+", "");
            switch (cCode) {
                case "20":
                    countryName = "Egypt";
                    break;
                case "966":
                    countryName = "Saudi Arabia";
                    break;
                case "964":
                    countryName = "Iraq";
                    break;
                case "967":
                    countryName = "Yemen";
                    break;
                default:
                    countryName = "Saudi Arabia";
                    break;
            }
        }

        // A shop address containing this fixed word is replaced by a localized country string,
        // chosen by the same calling code.
        if (shopAddress.contains("تطبيق")) {
            // Stripped again here because the first stripping only runs when the country name was
            // empty.
            cCode = cCode.replace("+", "");
            switch (cCode) {
                case "20":
                    shopAddress = "" + context.getResources().getString(R.string.egyept);
                    break;
                case "966":
                    shopAddress = context.getResources().getString(R.string.sudio_dafalute);
                    break;
                case "964":
                    shopAddress = "" + context.getResources().getString(R.string.iraqe);
                    break;
                case "967":
                    shopAddress = context.getResources().getString(R.string.yemen);
                    break;
                default:
                    shopAddress = "" + context.getResources().getString(R.string.sudio_dafalute);
                    break;
            }
        }
        // getString was given empty defaults above, so these two fields receive empty text rather
        // than keeping an earlier call's values.
        if (name != null) userName = name;
        if (tel  != null) phone    = tel;
    }

    /**
     * Rejects a null or empty path with NullPointerException; a path made only of spaces passes.
     */
    private static File validateFile(String path) throws NullPointerException {
        if (path == null || path.equals("")) {
            throw new NullPointerException(
                    "PDF File Name can't be null or blank. PDF File can't be created");
        }
        // Only wraps the path; no file is created here.
        return new File(path);
    }

    /**
     * Receives the written file, after the document and writer are closed.
     */
    public interface PdfCreatedListener {
        /**
         * Called with the validated File once closing has finished; never called if any earlier
         * step throws.
         */
        void shareOrOpenPdf(File file);
    }
}
