/*
 * Opens CreatedQRPreviewActivity for a tapped created-history row, then reports the row's item to
 * the adapter's listener. Every value sent to the preview was captured when the row was bound, so
 * a click shows the data from that bind.
 */
package app.history;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.qr.codereader.barcode.scanner.free.ui.activites.CreatedQRPreviewActivity;

import checks.Checks;
import model.CreateHistoryItem;

import app.history2.ResultListener;

public final class CreatedItemClickListener implements View.OnClickListener {
    public final CreatedHistoryAdapter adapter;
    public final String resultText;
    public final String resultType;
    public final String imagePath;
    public final String checkSave;
    public final CreateHistoryItem model;

    public CreatedItemClickListener(CreatedHistoryAdapter createdHistoryAdapter, String resultText, String resultType, String imagePath, String checkSave, CreateHistoryItem createHistoryItem, int position) {
        this.adapter = createdHistoryAdapter;
        this.resultText = resultText;
        this.resultType = resultType;
        this.imagePath = imagePath;
        this.checkSave = checkSave;
        this.model = createHistoryItem;
    }

    @Override
    public final void onClick(View view) {
        CreatedHistoryAdapter createdHistoryAdapter = this.adapter;
        String resultText = this.resultText;
        String resultType = this.resultType;
        String imagePath = this.imagePath;
        String checkSave = this.checkSave;
        CreateHistoryItem createHistoryItem = this.model;
        Checks.checkNotNullParameter(createdHistoryAdapter, "this$0");
        Checks.checkNotNullParameter(resultText, "$resultText");
        Checks.checkNotNullParameter(resultType, "$resultType");
        Checks.checkNotNullParameter(imagePath, "$imagePath");
        Checks.checkNotNullParameter(checkSave, "$checkSave");
        Checks.checkNotNullParameter(createHistoryItem, "$model");
        // The adapter's context is read at click time, so it is the one set by the adapter's
        // latest onCreateViewHolder.
        Context context = createdHistoryAdapter.context;
        Intent intent = new Intent(context, CreatedQRPreviewActivity.class);
        // The extra keys are strings that the preview activity reads back, so renaming one here
        // without changing the reader drops that value. BitmapImage carries the image path as a
        // String, not a bitmap.
        intent.putExtra("textResult", resultText);
        intent.putExtra("resultType", resultType);
        intent.putExtra("BitmapImage", imagePath);
        // callCheck gets the same constant on every click from this list.
        intent.putExtra("callCheck", "recyclerV");
        intent.putExtra("checkFlag", checkSave);
        // If the preview activity is already in the task, activities above it are removed rather
        // than stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        // The listener runs only after startActivity has been called, and only when the adapter
        // has one.
        ResultListener<CreateHistoryItem> resultListener = createdHistoryAdapter.listener;
        if (resultListener != null) {
            resultListener.onResult(createHistoryItem);
        }
    }
}
