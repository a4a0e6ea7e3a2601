/*
 * Dialog to add or edit one growth record: height, weight and head circumference (at least one,
 * each a positive number), the measure time chosen with a date and then a time picker, and an
 * optional remark. The arg_* arguments fill it for editing. Save hands callback the record id (0
 * for a new record), the three values (null when left empty), the measure time and the remark
 * ("" when empty), then closes; refused input only shows a toast and the dialog stays.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.quadazo.growth.R;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;

public final class AddRecordDialog extends DialogFragment {
    public Function6<Long, Float, Float, Float, Long, String, Unit> callback;

    public long measureTime;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_record, container, false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        long recordId = args.getLong("arg_record_id", 0L);
        EditText etHeight = view.findViewById(R.id.add_record_et_height);
        EditText etWeight = view.findViewById(R.id.add_record_et_weight);
        EditText etHead = view.findViewById(R.id.add_record_et_head);
        EditText etRemark = view.findViewById(R.id.add_record_et_remark);
        TextView tvTime = view.findViewById(R.id.add_record_tv_time);
        ((TextView) view.findViewById(R.id.add_record_tv_title)).setText(recordId == 0L ? R.string.record_add_title : R.string.record_edit_title);
        etHeight.setText(args.getString("arg_height"));
        etWeight.setText(args.getString("arg_weight"));
        etHead.setText(args.getString("arg_head"));
        etRemark.setText(args.getString("arg_remark"));
        measureTime = args.getLong("arg_measure_time", System.currentTimeMillis());
        tvTime.setText(TimeFormats.format(measureTime));
        tvTime.setOnClickListener(v -> pickTime(tvTime));
        view.findViewById(R.id.add_record_btn_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.add_record_btn_save).setOnClickListener(v -> {
            Float[] values = {readValue(etHeight), readValue(etWeight), readValue(etHead)};
            boolean any = false;
            for (Float value : values) {
                if (value != null && !(value > 0F)) {
                    AnimatorListenerBase.showToast(requireContext(), getString(R.string.record_error_invalid));
                    return;
                }
                any |= value != null;
            }
            if (!any) {
                AnimatorListenerBase.showToast(requireContext(), getString(R.string.record_error_empty));
                return;
            }
            callback.invoke(recordId, values[0], values[1], values[2], measureTime, etRemark.getText().toString().trim());
            dismiss();
        });
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // Empty text is no value; text that is not a number reads as -1 and is refused as not positive.
    private static Float readValue(EditText editText) {
        String text = editText.getText().toString().trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return Float.valueOf(text);
        } catch (NumberFormatException e) {
            return -1F;
        }
    }

    private void pickTime(TextView tvTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(measureTime);
        new DatePickerDialog(requireContext(), (datePicker, year, month, day) -> {
            calendar.set(year, month, day);
            new TimePickerDialog(requireContext(), (timePicker, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                measureTime = calendar.getTimeInMillis();
                tvTime.setText(TimeFormats.format(measureTime));
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
