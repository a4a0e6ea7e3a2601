/*
 * Rows of the record history: measure time, age at that time from baseBirthday, height, weight,
 * head circumference and remark ("--" where a value is absent), with edit and delete buttons that
 * hand the row's record to onEdit and onDelete.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quadazo.growth.R;
import com.quadazo.growth.db.record.GrowthRecord;

import kotlin.jvm.functions.Function1;

/**
 * Binds GrowthRecord rows, with the given Interpolator deciding through getKey which old and new
 * rows match when a list is submitted; onEdit, onDelete and baseBirthday are set from outside
 * before rows bind.
 */
public final class RecordAdapter extends ListAdapter<Object, RecordAdapter.Holder> {
    /**
     * Must be set before a row's edit button is clicked; a null callback throws when the click
     * fires.
     */
    public Function1 onEdit;

    public Function1 onDelete;

    /**
     * Value passed with each record's measure time to AgeUtils.calculateAge; changing it does not
     * rebind rows already on screen.
     */
    public long baseBirthday;

    public RecordAdapter(Interpolator diffCallback) {
        super(diffCallback);
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        // Views are looked up by id on every bind, because Holder keeps no view references.
        GrowthRecord record = (GrowthRecord) getItem(position);
        View view = holder.itemView;
        Context context = view.getContext();
        ((TextView) view.findViewById(R.id.item_record_tv_time)).setText(TimeFormats.format(record.getMeasureTime()));
        ((TextView) view.findViewById(R.id.item_record_tv_age)).setText(context.getString(R.string.record_item_age, AgeUtils.calculateAge(baseBirthday, record.getMeasureTime()).months));
        ((TextView) view.findViewById(R.id.item_record_tv_height)).setText(context.getString(R.string.record_item_height, valueText(record.getHeight())));
        ((TextView) view.findViewById(R.id.item_record_tv_weight)).setText(context.getString(R.string.record_item_weight, valueText(record.getWeight())));
        ((TextView) view.findViewById(R.id.item_record_tv_head)).setText(context.getString(R.string.record_item_head, valueText(record.getHeadCircumference())));
        // A null or empty remark shows as --, like an absent measurement.
        String remark = record.getRemark();
        ((TextView) view.findViewById(R.id.item_record_tv_remark)).setText(remark == null || remark.isEmpty() ? "--" : remark);
        // The listeners are replaced on each bind, so a recycled row's buttons act on the record
        // now bound to it, not on an earlier one.
        ClickUtils.setOnClick(view.findViewById(R.id.item_record_tv_edit), v -> onEdit.invoke(record));
        ClickUtils.setOnClick(view.findViewById(R.id.item_record_tv_delete), v -> onDelete.invoke(record));
    }

    /**
     * Renders a Float with Float.toString, for example 72.5f gives 72.5 and 10f gives 10.0; null
     * gives --.
     */
    private static String valueText(Float value) {
        return value == null ? "--" : value.toString();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
