/*
 * Shows a list of languages in a RecyclerView, each row holding a name, a flag image loaded with
 * Glide and two marker icons. selectedPosition is the one piece of mutable state. onBindViewHolder
 * reads it to decide which row's checked icon is selected and whether the default marker shows.
 * Each row's LanguageClickListener writes it and then calls notifyDataSetChanged, so every visible
 * row is rebound. A value of -1 means nothing has been chosen yet.
 */
package app.wifi.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import daily.detail.wificonnectionanywhere.R;
import kotlin.jvm.internal.Intrinsics;
import model.LanguageItem;

public final class LanguageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final List<LanguageItem> languages;
    /**
     * An index into languages, or -1 for no choice. It is not checked against the list size, so an
     * out-of-range value leaves every row unchecked and the default marker hidden.
     */
    public int selectedPosition;
    /**
     * A marker interface with no methods. The adapter only stores it, and LanguageClickListener
     * casts it to LanguageActivity.
     */
    public final OnLanguageClickListener listener;

    /**
     * selectedPosition is taken as given. Passing -1 starts with the first row showing the default
     * marker.
     */
    public LanguageListAdapter(Activity activity, List<LanguageItem> languageList, int selectedPosition, OnLanguageClickListener listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(languageList, "languageList");
        Intrinsics.checkNotNullParameter(listener, "itemClickListener");
        this.activity = activity;
        this.languages = languageList;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return languages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<LanguageItem> list = languages;
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        // position comes from the last known item count, so the list must not change size without
        // a matching notify call or this get throws IndexOutOfBoundsException.
        LanguageItem item = list.get(position);
        TextView nameText = viewHolder.nameText;
        nameText.setText(item.name);
        Activity act = activity;
        // The flag is loaded through Glide from item.flag into the row's flag image.
        com.bumptech.glide.Glide.with(act).load(item.flag).into(viewHolder.flagImage);
        // Example: with selectedPosition -1, row 0 shows the default marker and no row is checked.
        // After a tap on row 2, selectedPosition is 2, row 0's default marker is hidden, and only
        // row 2's checked icon is selected.
        int current = selectedPosition;
        ImageView selectedIcon = viewHolder.selectedIcon;
        // The default marker is only kept on the first item while nothing is selected
        if (current != -1 || position != 0) {
            selectedIcon.setVisibility(8);
        } else {
            selectedIcon.setVisibility(0);
        }
        current = selectedPosition;
        ImageView checkedIcon = viewHolder.checkedIcon;
        boolean selected = current == position;
        // Only the selected state changes here. The checked icon is never hidden, on any row.
        checkedIcon.setSelected(selected);
        // A new listener is made on each bind so that it captures this row's position. A recycled
        // view then reports the position it was last bound to.
        LanguageClickListener clickListener = new LanguageClickListener(this, position);
        viewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        // attachToRoot is false because the RecyclerView adds the row itself, while the parent
        // still supplies the layout params.
        View inflated = LayoutInflater.from(context).inflate(2131492989, parent, false);
        Intrinsics.checkNotNull(inflated);
        return new LanguageViewHolder(inflated);
    }

    public interface OnLanguageClickListener {
    }

    /**
     * Looks up the row views once per created view, so binding needs no findViewById calls.
     */
    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final ImageView flagImage;
        public final ImageView checkedIcon;
        public final ImageView selectedIcon;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            View textView = itemView.findViewById(2131297164);
            Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
            this.nameText = (TextView) textView;
            View flagView = itemView.findViewById(R.id.ivFlagLanguage);
            Intrinsics.checkNotNullExpressionValue(flagView, "findViewById(...)");
            this.flagImage = (ImageView) flagView;
            View checkedView = itemView.findViewById(R.id.ivChecked);
            Intrinsics.checkNotNullExpressionValue(checkedView, "findViewById(...)");
            this.checkedIcon = (ImageView) checkedView;
            View selectedView = itemView.findViewById(R.id.ivDefaultSelected);
            Intrinsics.checkNotNullExpressionValue(selectedView, "findViewById(...)");
            this.selectedIcon = (ImageView) selectedView;
            View cont = itemView.findViewById(2131296702);
            Intrinsics.checkNotNullExpressionValue(cont, "findViewById(...)");
            ConstraintLayout container = (ConstraintLayout) cont;
        }
    }
}
