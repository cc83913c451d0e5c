/*
 * Builds and shows a CNPJ input dialog when the profile view is clicked. It inflates a generic
 * input layout and fills in the label, hint and error text. It caps and masks the field, then
 * wires the conclude button to a confirm listener. That listener holds the field, dialog, error
 * view and the intent for the linking screen, and cancel uses the dialog's default listener.
 */
package app.menu;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.registration.linkcpf.CnpjConfirmListener;
import app.registration.linkcpf.EditTextKeyboardHider;
import app.ui.dialog.MessageDialog;
import app.util.TextFieldWatcher;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.ui.registration.linkcpfandcnpj.LinkCpfToCnpjActivity;

public final class CnpjDialogClickListener implements View.OnClickListener {
   public final MyProfileFragment fragment;

   public CnpjDialogClickListener(MyProfileFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      MyProfileFragment fragment = this.fragment;
      Context context = fragment.requireActivity();
      // The intent is not started here; it is handed to the confirm listener below.
      Intent intent = new Intent(context, LinkCpfToCnpjActivity.class);
      View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_input, null, true);
      TextView label = (TextView) dialogView.findViewById(R.id.dialog_txt_label);
      label.setText(context.getString(R.string.cnpj_label));
      EditText edit = (EditText) dialogView.findViewById(R.id.dialog_edt);
      edit.setHint(context.getString(R.string.cnpj_hint));
      TextView error = (TextView) dialogView.findViewById(R.id.dialog_txt_error);
      error.setText(context.getString(R.string.cnpj_error));
      EditTextKeyboardHider keyboardHider = new EditTextKeyboardHider(context, edit);
      // The cap equals the mask length, 18 characters, so a fully formatted number with its dots,
      // slash and dash fits exactly; the watcher receives the same limit plus the keyboard hider.
      String mask = "##.###.###/####-##";
      int maxLength = mask.length();
      edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
      edit.addTextChangedListener(new TextFieldWatcher(mask, edit, maxLength, keyboardHider));
      MessageDialog dialog = new MessageDialog();
      // View and context are set first because the button lookups below go through
      // getDialogView().
      dialog.setDialogView(dialogView);
      dialog.setContext(context);
      CnpjConfirmListener confirmListener = new CnpjConfirmListener(edit, dialog, error, intent, context);
      dialog.getDialogView().findViewById(R.id.btn_conclude).setOnClickListener(confirmListener);
      dialog.getDialogView().findViewById(R.id.btn_cancel).setOnClickListener(dialog.defaultOkListener);
      dialog.showDialog();
   }
}
