/*
 * Item listener of the chart's save/share dialog (kind 0). Item 0 saves the chart image as a PNG
 * into the picture collection; item 1 writes it to the cache and sends it through a chooser.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.quadazo.growth.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * onClick picks its action from the tapped item index alone: 0 saves to the picture collection,
 * any other index shares through the cache.
 */
public final class ChartShareDialogListener implements DialogInterface.OnClickListener {
    public final GrowthChartFragment fragment;
    public final int kind;

    public ChartShareDialogListener(GrowthChartFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The bitmap and the file name are built before the item is examined, so both branches
        // write the same image under the same name.
        Context context = fragment.requireContext();
        Bitmap bitmap = GrowthChartFragment.createShareBitmap(fragment);
        String fileName = fragment.generateFileName() + ".png";
        try {
            if (which == 0) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                // insert registers a new entry in the shared image collection and returns its uri,
                // and the PNG bytes are then streamed into that entry.
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // try-with-resources closes the stream even when compress throws, before the catch
                // shows the failure toast.
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    // PNG is lossless, so Bitmap.compress ignores the quality value of 100 here.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                AnimatorListenerBase.showToast(context, fragment.getString(R.string.text_chart_saved));
            } else {
                // mkdirs leaves an existing folder as it is, so repeated shares reuse it, and
                // FileOutputStream overwrites a file of the same name.
                File dir = new File(context.getCacheDir(), "share");
                dir.mkdirs();
                File file = new File(dir, fileName);
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // paths configured for this authority; the catch turns that into the failure
                // toast.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The read grant lets the app chosen in the chooser open the content uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(intent, fragment.getString(R.string.text_chart_share)));
            }
        } catch (Exception e) {
            AnimatorListenerBase.showToast(context, fragment.getString(R.string.text_chart_save_failed));
        }
    }
}
