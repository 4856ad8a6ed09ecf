/*
 * Shows warranty details as rows of two kinds, chosen by each item's type: plain key/value text
 * rows and a serial number row. The serial row colors the warranty status, formats the start date,
 * and computes how many months fall between that start and the date held in serialNumber. It shows
 * that count in bold.
 */
package com.lenovo.serviceit.portal.pop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ItemPopSerialNumCheckedBinding;
import com.lenovo.serviceit.databinding.ItemPopTextBinding;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.PopDetailItem;

public class PopSerialNumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * showExtensibleMonths treats this as the current day, so it must parse with LocalDate.parse,
     * in yyyy-MM-dd form.
     */
    public String serialNumber;
    /**
     * Filled from the constructor's list with addAll, so later changes to that list do not reach
     * the adapter.
     */
    public final List<PopDetailItem> items = new ArrayList<>();

    public PopSerialNumAdapter(Context context, List<PopDetailItem> popItems, String serialNumber) {
        this.context = context;
        items.addAll(popItems);
        this.serialNumber = serialNumber;


    }


    @SuppressLint("SetTextI18n")
    public final void bindSerialNumViewHolder(PopSerialNumViewHolder popSerialNumViewHolder, int positionItem) {
        String statusText = items.get(positionItem).getWarrantyStatus();
        popSerialNumViewHolder.statusText.setText(statusText);
        // Uses the error color only when the status equals one of two localized resource strings,
        // so it has to match the text for the current locale exactly. Any other status is shown in
        // green.
        if (statusText.equals(context.getString(R.string.str_callback_noWarranty)) || statusText.equals(context.getString(R.string.out_warranty))) {
            popSerialNumViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.error_color));

        } else {
            popSerialNumViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.main_text_color_green));

        }

        if (!TextUtils.isEmpty(items.get(positionItem).getStartDate())) {

            // Keeps the first ten characters and turns dashes into slashes, so a start in
            // yyyy-MM-dd form shows as yyyy/MM/dd. A non-empty start shorter than ten characters
            // makes substring throw.
            String dateStr = context.getString(R.string.current_status) + items.get(positionItem).getStartDate().substring(0, 10).replace('-', '/');
            popSerialNumViewHolder.dateText.setText(dateStr);

        } else {
            // With no start date, the label is followed by a space and the unknown-status text.
            popSerialNumViewHolder.dateText.setText(context.getString(R.string.current_status) + " " + context.getString(R.string.battery_status_unknown));
        }

        popSerialNumViewHolder.valueText.setText(items.get(positionItem).getValue());
        showExtensibleMonths(popSerialNumViewHolder, this.serialNumber, items.get(positionItem).getStartDate());

    }


    public final void bindTextViewHolder(PopTextViewHolder popTextViewHolder, int positionItem) {

        popTextViewHolder.titleText.setText(items.get(positionItem).getKey());
        // An empty value is shown as "-".
        if (TextUtils.isEmpty(items.get(positionItem).getValue())) {
            popTextViewHolder.valueText.setText("-");
        } else {
            popTextViewHolder.valueText.setText(items.get(positionItem).getValue());
        }

    }


    public void showExtensibleMonths(PopSerialNumViewHolder serialNumViewHolder, String serialNumber, String stDate) {

        // Returns without touching durationText, which keeps whatever text and visibility it
        // already has.
        if (TextUtils.isEmpty(stDate) || TextUtils.isEmpty(serialNumber)) {
            return;
        }

        // stDate must be an ISO date-time with an offset, otherwise parse throws
        // DateTimeParseException.
        OffsetDateTime offsetDateTime = OffsetDateTime.parse(stDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME);

        LocalDate start = offsetDateTime.toLocalDate();
        LocalDate current = LocalDate.parse(serialNumber);

        // Counts whole months and rounds any leftover part up. Example: a start on the 15th and a
        // current day on the 20th two months later gives diff 2. Since plusMonths(2) lands on the
        // 15th, the label reads "Extensible 3/Month".
        long diff = ChronoUnit.MONTHS.between(start, current);
        String diffStr = "Extensible " + (!current.equals(start.plusMonths(diff)) ? diff + 1 : diff) + "/Month";

        SpannableString spannable = new SpannableString(diffStr);
        Pattern pattern = Pattern.compile("\\d");
        Matcher matcher = pattern.matcher(diffStr);
        // Bold starts at the first digit, so "3/Month" is bold and "Extensible " is not.
        int numberStartIndex = matcher.find() ? matcher.start() : 0;


        spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), numberStartIndex, diffStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        serialNumViewHolder.durationText.setText(spannable);
        serialNumViewHolder.durationText.setVisibility(View.VISIBLE);

    }


    public static class PopSerialNumViewHolder extends RecyclerView.ViewHolder {
        public TextView statusText;
        public TextView valueText;
        public TextView durationText;
        public TextView dateText;
        public ItemPopSerialNumCheckedBinding binding;

        public PopSerialNumViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPopSerialNumCheckedBinding.bind(itemView);
            statusText = binding.tvStatus;
            valueText = binding.tvValue;
            dateText = binding.tvDate;
            durationText = binding.tvDuration;
        }


    }


    public static class PopTextViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView valueText;

        public ItemPopTextBinding binding;


        public PopTextViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPopTextBinding.bind(itemView);
            titleText = binding.keyText;
            valueText = binding.valueText;

        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 gets a text row. Every other type gets a serial row.
        if (viewType == 0) {

            View itemText = LayoutInflater.from(context).inflate(R.layout.item_pop_text, parent, false);
            return new PopTextViewHolder(itemText);
        } else {
            View itemSerial = LayoutInflater.from(context).inflate(R.layout.item_pop_serial_num_checked, parent, false);
            return new PopSerialNumViewHolder(itemSerial);
        }


    }

    @Override
    public int getItemViewType(int position) {

        int type = items.get(position).getType();

        // Types other than 0 and 1 fall through to the default view type, which is 0, so they are
        // shown as text rows.
        if (type == 0) return 0;
        if (type == 1) return 1;

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int itemType = getItemViewType(position);
        // Uses the same type split as onCreateViewHolder, so every non-zero type is bound as a
        // serial row.
        if (itemType == 0) {
            bindTextViewHolder((PopTextViewHolder) holder, position);
        } else {
            bindSerialNumViewHolder((PopSerialNumViewHolder) holder, position);
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
