/*
 * Binds Content items to either solution rows or video rows, and the layout id given to the
 * constructor chooses the branch for every row. Solution rows get an HTML-or-plain title, type,
 * compact view count, a locale-formatted date, icons and a private marker. Video rows get an
 * image, title, count and the raw date. updateItems swaps the base class's shimmer placeholders
 * for real data the first time, and after that simply replaces the list.
 */
package com.lenovo.serviceit.support.knowledge.solution;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.common.base.shimmer.BaseShimmerQuickAdapter;
import com.lenovo.serviceit.databinding.SolutionListItemBinding;
import com.lenovo.serviceit.databinding.VideoListItemBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.Content;
import unnamed.DefaultProviderRegistry;
import unnamed.LocaleStorage;
import unnamed.SearchTypeIconMapper;
import unnamed.TextFormatUtils;

public class SolutionListAdapter extends BaseShimmerQuickAdapter<Content, BaseViewHolder> {

    /**
     * Any id other than solution_list_item takes the video branch.
     */
    public int layoutResId;

    public SolutionListAdapter(int id) {
        super(id);
        layoutResId = id;
    }

    @Override
    public void convertContent(BaseViewHolder helper, Content item) {
        if (layoutResId == R.layout.solution_list_item) {
            SolutionListItemBinding binding = SolutionListItemBinding.bind(helper.itemView);
            // Drawn as selected when the item's isCheck flag is set.
            binding.getRoot().setSelected(item.isCheck);
            // A non-empty displayTitle is rendered as HTML; otherwise the plain title is shown.
            if (!TextUtils.isEmpty(item.displayTitle)) {
                binding.titleText.setText(Html.fromHtml(item.displayTitle));
            } else {
                binding.titleText.setText(item.title);
            }
            binding.typeText.setText(item.getShowStrByType(item.type, mContext));
            binding.viewText.setText(TextFormatUtils.formatCompactCount(item.popularity));
            // The date is shown in the app locale's best pattern for year, month and day.
            String datePattern = DateFormat.getBestDateTimePattern(LocaleStorage.getLanguageLocale(), "yyyy/MM/dd");
            SimpleDateFormat newSdf = new SimpleDateFormat(datePattern, LocaleStorage.getLanguageLocale());
            SimpleDateFormat oldSdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // Only the first 10 characters of the trimmed releasedate are parsed, as
                // yyyy-MM-dd; a string shorter than 10 throws from substring. On a parse failure
                // those raw characters are shown instead.
                Date date = oldSdf.parse(item.releasedate.trim().substring(0, 10));
                String formattedDate = newSdf.format(date);
                binding.dateText.setText(formattedDate);
            } catch (ParseException e) {
                binding.dateText.setText(item.releasedate.trim().substring(0, 10));
                e.printStackTrace();
            }
            Resources res = binding.getRoot().getResources();
            Drawable typeDrawable = ResourcesCompat.getDrawable(res, SearchTypeIconMapper.getIconResource(item.type), null);
            Drawable viewDrawable = ResourcesCompat.getDrawable(res, R.drawable.ic_page_views, null);
            Drawable dateDrawable = ResourcesCompat.getDrawable(res, R.drawable.ic_clock_time, null);
            // All three icons get the same square bounds, because setCompoundDrawablesRelative
            // draws a drawable at its own bounds.
            int size = (int) binding.getRoot().getResources().getDimension(R.dimen.icon_size_small);
            if (typeDrawable != null) {
                typeDrawable.setBounds(0, 0, size, size);
                binding.typeText.setCompoundDrawablesRelative(typeDrawable, null, null, null);
            }
            if (viewDrawable != null) {
                viewDrawable.setBounds(0, 0, size, size);
                binding.viewText.setCompoundDrawablesRelative(viewDrawable, null, null, null);
            }
            if (dateDrawable != null) {
                dateDrawable.setBounds(0, 0, size, size);
                binding.dateText.setCompoundDrawablesRelative(dateDrawable, null, null, null);
            }
            // The private icon shows only when roles is non-empty and contains no "ANONYMOUS"
            // entry.
            if (item.roles == null || item.roles.size() == 0 || item.roles.contains("ANONYMOUS")) {
                binding.privateIcon.setVisibility(View.GONE);
            } else {
                binding.privateIcon.setVisibility(View.VISIBLE);
            }
        } else {
            DefaultProviderRegistry.getInstance().loadImage(helper.getView(R.id.title_item_left_image), item.image, null);
            if (!TextUtils.isEmpty(item.displayTitle)) {
                helper.setText(R.id.list_item_title, Html.fromHtml(item.displayTitle.trim()));
            } else {
                helper.setText(R.id.list_item_title, item.title.trim());
            }
            helper.setText(R.id.list_item_popularity, TextFormatUtils.formatCompactCount(item.popularity));
            VideoListItemBinding binding = VideoListItemBinding.bind(helper.itemView);
            binding.getRoot().setSelected(item.isCheck);
            binding.listItemPopularity.setText(TextFormatUtils.formatCompactCount(item.popularity));
            // Video rows show the first 10 characters of releasedate unformatted.
            String date = item.releasedate.trim().substring(0, 10);
            binding.listItemDate.setText(date);
            Drawable viewDrawable = ResourcesCompat.getDrawable(binding.getRoot().getResources(), R.drawable.ic_page_views, null);
            int size = (int) binding.getRoot().getResources().getDimension(R.dimen.icon_size_small);
            if (viewDrawable != null) {
                viewDrawable.setBounds(0, 0, size, size);
                binding.listItemPopularity.setCompoundDrawablesRelative(viewDrawable, null, null, null);
            }
        }
    }

    /**
     * While shimmer placeholders are showing, the first data replaces them and stops the shimmer;
     * later calls replace the whole list.
     */
    public void updateItems(List<Content> items) {
        if (isShimmering()) {
            setDataAndStopShimmer(items);
        } else {
            setNewData(items);
        }
    }
}
