/*
 * Rows of the baby management screen: name (with the nickname), gender and birthday, an edit and a
 * delete button. The row of selectedId is highlighted. A tap on the row, the edit button and the
 * delete button hand the row's BabyInfo to onItemClick, onEdit and onDelete.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quadazo.growth.R;
import com.quadazo.growth.db.baby.BabyInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class BabyInfoAdapter extends ListAdapter<BabyInfo, RecyclerView.ViewHolder> {
    public long selectedId;
    public Function1 onItemClick;
    public Function1 onEdit;
    public Function1 onDelete;

    public BabyInfoAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baby_info, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BabyInfo baby = getItem(position);
        View view = holder.itemView;
        String nickname = baby.getNickname();
        String name = nickname == null || nickname.trim().isEmpty() ? baby.getName() : baby.getName() + "（" + nickname + "）";
        ((TextView) view.findViewById(R.id.baby_item_tv_name)).setText(name);
        String birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(baby.getBirthday()));
        ((TextView) view.findViewById(R.id.baby_item_tv_info)).setText(view.getContext().getString(R.string.baby_item_info, baby.getGender(), birthday));
        view.setSelected(baby.getId() == selectedId);
        view.setOnClickListener(v -> onItemClick.invoke(baby));
        view.findViewById(R.id.baby_item_iv_edit).setOnClickListener(v -> onEdit.invoke(baby));
        view.findViewById(R.id.baby_item_iv_delete).setOnClickListener(v -> onDelete.invoke(baby));
    }
}
