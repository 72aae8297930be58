/*
 * Acts on the option chosen from an account-type popup. A stored preference flag decides
 * everything: when it is false or missing, any choice only raises a warning dialog. When it is
 * true, edit opens AddNewDepartement with the type's fields, and delete asks for confirmation and
 * passes the decision to DeleteAccountTypeListener together with a fresh database. The dialog
 * variables are filled in by whichever branch runs and shown once at the end.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valvoRo.sajal.AddNewDepartement;
import com.valvoRo.sajal.R;

public final class CategoryMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final CategoryMenuClickListener clickListener;

    public CategoryMenuItemClickListener(CategoryMenuClickListener categoryMenuClickListener) {
        this.clickListener = categoryMenuClickListener;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        CategoryMenuClickListener categoryMenuClickListener = this.clickListener;
        SharedPreferences sharedPreferences = categoryMenuClickListener.adapter.parentView.getContext().getSharedPreferences("typeopra", 0);
        sharedPreferences.edit();
        // getBoolean returns the default false when the key was never written, so a fresh install
        // takes the warning branch.
        boolean enabled = sharedPreferences.getBoolean("idVoice", false);
        CategoryAdapter adapter = categoryMenuClickListener.adapter;
        SweetAlertDialog dialog;
        String cancelText;
        SweetAlertDialog.OnSweetClickListener cancelListener;
        if (!enabled) {
            // editing is not allowed: only show a warning dialog
            dialog = new SweetAlertDialog(adapter.parentView.getContext(), 3)
                    .setContentText(adapter.parentView.getContext().getResources().getString(R.string.space_storge))
                    .setConfirmText(adapter.parentView.getContext().getResources().getString(R.string.okay))
                    .setConfirmClickListener(new DismissAlertListener());
            cancelText = adapter.parentView.getContext().getResources().getString(R.string.cancel);
            cancelListener = new ClosePopupListener();
        } else {
            int itemId = menuItem.getItemId();
            TypeAccount item = categoryMenuClickListener.item;
            if (itemId != R.id.delete_acountes_category) {
                if (itemId != R.id.edit_acountes_category) {
                    // Any menu id other than delete or edit ends here without a dialog.
                    return false;
                }
                Intent intent = new Intent(adapter.parentView.getContext(), AddNewDepartement.class);
                intent.putExtra("checkEdit", "1");
                // Every extra is sent as a string; concatenation with an empty string turns the
                // numeric id and order into text, and a null name or image becomes the text null.
                intent.putExtra("id", item.id + "");
                intent.putExtra("nameDep", item.name + "");
                intent.putExtra("image", "" + item.image);
                intent.putExtra("order", "" + item.order);
                adapter.parentView.getContext().startActivity(intent);
                return false;
            }
            // This database is handed to the delete listener, which reads the accounts and updates
            // the status with it, then closes it.
            AccountDatabase accountDatabase = new AccountDatabase(adapter.parentView.getContext());
            // the type with id 0 is built in and cannot be deleted
            if (item.id == 0) {
                Toast.makeText(adapter.parentView.getContext(),
                        "\u0644\u0627 \u062a\u0633\u062a\u0637\u064a\u0639 \u062d\u0630\u0641 \u0642\u0627\u0626\u0645\u0629 \u0627\u0644\u062d\u0631\u0643\u0629 \u0627\u0644\u064a\u0648\u0645\u064a\u0629",
                        0).show();
                return false;
            }
            // The prompt embeds the type's name after the localized delete message.
            dialog = new SweetAlertDialog(adapter.parentView.getContext(), 0)
                    .setContentText(" " + adapter.parentView.getContext().getResources().getString(R.string.messgae_delete_all) + " "
                            + item.name + " \u061f")
                    .setConfirmText(adapter.parentView.getContext().getResources().getString(R.string.yes))
                    .setConfirmClickListener(new DeleteAccountTypeListener(this, accountDatabase));
            cancelText = "" + adapter.parentView.getContext().getResources().getString(R.string.cancel);
            cancelListener = new DismissWarningListener();
        }
        // Both branches end here, so the warning and the delete prompt share the same
        // cancel-button setup and single show call.
        dialog.setCancelButton(cancelText, cancelListener).show();
        // Every path returns false, reporting the menu click as not consumed.
        return false;
    }
}
