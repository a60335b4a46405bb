/*
 * Binds created-history items to list rows. Each row shows a shortened text, its type label and an
 * icon chosen from the type, and it gets two click listeners. Tapping the row hands the item's
 * fields to CreatedItemClickListener, which opens a preview. Tapping the delete icon hands the
 * item and this adapter to CreatedDeleteClickListener. The context field is shared with both
 * listeners. It is replaced by the parent's context whenever a row view is created, and rows are
 * always created before they are bound, so binds use the parent's context.
 */
package app.history;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qr.codereader.barcode.scanner.free.R;

import views.TextViewHelper;
import checks.Checks;
import model.CreateHistoryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.history2.ResultListener;

public final class CreatedHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null. CreatedItemClickListener calls it after starting the preview and skips it when
     * it is null.
     */
    public final ResultListener<CreateHistoryItem> listener;
    /**
     * A raw list of CreateHistoryItem. getItemCount reports its size, and onBindViewHolder casts
     * each element by position, so an element of any other type fails with ClassCastException at
     * bind time.
     */
    public final ArrayList items;
    /**
     * This field is not final. onCreateViewHolder overwrites it with the RecyclerView's context,
     * and the listeners read it at click time, so they see whichever context was set last.
     */
    public Context context;

    public CreatedHistoryAdapter(ResultListener<CreateHistoryItem> listener, Context context) {
        this.listener = listener;
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String text;
        CreateHistoryItem createHistoryItem = null;
        // Only CreatedViewHolder rows are filled; any other holder only logs itemTypeAd.
        if (holder instanceof CreatedViewHolder) {
            Log.d("itemType", "itemTypeContent: ");
            // A position outside the list, or a null element, leaves createHistoryItem null and
            // the row is not bound. A recycled holder then keeps the text, icon and listeners of
            // its previous item.
            if (position >= 0 && position < this.items.size()) {
                createHistoryItem = (CreateHistoryItem) this.items.get(position);
            }
            if (createHistoryItem != null) {
                CreatedViewHolder createdViewHolder = (CreatedViewHolder) holder;
                ImageView deleteIcon = createdViewHolder.deleteIcon;
                Checks.checkNotNull(deleteIcon);
                deleteIcon.setOnClickListener(new CreatedDeleteClickListener(this, createHistoryItem));
                // The English locale keeps the formatting the same whatever the device language
                // is.
                Locale locale = Locale.ENGLISH;
                String format = this.context.getString(R.string.content);
                Checks.checkNotNullExpressionValue(format, "context.getString(R.string.content)");
                Checks.checkNotNullExpressionValue(String.format(locale, format, Arrays.copyOf(new Object[]{createHistoryItem.resultText}, 1)),
                        "format(locale, format, *args)");
                String format2 = this.context.getString(R.string.content);
                Checks.checkNotNullExpressionValue(format2, "context.getString(R.string.content)");
                text = String.format(locale, format2, Arrays.copyOf(new Object[]{createHistoryItem.resultText}, 1));
                Checks.checkNotNullExpressionValue(text, "format(locale, format, *args)");
                // Text longer than 20 chars becomes its first 15 chars plus "...". A 25-char text
                // shows as 18 chars, while a text of 16 to 20 chars stays whole.
                if (text.length() > 20) {
                    StringBuilder sb = new StringBuilder();
                    String substring = text.substring(0, 15);
                    Checks.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                    sb.append(substring);
                    sb.append("...");
                    text = sb.toString();
                }
                TextView textView = createdViewHolder.resultText;
                Checks.checkNotNull(textView);
                textView.setText(text);
                TextView typeView = createdViewHolder.resultType;
                Checks.checkNotNull(typeView);
                typeView.setText(createHistoryItem.resultType);
                String checkSave = createHistoryItem.checkSave;
                String imagePath = createHistoryItem.imagePath;
                String resultText = createHistoryItem.resultText;
                // The switch matches this string exactly and is case-sensitive. A type with no
                // case, such as "Email", leaves the icon untouched, so a recycled row keeps its
                // old icon. A null value here would throw NullPointerException at the switch.
                String type = TextViewHelper.textOf(createdViewHolder.resultType);
                ImageView icon;
                switch (type) {
                    case "Paypal":
                        icon = createdViewHolder.resultIcon;
                        Checks.checkNotNull(icon);
                        icon.setImageResource(R.drawable.ic_paypal_1);
                        break;
                    case "Contact":
                        icon = createdViewHolder.resultIcon;
                        Checks.checkNotNull(icon);
                        icon.setImageResource(R.drawable.ic_contacts);
                        break;
                    case "GEO":
                        icon = createdViewHolder.resultIcon;
                        Checks.checkNotNull(icon);
                        icon.setImageResource(R.drawable.ic_placeholder_1);
                        break;
                    case "SMS":
                        icon = createdViewHolder.resultIcon;
                        Checks.checkNotNull(icon);
                        icon.setImageResource(R.drawable.ic_chat);
                        break;
                    case "URL":
                        icon = createdViewHolder.resultIcon;
                        Checks.checkNotNull(icon);
                        icon.setImageResource(R.drawable.ic_global);
                        break;
                    case "Viber":
                        icon = createdViewHolder.resultIcon;
                        Checks.checkNotNull(icon);
                        icon.setImageResource(R.drawable.ic_viber);
                        break;
                    case "Wifi":
                        icon = createdViewHolder.resultIcon;
                        Checks.checkNotNull(icon);
                        icon.setImageResource(R.drawable.ic_wi_fi);
                        break;
                    case "Text":
                        icon = createdViewHolder.resultIcon;
                        Checks.checkNotNull(icon);
                        icon.setImageResource(R.drawable.ic_font);
                        break;
                    case "My Card":
                        icon = createdViewHolder.resultIcon;
                        Checks.checkNotNull(icon);
                        icon.setImageResource(R.drawable.ic_my_card);
                        break;
                    case "Address":
                        icon = createdViewHolder.resultIcon;
                        Checks.checkNotNull(icon);
                        icon.setImageResource(R.drawable.ic_address);
                        break;
                    case "Instagram":
                        icon = createdViewHolder.resultIcon;
                        Checks.checkNotNull(icon);
                        icon.setImageResource(R.drawable.ic_instagram);
                        break;
                    case "Facebook":
                        icon = createdViewHolder.resultIcon;
                        Checks.checkNotNull(icon);
                        icon.setImageResource(R.drawable.ic_facebook);
                        break;
                    case "Twitter":
                        icon = createdViewHolder.resultIcon;
                        Checks.checkNotNull(icon);
                        icon.setImageResource(R.drawable.ic_twitter_2);
                        break;
                    case "Product":
                        icon = createdViewHolder.resultIcon;
                        Checks.checkNotNull(icon);
                        icon.setImageResource(R.drawable.ic_barcode);
                        break;
                    case "Whatsapp":
                        icon = createdViewHolder.resultIcon;
                        Checks.checkNotNull(icon);
                        icon.setImageResource(R.drawable.ic_whatsapp);
                        break;
                    case "Mail":
                        icon = createdViewHolder.resultIcon;
                        Checks.checkNotNull(icon);
                        icon.setImageResource(R.drawable.ic_mail);
                        break;
                    case "Spotify":
                        icon = createdViewHolder.resultIcon;
                        Checks.checkNotNull(icon);
                        icon.setImageResource(R.drawable.ic_spotify_logo);
                        break;
                    case "Youtube":
                        icon = createdViewHolder.resultIcon;
                        Checks.checkNotNull(icon);
                        icon.setImageResource(R.drawable.ic_youtube);
                        break;
                    default:
                        break;
                }
                View itemLayout = createdViewHolder.itemLayout;
                Checks.checkNotNull(itemLayout);
                // The row listener gets the type as read back here, together with the item's other
                // string fields. All of these are captured at bind time.
                itemLayout.setOnClickListener(new CreatedItemClickListener(this, resultText, type, imagePath, checkSave, createHistoryItem, position));
                return;
            }
            return;
        }
        Log.d("itemType", "itemTypeAd: ");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout params of item_qr_create_history apply.
        View view = inflater.inflate(R.layout.item_qr_create_history, parent, false);
        Context parentContext = parent.getContext();
        Checks.checkNotNullExpressionValue(parentContext, "parent.context");
        // Replaces the constructor's context, so every later bind and click uses the parent's
        // context.
        this.context = parentContext;
        Checks.checkNotNullExpressionValue(view, "v");
        // viewType is ignored, so every row gets a CreatedViewHolder.
        return new CreatedViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        // Counts every element, nulls included; a null element becomes a row that onBindViewHolder
        // leaves unfilled.
        return this.items.size();
    }

    /**
     * An inner class, so each holder belongs to one adapter instance. It looks up its five views
     * once, when the row is created, and every bind reuses them. A missing id leaves its field
     * null, and a view of another type fails the cast here.
     */
    public final class CreatedViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public TextView resultText;
        public TextView resultType;
        public ImageView resultIcon;
        public ImageView deleteIcon;
        public CreatedViewHolder(View view) {
            super(view);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.item_created_layout);
            this.itemLayout = relativeLayout;
            this.resultIcon = (ImageView) view.findViewById(R.id.iv_created_result);
            this.resultText = (TextView) view.findViewById(R.id.tv_created_result_text);
            this.resultType = (TextView) view.findViewById(R.id.tv_created_result_type);
            this.deleteIcon = (ImageView) view.findViewById(R.id.deleteIcon);
        }
    }
}
