/*
 * Binds each warranty promotion entry to a row: a pill-shaped status label colored by audit code,
 * the serial number, a locale-formatted purchase date and an invoice picture. The picture comes
 * from a local file when its modification time matches the item's stored creation time, and
 * otherwise from the invoice URL through Glide. Rows are recycled, so each bind resets the views
 * it touches.
 */
package com.lenovo.serviceit.support.warrantypromotion;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.LocaleStorage;
import unnamed.PromotionItem;

public class AvailableListAdapter extends BaseQuickAdapter<PromotionItem, BaseViewHolder> {
    public AvailableListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PromotionItem item) {
        helper.addOnClickListener(R.id.con);

        TextView tv = helper.getView(R.id.tv_state);
        // Vertical padding is a third of the left padding, e.g. 30px left gives 10px top and
        // bottom. The label is then measured without limits so its height can set the corner
        // radius.
        int textPadding = tv.getPaddingLeft() / 3;
        tv.setPadding(tv.getPaddingLeft(), textPadding, tv.getPaddingRight(), textPadding);
        tv.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        int heightPix = tv.getMeasuredHeight();
        int state = item.getAuditCode();
        String color = "";
        if (state == 0) {
            color = "#B34DA5FF";
        } else if (state == 1) {
            color = "#B3989898";
        } else if (state == 2) {
            color = "#B8FF994F";
        } else if (state == 3) {
            color = "#B58DFF5E";
        } else if (state == 4) {
            color = "#B3FF2F2F";
        }
        GradientDrawable background = new GradientDrawable();
        int backgroundColorValue = TextUtils.isEmpty(color) ? Color.TRANSPARENT : Color.parseColor(color);
        // A radius of half the measured height rounds the ends fully. Codes outside 0 to 4 leave
        // the color empty and get a transparent background.
        background.setCornerRadius(heightPix / 2);
        background.setColor(backgroundColorValue);
        tv.setBackground(background);
        TextView tv2 = helper.getView(R.id.tv_serial_key);
        String oldText = tv2.getText().toString();
        // Recycled rows keep their label text, so the colon suffix is added only when it is not
        // already there.
        if (!oldText.contains(":")) {
            tv2.append(": ");
        }
        TextView tv3 = helper.getView(R.id.tv_date_key);
        String oldText2 = tv3.getText().toString();
        if (!oldText2.contains(":")) {
            tv3.append(": ");
        }
        helper.setText(R.id.tv_state, item.getAuditMessage());
        helper.setText(R.id.tv_serial_value, item.getSerialNumber());
        // The first ten characters of the purchase date are parsed as year-month-day and
        // reformatted with the best pattern for the saved locale. Slashes in the result become
        // dashes, and text that cannot be parsed is shown as those raw ten characters.
        String formatPattern = DateFormat.getBestDateTimePattern(LocaleStorage.getLocale(), "yyyy-MM-dd");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatPattern, LocaleStorage.getLocale());
        SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat("yyyy-MM-dd");
        try {
            String finalStr = simpleDateFormat.format(simpleDateFormatDate.parse(item.getPurchaseDate().trim().substring(0, 10)));
            if (finalStr.contains("/"))
                finalStr = finalStr.replaceAll("/", "-");
            helper.setText(R.id.tv_date_value, finalStr);
        } catch (ParseException e) {
            String longData = item.getPurchaseDate().trim().substring(0, 10);
            helper.setText(R.id.tv_date_value, longData);
            e.printStackTrace();
        }
        ImageView ima = helper.getView(R.id.ima);
        String mPath=item.getPath();


        File file = new File(mPath);
        if (file.exists()&&!TextUtils.isEmpty(item.getFileCreateTime())&&WarrantyPromotionMainFragment.dateTimeFormat.format(new Date(file.lastModified())).equals(item.getFileCreateTime())) {
            // Clearing Glide's pending request on this view stops an earlier network load for a
            // recycled row from replacing the local bitmap.
            Glide.clear(ima);
            ima.setImageBitmap(BitmapFactory.decodeFile(item.getPath()));
            return;
        }
        // Otherwise the invoice URL is loaded as a bitmap, showing the default image while loading
        // and the error image on failure.
        Glide.with(mContext).load(item.getInvoiceUrl()).asBitmap().error(R.drawable.ic_network_image_error).placeholder(R.drawable.ic_network_image_default).into(ima);
    }

}
