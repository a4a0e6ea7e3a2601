/*
 * Dialog to add or change a baby. The arguments arg_id, arg_name, arg_nickname, arg_gender and
 * arg_birthday prefill it (no arg_id: a new baby). Save refuses an empty name with a toast;
 * otherwise it hands the baby to callback and closes. The birthday opens a date picker.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.quadazo.growth.R;
import com.quadazo.growth.db.baby.BabyInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Reads its values through requireArguments, so it must be created with an arguments Bundle, and
 * callback must be set before Save is tapped.
 */
public final class EditBabyDialog extends DialogFragment {
    public Function1 callback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit_baby, container, false);
        // requireArguments throws IllegalStateException when the dialog was created without
        // arguments.
        Bundle args = requireArguments();
        EditText etName = view.findViewById(R.id.edit_baby_et_name);
        EditText etNickname = view.findViewById(R.id.edit_baby_et_nickname);
        RadioButton rbFemale = view.findViewById(R.id.edit_baby_rb_female);
        TextView tvBirthday = view.findViewById(R.id.edit_baby_tv_birthday);
        etName.setText(args.getString("arg_name"));
        etNickname.setText(args.getString("arg_nickname"));
        // Female is checked only when arg_gender is exactly "女"; an absent or different value
        // leaves this button unchecked.
        rbFemale.setChecked("女".equals(args.getString("arg_gender")));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar birthday = Calendar.getInstance();
        // Without arg_birthday the default is the current time, read from the fresh Calendar just
        // created.
        birthday.setTimeInMillis(args.getLong("arg_birthday", birthday.getTimeInMillis()));
        tvBirthday.setText(dateFormat.format(birthday.getTime()));
        // The picker opens on the held date; months are zero-based both in DatePickerDialog and in
        // Calendar.set, so they pass through unchanged.
        tvBirthday.setOnClickListener(v -> new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            // Only year, month and day change, so the stored millis keep the time of day the
            // Calendar already had.
            birthday.set(year, month, day);
            tvBirthday.setText(dateFormat.format(birthday.getTime()));
        }, birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH)).show());
        view.findViewById(R.id.edit_baby_btn_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.edit_baby_btn_save).setOnClickListener(v -> {
            // Trimming makes a name of only spaces count as empty.
            String name = etName.getText().toString().trim();
            if (name.isEmpty()) {
                AnimatorListenerBase.showToast(requireContext(), getString(R.string.baby_name_required));
                return;
            }
            String nickname = etNickname.getText().toString().trim();
            // An empty nickname is stored as null, and gender is "女" or "男" from the radio button.
            BabyInfo baby = new BabyInfo(name, nickname.isEmpty() ? null : nickname, rbFemale.isChecked() ? "女" : "男", birthday.getTimeInMillis(), null);
            // A missing arg_id gives 0, which BabyInfoViewModel.save treats as a new baby to
            // insert; any other id is updated.
            baby.setId(args.getLong("arg_id"));
            // The callback runs before dismiss, so the baby is handed on even if the dialog then
            // closes.
            callback.invoke(baby);
            dismiss();
        });
        return view;
    }
}
