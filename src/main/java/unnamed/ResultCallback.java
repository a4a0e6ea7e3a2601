/*
 * Result of the backup document picker: writes all valid babies and records as JSON to the chosen
 * document and toasts the outcome. A cancelled pick (no Uri) does nothing.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.quadazo.growth.db.baby.BabyInfo;
import com.quadazo.growth.db.record.GrowthRecord;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns a picked document Uri into a backup: MineViewModel.backup gathers both lists, and once
 * both complete the data is serialised into a single JSON object and written as UTF-8 bytes.
 */
public final class ResultCallback implements ActivityResultCallback<Uri> {
    public final MineFragment fragment;

    public ResultCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        if (uri == null) {
            return;
        }
        // The context is captured now, while the fragment is attached, because the completion runs
        // later.
        Context context = fragment.requireContext();
        ((MineViewModel) fragment.viewModel).backup().whenComplete((data, error) -> {
            // The message starts as the failure text and changes only after the write finishes, so
            // a failed query or a failed write both toast failure.
            String message = "备份失败";
            if (error == null) {
                // try-with-resources closes the stream even when the write throws; a null stream
                // from openOutputStream makes write throw, which also ends in the catch.
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    out.write(toJson(data).toString().getBytes(StandardCharsets.UTF_8));
                    message = "备份成功";
                } catch (Exception e) {
                    // An unwritable document keeps the failure message.
                }
            }
            AnimatorListenerBase.showToast(context, message);
        });
    }

    /**
     * Builds {"babies":[...],"records":[...]} with one object per item; JSONObject.put drops a key
     * whose value is null, so a record without a height has no height key.
     */
    private static JSONObject toJson(Pair data) throws Exception {
        JSONArray babies = new JSONArray();
        for (Object item : (List) data.getFirst()) {
            BabyInfo baby = (BabyInfo) item;
            babies.put(new JSONObject().put("id", baby.getId()).put("name", baby.getName())
                    .put("nickname", baby.getNickname()).put("gender", baby.getGender())
                    .put("birthday", baby.getBirthday()).put("remark", baby.getRemark()));
        }
        JSONArray records = new JSONArray();
        for (Object item : (List) data.getSecond()) {
            GrowthRecord record = (GrowthRecord) item;
            records.put(new JSONObject().put("id", record.getId()).put("babyId", record.getBabyId())
                    .put("height", record.getHeight()).put("weight", record.getWeight())
                    .put("headCircumference", record.getHeadCircumference())
                    .put("measureTime", record.getMeasureTime()).put("remark", record.getRemark()));
        }
        return new JSONObject().put("babies", babies).put("records", records);
    }
}
