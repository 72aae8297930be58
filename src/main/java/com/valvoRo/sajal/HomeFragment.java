/*
 * Fragment that shows the account-type grid, two balance tiles and launchers for other screens,
 * all tied to one stored currency type. onCreateView wires the views and listeners, loads types
 * from AccountDatabase into an AccountTypesAdapter and fills the balances through updateBalance.
 * It also posts delayed tasks for the ad banner and the first-run dialog. onResume repeats the
 * reload, so changes made elsewhere show on return. selectedType and currencyType are set together
 * from AppPreferences and feed both the list query and the Dailay_acount launches. Preference
 * files decide the Drive-backup panel, the review prompt and the subscription-expiry banner.
 */
package com.valvoRo.sajal;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvoRo.sajal.AllAcountes.Dailay_acount;
import com.valvoRo.sajal.settingesActivityes.SpinerActivityD;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.AccessManager;
import unnamed.AccountDatabase;
import unnamed.AppPreferences;
import unnamed.CursorUtil;
import unnamed.TypeAccount;
import unnamed.VideoLinkListener;

public class HomeFragment extends Fragment implements AccountTypesAdapter.OnAccountClickListener {
    /**
     * Source of the user status: 0 or below sends the user to RslkjifalfjeeoilkkasjffjfhhsJossskr,
     * and only status 4 gets the expiry banner and no ad.
     */
    public AccessManager userSession;
    public NumberFormat numberFormat;
    /**
     * Account types for the current currency, reloaded from dbHelper.getTypeAccounts each time a
     * new adapter replaces the old one.
     */
    public ArrayList<TypeAccount> accounts;
    public AccountTypesAdapter adapter;
    /**
     * Created in onCreateView; updateBalance, activateAccountType and onResume read it, so they
     * depend on onCreateView having run.
     */
    public AccountDatabase dbHelper;
    public RecyclerView accountsList;
    /**
     * Tiles and panels found in onCreateView; their visibility is switched by the preference,
     * subscription, Drive and ad checks.
     */
    public LinearLayout googleDriveLayout, notSubscribedLayout,displayCashBoxLayout,addAccountTypeLayout,accountTypeLayout,paymentsLayout,receiptsLayout,settingsLayout,cashBoxLayout,dailyLayout,endSubLayout,reportsLayout;
    public FloatingActionButton addOperatorButton;
    public Button enableDriveButton, skipDriveButton,subscribeButton,skipSubButton;
    public TextView fundBalanceView, dailyBalanceView,subTitleView;
    /**
     * Both fields start from AppPreferences and are kept equal. currencyType is the value passed
     * to updateBalance and into the Dailay_acount extras, and it is 1 until onCreateView replaces
     * it.
     */
    public int selectedType,currencyType=1;
    public FirebaseAuth auth;
    public AppPreferences appSettings;
    /**
     * Firestore document watched through VideoLinkListener; the snapshot listener is added only on
     * launches after the first run.
     */
    public DocumentReference videoLinkDocument;

    // type 1: cash box total, type 2: today's entries
    public void updateBalance(int type, int currency) {

        // Each tile can be switched off by a preference. Any stored value other than "1" hides the
        // tile and skips the query, and a missing key defaults to "1", so the tile shows.
        if (type==1&&!appSettings.prefs.getString("displaySandooqe_in_main", "1").equals("1")){
            cashBoxLayout.setVisibility(View.GONE);
            return;
        }
        if (type==2&&!appSettings.prefs.getString("display_dailay_in_main", "1").equals("1")){
            dailyLayout.setVisibility(View.GONE);
            return;
        }
        double balance = 0.0;
        Calendar calendar = Calendar.getInstance();
        int day, month, year;
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, so January's 0 becomes 1. Values below 10 get a leading
        // zero, so month 3 and day 7 become "03" and "07", which matches yyyy-MM-dd dates.
        month = month+1;
        String monthString=month+"";
        String dayString=day+"";
        if(month<=9) {
            monthString="0"+monthString;
        }
        if(day<=9) {
            dayString="0"+dayString;
        }
        String query = "";
        // Type 1 takes rows whose total_balance is '00'; type 2 takes rows dated between today and
        // today, which means rows whose date equals today's yyyy-MM-dd string.
        if (type==1){
         query = "select * from acount_details  where total_balance ='00' ";

        }
        if (type==2){
            query = "select * from acount_details where  date >='"+ year+"-"+monthString+"-"+dayString+"'" +"and date <='"+ year+"-"+monthString+"-"+dayString +"'" ;

        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        // An empty result leaves balance at 0, so the tile shows "0" in green. Only rows with
        // status "1" and the requested currency_type are added, and balence is parsed from text,
        // so a non-numeric value throws NumberFormatException out of this method.
        if (cursor.moveToFirst()) {

            do {
                String status=  cursor.getString(cursor.getColumnIndexOrThrow("status"));
                if (status.equals("1")  && CursorUtil.getIntColumn(cursor,"currency_type")==currency){
                    balance +=Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("balence")));
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The double goes through its string form so BigDecimal keeps the short decimal, for
        // example 0.1 rather than its long binary expansion. numberFormat then groups thousands
        // and keeps up to three fraction digits, so 1234.5678 shows as 1,234.568.
        BigDecimal bigNum = new BigDecimal(balance+"");
        if (type==1){
            // Green means not negative, red means negative. The minus sign is stripped, so -250
            // shows as "250" and only the colour tells the sign.
            if (balance>=0){
                fundBalanceView.setTextColor(ContextCompat.getColor(getContext(),R.color.colorgreen));
                fundBalanceView.setText(numberFormat.format(bigNum).replace("-",""));
            }else {
                fundBalanceView.setTextColor(ContextCompat.getColor(getContext(),R.color.Red));
                fundBalanceView.setText(numberFormat.format(bigNum).replace("-",""));
            }
        }
        if (type==2){
            if (balance>=0){
                dailyBalanceView.setTextColor(ContextCompat.getColor(getContext(),R.color.colorgreen));
                dailyBalanceView.setText(numberFormat.format(bigNum).replace("-",""));
            }else {
                dailyBalanceView.setTextColor(ContextCompat.getColor(getContext(),R.color.Red));
                dailyBalanceView.setText(numberFormat.format(bigNum).replace("-",""));
            }
        }
    }


    public HomeFragment() {
        new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only this action is handled. On it the fragment shows the restore-success toast,
                // reads the currency type from AppPreferences again and rebuilds the account list
                // with a new adapter that reports clicks back to this fragment.
                if ("my_custom_action".equals(intent.getAction())) {
                    String data = intent.getStringExtra("my_data_key");
                    Toast.makeText(context, ""+ getResources().getString(R.string.restor_back_up_sucess), Toast.LENGTH_SHORT).show();
                    selectedType=appSettings.getCurrencyType();
                    currencyType=selectedType;
                    accounts = dbHelper.getTypeAccounts(selectedType);
                    adapter=new AccountTypesAdapter(getActivity(),accounts);
                    adapter.listener = HomeFragment.this;
                    accountsList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * Soft-deletes an account type. It scans every acountClient row and counts the active ones
     * (status "1") whose idTypeAcount equals typeId. If any exist it refuses with a toast;
     * otherwise it sets the type's status to "0" through updateRow.
     */
    public void deleteAccountType(int typeId) {
        Cursor cursor = null;
        try {
        AccountDatabase db = new AccountDatabase(getContext());
        new ArrayList<>();
        String query = "select * from  acountClient ";
       int activeCount = 0;
            SQLiteDatabase dba = db.getReadableDatabase();
            cursor = dba.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                   // idTypeAcount is read as text; a value that is not an integer makes parseInt
                   // throw, and the catch below reports it through CursorUtil.showError.
                   if (status.equals("1") && Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("idTypeAcount"))) == typeId) {
                       activeCount++;
                   }
                } while (cursor.moveToNext());


        }
            // The early return still passes through finally, so the cursor is closed on this path
            // too.
            if (activeCount>0) {
                Toast.makeText(getContext(),  getResources().getString(R.string.messgae_delete_all_wehn_not_null), Toast.LENGTH_LONG).show();
                return;
            }

            db = new AccountDatabase(getContext());
            HashMap<String, String> updateData = new HashMap<>();
            updateData.put("status", "0");
            boolean isdel = db.updateRow(typeId, "typeAcount", updateData);
            // A false result from updateRow leaves the type active and shows a failure toast.
            if (!isdel) {
                Toast.makeText(getContext(), "لم يتم الحذف  ", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            CursorUtil.showError("", e, getContext(), 0);

        } finally {
            if (cursor != null) cursor.close();
        }


    }

    /**
     * Reverse of deleteAccountType: it sets status "1" on the typeAcount row. On success it
     * reloads the types for selectedType and swaps in a new adapter; on failure only a toast is
     * shown.
     */
    public void activateAccountType(int typeId) {
        AccountDatabase db = new AccountDatabase(getContext());

        HashMap<String, String> updateData = new HashMap<>();
        updateData.put("status", "1");
        boolean isdel = db.updateRow(typeId, "typeAcount", updateData);
        if (isdel) {
            accounts = dbHelper.getTypeAccounts(selectedType);
            adapter = new AccountTypesAdapter(getContext(), accounts);
            // Every new adapter gets this fragment as listener, as in onCreateView and onResume.
            // Otherwise item clicks on the rebuilt list would not reach this fragment.
            adapter.listener = this;
            accountsList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            currencyType=selectedType;
        } else {
            Toast.makeText(getContext(), "" + getResources().getString(R.string.no_delete_sucess), Toast.LENGTH_SHORT).show();
        }

    }

    public View rootView;
    /**
     * Filled by AdBannerRunnable, which either adds an AdView to it or hides it.
     */
    public LinearLayout adContainer;
    /**
     * Holds the delayed AdLoadTask so onDestroyView can drop it if the view goes away before the
     * 850 ms delay ends.
     */
    public Handler handler;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        auth= FirebaseAuth.getInstance();
        rootView = layoutInflater.inflate(R.layout.fragment_home_second, viewGroup, false);
        videoLinkDocument = FirebaseFirestore.getInstance().collection("videoSajalHisabat").document("videoShareLinke");
        userSession = new AccessManager( getContext());
        appSettings = new AppPreferences(getContext());
        // A stored currency type of 0 or less is replaced by 1 before it is read, so the list and
        // balances get a positive type; onStart and onResume apply the same default.
        if (appSettings.getCurrencyType() <=0){
            appSettings.setCurrencyType(1);
        }
        currencyType=appSettings.getCurrencyType();
        selectedType =currencyType;
        // Fixed to en-US, so balances use comma grouping and a dot decimal point whatever the
        // device locale. It must exist before updateBalance runs below.
        numberFormat = NumberFormat.getInstance(new Locale("en", "US"));
        // Status 0 or below starts RslkjifalfjeeoilkkasjffjfhhsJossskr as a new task with
        // clear-top. The rest of this method still runs and the view is still returned.
        if (userSession.getUserStatus() <=0) {
            Intent intent = new Intent(layoutInflater.getContext(), RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
       SharedPreferences sharedPref = layoutInflater.getContext().getSharedPreferences("typeAcaountesApp", Context.MODE_PRIVATE);
        String typeAcount= sharedPref.getString("typeAcounteCheck","");

        accountsList = (RecyclerView) rootView.findViewById(R.id.dy_sp_recycerMain);
        displayCashBoxLayout = (LinearLayout) rootView.findViewById(R.id.displaySandooqe);
        layoutInflater.getContext();
        new LinearLayoutManager(layoutInflater.getContext(), 1, false);
        layoutInflater.getContext();
        // Account types are laid out in a three-column grid.
        accountsList.setLayoutManager(new GridLayoutManager(layoutInflater.getContext(), 3));
        dbHelper = new AccountDatabase(layoutInflater.getContext());
        accounts = dbHelper.getTypeAccounts(selectedType);
        adapter = new AccountTypesAdapter(layoutInflater.getContext(), accounts);
        adapter.listener = this;
        accountsList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        addOperatorButton = (FloatingActionButton) rootView.findViewById(R.id.add_new_oprator);
        settingsLayout=(LinearLayout)rootView.findViewById(R.id.setting_from_home);
        addAccountTypeLayout=(LinearLayout)rootView.findViewById(R.id.add_type_acaount_from_menu);
        accountTypeLayout=(LinearLayout)rootView.findViewById(R.id.type_acaount_from_menu);
        paymentsLayout=rootView.findViewById(R.id.sanad_saref);
        receiptsLayout=rootView.findViewById(R.id.sanad_qapth);
        reportsLayout=(LinearLayout)rootView.findViewById(R.id.reportes_main);
        googleDriveLayout = (LinearLayout) rootView.findViewById(R.id.continar_google_drive);
        notSubscribedLayout=(LinearLayout)rootView.findViewById(R.id.continar_not_sub);
        enableDriveButton = (Button) rootView.findViewById(R.id.enable_google_drive);
        skipDriveButton = (Button) rootView.findViewById(R.id.skip_google_drive);

        cashBoxLayout=(LinearLayout)rootView.findViewById(R.id.linear_main_sandooqe);
        dailyLayout= (LinearLayout)rootView.findViewById(R.id.linear_main_dialay);

        fundBalanceView=(TextView)rootView.findViewById(R.id.fund_balence_main);
        dailyBalanceView=(TextView)rootView.findViewById(R.id.dialay_balence_main) ;
        endSubLayout=(LinearLayout)rootView.findViewById(R.id.continar_end_sub);
        subTitleView=(TextView)rootView.findViewById(R.id.title_sub);
        skipSubButton=(Button)rootView.findViewById(R.id.skip_sup);
        subscribeButton=(Button)rootView.findViewById(R.id.sub_app);
        // The Drive-backup panel is hidden only when the backup status is the string "true";
        // otherwise it keeps the visibility set in the layout.
        if (appSettings.getStatusBackUpGoogle().equals("true")){
            googleDriveLayout.setVisibility(View.GONE);
        }
        // Both tiles are filled here because dbHelper, numberFormat and the balance views now
        // exist, and updateBalance needs all three.
        updateBalance(1,currencyType);
        updateBalance(2,currencyType);
        // When auth is null, the main controls are hidden and the userInfo preferences are wiped
        // with a synchronous commit. Firebase sign-out then runs, the user status becomes 1 and
        // RslkjifalfjeeoilkkasjffjfhhsJossskr opens as a new task.
        if (auth !=null==false) {
            accountsList.setVisibility(View.GONE);
            receiptsLayout.setVisibility(View.GONE);
            reportsLayout.setVisibility(View.GONE);
            paymentsLayout.setVisibility(View.GONE);
            cashBoxLayout.setVisibility(View.GONE);
            dailyLayout.setVisibility(View.GONE);
            fundBalanceView.setVisibility(View.GONE);
            googleDriveLayout.setVisibility(View.GONE);
            settingsLayout.setVisibility(View.GONE);
            addOperatorButton.setVisibility(View.GONE);
            SharedPreferences userInfoPrefs = getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = userInfoPrefs.edit();
            editor.clear();
            editor.commit();
            FirebaseAuth.getInstance().signOut();
            userSession.setUserStatus(1);
            Intent intent = new Intent(getContext(), RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        // Same effect as EnableDriveListener: it hides the Drive panel and opens MainActivity.
        enableDriveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                googleDriveLayout.setVisibility(View.GONE);
                Intent i = new Intent(layoutInflater.getContext(), MainActivity.class);
                layoutInflater.getContext().startActivity(i);
            }
        });
        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(),PaymentApp.class));
            }
        });
        // Hides the expiry banner for this view only. Nothing is stored, so the check at the end
        // of onCreateView can show the banner again next time.
        skipSubButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               endSubLayout.setVisibility(View.GONE);
            }
        });
        // Skipping Drive backup goes through a confirmation dialog from DriveClickListener, whose
        // buttons either enable backup or hide the panel.
        skipDriveButton.setOnClickListener(new DriveClickListener(this));
        // All Dailay_acount launches share one set of extras and differ in checkActivity. The
        // codes are: "6" daily, "9" cash box, "3" receipts, "4" payments, "2" account types,
        // "1" new entry. The daily tile alone passes an empty dateStart.
        dailyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(layoutInflater.getContext(), Dailay_acount.class);
                intent.putExtra("totalBalence", 0);
                intent.putExtra("idAcount",0);
                intent.putExtra("idTypeAcount",0);
                intent.putExtra("nameAcont", "" + getResources().getString(R.string.dial_acounte));
                intent.putExtra("price_pice_tailor", 0);
                intent.putExtra("phoneP","" );
                intent.putExtra("dateStart","" );
                intent.putExtra("checkActivity", "6");
                intent.putExtra("currency_type", currencyType);
                layoutInflater.getContext().startActivity(intent);
            }
        });
        cashBoxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(view.getContext(),Dailay_acount.class);
                intent.putExtra("totalBalence",0);
                intent.putExtra("idAcount",0);
                intent.putExtra("idTypeAcount",0);
                intent.putExtra("nameAcont",""+getResources().getString(R.string.sandoq));
                intent.putExtra("price_pice_tailor",0);
                intent.putExtra("phoneP","");
                intent.putExtra("dateStart","2022-01-01");
                intent.putExtra("checkActivity","9");
                intent.putExtra("currency_type",currencyType);
                startActivity(intent);
            }
        });
        List<String> list=new ArrayList<>();
        list.add(getResources().getString(R.string.all_acountes));
        receiptsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(layoutInflater.getContext(),Dailay_acount.class);
                intent.putExtra("totalBalence",0);
                intent.putExtra("idAcount",0);
                intent.putExtra("idTypeAcount",0);
                intent.putExtra("nameAcont",getResources().getString(R.string.all_acountes));
                intent.putExtra("price_pice_tailor",0);
                intent.putExtra("phoneP","");
                intent.putExtra("dateStart","2022-01-01");
                intent.putExtra("checkActivity","3");
                intent.putExtra("currency_type",currencyType);
                layoutInflater.getContext().startActivity(intent);
            }
        });
        paymentsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(layoutInflater.getContext(),Dailay_acount.class);
                intent.putExtra("totalBalence",0);
                intent.putExtra("idAcount",0);
                intent.putExtra("idTypeAcount",0);
                intent.putExtra("nameAcont",getResources().getString(R.string.all_acountes));
                intent.putExtra("price_pice_tailor",0);
                intent.putExtra("phoneP","");
                intent.putExtra("dateStart","2022-01-01");
                intent.putExtra("checkActivity","4");
                intent.putExtra("currency_type",currencyType);
                getContext().startActivity(intent);
            }
        });
        settingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(layoutInflater.getContext(),UserActivity.class);
              startActivity(intent);
            }
        });
        reportsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), RekldfoseDsporets.class);
                startActivity(intent);
            }
        });
        // Tapping the not-subscribed panel opens PaymentApp, as the subscribe button does.
        notSubscribedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent ins=new Intent(getContext(),PaymentApp.class);
               getContext().startActivity(ins);
            }
        });
        addAccountTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(layoutInflater.getContext(),SpinerActivityD.class);
                startActivity(intent);
            }
        });
        accountTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent intent=new Intent(layoutInflater.getContext(), Dailay_acount.class);
               intent.putExtra("totalBalence",0);
               intent.putExtra("idAcount",0);
               intent.putExtra("idTypeAcount",0);
               intent.putExtra("nameAcont",getResources().getString(R.string.all_acountes));
               intent.putExtra("price_pice_tailor",0);
               intent.putExtra("phoneP","");
               intent.putExtra("dateStart","2022-01-01");
               intent.putExtra("checkActivity","2");
               intent.putExtra("currency_type",currencyType);
                layoutInflater.getContext().startActivity(intent);
            }
        });
        // The cash-box display row opens Sandooqe directly, not Dailay_acount.
        displayCashBoxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(view.getContext(),Sandooqe.class);
              startActivity(intent);
            }
        });
        adContainer = rootView.findViewById(R.id.skdlhfshldkdlgj);
         handler = new Handler();
        // The banner is built 850 ms after the view is created, on the handler field so
        // onDestroyView can cancel it. AdLoadTask also checks that the activity is alive before it
        // touches any views.
        handler.postDelayed(new AdLoadTask(this), 850);
        addOperatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(layoutInflater.getContext(),Dailay_acount.class);
                intent.putExtra("totalBalence",0);
                intent.putExtra("idAcount",0);
                intent.putExtra("idTypeAcount",0);
                intent.putExtra("nameAcont",getResources().getString(R.string.all_acountes));
                intent.putExtra("price_pice_tailor",0);
                intent.putExtra("phoneP","");
                intent.putExtra("dateStart","2022-01-01");
                intent.putExtra("checkActivity","1");
                intent.putExtra("currency_type",currencyType);
                layoutInflater.getContext().startActivity(intent);
            }
        });
        // Any exception in the first-run, review and video-link setup is swallowed, so the view is
        // still returned.
        try {

            SharedPreferences firstRunPrefs = layoutInflater.getContext().getSharedPreferences("firstOpenCheckDalog", Context.MODE_PRIVATE);
            SharedPreferences.Editor firstRunEditor = firstRunPrefs.edit();
            // firstRun defaults to true, so a fresh install posts FirstRunTask; TypeDialogTask
            // later writes false through the editor passed in here.
            boolean isFirst = firstRunPrefs.getBoolean("firstRun", true);
            if (isFirst) {
                // This Handler is a local, not the handler field, so onDestroyView does not remove
                // this 3500 ms callback; FirstRunTask checks that the activity is attached and not
                // finishing instead.
                Handler firstRunHandler = new Handler();

                firstRunHandler.postDelayed(new FirstRunTask(this, firstRunEditor), 3500);
            }else {
                SharedPreferences sharedPreferences = layoutInflater.getContext().getSharedPreferences("review_app", Context.MODE_PRIVATE);
                // The review prompt runs only while revewStars is true; both review actions in
                // showReviewDialog set it to false.
                boolean displayStarsDialog = sharedPreferences.getBoolean("revewStars", true);
                if (displayStarsDialog) {
                    SharedPreferences sharedPreferences_lastdialog = layoutInflater.getContext().getSharedPreferences("getlastDate", Context.MODE_PRIVATE);
                    String getlastDialog = sharedPreferences_lastdialog.getString("getlastDatereview", "");
               // The first check only records today's date and shows nothing. If the app is
               // reopened the same day, the stored value equals todayDate() and still nothing
               // shows; on a later day it differs and the dialog appears.
               if (getlastDialog.equals("")) {
                       SharedPreferences.Editor editorlastdialog = sharedPreferences_lastdialog.edit();
                       editorlastdialog.putString("getlastDatereview", todayDate());
                       editorlastdialog.apply();
                       }else if (!getlastDialog.equals(todayDate()) ) {
                      if (getActivity() != null && !getActivity().isFinishing()) {
                        showReviewDialog();
                       }
                     }
                }
                // The Activity-scoped overload detaches the listener when the activity stops. It
                // is reached only when this is not the first run.
                videoLinkDocument.addSnapshotListener(getActivity(), new VideoLinkListener(this));

              }
        }catch (Exception e){

        }
         long days;
         // daysSub holds the expiry time as whole seconds in a string, and it is compared with the
         // current time cut to whole seconds. A value that is not a number throws
         // NumberFormatException here, outside the try above.
         if (appSettings.prefs.getString("daysSub", "").length() > 0) {
            String dateExparete =appSettings.prefs.getString("daysSub", "");
            long exparetTime = Long.parseLong(dateExparete);
            long miliseconds = (System.currentTimeMillis() / 1000) * 1000;
            Date date = new Date(miliseconds);
            Date expiryDate = new Date(exparetTime * 1000);
            // toDays truncates toward zero: an expiry 15 days and 20 hours away gives 15 and shows
            // the banner, while 16 days and 1 hour gives 16 and does not. A past expiry gives zero
            // or a negative count, which also passes the check.
            days = TimeUnit.MILLISECONDS.toDays(expiryDate.getTime() - date.getTime());
            if (days <= 15 && userSession.getUserStatus() == 4) {
                 endSubLayout.setVisibility(View.VISIBLE);
                subTitleView.setText(" "+getResources().getString(R.string.end_sub_after)+" "+ days + "  "+getResources().getString(R.string.days));
            }
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending AdLoadTask so it cannot run against a view that no longer exists.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
     }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the currency, the list and the balances each time the screen comes back, so
        // changes made in other activities show up; any exception here is swallowed.
        try {
        if (appSettings.getCurrencyType() <=0){
            appSettings.setCurrencyType(1);
        }
        selectedType =appSettings.getCurrencyType();
        currencyType=selectedType;
        accounts = dbHelper.getTypeAccounts(selectedType);
        adapter = new AccountTypesAdapter(getContext(), accounts);
        adapter.listener = this;
        accountsList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        updateBalance(1,currencyType);
        updateBalance(2,currencyType);
        }catch (Exception e){

        }

      }
  @Override
    public void onStart() {
        super.onStart();
        // Only applies the default currency of 1; the reload itself is left to onResume.
        if (appSettings.getCurrencyType() <=0){
            appSettings.setCurrencyType(1);
        }

    }



    @Override
    public void onStop() {
        super.onStop();


    }

    /**
     * Shows the rate-the-app dialog. The review button and the stars row both open the store page,
     * switch off future prompts through revewStars and overwrite the stored date. "Later" only
     * saves today's date, so the prompt waits until another day.
     */
    public void showReviewDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.revilldslkfjsdapp);
       Button buttonReview = (Button) dialog.findViewById(R.id.review_butt);
       Button buttonLater = (Button) dialog.findViewById(R.id.later_review);
       LinearLayout layoutStars = (LinearLayout) dialog.findViewById(R.id.revew_stars);
        final SharedPreferences.Editor editor = getContext().getSharedPreferences("review_app", Context.MODE_PRIVATE).edit();
        final SharedPreferences.Editor editorlastdate = getContext().getSharedPreferences("getlastDate", Context.MODE_PRIVATE).edit();
        buttonReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    // The store-app URI is tried first; if no activity handles it,
                    // ActivityNotFoundException leads to the web store page instead.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.sajal")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.sajal")));
                }
                // Written after the launch attempt, with apply(), which saves asynchronously.
                editor.putBoolean("revewStars", false);
                editor.apply();
                editorlastdate.putString("getlastDatereview", "123");
                editorlastdate.apply();

            }
        });
        buttonLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editorlastdate.putString("getlastDatereview", todayDate());
                editorlastdate.apply();
                dialog.dismiss();
            }

        });
        layoutStars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.sajal")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.sajal")));
                }
                editor.putBoolean("revewStars", false);
                editor.apply();
                editorlastdate.putString("getlastDatereview", "123");
                editorlastdate.apply();
            }
        });
        // Any exception thrown by show() is ignored, so the prompt is then skipped.
        try {
            dialog.show();
        }catch (Exception e){

        }

    }
    public static String todayDate() {
        // The pattern starts with a space, so the result is a space followed by year-month-day.
        // Stored review dates are compared against this exact form, so every writer of
        // getlastDatereview that stores a date must use this method. Locale.ENGLISH keeps the
        // digits ASCII.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(" yyyy-MM-dd", Locale.ENGLISH);
        return simpleDateFormat.format(Calendar.getInstance().getTime());
    }
    }
