/*
 * Binds a list of account detail records to RecyclerView rows. Each row is filled from its record
 * and from two SQLite lookups, the operation type by typeId and the client name by clientId, and
 * amounts are coloured by their sign. onCreateViewHolder runs before any bind: it checks the
 * signed-in Firebase user against the locally stored id, reads the highest id in acount_details,
 * picks a row layout from the host activity's class name, and fetches the activity-scoped
 * SelectionViewModel that toggleSelection later writes the selected count into. Selection is kept
 * in selectedItems and redrawn from it on each bind. A finished PDF reaches openFile through
 * onPdfCreated and is either opened in a viewer or rendered to a JPEG and shared, depending on
 * pdfMode.
 */
package com.valvoRo.sajal.AllAcountes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valvoRo.sajal.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import unnamed.AccessManager;
import unnamed.AccountDatabase;
import unnamed.AccountDetail;
import unnamed.AppPreferences;
import unnamed.PdfBitmapRenderer;
import unnamed.SelectionViewModel;
import unnamed.StringHelpers;
import unnamed.CursorUtil;

public final class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountViewHolder> implements AccountStatementPdf.OnPdfCreatedListener {

   /**
    * Backing list, held as passed in and not copied; getItemCount and every bind read it directly,
    * so a caller that changes it must notify the adapter.
    */
   public final  ArrayList<AccountDetail> items;
   /**
    * Items the user has picked; toggleSelection adds and removes by element equality, and
    * onBindViewHolder checks contains to redraw a picked row as selected.
    */
   public final  ArrayList<AccountDetail> selectedItems;
   public final  Context context;
   public final LayoutInflater inflater;
    public boolean selectionMode = false;
    /**
     * Receives row taps from AccountViewHolder.onClick with action type 1; while it is null those
     * taps do nothing.
     */
    public ActionListener listener;

   /**
    * Set in onCreateViewHolder from the host activity's ViewModelStore, so it is null until the
    * first holder is created; toggleSelection dereferences it.
    */
   public SelectionViewModel viewModel;
    public AppPreferences appPrefs;

    /**
     * Record-count limit read by the one-time check in onBindViewHolder; onCreateViewHolder sets
     * it to 1000 each time it runs.
     */
    public int maxId;
    public final int planType = 4;
    public AccessManager planManager;
    /**
     * Highest id in acount_details as last read by onCreateViewHolder.
     */
    public int lastId = 0;
    public final int batchSize = 50;
    /**
     * Keeps the last name found by getCurrencyName; a lookup with no matching row returns this
     * earlier value unchanged.
     */
    public String currencyName = "";
    public String text = "";
    /**
     * Callback from AccountStatementPdf that passes the finished file straight to openFile, so
     * pdfMode at that moment decides between viewing and sharing.
     */
    @Override
    public void onPdfCreated(File file) {
        openFile(file);
    }
    /**
     * Resolves a fixed file name in the app-specific Documents folder through a ContextWrapper on
     * the adapter's context, so each statement written to this path replaces the previous one.
     */
    public static String getPdfPath(AccountAdapter adapter) {
        ContextWrapper contextWrapper = new ContextWrapper(adapter.context);
        File downloadsDirectory = contextWrapper.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File file = new File(downloadsDirectory, "SajalPdf.pdf");
       return file.getPath();
    }
 /**
  * Looks up the name of the active currency with the given id, using its own database helper that
  * is closed before returning.
  */
 public String getCurrencyName(int id_curency){

     AccountDatabase currencyDb = new AccountDatabase(context);
     Cursor cData = null;
     try {
         // Only rows with status '1' match; if several do, the loop leaves the last row's name in
         // currencyName.
         String dataAcounts = "select * from curency where id='"+id_curency+"' and status='1'";
         SQLiteDatabase dbData = currencyDb.getReadableDatabase();
         cData = dbData.rawQuery(dataAcounts, null);
         if (cData.moveToFirst()) {
             do {
                 currencyName= cData.getString(cData.getColumnIndexOrThrow("name"));
             } while (cData.moveToNext());
         }
         cData.close();
     }catch (Exception e){
         // On any failure the cursor is closed if it was opened and the error goes to
         // CursorUtil.showError; the helper is still closed below.
         if (cData != null) cData.close();
         CursorUtil.showError("item  ", e, context, 0);
     }
     currencyDb.close();

     return currencyName;
 }

    /**
     * Returns a one-element list whose only element is the five column keys in this order.
     */
    public static ArrayList getColumnNames(AccountAdapter adapter) {
        ArrayList autDatas = new ArrayList();
        String[] columns = {"date", "pnForhime", "pforHime", "balence", "countBalence"};
        autDatas.add(columns);
        return autDatas;
    }
    public void openFile(File file) {
        // The URI comes from the FileProvider whose authority is the package name plus
        // ".provider"; a file outside that provider's declared paths makes this call throw
        // IllegalArgumentException.
        Uri path = FileProvider.getUriForFile(context,
              context.getPackageName() + ".provider", file);
        // pdfMode 1 turns the PDF into a bitmap with PdfBitmapRenderer, writes it as a JPEG and
        // shares it; a null bitmap skips sharing without a message, and any exception shows the
        // no_create_sucsess toast.
        if (pdfMode == 1) {
            try {
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                Bitmap pdfBitmap = PdfBitmapRenderer.render(file);

                if (pdfBitmap != null) {
                    File imageFile = saveBitmapAsJpeg(context, pdfBitmap);
                    shareImage(context, imageFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, context.getString(R.string.no_create_sucsess), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any other pdfMode opens the PDF in an external viewer; the URI is also set as
            // ClipData so the read and write grant flags cover it.
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setFlags(67108864);
            pdfIntent.setClipData(ClipData.newRawUri("", path));
            pdfIntent.setDataAndType(path, "application/pdf");
            pdfIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(pdfIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "There is no app to load corresponding PDF", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Packs one statement row as a twelve-entry String[] inside a one-element list: date,
     * accountName, paid, the nav_header_title string, balance three times at indexes 4 to 6,
     * remainingBalance, the literal "0", the note joined with "( " and " )" by
     * StringHelpers.concatThree, calculatedBalance, then paymentDay.
     */
    public static ArrayList buildRow(AccountAdapter adapter, String date, String accountName, String paid, String balance, String remainingBalance,
                                      String note, String calculatedBalance, String paymentDay) {
        ArrayList autDatas = new ArrayList();
        String[] columns = {date, accountName, paid, adapter.context.getString(R.string.nav_header_title), balance,
                balance, balance, remainingBalance, "0", StringHelpers.concatThree("( ", note, " )"),
                calculatedBalance, paymentDay};
        autDatas.add(columns);
        return autDatas;
    }
   /**
    * Only stores references; viewModel, appPrefs, planManager and amountFormat stay null until
    * onCreateViewHolder runs.
    */
   public AccountAdapter(Context context, ArrayList<AccountDetail> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.selectedItems = new ArrayList<>();
    }

    /**
     * Flips the selection of the holder's row, using the checkbox layout's visibility as the
     * state: GONE means unselected, so the row is selected and its item added, otherwise it is
     * cleared and removed. The new size is then published as text, so three picked items give "3".
     * The holder must be bound, as a position of -1 makes items.get throw.
     */
    public static void toggleSelection(AccountAdapter adapter, AccountViewHolder holder) {
        int position = holder.getAdapterPosition();
        AccountDetail item = adapter.items.get(position);

        if (holder.checkboxLayout.getVisibility() == View.GONE) {
            holder.checkboxLayout.setVisibility(View.VISIBLE);
            holder.editOptionsLayout.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(Color.parseColor("#d8a147"));

            adapter.selectedItems.add(item);
        } else {
            holder.checkboxLayout.setVisibility(View.GONE);
            holder.editOptionsLayout.setVisibility(View.VISIBLE);
            holder.editOptionsLayout.setClickable(false);
            holder.itemView.setBackgroundColor(Color.parseColor("#E1EFEFF4"));
            adapter.selectedItems.remove(item);
        }

        adapter.viewModel.selectedCount.setValue(String.valueOf(adapter.selectedItems.size()));
    }

    /**
     * Contract for the host; onItemAction gets an adapter position and an action code, and
     * AccountViewHolder.onClick sends code 1.
     */
    public interface ActionListener {
        void onDataChanged();
        void onItemAction(int position, int actionType);
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        maxId = 1000;

         if (user == null) {
            ((Activity) inflater.getContext()).finish();
        }

         // The signed-in uid must equal the one stored under "userInfo"/"userAdress". On a
         // mismatch, or with no user, the user is signed out; the row is still built, as a holder
         // needs a view, while the screen closes.
         userId = user == null ? null : user.getUid();
         final String localUserId = inflater.getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                .getString("userAdress", "");
        if (!localUserId.equals(userId)) {
            FirebaseAuth.getInstance().signOut();
        }

        final String contextClassName = inflater.getContext().getClass().getName();
        activityName=contextClassName;
        // Amounts use en-US grouping whatever the device locale, so 1234.5678 shows as "1,234.568"
        // with the default three fraction digits.
        amountFormat = NumberFormat.getInstance(new Locale("en", "US"));
        this.appPrefs = new AppPreferences(this.context);
        this.planManager = new AccessManager(this.context);
        final AccountDatabase dbHelper = new AccountDatabase(this.context);
        SQLiteDatabase aizdb = dbHelper.getReadableDatabase();
        // The largest id goes into lastId, with 0 when the cursor has no first row; the helper is
        // closed right after.
        Cursor cursor = aizdb.rawQuery("SELECT Max(id) FROM acount_details", null);
        lastId = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        dbHelper.close();
        View view = null;
        try {
            if (!TextUtils.isEmpty(contextClassName)) {
                final String s = contextClassName;
                int hostIndex = -1;
                // Picks the layout from the host class name, comparing the hash first and
                // confirming with equals. Only AllAcountesCliente, index 1, gets row_all_acountes;
                // Dailay_acount, index 0, and any other host fall to default and get
                // single_row_acountess.
                switch (s.hashCode()) {
                    case -1080007331: {
                        if (s.equals("com.valvoRo.sajal.AllAcountes.Dailay_acount")) {
                            hostIndex = 0;
                        }
                        break;
                    }
                    case 311427189: {
                        if (s.equals("com.valvoRo.sajal.AllAcountes.AllAcountesCliente")) {
                            hostIndex = 1;
                        }
                        break;
                    }
                }
                switch (hostIndex) {
                    default:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row_acountess, parent, false);
                        break;
                    case 1:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_acountes, parent, false);
                        break;
                }
            }
        } catch (Exception e) {
        }

         // The inflater's context must be a FragmentActivity or this cast throws
         // ClassCastException; using the activity's store gives every holder and the activity the
         // same SelectionViewModel instance.
         final FragmentActivity activity = (FragmentActivity) this.inflater.getContext();
        this.viewModel = new ViewModelProvider(activity.getViewModelStore(),
                activity.getDefaultViewModelProviderFactory()).get(SelectionViewModel.class);

        String appName = this.appPrefs.prefs.getString("nameapp", "");
        if (!Objects.equals(appName, "ss5ijal45s-has5ap5atdksl54df")) {
            return new AccountViewHolder(view);
        }

        return new AccountViewHolder(view);
    }


    /**
     * Fills one row from items at the position, runs the one-time record-count check on the first
     * bind, and redraws its selection state.
     */
    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {
        LayoutInflater inflater = this.inflater;

        AccountDatabase dbHelper = new AccountDatabase(inflater.getContext());
        AccountDetail item = items.get(position);

        // Negative means the text of the amount contains "-", so -0.0 also counts as negative.
        String amountText = String.valueOf(item.amount);
        int type_operation_tak_or_eadi = item.typeId;

        String activityName = inflater.getContext().getClass().getName();
        this.activityName = activityName;

        boolean isEntriesScreen = activityName.equals("com.valvoRo.sajal.AllAcountes.Dailay_acount");
        boolean isNegative = amountText.contains("-");

        if (!TextUtils.isEmpty(this.activityName)) {
            // Only the Dailay_acount host shows the process label, red note_for_hime for negative
            // amounts and green for_hime otherwise; other hosts only colour the balance text.
            if (isEntriesScreen) {
                TextView balenceDetailes = holder.balanceText;
                TextView process = holder.processTypeText;
                TextView textName = holder.detailsText;
                if (isNegative) {
                    balenceDetailes.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.Red));
                    String processText = inflater.getContext().getResources().getString(R.string.note_for_hime);
                    process.setText(processText);
                    process.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.Red));
                } else {
                    balenceDetailes.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.colorgreen));
                    String processText = inflater.getContext().getResources().getString(R.string.for_hime);
                    process.setText(processText);
                    process.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.colorgreen));
                }
                // The details text is shown, 0 being VISIBLE, when details is non-empty, and
                // hidden, 8 being GONE, when it is empty.
                int invisible = item.details.length() > 0 ? 0 : 8;
                textName.setVisibility(invisible);
            } else {
                TextView balanceView = holder.balanceText;
                if (isNegative) {
                    balanceView.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.Red));
                } else {

                    balanceView.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.colorgreen));
                }
            }
        }
        Cursor cTable = null;
        try {
            // Only rows with status "1" set the type label and the last one wins; if none matches,
            // the recycled holder keeps whatever label it showed before.
            String qDatas = "select * from typeAcount where id ='" + type_operation_tak_or_eadi + "'   ";
            SQLiteDatabase dbTable = dbHelper.getReadableDatabase();

            cTable = dbTable.rawQuery(qDatas, null);
            if (cTable.moveToFirst()) {
                do {
                    if (cTable.getString(cTable.getColumnIndexOrThrow("status")).equals("1")) {
                        holder.accountTypeText.setText("" + cTable.getString(cTable.getColumnIndexOrThrow("category_name")));
                    }
                } while (cTable.moveToNext());
            }
            cTable.close();
        } catch (Exception e) {
            // A failed lookup closes the cursor, reports through CursorUtil.showError and lets the
            // bind go on.
            if (cTable != null) cTable.close();
            CursorUtil.showError("item tables is ", e, inflater.getContext(), 0);
        }

        Cursor cAcount = null;
        try {
            // The client name follows the same pattern: active rows of acountClient with
            // item.clientId, last match wins, no match leaves the old text.
            String qAccount = "select * from acountClient where id ='" + item.clientId + "'   ";
            SQLiteDatabase dbAcount = dbHelper.getReadableDatabase();

            cAcount = dbAcount.rawQuery(qAccount, null);
            if (cAcount.moveToFirst()) {
                do {
                    if (cAcount.getString(cAcount.getColumnIndexOrThrow("status")).equals("1")) {
                        holder.clientNameText.setText("" + cAcount.getString(cAcount.getColumnIndexOrThrow("acount_name")));
                    }
                } while (cAcount.moveToNext());
            }
            cAcount.close();
        } catch (Exception e) {
            if (cAcount != null) cAcount.close();
            CursorUtil.showError("item tables is ", e, inflater.getContext(), 0);
        }
        // Each bind opens and closes its own helper around the two lookups.
        dbHelper.close();
        double totalBalance = item.totalBalance;
        double amount = item.amount;
        String time = item.dateTime;
        String dataBayn = item.date;
        String bayan = item.details;
        TextView dt = holder.dateText;
        TextView tOutBaln = holder.totalBalanceText;
        TextView textName = holder.detailsText;
        TextView balenceDetailes = holder.balanceText;
        TextView acountetimedetailes = holder.timeText;

        if (type_operation_tak_or_eadi == 1) {

            dt.setText(dataBayn + "");
            // substring(11) keeps everything after the first eleven characters; a dateTime of
            // exactly eleven characters gives an empty time, and a shorter one throws
            // StringIndexOutOfBoundsException.
            acountetimedetailes.setText(time.substring(11) + "");
            textName.setText(bayan + "");
            // Only the magnitude is shown: -1500.5 becomes "-1500.5", formats to "-1,500.5" and
            // loses the minus to read "1,500.5"; the colour carries the sign.
            balenceDetailes.setText(this.amountFormat.format(new BigDecimal(amount + "")).replace("-", ""));
            // A total below zero is red and zero or above is green, with the text again showing
            // only the magnitude.
            if (totalBalance < 0) {
                tOutBaln.setText(this.amountFormat.format(new BigDecimal(totalBalance + "")).replace("-", ""));
                tOutBaln.setTextColor(ContextCompat.getColor(inflater.getContext(),R.color.Red));
            } else {
                tOutBaln.setText(this.amountFormat.format(new BigDecimal(totalBalance + "")).replace("-", ""));
                tOutBaln.setTextColor(ContextCompat.getColor(inflater.getContext(),R.color.colorgreen));
            }
        } else {
            dt.setText(dataBayn + "");
            acountetimedetailes.setText(time.substring(11) + "");
            textName.setText(bayan + "");
            balenceDetailes.setText(this.amountFormat.format(new BigDecimal(amount + "")).replace("-", ""));
            if (totalBalance < 0) {
                tOutBaln.setText(this.amountFormat.format(new BigDecimal(totalBalance + "")).replace("-", ""));
                tOutBaln.setTextColor(ContextCompat.getColor(inflater.getContext(),R.color.Red));
            } else {

                tOutBaln.setText(this.amountFormat.format(new BigDecimal(totalBalance + "")).replace("-", ""));
                tOutBaln.setTextColor(ContextCompat.getColor(inflater.getContext(),R.color.colorgreen));
            }
        }
        String idid = item.id + "";
        holder.idText.setText(idid);

        // Click handlers are created anew on each bind with this adapter and the current holder,
        // plus the item for sharing, so they act on the row's latest binding.
        holder.sharePdfLayout.setOnClickListener(new SharePdfClickListener(this, item, holder));

        LinearLayout linearLayout = holder.editOptionsLayout;

        linearLayout.setOnClickListener(new EditOptionClickListener(this, holder));
        // Runs once per adapter, on the first bind, because initCount is raised before the query.
        int d8 = this.initCount;
        if (d8 == 0) {
            this.initCount = d8 + 1;
            Context context = this.context;
            SQLiteDatabase database = new AccountDatabase(context).getReadableDatabase();
            int i = 0;
            Cursor cursor = database.rawQuery("SELECT Max (id) from acount_details", null);
                    if (cursor.moveToFirst()) {
                i = cursor.getInt(0);
            }
            // Switch the preference off once the record count reaches the limit, unless the plan type is 4
            AccessManager b9 = new AccessManager(context);
            // With maxId 1000, a highest id of 1000 or more turns the voice preference off, while
            // 999 leaves it unchanged.
            if (b9.getPlanType() != 4) {
                if (i >= this.maxId ) {
                    this.appPrefs.setVoiceEnabled(false);
                }

            }

            if (b9.getPlanType() != 4) {
                if (i >= this.maxId + 50) {
                    this.appPrefs.setVoiceEnabled(false);
                }
            }
        }

        View itemView = holder.itemView;

        // Both row listeners are replaced on every bind, matching the holder's current position.
        itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));

        itemView.setOnClickListener(new ItemClickListener(this, holder));
        // A row shows as selected when the adapter-wide flag is on or its item is in selectedItems,
        // so a redrawn row keeps the state that toggleSelection set.
        if (this.selectionEnabled || selectedItems.contains(item)) {
            holder.checkboxLayout.setVisibility(View.VISIBLE);
            holder.editOptionsLayout.setVisibility(View.GONE);
            itemView.setBackgroundColor(Color.parseColor("#d8a147"));
        } else {

            holder.checkboxLayout.setVisibility(View.GONE);
            holder.editOptionsLayout.setVisibility(View.VISIBLE);
            itemView.setBackgroundColor(Color.parseColor("#E1EFEFF4"));
        }
    }

    /**
     * The row count is the current size of the backing list.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * When true, onBindViewHolder draws every row as selected without adding any item to
     * selectedItems.
     */
    public boolean selectionEnabled = false;
    /**
     * 1 makes openFile share a JPEG image of the PDF; any other value opens the PDF in a viewer.
     */
    public int pdfMode=0;
    public NumberFormat amountFormat;
    public String activityName;
    public String userId="";
    /**
     * Guard for the one-time record-count check in onBindViewHolder; 0 means it has not run yet.
     */
    public int initCount=0;
    /**
     * Caches the row's views by id; both layouts are bound through this holder, and an id missing
     * from the inflated layout would leave its field null.
     */
    public final class AccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView dateText;
        public final TextView totalBalanceText;
        public final TextView detailsText;
        public final TextView balanceText;
        public final TextView idText;
        public final TextView processTypeText;
        public final TextView accountTypeText;
        public final TextView clientNameText;

        public final TextView timeText;
        public final LinearLayout sharePdfLayout;


        public final   LinearLayout editOptionsLayout;
        public final   LinearLayout checkboxLayout;

        /**
         * Forwards a whole-row tap to listener with action type 1, passing getAdapterPosition,
         * which is -1 while the holder is not bound.
         */
        @Override public void onClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                listener.onItemAction(position, 1);
            }
        }
        public AccountViewHolder(View itemView)  {

            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.acounte_date_detailes);
            totalBalanceText = (TextView) itemView.findViewById(R.id.total_palence_detailes);
            detailsText = (TextView) itemView.findViewById(R.id.acounte_detailes_detailes);
            balanceText = (TextView) itemView.findViewById(R.id.balence_detailes);
            idText = (TextView) itemView.findViewById(R.id.id_number_acaount);
            processTypeText = (TextView) itemView.findViewById(R.id.type_process);
            accountTypeText = (TextView) itemView.findViewById(R.id.ttoe_acount);
            clientNameText = (TextView) itemView.findViewById(R.id.type_name_client);

            this.sharePdfLayout = (LinearLayout) itemView.findViewById(R.id.share_pdf);

            this.editOptionsLayout = (LinearLayout) itemView.findViewById(R.id.edit_option_oprations);
            this.checkboxLayout = (LinearLayout) itemView.findViewById(R.id.checkbox);

            timeText = (TextView) itemView.findViewById(R.id.acounte_time_detailes);

            itemView.setOnClickListener(this);
        }

    }

    /**
     * Writes the bitmap as a full-quality JPEG to the fixed file PDFImages/pdf_image.jpg under the
     * app's Pictures folder, so each call overwrites the previous image; the folder is created on
     * first use.
     */
    public static File saveBitmapAsJpeg(Context context, Bitmap bitmap) throws IOException {
        File directory = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "PDFImages");
        if (!directory.exists()) {
            boolean created = directory.mkdirs();
        }
        File imageFile = new File(directory, "pdf_image.jpg");
        FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        fileOutputStream.close();
        return imageFile;
    }
    /**
     * Does nothing if the image file does not exist. The chooser is limited to the package from
     * preferences when one is stored, and falls back to "com.whatsapp" only if reading or setting
     * that package throws.
     */
    public void shareImage(Context context, File imageFile) {
        // The URI is built before the existence check, so the file must lie within the provider's
        // paths even when it is missing.
        Uri imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", imageFile);
              Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (imageFile.exists()) {
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "");

            try {
                // A stored package name longer than one character restricts the target app; an
                // empty or one-character value leaves the share open to any app.
                if (appPrefs.getWhatsapp().length() > 1) shareIntent.setPackage(appPrefs.getWhatsapp());
            } catch (Exception e) {
                try {
                shareIntent.setPackage("com.whatsapp");
               } catch (Exception e2) {

                   Toast.makeText(context, "WhatsApp is not installed on this device.",Toast.LENGTH_LONG).show();

              }
            }
            // The chooser wraps the intent, so the user picks among the apps that accept it.
            context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
          }
    }
}
