/*
 * Stacks sections vertically, where each section is a sub-layout holding one header view followed
 * by one view per child item. Views are inflated from the header and child layout resources read
 * from XML and filled by the renderer, which must be set before sections are added. Tapping a
 * header expands or collapses the first section whose parent equals that header's parent, using
 * the section's list index as the index of its sub-layout. The item filter decides which children
 * show when a section opens, and the listeners are told of each change.
 */
package com.lenovo.serviceit.ui.widget.expandable;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollapseListener;
import unnamed.ExpandListener;
import unnamed.ExpandableEntry;

import com.lenovo.serviceit.R;

public class ExpandableLayout extends LinearLayout {

    /**
     * Fills the inflated views. The position argument is the section index for headers, and the
     * child's index within its section for children.
     */
    public interface ViewRenderer<P, C> {
        void renderHeader(View view, P item, boolean isExpanded, int position);

        void renderChild(View view, C item, int parentIndex, int position);
    }

    @LayoutRes
    public int headerLayoutRes;
    @LayoutRes
    public int childLayoutRes;

    public ViewRenderer renderer;

    public List<ExpandableEntry> sections;

    public ExpandableLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ExpandableLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandableLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Called from every constructor. The inflater is created here, so building sections depends on
     * init having run. An attribute that is absent gives 0 as its layout id.
     */
    public final void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        sections = new ArrayList<>();

        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
            // attribute index 1 holds the header layout, index 0 the child layout
            headerLayoutRes = ta.getResourceId(1, 0);
            childLayoutRes = ta.getResourceId(0, 0);
            inflater = LayoutInflater.from(context);
        } finally {
            if(ta != null) ta.recycle();
        }
    }

    /**
     * Adds the section to the list before building its views, so sections.size() - 1 inside
     * addSectionView is this section's index.
     */
    public void addSection(@NonNull ExpandableEntry section) {
        sections.add(section);
        addSectionView(section);
    }

    // builds the views of one section
    public final void addSectionView(final ExpandableEntry section) {
        if (renderer == null) return;

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(VERTICAL);

        // header
        View header = inflater.inflate(headerLayoutRes, null);
        // The expanded flag is read at tap time, so the header follows state changed later by
        // expandSection or collapseSection.
        header.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (section.expanded) {
                    collapseSectionOf(ExpandableLayout.this, section.parent);
                } else {
                    expandSectionOf(ExpandableLayout.this, section.parent);
                }
            }
        });
        // render header
        renderer.renderHeader(header, section.parent, section.expanded, sections.size() - 1);
        linearLayout.addView(header);

        // 内部内容
        for (int i = 0; i < section.children.size(); i++) {
            Object item = section.children.get(i);
            View child = inflater.inflate(childLayoutRes, null);
            // render child
            renderer.renderChild(child, item, sections.size() - 1, i);
            // A child starts visible only when its section is expanded and the filter accepts its
            // item.
            child.setVisibility(section.expanded && visibilityFilter.apply(item) ? View.VISIBLE : View.GONE);
            linearLayout.addView(child);
        }

        addView(linearLayout);
    }

    /** Decides which child items an opened section shows. */
    public interface ItemFilter {
        boolean apply(Object o);
    }

    public static final ItemFilter ALWAYS_TRUE = new ItemFilter() {
        @Override
        public boolean apply(Object o) {
            return true;
        }
    };

    /**
     * A new filter takes effect only when sections are next built or expanded.
     */
    public ItemFilter visibilityFilter = ALWAYS_TRUE;

    public static void collapseSectionOf(ExpandableLayout layout, Object item) {
        layout.collapseSection(item);
    }

    public static void expandSectionOf(ExpandableLayout layout, Object item) {
        layout.expandSection(item);
    }

    /**
     * Matches with equals on the parent and changes only the first match. Every view after index
     * 0, the header, is hidden regardless of the filter.
     */
    public final <P> void collapseSection(@NonNull P item) {
        for (int i = 0; i < sections.size(); i++) {
            if (item.equals(sections.get(i).parent)) {
                ViewGroup linearLayout = (ViewGroup) getChildAt(i);
                sections.get(i).expanded = false;
                for (int j = 1; j < linearLayout.getChildCount(); j++) {
                    linearLayout.getChildAt(j).setVisibility(View.GONE);
                }

                if (collapseListener != null) {
                    collapseListener.onCollapse(i, sections.get(i).parent, linearLayout.getChildAt(0));
                }
                break;
            }
        }
    }

    public final <P> void expandSection(@NonNull P item) {
        for (int i = 0; i < sections.size(); i++) {
            if (item.equals(sections.get(i).parent)) {
                ViewGroup linearLayout = (ViewGroup) getChildAt(i);
                // Child view j pairs with children.get(j-1) because index 0 is the header. For
                // example, view 2 follows the filter's verdict on item 1.
                for (int j = 1; j < linearLayout.getChildCount(); j++) {
                    View view = linearLayout.getChildAt(j);
                    Object childItem = sections.get(i).children.get(j-1);
                    int vis = visibilityFilter.apply(childItem) ? View.VISIBLE : View.GONE;
                    view.setVisibility(vis);
                }
                sections.get(i).expanded = true;

                // The listener receives the section index, its parent item and its header view.
                if (expandListener != null) {
                    expandListener.onExpand(i, sections.get(i).parent, linearLayout.getChildAt(0));
                }
                break;
            }
        }
    }

    public ExpandListener expandListener;
    public CollapseListener collapseListener;

    /**
     * Returns the list itself. Adding to it directly builds no views.
     */
    public List<ExpandableEntry> getSections() {
        return sections;
    }

    public <P> void setExpandListener(ExpandListener<P> expandListener) {
        this.expandListener = expandListener;
    }

    public <P> void setCollapseListener(CollapseListener<P> collapseListener) {
        this.collapseListener = collapseListener;
    }

    public void setRenderer(@NonNull ViewRenderer renderer) {
        this.renderer = renderer;
    }

    public LayoutInflater inflater;

}
