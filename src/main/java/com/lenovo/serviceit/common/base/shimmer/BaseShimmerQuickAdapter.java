/*
 * Lets a list show skeleton placeholders built from its real item layout while data loads, then
 * switch to real rows. One shimmering flag drives getItemCount, getItemViewType and convert
 * together. When it is set, the list reports shimmerItemCount rows, and each bind runs
 * startShimmer, which gathers the row's leaf views into one animator kept per item view. When it
 * is cleared, binds go to the subclass's convertContent. enableShimmer and setDataAndStopShimmer
 * flip the flag and refresh, and animators are cleared on stop and when the adapter is detached.
 */
package com.lenovo.serviceit.common.base.shimmer;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.common.base.LenovoBaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CardStyles;
import unnamed.ColorConstants;

/**
 * 带骨架屏动画功能的 RecyclerView 适配器基类。
 * <p>
 * 功能特性：
 * </p>
 * <ul>
 *     <li>启用骨架屏模式时，显示骨架屏占位效果</li>
 *     <li>无需为骨架屏单独处理，直接沿用真实布局进行占位</li>
 *     <li>通过重写 {@link #convertContent(BaseViewHolder, Object)} 实现真实数据绑定</li>
 * </ul>
 *
 * @param <T> 数据类型
 * @param <K> ViewHolder 类型
 */
public abstract class BaseShimmerQuickAdapter<T, K extends BaseViewHolder> extends LenovoBaseQuickAdapter<T, K> {

    /**
     * Writing this field directly does not refresh the list; enableShimmer and
     * setDataAndStopShimmer pair the change with a rebind.
     */
    public boolean shimmering;
    public int shimmerItemCount = 8;

    /**
     * 管理每个 View 的渐变动画（用于以 View 为单位控制）
     */
    public final Map<View, ColorConstants> shimmerAnimators = new HashMap<>();

    /**
     * 构造函数
     *
     * @param layoutResId 布局资源 ID
     */
    public BaseShimmerQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseShimmerQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 停止所有正在播放的骨架动画
     */
    public void stopAllShimmers() {
        for (ColorConstants animator : shimmerAnimators.values()) {
            animator.clear();
        }
        shimmerAnimators.clear();
    }

    @Override
    public void convert(@NonNull K helper, T item) {
        if (shimmering) {
            // 显示骨架屏
            startShimmer(helper);
        } else {
            // 显示真实内容
            convertContent(helper, item);
        }
    }

    public ColorConstants getOrCreateAnimator(View target) {
        // Keyed by the row's itemView, so a recycled holder that rebinds while shimmering gets its
        // existing animator instead of adding a new entry.
        ColorConstants animator = shimmerAnimators.get(target);
        if (animator == null) {
            animator = new ColorConstants();
            shimmerAnimators.put(target, animator);
        }
        return animator;
    }


    public boolean isShimmering() {
        return shimmering;
    }

    /**
     * 真实数据绑定逻辑（需子类实现）
     *
     * @param holder ViewHolder
     * @param item   数据对象
     */
    public abstract void convertContent(K holder, T item);

    /**
     * 递归收集叶子 View（非 ViewGroup 的 View）并添加渐变动画
     */
    public final void collectLeafViews(View target, ColorConstants animator) {
        // Only children are collected, so a target that is itself a leaf view adds nothing.
        // Example: a LinearLayout holding a TextView and a FrameLayout with an ImageView adds two
        // entries, the TextView and the ImageView.
        if (target instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) target;
            int childCount = ((ViewGroup) target).getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = group.getChildAt(i);
                if (child instanceof ViewGroup) {
                    collectLeafViews(child, animator);
                } else {
                    animator.add(CardStyles.createCardBackground(child));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (shimmering) {
            // 显示骨架屏，返回占位数量
            return shimmerItemCount;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (shimmering) {
            // Bypasses the parent's mapping, so every placeholder position is typed through
            // getDefItemViewType.
            return getDefItemViewType(position);
        }
        return super.getItemViewType(position);
    }

    /**
     * 开始骨架屏效果
     */
    public void startShimmer(K holder) {
        View rootView = holder.itemView;

        // The same animator comes back on every rebind of this view, so it must be cleared before
        // collecting; otherwise leaf entries would pile up.
        ColorConstants animator = getOrCreateAnimator(rootView);
        animator.clear(); // 清除旧动画

        // 收集叶子 View 并添加到动画
        collectLeafViews(rootView, animator);

        // 启动统一动画
        animator.start();
    }

    /**
     * 启用骨架屏模式
     */
    public void enableShimmer() {
        shimmering = true;
        notifyDataSetChanged();
    }

    /**
     * 设置真实数据，并关闭骨架屏模式
     *
     * @param data 数据列表
     */
    public void setDataAndStopShimmer(List<T> data) {
        // The flag is cleared before setNewData, so rows rebound by that call already take the
        // convertContent path and the real item count.
        shimmering = false;
        stopAllShimmers();
        setNewData(data);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        stopAllShimmers();
    }

}
