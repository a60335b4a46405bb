/*
 * Binds scanned QR results to list rows. Each row's label and icon are chosen by matching prefixes
 * of the shown text. A row tap passes the QrModel to the adapter's listener through
 * ScanItemClickListener. A delete tap runs a delete task through ScanDeleteClickListener. Each
 * holder keeps a link back to this adapter so the delete listener can reach it.
 */
package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qr.codereader.barcode.scanner.free.R;

import checks.Checks;
import strings.StringUtils;
import model.QrModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.history2.ResultListener;

public final class ScanHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ResultListener<QrModel> listener;
    /**
     * A raw list of QrModel. onBindViewHolder casts its elements by position, so an element of
     * another type fails at bind time.
     */
    public final ArrayList items;
    /**
     * Within this class it is read only by onBindViewHolder, for the format string. Unlike in
     * CreatedHistoryAdapter, onCreateViewHolder leaves it as the constructor set it.
     */
    public Context context;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is unconditional because onCreateViewHolder makes only ScanViewHolder rows.
        ScanViewHolder scanViewHolder = (ScanViewHolder) holder;
        // ArrayList.get throws IndexOutOfBoundsException for a position outside the list. A null
        // element is skipped, so a recycled row keeps its previous content and listeners.
        QrModel qrModel = (QrModel) this.items.get(position);
        if (qrModel != null) {
            View itemLayout = scanViewHolder.itemLayout;
            Checks.checkNotNull(itemLayout);
            itemLayout.setOnClickListener(new ScanItemClickListener(this, qrModel, scanViewHolder));
            View deleteIcon = scanViewHolder.deleteIcon;
            Checks.checkNotNull(deleteIcon);
            deleteIcon.setOnClickListener(new ScanDeleteClickListener(scanViewHolder, qrModel));
            Context holderContext = this.context;
            Locale locale = Locale.ENGLISH;
            String format = holderContext.getString(R.string.content);
            Checks.checkNotNullExpressionValue(format, "context.getString(R.string.content)");
            Checks.checkNotNullExpressionValue(String.format(locale, format, Arrays.copyOf(new Object[]{qrModel.content}, 1)), "format(locale, format, *args)");
            String format2 = holderContext.getString(R.string.content);
            Checks.checkNotNullExpressionValue(format2, "context.getString(R.string.content)");
            String text = String.format(locale, format2, Arrays.copyOf(new Object[]{qrModel.content}, 1));
            Checks.checkNotNullExpressionValue(text, "format(locale, format, *args)");
            // Text longer than 20 chars becomes its first 15 chars plus "...", so a 40-char text
            // shows as 18 chars.
            if (text.length() > 20) {
                StringBuilder sb = new StringBuilder();
                String substring = text.substring(0, 15);
                Checks.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                sb.append(substring);
                sb.append("...");
                text = sb.toString();
            }
            // The type is judged on the shortened text, not the full content. Every prefix checked
            // below is at most 15 chars (BIZCARD: has 8), so truncation never removes one. A check
            // on the whole string, such as isValidUrl, sees only the first 15 chars plus "...".
            // The checks run in order and the first match wins; anything that matches none falls
            // to Text.
            if (URLUtil.isValidUrl(text) || StringUtils.startsWith(text, "market://")) {
                ImageView icon = scanViewHolder.resultIcon;
                Checks.checkNotNull(icon);
                icon.setImageResource(R.drawable.ic_global);
                TextView label = scanViewHolder.resultType;
                Checks.checkNotNull(label);
                label.setText("URL");
            } else {
                // The prefix checks are case-sensitive, so "wifi:" or "begin:" fall through to
                // Text.
                if (text.startsWith("fb://profile/")) {
                    ImageView icon = scanViewHolder.resultIcon;
                    Checks.checkNotNull(icon);
                    icon.setImageResource(R.drawable.ic_facebook);
                    TextView label = scanViewHolder.resultType;
                    Checks.checkNotNull(label);
                    label.setText("Facebook");
                } else if (text.startsWith("BEGIN:")) {
                    TextView label = scanViewHolder.resultType;
                    Checks.checkNotNull(label);
                    label.setText("Contact");
                    ImageView icon = scanViewHolder.resultIcon;
                    Checks.checkNotNull(icon);
                    icon.setImageResource(R.drawable.ic_contacts);
                } else if (text.startsWith("MECARD:")) {
                    TextView label = scanViewHolder.resultType;
                    Checks.checkNotNull(label);
                    label.setText("My card");
                    ImageView icon = scanViewHolder.resultIcon;
                    Checks.checkNotNull(icon);
                    icon.setImageResource(R.drawable.ic_my_card);
                } else if (text.startsWith("BIZCARD:")) {
                    TextView label = scanViewHolder.resultType;
                    Checks.checkNotNull(label);
                    label.setText("Business Card");
                    ImageView icon = scanViewHolder.resultIcon;
                    Checks.checkNotNull(icon);
                    icon.setImageResource(R.drawable.ic_my_card);
                } else if (text.startsWith("MATMSG")) {
                    TextView label = scanViewHolder.resultType;
                    Checks.checkNotNull(label);
                    label.setText("Mail");
                    ImageView icon = scanViewHolder.resultIcon;
                    Checks.checkNotNull(icon);
                    icon.setImageResource(R.drawable.ic_mail);
                } else if (text.startsWith("WIFI:")) {
                    TextView label = scanViewHolder.resultType;
                    Checks.checkNotNull(label);
                    label.setText("WI-FI");
                    ImageView icon = scanViewHolder.resultIcon;
                    Checks.checkNotNull(icon);
                    icon.setImageResource(R.drawable.ic_wi_fi);
                } else {
                    ImageView icon = scanViewHolder.resultIcon;
                    Checks.checkNotNull(icon);
                    icon.setImageResource(R.drawable.ic_font);
                    TextView label = scanViewHolder.resultType;
                    Checks.checkNotNull(label);
                    label.setText("Text");
                }
            }
            // The row shows the shortened text, not the full content.
            TextView resultText = scanViewHolder.resultText;
            Checks.checkNotNull(resultText);
            resultText.setText(text);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the list itself. viewType is
        // ignored, so every row is a ScanViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scan_history_item_layout, parent, false);
        Checks.checkNotNullExpressionValue(view, "view");
        return new ScanViewHolder(view);
    }

    public ScanHistoryAdapter(ResultListener<QrModel> listener, Context context) {
        this.listener = listener;
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class ScanViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public TextView resultText;
        public TextView resultType;
        public ImageView resultIcon;
        public ImageView deleteIcon;
        /**
         * Captures the enclosing adapter, so ScanDeleteClickListener, which gets only the holder,
         * can pass the adapter to its task.
         */
        final ScanHistoryAdapter adapter = ScanHistoryAdapter.this;

        /**
         * Looks up the five views once per row. A missing id leaves its field null, and a view of
         * another type fails the cast.
         */
        public ScanViewHolder(View view) {
            super(view);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.item_layout);
            this.itemLayout = relativeLayout;
            this.resultIcon = (ImageView) view.findViewById(R.id.iv_scan_result);
            this.resultText = (TextView) view.findViewById(R.id.tv_scan_result);
            this.resultType = (TextView) view.findViewById(R.id.tv_scan_time);
            this.deleteIcon = (ImageView) view.findViewById(R.id.deleteIcon);
        }
    }
}
