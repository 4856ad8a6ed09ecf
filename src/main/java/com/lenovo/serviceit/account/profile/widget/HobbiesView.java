/*
 * Renders hobby strings as text chips and flows them into rows. refresh copies the hobbies from
 * the shared EditProfile into the local list, and showChips builds one TextView per entry.
 * onMeasure and onLayout apply the same wrapping rule, so the measured height matches where the
 * chips are placed. A tap removes the chip, redraws, then reports its type and hobby to the
 * listener. The profile field must be set before refresh for any chips to appear.
 */
package com.lenovo.serviceit.account.profile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.lenovo.serviceit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.EditProfile;
import unnamed.HobbyFilter;
import unnamed.InjectedHobbiesView;

/**
 * Hobbies of the profile as chips, laid out in rows. The interested view (attribute
 * hobbiesInterested) shows the profile's hobbies; in edit mode a tap removes one. The other view
 * shows, in edit mode only, the remaining hobbies; a tap removes one there too. The listener is
 * told which kind of chip was tapped, so the hobby can be added to the other view.
 */
public class HobbiesView extends InjectedHobbiesView {

    /**
     * NORMAL chips take no taps. CLICKABLE marks chips in the non-interested view and DELETABLE
     * marks chips in the interested view, both only in edit mode.
     */
    public enum HobbyType {
        NORMAL, CLICKABLE, DELETABLE
    }

    public interface OnHobbyClickListener {
        void onHobbyClick(HobbyType type, String hobby);
    }

    public EditProfile profile;
    public final boolean interested;
    /**
     * The chips shown, kept apart from the profile's lists. Taps and addHobby change only this
     * list, and getCurHobbies reads it back.
     */
    public final List<String> hobbies = new ArrayList<>();
    public OnHobbyClickListener listener;
    public final int spacing;

    public HobbiesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HobbiesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HobbiesView);
        interested = a.getBoolean(R.styleable.HobbiesView_hobbiesInterested, false);
        a.recycle();
        // 8 dp in pixels, used as the gap between chips and between rows and as the unit of chip
        // padding.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public void setOnHobbyClickListener(OnHobbyClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the chips from the profile and its edit mode.
     */
    public void refresh() {
        hobbies.clear();
        if (profile == null || profile.profile == null) {
            showChips();
            return;
        }
        // In edit mode the edit buffer's hobbies are used, otherwise the saved profile's.
        List<String> chosen = profile.editMode ? profile.hobbies : profile.profile.getHobbies();
        if (interested) {
            if (chosen != null) {
                hobbies.addAll(chosen);
            }
        } else if (profile.editMode) {
            // The non-interested view lists every known hobby not already chosen, and stays empty
            // outside edit mode.
            for (String hobby : HobbyFilter.getInstance().getAll()) {
                if (chosen == null || !chosen.contains(hobby)) {
                    hobbies.add(hobby);
                }
            }
        }
        showChips();
    }

    public void addHobby(String hobby) {
        // Duplicates are ignored, so a hobby moved back is never shown twice.
        if (!hobbies.contains(hobby)) {
            hobbies.add(hobby);
            showChips();
        }
    }

    /**
     * The hobbies now shown, comma separated.
     */
    public String getCurHobbies() {
        return String.join(",", hobbies);
    }

    public final HobbyType getChipType() {
        if (profile == null || !profile.editMode) {
            return HobbyType.NORMAL;
        }
        return interested ? HobbyType.DELETABLE : HobbyType.CLICKABLE;
    }

    public final void showChips() {
        removeAllViews();
        HobbyType type = getChipType();
        for (String hobby : hobbies) {
            TextView chip = new TextView(getContext());
            // Only the first character is upper-cased for display, so "reading" shows as "Reading"
            // while the list keeps "reading".
            String label = hobby.isEmpty() ? hobby : hobby.substring(0, 1).toUpperCase(Locale.ROOT) + hobby.substring(1);
            chip.setText(type == HobbyType.DELETABLE ? label + "  \u00d7" : type == HobbyType.CLICKABLE ? "+  " + label : label);
            chip.setBackgroundResource(R.drawable.bg_hobby_chip);
            chip.setPadding(spacing * 2, spacing, spacing * 2, spacing);
            if (type != HobbyType.NORMAL) {
                chip.setOnClickListener(v -> onChipClick(type, hobby));
            }
            addView(chip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // The non-interested view disappears when it has nothing to offer; the interested view
        // stays visible even when empty.
        setVisibility(hobbies.isEmpty() && !interested ? GONE : VISIBLE);
        requestLayout();
    }

    public final void onChipClick(HobbyType type, String hobby) {
        // Removal and redraw happen before the listener runs, so the listener can add the hobby to
        // the other view.
        hobbies.remove(hobby);
        showChips();
        if (listener != null) {
            listener.onHobbyClick(type, hobby);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A chip wraps only when it would overflow and is not first in its row, so a chip
            // wider than the row sits alone on it. With 300 px free, 16 px spacing and 120 px
            // chips, the second chip ends at 256 and fits; the third would end at 392 and wraps.
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // The width always takes the full size offered. The height is the rows plus the gaps plus
        // the padding, resolved against the parent's spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Uses the same wrapping test as onMeasure, so the chips land in the rows that were
            // measured.
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
