/*
 * Acts on the chosen popup entry for one currency row, but only when the idVoice flag in the
 * typeopra preferences is true; otherwise every choice ends in a storage warning. Edit opens a
 * dialog that SaveCurrencyClick saves from, delete asks for confirmation and hands the work to
 * DeleteCurrencyConfirmListener, and the default-currency entry stores the row id in preferences.
 * Each branch builds its dialog into the shared local, which one show call then opens.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valvoRo.sajal.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

public final class CurrencyMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final CurrencyMenuButtonListener buttonListener;

    public CurrencyMenuItemListener(CurrencyMenuButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Dialog dialog;
        SweetAlertDialog sDialog1;
        SharedPreferences mypreferences = buttonListener.adapter.inflater.getContext().getSharedPreferences("typeopra", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mypreferences.edit();
        // A missing key reads as false, so the warning branch at the end is what runs until the
        // flag is stored as true.
        final boolean isVoiceActive = mypreferences.getBoolean("idVoice", false);
        if (isVoiceActive) {
            if (item.getItemId() == R.id.edit_acountes_category) {
                // Handed to SaveCurrencyClick, which fills name, equivalent and status into it
                // before calling updateRow.
                final HashMap valeues = new HashMap();
                dialog = new Dialog(buttonListener.adapter.inflater.getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.add_curency);
                final TextInputEditText name = (TextInputEditText) dialog.findViewById(R.id.name_cureny_add);
                final TextInputEditText price = (TextInputEditText) dialog.findViewById(R.id.price_curen_add);
                final MaterialButton save = (MaterialButton) dialog.findViewById(R.id.save_curency);
                final MaterialButton decansel = (MaterialButton) dialog.findViewById(R.id.canele_curency);

                // Pre-filled from the chosen row so the dialog starts from the currency's current
                // values.
                name.setText(buttonListener.item.name);
                price.setText(buttonListener.item.equivalent);
                // Cancel only hides the dialog; nothing is written.
                decansel.setOnClickListener(new HideDialogClick(dialog));
                save.setOnClickListener(new SaveCurrencyClick(this, name, price, valeues, dialog));
            } else if (item.getItemId() == R.id.delete_acountes_category) {
                final AccountDatabase database = new AccountDatabase(buttonListener.adapter.inflater.getContext());

                // Id 0 is refused with a fixed toast, so that row never reaches the delete prompt.
                if (buttonListener.item.id == 0) {
                    Toast.makeText(buttonListener.adapter.inflater.getContext(), "لا تستطيع حذف قائمة الحركة اليومية", Toast.LENGTH_SHORT).show();
                    return false;
                } else {

                    // This prompt only asks; the soft delete and the list update happen in
                    // DeleteCurrencyConfirmListener once the user confirms.
                    sDialog1 = new SweetAlertDialog(buttonListener.adapter.inflater.getContext(), SweetAlertDialog.NORMAL_TYPE)
                            .setContentText(" " + buttonListener.adapter.inflater.getContext()
                                    .getResources().getString(R.string.are_you_sure_delete_cureny) + buttonListener.item.name + " ؟ ")
                            .setConfirmText(buttonListener.adapter.inflater.getContext().getResources().getString(R.string.yes))
                            .setConfirmClickListener(new DeleteCurrencyConfirmListener(this, database));
                    sDialog1.setCancelButton(buttonListener.adapter.inflater.getContext().getResources().getString(R.string.cancel), new CancelDeleteDismissListener());
                    // Assigned to the shared local so the single dialog.show() below opens
                    // whichever dialog this branch built.
                    dialog = sDialog1;
                }

            } else if (item.getItemId() == R.id.change_defalute_cruency_from_recycler) {
                final int id_curenty = buttonListener.item.id;

                SharedPreferences mypreferences1 = buttonListener.adapter.inflater.getContext().getSharedPreferences("typeopra", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = mypreferences1.edit();
                //create shared curancy type
                editor1.putInt("curencyTypeApp", id_curenty);
                editor1.apply();

                Toast.makeText(buttonListener.adapter.inflater.getContext(), buttonListener.adapter.inflater.getContext().getResources().getString(R.string.change_curency_message), Toast.LENGTH_SHORT).show();

                // Returns before dialog.show() because this branch builds no dialog.
                return false;
            } else
                return false;
            // Reached only from the edit branch and the delete branch with a non-zero id, both of
            // which assign dialog.
            dialog.show();
            return false;
        } else {

            // Without the flag, each menu choice ends in this warning with the space_storge text;
            // both of its buttons only dismiss it.
            sDialog1 = new SweetAlertDialog(buttonListener.adapter.inflater.getContext(), SweetAlertDialog.WARNING_TYPE)
                    .setContentText("" + buttonListener.adapter.inflater.getContext().getResources().getString(R.string.space_storge))
                    .setConfirmText(buttonListener.adapter.inflater.getContext().getResources().getString(R.string.okay))
                    .setConfirmClickListener(new OkDismissListener());
            sDialog1.setCancelButton(buttonListener.adapter.inflater.getContext().getResources().getString(R.string.cancel), new CancelDismissListener());
            dialog = sDialog1;
            dialog.show();
            // Every path returns false, reporting the click as not consumed.
            return false;
        }
    }
}
