/*
 * Keeps a local SQLite database named "sajal", at schema version 7, that holds several record
 * tables and an account ledger made of account types, accounts, dated detail rows and currencies.
 * onCreate builds every table in its version-7 shape and seeds the account types and currencies.
 * onUpgrade first copies the database file to shared storage, then runs each versioned step above
 * the stored version inside one transaction. Generic insertRow and updateRow write rows from maps,
 * and the ledger readers sum or accumulate detail balances in one currency. Most readers append
 * sort text kept in shared preferences, and one reader also checks a stored preference value that
 * can sign the user out.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.NotificationCompat;

import com.valvoRo.sajal.R;
import com.valvoRo.sajal.RslkjifalfjeeoilkkasjffjfhhsJossskr;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Lazily opens one shared connection through SQLiteOpenHelper. insertRow and getTypeAccounts close
 * that connection when they finish, while the other readers leave it open; the next
 * getReadableDatabase or getWritableDatabase call reopens it, so calls may come in any order.
 */
public final class AccountDatabase extends SQLiteOpenHelper {
    /**
     * Used for shared preferences, string resources, the content resolver, the notification
     * service and starting an activity. startActivity in getClientAccounts adds
     * FLAG_ACTIVITY_NEW_TASK, which lets it work from a non-activity context as well.
     */
    public final Context context;

    public AccountDatabase(Context context) {
        // The helper compares 7 with the version stored in the file. An older stored version
        // triggers onUpgrade, and a new file goes through onCreate and is then stamped 7, so none
        // of the upgrade steps run on it. Raising this number is what makes a new upgrade block
        // run.
        super(context, "sajal", null, 7);
        this.context = context;
    }

    @Override
    public final void onConfigure(SQLiteDatabase sQLiteDatabase) {
        super.onConfigure(sQLiteDatabase);
        // Without a write-ahead log every committed row is in the "sajal" file itself, which the
        // backups copy and the restore overwrites.
        sQLiteDatabase.disableWriteAheadLogging();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        SharedPreferences preferences_language = context.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        String language = preferences_language.getString("Language", "");

        // Client, paymentTrnsaction and ClientDeleteTransaction are declared with the same column
        // list in the same order, so a change to one of them needs the same change in the other
        // two to keep them alike. All measurements and amounts are TEXT. The key here is idClient,
        // and id is a separate plain INTEGER column that defaults to 0.
        db.execSQL(
                " CREATE TABLE IF NOT EXISTS Client("
                        + " \n" +
                        "idClient INTEGER PRIMARY KEY  AUTOINCREMENT, \n" +
                        "name TEXT, \n" +
                        "phone_number TEXT, \n" +
                        "price TEXT, \n" +
                        "quantity TEXT, \n" +
                        "price_paid TEXT, \n" +
                        "price_remaining TEXT, \n" +
                        "delivery_date TEXT, \n" +
                        "length TEXT, \n" +
                        "alkutaf TEXT, \n" +
                        "sleeve_length TEXT, \n" +
                        "wasaeat_alsadr TEXT, \n" +
                        "neck TEXT, \n" +
                        "wasae_alyad TEXT, \n" +
                        "cupcake_length TEXT, \n" +
                        "notes TEXT, \n" +
                        "received_date TEXT, \n" +
                        "status TEXT, \n" +
                        "imgUrl TEXT, \n" +
                        "userId TEXT, \n" +
                        "status_recived TEXT, \n" +
                        "user_name TEXT, \n" +
                        "number_bage TEXT, \n" +
                        "number_katalog TEXT, \n" +
                        "userTailorStatus TEXT, \n" +
                        "id INTEGER DEFAULT 0, \n" +
                        "valueplaket TEXT, \n" +
                        "valuejeep TEXT, \n" +
                        "neckValue TEXT, \n" +
                        "capakValue TEXT, \n" +
                        "typeTafsolThope TEXT, \n" +
                        "jeepCheeckValue TEXT, \n" +
                        "neckCeeckValue TEXT, \n" +
                        "capakCheckValue TEXT, \n" +
                        "note_jeep TEXT, \n" +
                        "notes_placket TEXT, \n" +
                        "neck_note TEXT, \n" +
                        "capak_note TEXT, \n" +
                        "neck_note_check TEXT, \n" +
                        "alkamer_truser TEXT, \n" +
                        "alkadah_truser TEXT, \n" +
                        "alfakath_truser TEXT, \n" +
                        "alrakpah_truser TEXT, \n" +
                        "alahjel_truser TEXT, \n" +
                        "mouda_kaligei TEXT, \n" +
                        "waseh_under_kahlegi TEXT, \n" +
                        "kafah_under_kahlegi TEXT, \n" +
                        "sader_kaligei TEXT, \n" +
                        "waset_under_kalegi TEXT, \n" +
                        "hp_sader_kaligeh TEXT, \n" +
                        "type_kmash TEXT, \n" +
                        "talol_alkom_s TEXT, \n" +
                        "talol_alkom_k TEXT, \n" +
                        "kapak_s TEXT, \n" +
                        "kapak_k TEXT, \n" +
                        "mofasal_kalige_s TEXT, \n" +
                        "mofasal_kalige_k TEXT, \n" +
                        "tafolTypeUser TEXT, \n" +
                        "sewingtypeValue TEXT, \n" +
                        "idtransactionData TEXT, \n" +
                        "pants_lenth TEXT, \n" +
                        "note_pantes TEXT, \n" +
                        "kot_lenth TEXT, \n" +
                        "kot_kative TEXT, \n" +
                        "kot_lenth_kom TEXT, \n" +
                        "kot_waset_alsader TEXT, \n" +
                        "kot_belly TEXT, \n" +
                        "kot_waseaalyed TEXT, \n" +
                        "kot_wast_alyed TEXT, \n" +
                        "kot_note TEXT, \n" +
                        "tax TEXT, \n" +
                        "number_tax TEXT, \n" +
                        "total_after_tax TEXT, \n" +
                        "note_jeep_check_pox TEXT, \n" +
                        "note_kome_check_pox TEXT, \n" +
                        "shap_value TEXT, \n" +
                        "zarar_down_neck_checkValue TEXT, \n" +
                        "size_sahape TEXT, \n" +
                        "pocket_descent TEXT, \n" +
                        "zarar_down_neck TEXT, \n" +
                        "jeep_kalemValue TEXT, \n" +
                        "neck1_value TEXT, \n" +
                        "neck2_value TEXT, \n" +
                        "neck3_value TEXT, \n" +
                        "neck4_value TEXT, \n" +
                        "neck5_value TEXT, \n" +
                        "neck6_value TEXT, \n" +
                        "neck7_value TEXT, \n" +
                        "neck8_value TEXT, \n" +
                        "neck9_value TEXT, \n" +
                        "policemant_hat TEXT, \n" +
                        "towl_alkapack TEXT, \n" +
                        "towl_alyed  TEXT ,\n" +
                        "addressClient  TEXT ,\n" +
                        "towl_alkapack_thope  TEXT ,\n" +
                        "worker1  TEXT ,\n" +
                        "worker2  TEXT ,\n" +
                        "test1  TEXT ,\n" +
                        "test2  TEXT ,\n" +
                        "test3  TEXT ,\n" +
                        "  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n" +
                        "  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n" +
                        "  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
        // Same column list as Client, with its own AUTOINCREMENT counter, so idClient values in
        // this table are numbered apart from those in Client.
        db.execSQL(
                " CREATE TABLE IF NOT EXISTS paymentTrnsaction("
                        + " \n" +
                        "idClient INTEGER PRIMARY KEY  AUTOINCREMENT, \n" +
                        "name TEXT, \n" +
                        "phone_number TEXT, \n" +
                        "price TEXT, \n" +
                        "quantity TEXT, \n" +
                        "price_paid TEXT, \n" +
                        "price_remaining TEXT, \n" +
                        "delivery_date TEXT, \n" +
                        "length TEXT, \n" +
                        "alkutaf TEXT, \n" +
                        "sleeve_length TEXT, \n" +
                        "wasaeat_alsadr TEXT, \n" +
                        "neck TEXT, \n" +
                        "wasae_alyad TEXT, \n" +
                        "cupcake_length TEXT, \n" +
                        "notes TEXT, \n" +
                        "received_date TEXT, \n" +
                        "status TEXT, \n" +
                        "imgUrl TEXT, \n" +
                        "userId TEXT, \n" +
                        "status_recived TEXT, \n" +
                        "user_name TEXT, \n" +
                        "number_bage TEXT, \n" +
                        "number_katalog TEXT, \n" +
                        "userTailorStatus TEXT, \n" +
                        "id INTEGER DEFAULT 0, \n" +
                        "valueplaket TEXT, \n" +
                        "valuejeep TEXT, \n" +
                        "neckValue TEXT, \n" +
                        "capakValue TEXT, \n" +
                        "typeTafsolThope TEXT, \n" +
                        "jeepCheeckValue TEXT, \n" +
                        "neckCeeckValue TEXT, \n" +
                        "capakCheckValue TEXT, \n" +
                        "note_jeep TEXT, \n" +
                        "notes_placket TEXT, \n" +
                        "neck_note TEXT, \n" +
                        "capak_note TEXT, \n" +
                        "neck_note_check TEXT, \n" +
                        "alkamer_truser TEXT, \n" +
                        "alkadah_truser TEXT, \n" +
                        "alfakath_truser TEXT, \n" +
                        "alrakpah_truser TEXT, \n" +
                        "alahjel_truser TEXT, \n" +
                        "mouda_kaligei TEXT, \n" +
                        "waseh_under_kahlegi TEXT, \n" +
                        "kafah_under_kahlegi TEXT, \n" +
                        "sader_kaligei TEXT, \n" +
                        "waset_under_kalegi TEXT, \n" +
                        "hp_sader_kaligeh TEXT, \n" +
                        "type_kmash TEXT, \n" +
                        "talol_alkom_s TEXT, \n" +
                        "talol_alkom_k TEXT, \n" +
                        "kapak_s TEXT, \n" +
                        "kapak_k TEXT, \n" +
                        "mofasal_kalige_s TEXT, \n" +
                        "mofasal_kalige_k TEXT, \n" +
                        "tafolTypeUser TEXT, \n" +
                        "sewingtypeValue TEXT, \n" +
                        "idtransactionData TEXT, \n" +
                        "pants_lenth TEXT, \n" +
                        "note_pantes TEXT, \n" +
                        "kot_lenth TEXT, \n" +
                        "kot_kative TEXT, \n" +
                        "kot_lenth_kom TEXT, \n" +
                        "kot_waset_alsader TEXT, \n" +
                        "kot_belly TEXT, \n" +
                        "kot_waseaalyed TEXT, \n" +
                        "kot_wast_alyed TEXT, \n" +
                        "kot_note TEXT, \n" +
                        "tax TEXT, \n" +
                        "number_tax TEXT, \n" +
                        "total_after_tax TEXT, \n" +
                        "note_jeep_check_pox TEXT, \n" +
                        "note_kome_check_pox TEXT, \n" +
                        "shap_value TEXT, \n" +
                        "zarar_down_neck_checkValue TEXT, \n" +
                        "size_sahape TEXT, \n" +
                        "pocket_descent TEXT, \n" +
                        "zarar_down_neck TEXT, \n" +
                        "jeep_kalemValue TEXT, \n" +
                        "neck1_value TEXT, \n" +
                        "neck2_value TEXT, \n" +
                        "neck3_value TEXT, \n" +
                        "neck4_value TEXT, \n" +
                        "neck5_value TEXT, \n" +
                        "neck6_value TEXT, \n" +
                        "neck7_value TEXT, \n" +
                        "neck8_value TEXT, \n" +
                        "neck9_value TEXT, \n" +
                        "policemant_hat TEXT, \n" +
                        "towl_alkapack TEXT, \n" +
                        "towl_alyed  TEXT ,\n" +
                        "addressClient  TEXT ,\n" +
                        "towl_alkapack_thope  TEXT ,\n" +
                        "worker1  TEXT ,\n" +
                        "worker2  TEXT ,\n" +
                        "test1  TEXT ,\n" +
                        "test2  TEXT ,\n" +
                        "test3  TEXT ,\n" +
                        "  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n" +
                        "  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n" +
                        "  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
        // A shorter column set keyed by idpaymentReciveClient. The timestamp defaults hold the
        // zero-date text, which stays in created_at only when an insert sets no value of its own;
        // insertRow always sets one.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS paymentReciveClient ( \n" +
                        "idpaymentReciveClient INTEGER PRIMARY KEY  AUTOINCREMENT, \n" +
                        "day_Payments TEXT, \n" +
                        "name TEXT, \n" +
                        "price TEXT, \n" +
                        "price_paid TEXT, \n" +
                        "price_remaining TEXT, \n" +
                        "total_after_tax TEXT, \n" +
                        "phone TEXT, \n" +
                        "idtransactionData TEXT, \n" +
                        "id INTEGER DEFAULT 0, \n" +
                        "userId TEXT, \n" +
                        "tafolTypeUser TEXT, \n" +
                        "tax TEXT, \n" +
                        "status TEXT, \n" +
                        "status_recived TEXT, \n" +
                        "typePaymentReciveClient TEXT, \n" +
                        "  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n" +
                        "  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n" +
                        "  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
        // Holds the same columns as paymentReciveClient but in a different order and keyed by
        // idUserTax, so any copy between the two tables must name its columns rather than rely on
        // their position.
        db.execSQL("CREATE TABLE IF NOT EXISTS usertTax ( \n" +
                "idUserTax INTEGER PRIMARY KEY  AUTOINCREMENT, \n" +
                "id INTEGER DEFAULT 0, \n" +
                "day_Payments TEXT, \n" +
                "idtransactionData TEXT, \n" +
                "name TEXT, \n" +
                "phone TEXT, \n" +
                "price TEXT, \n" +
                "price_paid TEXT, \n" +
                "price_remaining TEXT, \n" +
                "status TEXT, \n" +
                "status_recived TEXT, \n" +
                "tafolTypeUser TEXT, \n" +
                "tax TEXT, \n" +
                "total_after_tax TEXT, \n" +
                "typePaymentReciveClient TEXT, \n" +
                "userId TEXT  , \n" +
                "  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n" +
                "  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n" +
                "  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
        // Third table with the Client column list; its AUTOINCREMENT numbering is independent of
        // Client, so an idClient here need not equal the idClient of a Client row with the same
        // data.
        db.execSQL(
                " CREATE TABLE IF NOT EXISTS ClientDeleteTransaction("
                        + " \n" +
                        "idClient INTEGER PRIMARY KEY  AUTOINCREMENT, \n" +
                        "name TEXT, \n" +
                        "phone_number TEXT, \n" +
                        "price TEXT, \n" +
                        "quantity TEXT, \n" +
                        "price_paid TEXT, \n" +
                        "price_remaining TEXT, \n" +
                        "delivery_date TEXT, \n" +
                        "length TEXT, \n" +
                        "alkutaf TEXT, \n" +
                        "sleeve_length TEXT, \n" +
                        "wasaeat_alsadr TEXT, \n" +
                        "neck TEXT, \n" +
                        "wasae_alyad TEXT, \n" +
                        "cupcake_length TEXT, \n" +
                        "notes TEXT, \n" +
                        "received_date TEXT, \n" +
                        "status TEXT, \n" +
                        "imgUrl TEXT, \n" +
                        "userId TEXT, \n" +
                        "status_recived TEXT, \n" +
                        "user_name TEXT, \n" +
                        "number_bage TEXT, \n" +
                        "number_katalog TEXT, \n" +
                        "userTailorStatus TEXT, \n" +
                        "id INTEGER DEFAULT 0, \n" +
                        "valueplaket TEXT, \n" +
                        "valuejeep TEXT, \n" +
                        "neckValue TEXT, \n" +
                        "capakValue TEXT, \n" +
                        "typeTafsolThope TEXT, \n" +
                        "jeepCheeckValue TEXT, \n" +
                        "neckCeeckValue TEXT, \n" +
                        "capakCheckValue TEXT, \n" +
                        "note_jeep TEXT, \n" +
                        "notes_placket TEXT, \n" +
                        "neck_note TEXT, \n" +
                        "capak_note TEXT, \n" +
                        "neck_note_check TEXT, \n" +
                        "alkamer_truser TEXT, \n" +
                        "alkadah_truser TEXT, \n" +
                        "alfakath_truser TEXT, \n" +
                        "alrakpah_truser TEXT, \n" +
                        "alahjel_truser TEXT, \n" +
                        "mouda_kaligei TEXT, \n" +
                        "waseh_under_kahlegi TEXT, \n" +
                        "kafah_under_kahlegi TEXT, \n" +
                        "sader_kaligei TEXT, \n" +
                        "waset_under_kalegi TEXT, \n" +
                        "hp_sader_kaligeh TEXT, \n" +
                        "type_kmash TEXT, \n" +
                        "talol_alkom_s TEXT, \n" +
                        "talol_alkom_k TEXT, \n" +
                        "kapak_s TEXT, \n" +
                        "kapak_k TEXT, \n" +
                        "mofasal_kalige_s TEXT, \n" +
                        "mofasal_kalige_k TEXT, \n" +
                        "tafolTypeUser TEXT, \n" +
                        "sewingtypeValue TEXT, \n" +
                        "idtransactionData TEXT, \n" +
                        "pants_lenth TEXT, \n" +
                        "note_pantes TEXT, \n" +
                        "kot_lenth TEXT, \n" +
                        "kot_kative TEXT, \n" +
                        "kot_lenth_kom TEXT, \n" +
                        "kot_waset_alsader TEXT, \n" +
                        "kot_belly TEXT, \n" +
                        "kot_waseaalyed TEXT, \n" +
                        "kot_wast_alyed TEXT, \n" +
                        "kot_note TEXT, \n" +
                        "tax TEXT, \n" +
                        "number_tax TEXT, \n" +
                        "total_after_tax TEXT, \n" +
                        "note_jeep_check_pox TEXT, \n" +
                        "note_kome_check_pox TEXT, \n" +
                        "shap_value TEXT, \n" +
                        "zarar_down_neck_checkValue TEXT, \n" +
                        "size_sahape TEXT, \n" +
                        "pocket_descent TEXT, \n" +
                        "zarar_down_neck TEXT, \n" +
                        "jeep_kalemValue TEXT, \n" +
                        "neck1_value TEXT, \n" +
                        "neck2_value TEXT, \n" +
                        "neck3_value TEXT, \n" +
                        "neck4_value TEXT, \n" +
                        "neck5_value TEXT, \n" +
                        "neck6_value TEXT, \n" +
                        "neck7_value TEXT, \n" +
                        "neck8_value TEXT, \n" +
                        "neck9_value TEXT, \n" +
                        "policemant_hat TEXT, \n" +
                        "towl_alkapack TEXT, \n" +
                        "towl_alyed  TEXT ,\n" +
                        "addressClient  TEXT ,\n" +
                        "towl_alkapack_thope  TEXT ,\n" +
                        "worker1  TEXT ,\n" +
                        "worker2  TEXT ,\n" +
                        "test1  TEXT ,\n" +
                        "test2  TEXT ,\n" +
                        "test3  TEXT ,\n" +
                        "  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n" +
                        "  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n" +
                        "  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
        // Account types. status defaults to '1', which is the only value getTypeAccounts keeps.
        // orderItem is stored as TEXT and cast to INTEGER when sorting, and image holds a small
        // number in text form.
        db.execSQL("CREATE TABLE IF NOT EXISTS typeAcount ( \n" +
                "id INTEGER PRIMARY KEY  AUTOINCREMENT, \n" +
                "category_name TEXT, \n" +
                "status TEXT DEFAULT '1' , \n" +
                "typeUser INTEGER DEFAULT 0, \n" +
                "image TEXT DEFAULT '0' , \n" +
                "orderItem TEXT DEFAULT '0' , \n" +
                "typeStatusAcaount TEXT DEFAULT '0' , \n" +
                "curencyType TEXT DEFAULT '0' , \n" +
                "balence TEXT DEFAULT '0' , \n" +
                "  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n" +
                "  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n" +
                "  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
        // Accounts. status has no default, and getClientAccounts lists only rows whose status is
        // '1', so an insert that leaves status NULL produces an account that never appears there.
        // total_balance is stored, but getClientAccounts returns a sum it computes from
        // acount_details instead.
        db.execSQL("CREATE TABLE IF NOT EXISTS acountClient ( \n" +
                "id INTEGER PRIMARY KEY  AUTOINCREMENT, \n" +
                "idTypeAcount INTEGER DEFAULT 0, \n" +
                "acount_name TEXT, \n" +
                "total_balance TEXT DEFAULT '0', \n" +
                "phone TEXT, \n" +
                "status TEXT, \n" +
                "price_piece TEXT DEFAULT '0', \n" +
                "count_pieces TEXT DEFAULT '0', \n" +
                "currency_type INTEGER DEFAULT 0, \n" +
                "typeUser INTEGER DEFAULT 0, \n" +
                "coulmn1 TEXT DEFAULT '0', \n" +
                "coulmn2 TEXT DEFAULT '0', \n" +
                "coulmn3 TEXT DEFAULT '0', \n" +
                "  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n" +
                "  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n" +
                "  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
        // Ledger rows. Readers parse balence with Double.parseDouble and price_piece and
        // count_pieces with Integer.parseInt, so these must hold plain numeric text; the '0'
        // defaults satisfy that. status has no default, and readers keep only '1'. date is
        // compared as text in the range queries.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS acount_details ( \n" +
                        "id INTEGER PRIMARY KEY  AUTOINCREMENT, \n" +
                        "idTypeAcount INTEGER DEFAULT 0, \n" +
                        "idAcount INTEGER DEFAULT 0, \n" +
                        "idTransactionDAte Text DEFAULT '0', \n" +
                        "balence TEXT DEFAULT '0', \n" +
                        "total_balance TEXT DEFAULT '0', \n" +
                        "price_paid TEXT DEFAULT '0', \n" +
                        "price_reaming TEXT DEFAULT '0', \n" +
                        "details TEXT, \n" +
                        "date TEXT, \n" +
                        "price_piece TEXT DEFAULT '0', \n" +
                        "count_pieces TEXT DEFAULT '0', \n" +
                        "status TEXT, \n" +
                        "image TEXT, \n" +
                        "currency_type INTEGER DEFAULT 0, \n" +
                        "typeUser INTEGER DEFAULT 0, \n" +
                        "uid_date Text DEFAULT '0', \n" +
                        "  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n" +
                        "  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n" +
                        "  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
        // Generic named rows keyed by an activity type and an activity id; no method in this class
        // reads or writes them.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS SpDyTables ( \n" +
                        "id INTEGER PRIMARY KEY  AUTOINCREMENT, \n" +
                        "idTypeActivity INTEGER DEFAULT 0, \n" +
                        "idActivity TEXT, \n" +
                        "name TEXT, \n" +
                        "detales TEXT, \n" +
                        "status TEXT, \n" +
                        "  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n" +
                        "  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n" +
                        "  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
        // Up to ten item texts per order row, tied to a client by idClient and to a transaction by
        // idTransactionDAte and idTransactionOrder; no method in this class reads or writes them.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS OrderClient ( \n" +
                        "id INTEGER PRIMARY KEY  AUTOINCREMENT, \n" +
                        "idClient INTEGER DEFAULT 0, \n" +
                        "idTransactionDAte INTEGER DEFAULT 0, \n" +
                        "idTransactionOrder TEXT, \n" +
                        "typeKmash TEXT, \n" +
                        "item1 TEXT, \n" +
                        "item2 TEXT, \n" +
                        "item3 TEXT, \n" +
                        "item4 TEXT, \n" +
                        "item5 TEXT, \n" +
                        "item6 TEXT, \n" +
                        "item7 TEXT, \n" +
                        "item8 TEXT, \n" +
                        "item9 TEXT, \n" +
                        "item10 TEXT, \n" +
                        "status TEXT, \n" +
                        "  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n" +
                        "  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n" +
                        "  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
        // Currencies. status defaults to '1', so the seeded rows pass the filter in getCurrencies
        // without setting status explicitly.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS curency ( \n" +
                        "id INTEGER PRIMARY KEY  AUTOINCREMENT, \n" +
                        "name TEXT, \n" +
                        "second_name TEXT, \n" +
                        "code TEXT, \n" +
                        "country TEXT, \n" +
                        "part_name TEXT, \n" +
                        "everl TEXT, \n" +
                        "rate TEXT, \n" +
                        "equivalent TEXT, \n" +
                        "status TEXT DEFAULT '1' , \n" +
                        "  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n" +
                        "  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n" +
                        "  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");


        // Three seed rows with an empty code. Only the first has equivalent '1.0' and the others
        // '0'. On a new table they get ids 1, 2 and 3 in this order. Each resource text is placed
        // between single quotes in the SQL text, so it must hold no single quote for the statement
        // to parse.
        String currencyQuery = "INSERT INTO curency (name,code,equivalent) VALUES ('"
                + context.getResources().getString(R.string.local) + "','','1.0'),('"
                + context.getResources().getString(R.string.dolor) + "','','0'),('"
                + context.getResources().getString(R.string.sudio) + "','','0')";

        // On the new table AUTOINCREMENT gives these eight rows ids 1 to 8 in the order listed,
        // each with equal image and orderItem. The pairs match the UPDATEs in the version-4 step,
        // so upgraded and new databases agree. Sorted by orderItem, id 6 comes first with 1, then
        // ids 3, 1, 2, 4, 5 and 7, and getTypeAccounts leaves out id 8, the last row listed.
        db.execSQL("INSERT INTO typeAcount (category_name,image,orderItem) VALUES ('"
                + context.getResources().getString(R.string.hisapat_mothef) + "','3','3'),('"
                + context.getResources().getString(R.string.sijal_count) + "','4','4'),('"
                + context.getResources().getString(R.string.sijal_mored) + "','2','2'),('"
                + context.getResources().getString(R.string.hisapat_mosrofat) + "','5','5'),('"
                + context.getResources().getString(R.string.hisapat_into) + "','6','6'),('"
                + context.getResources().getString(R.string.hisapat_clients) + "','1','1'),('"
                + context.getResources().getString(R.string.hisapat_dayoun) + "','7','7'),('"
                + context.getResources().getString(R.string.hisapat_move_day) + "','8','8')");


        // Runs after the typeAcount seed; the two inserts touch different tables, so their order
        // does not change the result.
        db.execSQL(currencyQuery);


    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {

            // Runs before any schema step, so the copy reflects the database as the previous
            // version left it. backupBeforeUpdate catches its own errors, and this outer catch
            // means a failed backup never stops the upgrade.
            backupBeforeUpdate();
        } catch (Exception e) {
            e.toString();
        }

        // Declared outside the try so the catch below can close whichever cursor the version-3
        // step left open.
        Cursor getAccountsInfo = null;
        Cursor getData = null;
        // One catch covers every step. An exception in any block skips all later blocks and is
        // thrown on, so the helper rolls back what already ran and keeps the old version; the
        // next open runs every step again.
        try

        {


            if (oldVersion < 2) {
                // Adds typeUser to three tables and uid_date to acount_details. uid_date is
                // declared with no type, only a default, so SQLite gives that column no type
                // affinity and stores values as given.
                db.execSQL("ALTER TABLE acount_details ADD COLUMN typeUser INTEGER DEFAULT 0");
                db.execSQL("ALTER TABLE acount_details ADD COLUMN uid_date  DEFAULT '0'");
                db.execSQL("ALTER TABLE acountClient ADD COLUMN typeUser INTEGER DEFAULT 0");
                db.execSQL("ALTER TABLE typeAcount ADD COLUMN typeUser INTEGER DEFAULT 0");


            }
            // Rebuilds acountClient and acount_details by copying their rows into new tables and
            // swapping names. acounts_clientCopy does not yet have coulmn1 to coulmn3; the
            // version-4 block adds them to whichever table then carries the acountClient name.
            if (oldVersion < 3) {
                db.execSQL("CREATE TABLE IF NOT EXISTS acounts_clientCopy ( \n" +
                        "id INTEGER PRIMARY KEY  AUTOINCREMENT, \n" +
                        "idTypeAcount INTEGER DEFAULT 0, \n" +
                        "acount_name TEXT, \n" +
                        "total_balance TEXT DEFAULT '0', \n" +
                        "phone TEXT, \n" +
                        "status TEXT, \n" +
                        "price_piece TEXT DEFAULT '0', \n" +
                        "count_pieces TEXT DEFAULT '0', \n" +
                        "currency_type INTEGER DEFAULT 0, \n" +
                        "typeUser INTEGER DEFAULT 0, \n" +
                        "  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n" +
                        "  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n" +
                        "  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
                // Same columns as acount_details in onCreate, so after the rename the table has
                // the shape that every reader in this class expects.
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS acount_details_copy ( \n" +
                                "id INTEGER PRIMARY KEY  AUTOINCREMENT, \n" +
                                "idTypeAcount INTEGER DEFAULT 0, \n" +
                                "idAcount INTEGER DEFAULT 0, \n" +
                                "idTransactionDAte Text DEFAULT '0', \n" +
                                "balence TEXT DEFAULT '0', \n" +
                                "total_balance TEXT DEFAULT '0', \n" +
                                "price_paid TEXT DEFAULT '0', \n" +
                                "price_reaming TEXT DEFAULT '0', \n" +
                                "details TEXT, \n" +
                                "date TEXT, \n" +
                                "price_piece TEXT DEFAULT '0', \n" +
                                "count_pieces TEXT DEFAULT '0', \n" +
                                "status TEXT, \n" +
                                "image TEXT, \n" +
                                "currency_type INTEGER DEFAULT 0, \n" +
                                "typeUser INTEGER DEFAULT 0, \n" +
                                "uid_date Text DEFAULT '0', \n" +
                                "  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n" +
                                "  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n" +
                                "  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");
                // Both cursors read the tables still carrying the live names; the copies are
                // filled from them and only afterwards take those names.
                getAccountsInfo = db.rawQuery("select * from  " + "acountClient", null);
                getData = db.rawQuery("select * from  " + "acount_details ", null);
                if (getAccountsInfo.moveToFirst()) {


                    // idTypeAcount, currency_type and typeUser go through Integer.parseInt, so
                    // each row must hold integer text there. NULL, or text such as "1.0", throws
                    // and rolls the whole upgrade back. Every text column passes through
                    // String.valueOf, which turns a NULL column into the four-letter text "null"
                    // in the copy.
                    do {

                        // values are bound so quotes in names or details cannot break the copy
                        db.execSQL("INSERT INTO acounts_clientCopy (id,idTypeAcount,acount_name,total_balance,phone,status,price_piece,count_pieces,currency_type,typeUser,created_at,updated_at,deleted_at)  Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);",
                                new Object[]{
                                        getAccountsInfo.getInt(getAccountsInfo.getColumnIndexOrThrow("id")),
                                        Integer.parseInt(getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("idTypeAcount"))),
                                        String.valueOf(getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("acount_name"))),
                                        String.valueOf(getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("total_balance"))),
                                        String.valueOf(getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("phone"))),
                                        String.valueOf(getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("status"))),
                                        String.valueOf(getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("price_piece"))),
                                        String.valueOf(getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("count_pieces"))),
                                        Integer.parseInt(getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("currency_type"))),
                                        Integer.parseInt(getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("typeUser"))),
                                        String.valueOf(getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("created_at"))),
                                        String.valueOf(getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("updated_at"))),
                                        String.valueOf(getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("deleted_at")))
                                });

                    } while (getAccountsInfo.moveToNext());
                }
                // The insert below leaves id out, so AUTOINCREMENT numbers the copied details anew
                // from 1 in the order the cursor returns them; for example, rows with ids 3, 7 and
                // 9 read in that order become 1, 2 and 3. idAcount is copied as is and still
                // matches, because the account copy keeps each account's id.
                if (getData.moveToFirst()) {

                    do {


                        db.execSQL("INSERT INTO acount_details_copy (idTypeAcount,idAcount,idTransactionDAte,balence,total_balance,price_paid,price_reaming,details,date,price_piece,count_pieces,status,image,currency_type,typeUser,uid_date,created_at,updated_at,deleted_at)  Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);",
                                new Object[]{
                                        Integer.parseInt(getData.getString(getData.getColumnIndexOrThrow("idTypeAcount"))),
                                        Integer.parseInt(getData.getString(getData.getColumnIndexOrThrow("idAcount"))),
                                        String.valueOf(getData.getString(getData.getColumnIndexOrThrow("idTransactionDAte"))),
                                        String.valueOf(getData.getString(getData.getColumnIndexOrThrow("balence"))),
                                        String.valueOf(getData.getString(getData.getColumnIndexOrThrow("total_balance"))),
                                        String.valueOf(getData.getString(getData.getColumnIndexOrThrow("price_paid"))),
                                        String.valueOf(getData.getString(getData.getColumnIndexOrThrow("price_reaming"))),
                                        String.valueOf(getData.getString(getData.getColumnIndexOrThrow("details"))),
                                        String.valueOf(getData.getString(getData.getColumnIndexOrThrow("date"))),
                                        String.valueOf(getData.getString(getData.getColumnIndexOrThrow("price_piece"))),
                                        String.valueOf(getData.getString(getData.getColumnIndexOrThrow("count_pieces"))),
                                        String.valueOf(getData.getString(getData.getColumnIndexOrThrow("status"))),
                                        String.valueOf(getData.getString(getData.getColumnIndexOrThrow("image"))),
                                        Integer.parseInt(getData.getString(getData.getColumnIndexOrThrow("currency_type"))),
                                        Integer.parseInt(getData.getString(getData.getColumnIndexOrThrow("typeUser"))),
                                        String.valueOf(getData.getString(getData.getColumnIndexOrThrow("uid_date"))),
                                        String.valueOf(getData.getString(getData.getColumnIndexOrThrow("created_at"))),
                                        String.valueOf(getData.getString(getData.getColumnIndexOrThrow("updated_at"))),
                                        String.valueOf(getData.getString(getData.getColumnIndexOrThrow("deleted_at")))
                                });

                    } while (getData.moveToNext());
                }
                // Closed before the renames so that no read statement is still open on the tables
                // being renamed.
                getAccountsInfo.close();
                getData.close();

                // The existing tables must give up their names before the copies can take them, so
                // these two renames come first. They are renamed, not dropped, so the previous
                // rows stay in the file under the mineversion names.
                db.execSQL("ALTER TABLE `acountClient`" + " RENAME TO `" + "acountClientmineversion`");

                db.execSQL("ALTER TABLE `acount_details`" + " RENAME TO `" + "acount_detailsmineversion`");

                // From here on, every query naming acountClient or acount_details reads the copied
                // rows.
                db.execSQL("ALTER TABLE `acounts_clientCopy`" + " RENAME TO `" + "acountClient`");

                db.execSQL("ALTER TABLE `acount_details_copy`" + " RENAME TO `" + "acount_details`");


            }


            if (oldVersion < 4) {
                int id = 0;
                // MAX always returns one row; on an empty table its value is NULL, which
                // Cursor.getInt reads as 0, so the new orderItem default becomes '0'.
                String selectALLAccountQuery = "SELECT Max (id) from " + "typeAcount";
                Cursor cursor4 = db.rawQuery(selectALLAccountQuery, null);


                if (cursor4.moveToFirst()) {
                    id = cursor4.getInt(0);
                }
                cursor4.close();


                db.execSQL("ALTER TABLE typeAcount ADD COLUMN image  DEFAULT '0' ");
                // ADD COLUMN with a default fills every existing row with it. The UPDATEs below
                // then set rows 1 to 8 explicitly, so only rows above 8 keep the default; with a
                // maximum id of 10, rows 9 and 10 both get '10' and, through the integer cast in
                // getTypeAccounts, sort after orderItem 1 to 8.
                db.execSQL("ALTER TABLE typeAcount ADD COLUMN orderItem  DEFAULT  '" + id + "' ");
                db.execSQL("ALTER TABLE typeAcount ADD COLUMN typeStatusAcaount  DEFAULT '0' ");
                db.execSQL("ALTER TABLE typeAcount ADD COLUMN curencyType  DEFAULT '0' ");
                db.execSQL("ALTER TABLE typeAcount ADD COLUMN balence  DEFAULT '0' ");
                db.execSQL("ALTER TABLE acountClient ADD COLUMN coulmn1  DEFAULT '0' ");
                db.execSQL("ALTER TABLE acountClient ADD COLUMN coulmn2  DEFAULT '0' ");
                db.execSQL("ALTER TABLE acountClient ADD COLUMN coulmn3  DEFAULT '0' ");

                // Sets the same image and orderItem pairs that onCreate seeds; an UPDATE whose id
                // has no row changes nothing, and rows with other ids are left alone.
                db.execSQL("UPDATE typeAcount SET image ='3', orderItem ='3' WHERE id =1");
                db.execSQL("UPDATE typeAcount SET image ='4', orderItem ='4' WHERE id =2");
                db.execSQL("UPDATE typeAcount SET image ='2', orderItem ='2' WHERE id =3");
                db.execSQL("UPDATE typeAcount SET image ='5', orderItem ='5' WHERE id =4");
                db.execSQL("UPDATE typeAcount SET image ='6', orderItem ='6' WHERE id =5");
                db.execSQL("UPDATE typeAcount SET image ='1', orderItem ='1' WHERE id =6");
                db.execSQL("UPDATE typeAcount SET image ='7', orderItem ='7' WHERE id =7");
                db.execSQL("UPDATE typeAcount SET image ='8', orderItem ='8' WHERE id =8");


            }

            // Built on every upgrade but run only in the version-6 block. The resource texts come
            // from the configuration in force at upgrade time, so the seeded names are in that
            // language.
            String currencyQuery = "INSERT INTO curency (name,code,equivalent) VALUES ('"
                    + context.getResources().getString(R.string.local) + "','','1.0'),('"
                    + context.getResources().getString(R.string.dolor) + "','','0'),('"
                    + context.getResources().getString(R.string.sudio) + "','','0')";
            if (oldVersion < 6) {
                // IF NOT EXISTS leaves an existing curency table as it is, while the three seed
                // rows below are inserted in either case.
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS curency ( \n" +
                                "id INTEGER PRIMARY KEY  AUTOINCREMENT, \n" +
                                "name TEXT, \n" +
                                "second_name TEXT, \n" +
                                "code TEXT, \n" +
                                "country TEXT, \n" +
                                "part_name TEXT, \n" +
                                "everl TEXT, \n" +
                                "rate TEXT, \n" +
                                "equivalent TEXT, \n" +
                                "status TEXT DEFAULT '1' , \n" +
                                "  created_at timestamp DEFAULT '0000-00-00 00:00:00'  , \n" +
                                "  updated_at timestamp DEFAULT '0000-00-00 00:00:00'   , \n" +
                                "  deleted_at timestamp DEFAULT '0000-00-00 00:00:00'    \n)");

                db.execSQL(currencyQuery);

            }
            // Replaces the saved ledger sort order with ascending id. The four detail readers read
            // this key, so after this step their own default sort texts no longer apply. It is the
            // last step, so no later step can fail after the preference changes, and apply is not
            // part of the database transaction.
            if (oldVersion < 7) {

                SharedPreferences sp = context.getSharedPreferences("Orders_acaountes", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("order", "ORDER BY id ASC ");
                editor.apply();

            }
        } catch (Exception e) {
            // Closes any cursor left open by a failure in the version-3 copy, then rethrows so the
            // helper rolls the transaction back and the stored version stays the old one.
            if (getAccountsInfo != null && !getAccountsInfo.isClosed()) getAccountsInfo.close();
            if (getData != null && !getData.isClosed()) getData.close();
            throw e;
        }


    }

    /**
     * Only Integer, String, Float and Double values are copied into ContentValues; a value of any
     * other type, or null, is left out, so its column takes the table default. Returns the new
     * rowid, or -1 when SQLiteDatabase.insert fails.
     */
    public final long insertRow(String table, HashMap<String, Object> hashMap) {
        SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
            if (entry.getValue() instanceof Integer) {
                values.put(entry.getKey(), (Integer) entry.getValue());
            }
            if (entry.getValue() instanceof String) {
                values.put(entry.getKey(), (String) entry.getValue());
            }
            if (entry.getValue() instanceof Float) {
                values.put(entry.getKey(), (Float) entry.getValue());
            }
            if (entry.getValue() instanceof Double) {
                values.put(entry.getKey(), (Double) entry.getValue());
            }


        }
        // A caller's own created_at is kept. Otherwise the text uses a 12-hour clock with an
        // English AM/PM marker after a yyyy-MM-dd date, so 13:05:09 becomes "01:05:09 PM", unlike
        // the zero-date text of the column default.
        if (!values.containsKey("created_at")) {
            values.put("created_at", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.ENGLISH).format(Calendar.getInstance().getTime()));
        }
        // values always holds at least created_at, so the null column hack is never needed.
        long id = sQLiteDatabase.insert(table, null, values);
        // Closes the helper's shared connection. The next call to getReadableDatabase or
        // getWritableDatabase opens a new one, so other methods keep working after an insert.
        sQLiteDatabase.close();
        return id;
    }

    /**
     * hashMap is a raw map whose keys are cast to String, so a non-String key throws
     * ClassCastException. An "id" entry is skipped so the row key is never rewritten. Returns true
     * when at least one row matched. Unlike insertRow, it leaves the connection open.
     */
    public final boolean updateRow(int id, String table, HashMap hashMap) {
        SQLiteDatabase sQLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (((String) entry.getKey()).equals("id")) {
                continue;
            }
            if (entry.getValue() instanceof Integer) {
                values.put((String) entry.getKey(), (Integer) entry.getValue());
            }
            if (entry.getValue() instanceof String) {
                values.put((String) entry.getKey(), (String) entry.getValue());
            }
            if (entry.getValue() instanceof Float) {
                values.put((String) entry.getKey(), (Float) entry.getValue());
            }
            if (entry.getValue() instanceof Double) {
                values.put((String) entry.getKey(), (Double) entry.getValue());
            }

        }

        // Always update updated_at
        values.put("updated_at", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.ENGLISH).format(Calendar.getInstance().getTime()));

        // Matches on a column named id. In the three client-type tables the key is idClient and id
        // is a plain column defaulting to 0, so there this selects rows by that plain column
        // rather than by key.
        String whereClause = String.format("%s = ?", "id");
        int rowsUpdated = sQLiteDatabase.update(table, values, whereClause, new String[]{String.valueOf(id)});

        return rowsUpdated > 0;
    }


    /**
     * Lists accounts whose status is '1', each with the sum of its active details in one currency.
     * currencyType is compared with ac.idTypeAcount, where 0 means every type, and
     * currencyTypeByDolor is compared with ad.currency_type. Rows come back in the order described
     * below.
     */
    public final ArrayList<AccountItem> getClientAccounts(int currencyType, int currencyTypeByDolor) {
        SQLiteDatabase sQLiteDatabase = AccountDatabase.this.getReadableDatabase();

        String selectALLAccountQuery;

        ArrayList<AccountItem> accountList = new ArrayList<AccountItem>();
        String Order_puplice_type;


        // The stored text is appended to the SQL unchanged, so it must be a complete ORDER BY
        // clause over acountClient columns or the query fails.
        SharedPreferences Orders_acaountes_puplice = context.getSharedPreferences("Orders_acaountes_puplice", Context.MODE_PRIVATE);
        Order_puplice_type = Orders_acaountes_puplice.getString("order_puplice", "ORDER BY updated_at DESC");


        SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        // A stored order is used only when it is longer than one character and contains no "id"
        // anywhere. "ORDER BY acount_name ASC" is used as is, while "ORDER BY id DESC", an empty
        // text, or any text naming a column such as idTypeAcount falls back to the newest update
        // first.
        if (Order_puplice_type.length() > 1 && !Order_puplice_type.contains("id")) {

            selectALLAccountQuery = Order_puplice_type;
        } else {
            selectALLAccountQuery = "ORDER BY updated_at DESC";
        }
        String query;


        if (currencyType == 0) {


            // The currency and status tests sit in the ON clause, so an account with no matching
            // detail still gets one row from the LEFT JOIN, and IFNULL turns its NULL sum into 0.
            // For example, details of 100 and -40 in currency 1 and 500 in currency 2 give 60 when
            // currencyTypeByDolor is 1.
            query = "SELECT ac.*, IFNULL(SUM(CAST(ad.balence AS REAL)), 0) AS total_balance_clients "
                    + "FROM acountClient ac "
                    + "LEFT JOIN acount_details ad ON ac.id = ad.idAcount "
                    + "AND ad.currency_type = "
                    + currencyTypeByDolor + " AND ad.status = '1' "
                    + "WHERE  ac.status = '1' "
                    + "GROUP BY ac.id "
                    + selectALLAccountQuery;
        } else {


            // Same query with the account type filter added to WHERE; GROUP BY ac.id still yields
            // one row for each account.
            query = "SELECT ac.*, IFNULL(SUM(CAST(ad.balence AS REAL)), 0) AS total_balance_clients "
                    + "FROM acountClient ac "
                    + "LEFT JOIN acount_details ad ON ac.id = ad.idAcount "
                    + "AND ad.currency_type = "
                    + currencyTypeByDolor + " AND ad.status = '1' "
                    + "WHERE ac.idTypeAcount = " + currencyType + " "
                    + "AND ac.status = '1' "
                    + "GROUP BY ac.id "
                    + selectALLAccountQuery;
        }


        Cursor getAccountsInfo = sQLiteDatabase.rawQuery(query, null);

        // looping through all rows and adding to list
        if (getAccountsInfo.moveToFirst()) {
            do {
                // Reads the stored value again for each row. Any value outside 1 to 4, including
                // the 0 returned when the key is missing, signs the Firebase user out and starts
                // RslkjifalfjeeoilkkasjffjfhhsJossskr in a new task with CLEAR_TOP.
                if (sp.getInt("prmSt73658", 0) <= 0 || sp.getInt("prmSt73658", 0) > 4
                ) {
                    FirebaseAuth.getInstance().signOut();
                    Intent i = new Intent(context, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);


                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);


                }

                // A value of 0 or less ends the loop. Since this check runs before the first row
                // is read, that case returns an empty list, while a value above 4 starts the
                // activity and still returns every row.
                if (sp.getInt("prmSt73658", 0) <= 0) {

                    break;
                }


                // The sum computed by the query, not the stored acountClient.total_balance column.
                double total_balance_clients = getAccountsInfo.getDouble(getAccountsInfo.getColumnIndexOrThrow("total_balance_clients"));
                int id = getAccountsInfo.getInt(getAccountsInfo.getColumnIndexOrThrow("id"));
                int idTypeAcount = getAccountsInfo.getInt(getAccountsInfo.getColumnIndexOrThrow("idTypeAcount"));
                String acount_name = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("acount_name"));
                String phone = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("phone"));
                String status = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("status"));
                // These TEXT columns are read with getInt, so SQLite converts their text to an
                // integer when read.
                int price_piece = getAccountsInfo.getInt(getAccountsInfo.getColumnIndexOrThrow("price_piece"));
                int count_pieces = getAccountsInfo.getInt(getAccountsInfo.getColumnIndexOrThrow("count_pieces"));
                String created_at_string = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("created_at"));
                int currency_type = getAccountsInfo.getInt(getAccountsInfo.getColumnIndexOrThrow("currency_type"));
                int typeUser_value = getAccountsInfo.getInt(getAccountsInfo.getColumnIndexOrThrow("typeUser"));
                String coulmn1 = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("coulmn1"));
                String coulmn2 = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("coulmn2"));
                String coulmn3 = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("coulmn3"));
                String created_at = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("created_at"));
                String updated_at = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("updated_at"));
                String deleted_at = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("deleted_at"));

                AccountItem model = new AccountItem(id, idTypeAcount, acount_name, total_balance_clients,
                        phone, status, price_piece, count_pieces, created_at_string, currency_type, typeUser_value,
                        coulmn1, coulmn2, coulmn3, created_at, updated_at);
                accountList.add(model);
            } while (getAccountsInfo.moveToNext());
        }

        getAccountsInfo.close();
        return accountList;
    }

    /**
     * accountId 0 reads details of every account; otherwise only that account's. status and
     * currency are filtered in Java rather than in SQL, and each kept row carries the running
     * total of the kept rows up to and including it, in the order set by the stored preference.
     */
    public final ArrayList<AccountDetail> getAccountDetails(int accountId, int priceType) {
        String selectALLAccountQuery;
        int typeAcount;
        SharedPreferences Orders_acaountes = context.getSharedPreferences("Orders_acaountes", Context.MODE_PRIVATE);
        // The default applies only while the preference is unset; the version-7 upgrade stores the
        // same clause with a trailing space.
        String Order = Orders_acaountes.getString("order", "ORDER BY id ASC");
        if (accountId == 0) {
            selectALLAccountQuery = "select * from  " + "acount_details " + Order;

        } else {
            // accountId is an int, so the concatenated text is always a plain number.
            selectALLAccountQuery = "select * from  " + "acount_details where  " + "idAcount" + " =" + accountId + " " + Order;
        }

        SQLiteDatabase myDataBase = AccountDatabase.this.getReadableDatabase();
        ArrayList<AccountDetail> itemAccountList = new ArrayList<AccountDetail>();
        double total_balance = 0;

        Cursor getAccountsInfo = myDataBase.rawQuery(selectALLAccountQuery, null);
        if (getAccountsInfo.moveToFirst()) {
            do {

                // getString returns null for a NULL status, and calling equals on it then throws,
                // so every row read here must have a status set. priceType is compared with
                // currency_type.
                if (getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("status")).equals("1") && CursorUtil.getIntColumn(getAccountsInfo, "currency_type") == priceType) {


                    typeAcount = CursorUtil.getIntColumn(getAccountsInfo, "idTypeAcount");
                    // balence must hold numeric text; an empty text throws NumberFormatException
                    // and a NULL column throws NullPointerException. Kept balances of 100, -30 and
                    // 50 give running totals of 100, 70 and 120.
                    double balence = Double.parseDouble(getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("balence")));
                    total_balance = (Double.parseDouble(getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("balence")))
                            + total_balance);
                    int price_paid = CursorUtil.getIntColumn(getAccountsInfo, "price_paid");
                    int price_reaming = CursorUtil.getIntColumn(getAccountsInfo, "price_reaming");
                    String details = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("details"));

                    String date = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("date"));
                    // Integer.parseInt accepts only plain integer text, so "2.5" or an empty text
                    // throws here and ends the whole read; the '0' column defaults parse.
                    int price_piece = Integer.parseInt(getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("price_piece")));
                    int count_pieces = Integer.parseInt(getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("count_pieces")));
                    String status = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("status"));
                    String image = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("image"));
                    String created_at = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("created_at"));
                    int currency_type = CursorUtil.getIntColumn(getAccountsInfo, "currency_type");
                    String total = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("total_balance"));


                    // Each model gets both the row's own balance and the running total up to that
                    // row.
                    AccountDetail model = new AccountDetail(
                            CursorUtil.getIntColumn(getAccountsInfo, "id"),
                            typeAcount,
                            CursorUtil.getIntColumn(getAccountsInfo, "idAcount"),
                            CursorUtil.getIntColumn(getAccountsInfo, "idTransactionDAte"),
                            balence,
                            total_balance,
                            price_paid,
                            price_reaming,
                            details,
                            date,
                            count_pieces,
                            image,
                            created_at,
                            currency_type,
                            total
                    );

                    itemAccountList.add(model);
                }
            } while (getAccountsInfo.moveToNext());
        }

        getAccountsInfo.close();
        return itemAccountList;
    }

    /**
     * Reads details of every account dated within both bounds, in one currency, with a running
     * total across all of them. AccountType selects an extra filter on total_balance; it is
     * switched on as a String, so a null value throws NullPointerException.
     */
    public final ArrayList getDetailsByDateRange(int currencyType, String selectedDateOne, String selectedDateTwo, String AccountType) {
        String selectALLAccountQuery;
        SharedPreferences Orders_acaountes = context.getSharedPreferences("Orders_acaountes", Context.MODE_PRIVATE);

        String Order = Orders_acaountes.getString("order", "ORDER BY id ASC");
        selectALLAccountQuery = "select * from " + "acount_details ";

        switch (AccountType) {
            case "10":
                // total_balance is compared as the exact text '00': "10" keeps rows whose text
                // differs from '00' and "9" keeps only rows equal to it, so '0' or '0.0' count as
                // different from '00'. Any other code adds only the date range.
                selectALLAccountQuery += "where " + "total_balance" + " !='00' and " + "date" + " >= ? and date <= ? " + Order;
                break;
            case "9":
                selectALLAccountQuery += "where " + "total_balance" + " ='00' and " + "date" + " >= ? and date <= ? " + Order;
                break;
            default:
                selectALLAccountQuery += "where " + "date" + " >= ? and date <= ? " + Order;
                break;
        }

        SQLiteDatabase myDataBase = AccountDatabase.this.getReadableDatabase();
        ArrayList<AccountDetail> itemAccountList = new ArrayList<AccountDetail>();
        double total_balance = 0;
        // The bounds are bound as text and compared with the date text, both inclusive. The range
        // works only when stored dates and the bounds share one format whose text order follows
        // time order, for example fixed-width year-month-day.
        Cursor getAccountsInfo = myDataBase.rawQuery(selectALLAccountQuery, new String[]{selectedDateOne, selectedDateTwo});
        if (getAccountsInfo.moveToFirst()) {
            do {

                // Same Java-side filter as getAccountDetails: a NULL status throws, and only rows
                // in the requested currency add to the running total.
                if (getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("status")).equals("1") && CursorUtil.getIntColumn(getAccountsInfo, "currency_type") == currencyType) {

                    double balence = Double.parseDouble(getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("balence")));
                    total_balance = (Double.parseDouble(getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("balence")))
                            + total_balance);
                    int price_paid = CursorUtil.getIntColumn(getAccountsInfo, "price_paid");
                    int price_reaming = CursorUtil.getIntColumn(getAccountsInfo, "price_reaming");
                    String details = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("details"));

                    String date = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("date"));
                    int price_piece = Integer.parseInt(getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("price_piece")));
                    int count_pieces = Integer.parseInt(getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("count_pieces")));
                    String status = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("status"));
                    String image = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("image"));
                    String created_at = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("created_at"));
                    int currency_type = CursorUtil.getIntColumn(getAccountsInfo, "currency_type");
                    String total = getAccountsInfo.getString(getAccountsInfo.getColumnIndexOrThrow("total_balance"));


                    AccountDetail model = new AccountDetail(
                            CursorUtil.getIntColumn(getAccountsInfo, "id"),
                            CursorUtil.getIntColumn(getAccountsInfo, "idTypeAcount"),
                            CursorUtil.getIntColumn(getAccountsInfo, "idAcount"),
                            CursorUtil.getIntColumn(getAccountsInfo, "idTransactionDAte"),
                            balence,
                            total_balance,
                            price_paid,
                            price_reaming,
                            details,
                            date,
                            count_pieces,
                            image,
                            created_at,
                            currency_type,
                            total
                    );

                    itemAccountList.add(model);
                }
            } while (getAccountsInfo.moveToNext());
        }

        getAccountsInfo.close();
        return itemAccountList;
    }

    /**
     * Every filter is in the SQL, so each returned row enters the list. The running total starts
     * at 0, so earlier balances of the account are not included, unlike
     * getDetailsWithOpeningBalance.
     */
    public final ArrayList getDetailsForAccountInRange(int accountId, int currencyType, String selectedDateOne, String selectedDateTwo) {
        SharedPreferences Orders_acaountes = context.getSharedPreferences("Orders_acaountes", Context.MODE_PRIVATE);

        // The stored preference takes precedence over this date-order default; after the version-7
        // upgrade it holds the id order.
        String Order = Orders_acaountes.getString("order", "ORDER BY date ASC");

        ArrayList<AccountDetail> itemAccountList = new ArrayList<AccountDetail>();
        double total_balance = 0;
        StringBuilder queryAlhisabatMosrofat = new StringBuilder("select * from " + "acount_details WHERE ");
        queryAlhisabatMosrofat.append("idAcount").append(" = ").append(accountId).append(" And  ");
        queryAlhisabatMosrofat.append("currency_type").append(" =").append(currencyType).append(" And status='1' And ");
        queryAlhisabatMosrofat.append("date").append(" >= ? ");
        queryAlhisabatMosrofat.append("And date <= ? ");
        // The stored order text is appended as is, so it must be a valid ORDER BY for
        // acount_details.
        queryAlhisabatMosrofat.append(Order);


        // Uses the shared connection through getReadableDatabase and leaves it open after reading.
        Cursor getData = getReadableDatabase().rawQuery(queryAlhisabatMosrofat.toString(), new String[]{selectedDateOne, selectedDateTwo});
        if (getData.moveToFirst()) {
            do {

                int id = CursorUtil.getIntColumn(getData, "id");
                int idTypeAcount = CursorUtil.getIntColumn(getData, "idTypeAcount");
                int idAcount = CursorUtil.getIntColumn(getData, "idAcount");


                int idTransactionDAte = CursorUtil.getIntColumn(getData, "idTransactionDAte");
                // With balances of 40 and -15 in the range, the list carries totals of 40 and 25.
                double balence = Double.parseDouble(getData.getString(getData.getColumnIndexOrThrow("balence")));
                total_balance = (Double.parseDouble(getData.getString(getData.getColumnIndexOrThrow("balence"))) + total_balance);


                int price_paid = CursorUtil.getIntColumn(getData, "price_paid");
                int price_reaming = CursorUtil.getIntColumn(getData, "price_reaming");


                String details = getData.getString(getData.getColumnIndexOrThrow("details"));


                String date = getData.getString(getData.getColumnIndexOrThrow("date"));
                // Same parse rule as above: non-integer text in either column throws and ends the
                // read.
                int price_piece = Integer.parseInt(getData.getString(getData.getColumnIndexOrThrow("price_piece")));
                int count_pieces = Integer.parseInt(getData.getString(getData.getColumnIndexOrThrow("count_pieces")));
                String status = getData.getString(getData.getColumnIndexOrThrow("status"));
                String image = getData.getString(getData.getColumnIndexOrThrow("image"));
                String created_at = getData.getString(getData.getColumnIndexOrThrow("created_at"));
                int currency_type = CursorUtil.getIntColumn(getData, "currency_type");
                String total = getData.getString(getData.getColumnIndexOrThrow("total_balance"));


                AccountDetail model = new AccountDetail(
                        id,
                        idTypeAcount,
                        idAcount,
                        idTransactionDAte,
                        balence,
                        total_balance,
                        price_paid,
                        price_reaming,
                        details,
                        date,
                        count_pieces,
                        image,
                        created_at,
                        currency_type,
                        total
                );

                itemAccountList.add(model);

            } while (getData.moveToNext());
        }

        getData.close();
        return itemAccountList;
    }

    /**
     * Returns a statement for one account and currency: an opening row with the sum dated before
     * the range, then the rows in the range with a running total that continues from that sum.
     */
    public final ArrayList getDetailsWithOpeningBalance(int accountId, int currencyType, String selectedDateOne, String selectedDateTwo) {
        SharedPreferences Orders_acaountes = context.getSharedPreferences("Orders_acaountes", Context.MODE_PRIVATE);
        String Order = Orders_acaountes.getString("order", "ORDER BY date ASC");

        // Selects by date only, across all accounts; the account, currency and status tests are
        // applied in Java in the loop below.
        String query = "select * from acount_details where date >= ? and date <= ? " + Order;

        // The strict less-than puts a row dated exactly on the start date into the range rather
        // than into the opening sum.
        String query1 = "SELECT SUM(CAST(balence AS REAL)) AS total_balance FROM acount_details WHERE idAcount = "
                + accountId + " And  currency_type =" + currencyType + " And status='1' And date < ?";

        SQLiteDatabase myDataBase = AccountDatabase.this.getReadableDatabase();
        Cursor balenecCursor = myDataBase.rawQuery(query1, new String[]{selectedDateOne});

        double balence = 0;
        if (balenecCursor.moveToFirst()) {
            // SUM over no matching rows yields NULL, which getDouble reads as 0.0, so an account
            // without earlier rows gets no opening row.
            balence = balenecCursor.getDouble(balenecCursor.getColumnIndexOrThrow("total_balance"));
        }
        balenecCursor.close();

        ArrayList<AccountDetail> itemAccountList = new ArrayList<>();
        // the running total starts from the balance before the range
        double total_balance = balence;

        // Any non-zero sum, negative included, produces the opening row; a sum of exactly 0 does
        // not.
        if (balence != 0) {
            double total_balance_paid = balence;
            int id = 0;
            int typeAcount = 1;
            int typeUser = 0;
            int status = 0;
            int typeAcount1 = 0;
            String details = context.getResources().getString(R.string.total_preveuse_balence);
            // Built from the start date and a fixed noon time, and passed in the position where
            // the other calls pass created_at.
            String uid_date = selectedDateOne.trim() + " 12:00:00 pm";
            String image = "url";
            // The id of 0 matches no stored row, since AUTOINCREMENT starts at 1. The idTypeAcount
            // of 1 is fixed, zeros fill the positions where the other calls pass paid, remaining
            // and count values, and "0" stands where they pass the stored total_balance text.
            AccountDetail model = new AccountDetail(
                    id,
                    typeAcount,
                    accountId,
                    typeAcount1,
                    balence,
                    total_balance_paid,
                    typeUser,
                    status,
                    details,
                    selectedDateOne,
                    typeAcount1,
                    image,
                    uid_date,
                    currencyType,
                    "0"
            );
            itemAccountList.add(model);


        }
        Cursor getData = myDataBase.rawQuery(query, new String[]{selectedDateOne, selectedDateTwo});
        if (getData.moveToFirst()) {
            do {
                // The status test runs first, so a NULL status throws even on another account's
                // row. With an opening sum of 200 and kept balances of 50 and -20, the totals run
                // 200, 250 and 230.
                if (getData.getString(getData.getColumnIndexOrThrow("status")).equals("1")
                        && CursorUtil.getIntColumn(getData, "idAcount") == accountId
                        && CursorUtil.getIntColumn(getData, "currency_type") == currencyType) {
                    int id = CursorUtil.getIntColumn(getData, "id");
                    int idTypeAcount = CursorUtil.getIntColumn(getData, "idTypeAcount");
                    int idAcount = CursorUtil.getIntColumn(getData, "idAcount");


                    int idTransactionDAte = CursorUtil.getIntColumn(getData, "idTransactionDAte");
                    double balence1 = Double.parseDouble(getData.getString(getData.getColumnIndexOrThrow("balence")));
                    total_balance = (Double.parseDouble(getData.getString(getData.getColumnIndexOrThrow("balence"))) + total_balance);


                    int price_paid = CursorUtil.getIntColumn(getData, "price_paid");
                    int price_reaming = CursorUtil.getIntColumn(getData, "price_reaming");


                    String details1 = getData.getString(getData.getColumnIndexOrThrow("details"));


                    String date = getData.getString(getData.getColumnIndexOrThrow("date"));
                    int price_piece = Integer.parseInt(getData.getString(getData.getColumnIndexOrThrow("price_piece")));
                    int count_pieces = Integer.parseInt(getData.getString(getData.getColumnIndexOrThrow("count_pieces")));
                    String status1 = getData.getString(getData.getColumnIndexOrThrow("status"));
                    String image1 = getData.getString(getData.getColumnIndexOrThrow("image"));
                    String created_at = getData.getString(getData.getColumnIndexOrThrow("created_at"));

                    int currency_type = CursorUtil.getIntColumn(getData, "currency_type");
                    String total = getData.getString(getData.getColumnIndexOrThrow("total_balance"));


                    AccountDetail model = new AccountDetail(
                            id,
                            idTypeAcount,
                            idAcount,
                            idTransactionDAte,
                            balence1,
                            total_balance,
                            price_paid,
                            price_reaming,
                            details1,
                            date,
                            count_pieces,
                            image1,
                            created_at,
                            currency_type,
                            total
                    );

                    itemAccountList.add(model);
                }
            } while (getData.moveToNext());
        }

        getData.close();
        return itemAccountList;
    }


    /**
     * Returns the currencies whose status is '1', in table order. Any exception, such as a NULL
     * status, is passed to CursorUtil.showError and the rows collected so far are returned.
     */
    public final ArrayList<CurrencyItem> getCurrencies() {
        Context context1 = context;
        ArrayList<CurrencyItem> itemList = new ArrayList<CurrencyItem>();
        Cursor getData = null;
        try {


            SQLiteDatabase db = getReadableDatabase();
            getData = db.rawQuery("select * from curency", null);

            if (getData.moveToFirst()) {


                do {
                    // Compared as text, so a status of 1 stored as an integer still reads as "1"
                    // through getString and is kept.
                    if (getData.getString(getData.getColumnIndexOrThrow("status")).equals("1")) {

                        String name = getData.getString(getData.getColumnIndexOrThrow("name"));
                        String equivalent = getData.getString(getData.getColumnIndexOrThrow("equivalent"));
                        int id = getData.getInt(getData.getColumnIndexOrThrow("id"));
                        CurrencyItem model = new CurrencyItem(id, name, equivalent);
                        itemList.add(model);
                    }
                } while (getData.moveToNext());
            }
            getData.close();
        } catch (Exception e) {
            // Closes the cursor only when the failure left it open.
            if (getData != null && !getData.isClosed()) getData.close();

            CursorUtil.showError("item  ", e, context1, 0);
        }
        return itemList;
    }


    /**
     * One row for each active account type except id 8, with the sum of that type's active details
     * in the given currency, formatted as text, ordered by orderItem. Errors are swallowed and the
     * rows read so far are returned.
     */
    public final ArrayList<TypeAccount> getTypeAccounts(int currencyType) {
        ArrayList<TypeAccount> typeAccountslist = new ArrayList<>();
        Cursor getData = null;
        SQLiteDatabase db = null;

        try {
            db = getReadableDatabase();
            NumberFormat numberFormat = NumberFormat.getInstance(new Locale("en", "US"));

            // The status and currency tests sit in the ON clause, so a type without matching
            // details still appears; its SUM is NULL, which getDouble reads as 0 and the formatter
            // turns into "0".
            String query =
                    "SELECT ta.*, SUM(CAST(ad.balence AS REAL)) AS total_balance " +
                            "FROM typeAcount ta " +
                            "LEFT JOIN acount_details ad ON ta.id = ad.idTypeAcount " +
                            "AND ad.status = '1' " +
                            "AND ad.currency_type = ? " +
                            "WHERE ta.status = '1' AND ta.id != 8 " +
                            "GROUP BY ta.id " +
                            "ORDER BY CAST(ta.orderItem AS INTEGER) ASC";

            // The currency is bound as text; compared with the INTEGER column currency_type,
            // SQLite applies numeric affinity to it, so '1' matches 1.
            getData = db.rawQuery(query, new String[]{
                    String.valueOf(currencyType)
            });

            if (getData.moveToFirst()) {
                do {
                    int id = getData.getInt(getData.getColumnIndexOrThrow("id"));
                    String name = getData.getString(getData.getColumnIndexOrThrow("category_name"));
                    String status = getData.getString(getData.getColumnIndexOrThrow("status"));
                    String image = getData.getString(getData.getColumnIndexOrThrow("image"));
                    String order = getData.getString(getData.getColumnIndexOrThrow("orderItem"));
                    // NumberFormat for en-US groups thousands and keeps at most three fraction
                    // digits, so 1234567.5 gives "1,234,567.5" and 0.12345 gives "0.123".
                    double sum = getData.getDouble(getData.getColumnIndexOrThrow("total_balance"));

                    typeAccountslist.add(new TypeAccount(id, name, image, order, numberFormat.format(sum)));
                } while (getData.moveToNext());
            }

        } catch (Exception e) {
        } finally {
            // Runs on success and on failure. It closes the helper's shared connection as well as
            // the cursor; later calls reopen it through getReadableDatabase or
            // getWritableDatabase.
            if (getData != null && !getData.isClosed()) getData.close();
            if (db != null && db.isOpen()) db.close();
        }

        return typeAccountslist;
    }

    /**
     * Copies the "sajal" file byte for byte to a backup file in shared storage and then posts a
     * notification with its path. Every failure is printed and swallowed, so a caller such as
     * onUpgrade carries on without a backup.
     */
    public final void backupBeforeUpdate() {
        String sajalAlhisabat = "BackupSajalAlhisabat";

        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {

            // احصل على مسار قاعدة البيانات
            String dbPath = context.getDatabasePath("sajal").getAbsolutePath();
            File dbFile = new File(dbPath);

            // With no database file there is nothing to copy, and the method returns before
            // creating any output file.
            if (!dbFile.exists()) {

                return;
            }


            String currentDatePrefix = "back_before_update";
            // Today's date with dashes turned into underscores, so the name has the form
            // back_before_update followed by yyyy_MM_dd and ".db". Two upgrades on the same day
            // produce the same name.
            String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime()).replace("-", "_").trim();

            String fileName = currentDatePrefix + todayDate + ".db";

            String outputPath;


            // From Android 10 the file is created through MediaStore under
            // Documents/BackupSajalAlhisabat; a null uri from insert is turned into an IOException
            // and caught below, so no copy is made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ (scoped storage)

                ContentResolver resolver = context.getContentResolver();

                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/x-sqlite3");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + "/" + sajalAlhisabat);

                Uri collection = MediaStore.Files.getContentUri("external");

                Uri uri = resolver.insert(collection, contentValues);

                if (uri == null) {
                    throw new IOException("Failed to create backup file");
                }
                // Used only as the notification text; getPathFromUri can return null, and the
                // notification then shows no path.
                outputPath = getPathFromUri(uri);


                // The copy needs a FileChannel, which only FileOutputStream offers here; a stream
                // of any other class would throw ClassCastException, caught below with no copy
                // made.
                fos = (FileOutputStream) resolver.openOutputStream(uri);
            } else {
                // Android 9 and below
                File path = Environment.getExternalStorageDirectory();
                // Below Android 10 the folder sits at the root of external storage. The result of
                // mkdirs is not checked, so a folder that cannot be made shows up when
                // FileOutputStream throws. A same-day file of the same name is truncated and
                // overwritten.
                File folder = new File(path, sajalAlhisabat);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                File backupFile = new File(folder, fileName);
                outputPath = backupFile.getAbsolutePath();
                fos = new FileOutputStream(backupFile);
            }
            // Opened only after the output exists, so a failure to create the output leaves no
            // input stream open.
            fis = new FileInputStream(dbFile);


            String outPath = outputPath;


            FileChannel inChannel = fis.getChannel();

            FileChannel outChannel = fos.getChannel();
            // Copies inChannel.size() bytes starting at position 0 of the output, the full file as
            // it stands on disk at this moment.
            outChannel.transferFrom(inChannel, 0, inChannel.size());
            inChannel.close();
            outChannel.close();

            // Reached only after the copy returns, so a notification means the transfer call
            // completed.
            showBackupNotification(outPath);
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            // Closing the streams again after their channels were closed has no further effect; on
            // an exception path this is where the open streams get closed.
            try {
                if (fis != null) fis.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the file path MediaStore keeps in its DATA column for the given uri, or returns null
     * when the query returns no cursor. moveToFirst is not checked, so a cursor with no row makes
     * getString throw, which backupBeforeUpdate catches.
     */
    public final String getPathFromUri(Uri uri) {
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
            cursor.close();
        }
        return path;
    }

    /**
     * Posts one notification with the backup path as its text. All errors, including a missing
     * notification service, are swallowed, so a failure here never affects the backup or the
     * upgrade.
     */
    public final void showBackupNotification(String backupPath) {
        Context context1 = context;

        try {
            NotificationCompat.Builder mNotifyBuilder;
            NotificationManager mNotifyManager;

            CharSequence name = "geecoder";
            String CHANNEL_ID = "geecoders";


            mNotifyManager =
                    (NotificationManager) context1.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from Android 8. Creating a channel whose id already exists does
            // not reset the importance, lights or vibration the user has set for it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                mChannel.setDescription("geecoders chanel is test");
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.BLUE);
                long[] vibrate = {0, 500};
                mChannel.setVibrationPattern(vibrate);
                mChannel.enableVibration(true);
                mNotifyManager.createNotificationChannel(mChannel);
            }
            mNotifyBuilder = new NotificationCompat.Builder(context1, CHANNEL_ID);
            // setSilent keeps this notification from making sound or vibration, despite
            // DEFAULT_ALL and the channel's vibration pattern.
            mNotifyBuilder.setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis())
                    .setSilent(true)
                    .setSmallIcon(R.drawable.logoapp)
                    .setContentTitle(context1.getResources().getString(R.string.save_backup_data_auto_befor_update))
                    .setContentText(backupPath)
                    .setSubText("");

            Notification notification = mNotifyBuilder.build();

            // A fixed id, so a later backup notification replaces an earlier one still showing
            // instead of adding a second.
            int notificationId = 1;
            mNotifyManager.notify(notificationId, notification);
        } catch (Exception e) {
            String strError = e.toString();
        }

    }
}
