/*
 * RecyclerView adapter over a list of BackupFile. getItemCount follows items, and each bind fills
 * a BackupViewHolder with the file's date, time and name and wires the row tap to listener. The
 * listener field must be set before any row is tapped, because the click calls it without a check.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvoRo.sajal.MainActivity;
import com.valvoRo.sajal.R;

import java.util.ArrayList;

/**
 * Lists the Drive backups, one row each with its date and time and its file name. A tap hands the
 * backup to listener.
 */
public final class BackupAdapter extends RecyclerView.Adapter<BackupAdapter.BackupViewHolder> {
    public final MainActivity activity;
    /**
     * Kept by reference from the constructor, so after changing this list the caller must notify
     * the adapter for the rows to update.
     */
    public final ArrayList<BackupFile> items;
    public OnBackupClickListener listener;

    public BackupAdapter(MainActivity activity, ArrayList<BackupFile> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BackupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the row itself, while the parent still supplies
        // the layout params.
        return new BackupViewHolder(LayoutInflater.from(activity).inflate(R.layout.single_row_backup, parent, false));
    }

    @Override
    public void onBindViewHolder(BackupViewHolder holder, int position) {
        BackupFile backupFile = items.get(position);
        // Date, then one space, then time.
        holder.dateText.setText(backupFile.date + " " + backupFile.time);
        holder.nameText.setText(backupFile.name);
        // The lambda captures this row's BackupFile, so a recycled holder that is rebound to
        // another position gets a new listener for its new item.
        holder.itemView.setOnClickListener(v -> listener.onBackupClick(backupFile));
    }

    public interface OnBackupClickListener {
        void onBackupClick(BackupFile backupFile);
    }

    /**
     * Static, so holders keep no reference to the adapter; the two views are looked up once per
     * inflated row.
     */
    public static final class BackupViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;
        public final TextView nameText;

        public BackupViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.date_backup_drive);
            nameText = itemView.findViewById(R.id.name_backup_drive);
        }
    }
}
