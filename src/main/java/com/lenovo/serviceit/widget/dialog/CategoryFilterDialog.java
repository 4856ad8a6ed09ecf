/*
 * Builds a filter dialog from a list of FilterOption groups, with one header per group (Level2)
 * and its Level 3 rows below it, and keeps each group's CheckList in step with taps. showDialog
 * inflates the views through generateCategoryViews, which calls generateLevel2View for each group
 * and generateLevel3View for each row. Every row and the select-all button write to CheckList,
 * refresh the select-all image through updateSelectAllButton and pass the list to the listener.
 * The instance registers with the default EventBus in its constructor, registers again in
 * showDialog when needed and unregisters on dismiss, so a LocaleChanged event can drop the cached
 * dialog.
 */
package com.lenovo.serviceit.widget.dialog;

import unnamed.CustomDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.diagnose.event.LocaleChanged;
import unnamed.FilterOption;
import com.lenovo.serviceit.common.widget.RobotoRegularTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Filter dialog over the Level 3 entries of each FilterOption. Each FilterOption's CheckList is read by
 * the same index as its Level3 list. Taps change the caller's list in place, and the same list
 * object is passed to the listener.
 */
public class CategoryFilterDialog {
    private Context mContext;
    /**
     * The constructor replaces this with the caller's own list, so changes made here are visible
     * to the caller.
     */
    private ArrayList<FilterOption> mCategoryList = new ArrayList<>();
    private CategoryChangeListener mCategoryChangeListener = null;
    private CustomDialog mDialog = null;

    /**
     * Holds every Level 3 row view built so far, in build order; the select-all handler walks it
     * to repaint each row's check image.
     */
    private ArrayList<View> checkItemList = new ArrayList<>();
    /**
     * Set in generateCategoryViews, and updateSelectAllButton reads it, so updateSelectAllButton
     * must not run before the views are built.
     */
    private ImageView mSelectAllButton;

    public interface CategoryChangeListener {
        void onCategoryChanged(ArrayList<FilterOption> categoryList);
    }

    public CategoryFilterDialog(Context con, ArrayList<FilterOption> list, CategoryChangeListener listener) {
        mContext = con;
        mCategoryList = list;
        mCategoryChangeListener = listener;
        // Registration lets onEventMainThread receive LocaleChanged while this object exists.
        EventBus.getDefault().register(this);
    }

    public void showDialog(DialogInterface.OnKeyListener cancelListener, DialogInterface.OnClickListener negativeListener) {
        // A dialog that is already visible is left as it is; otherwise a new one is built with
        // fresh views from the current CheckList values.
        if (mDialog == null || !mDialog.isShowing()) {
            // dismiss() unregisters, so a second showDialog on the same instance registers again
            // here.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            CustomDialog.DialogBuilder dBuilder = new CustomDialog.DialogBuilder(mContext);
            dBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning false leaves every key, Back included, to the dialog's default
                    // handling.
                    return false;
                }
            });
            dBuilder.setView(generateCategoryViews());
            mDialog = dBuilder.create();
            // Back or an outside touch closes the dialog without dismiss(), so it unregisters here.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (EventBus.getDefault().isRegistered(CategoryFilterDialog.this)) {
                        EventBus.getDefault().unregister(CategoryFilterDialog.this);
                    }
                }
            });
            mDialog.show();
        }
    }

    /**
     * Returns true only when every CheckList entry of every group is true. The break leaves just
     * the inner loop. An empty list, or groups with empty CheckLists, give true. Example:
     * [[true,true],[true,false]] gives false.
     */
    private boolean isAllLevel3Checked() {
        boolean isSelectAll = true;
        for (FilterOption item : mCategoryList) {
            for (Boolean b : item.CheckList) {
                if (b == false) {
                    isSelectAll = false;
                    break;
                }
            }
        }

        return isSelectAll;
    }

    private void setAllLevel3Checked(boolean check) {
        for (FilterOption item : mCategoryList) {
            int size = item.CheckList.size();
            // Rebuilds each CheckList at its old length with a single value, so sizes still match
            // the Level3 lists; for example, size 3 with check false gives [false,false,false].
            item.CheckList.clear();

            for (int i = 0; i < size; i++) {
                item.CheckList.add(check);
            }
        }

        updateSelectAllButton();
    }

    private void updateSelectAllButton() {
        if (isAllLevel3Checked()) {
            mSelectAllButton.setImageResource(R.drawable.category_filter_all_selected);
        } else {
            mSelectAllButton.setImageResource(R.drawable.category_filter_unchecked);
        }
    }

    /**
     * Inflates the root layout, wires Done to dismiss() and sets up the select-all button, then
     * adds one group view per FilterOption in list order.
     */
    private View generateCategoryViews() {
        View categoryView = View.inflate(mContext, R.layout.category_menu, null);

        ImageView doneButton = (ImageView) categoryView.findViewById(R.id.title_confirm);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mSelectAllButton = (ImageView) categoryView.findViewById(R.id.title_clear);
        mSelectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the whole selection: if all entries were checked they all become
                // unchecked, otherwise they all become checked.
                setAllLevel3Checked(!isAllLevel3Checked());

                for (View view : checkItemList) {
                    ImageView checkButton = (ImageView) view.findViewById(R.id.check_button);
                    // Read after the flip, so each row shows the new common state; the rows are
                    // repainted here because setAllLevel3Checked changes only the data and the
                    // select-all image.
                    checkButton.setImageResource(isAllLevel3Checked() ? R.drawable.category_filter_checked : R.drawable.category_filter_unchecked);
                }

                if (mCategoryChangeListener != null) {
                    mCategoryChangeListener.onCategoryChanged(mCategoryList);
                }
            }
        });

        LinearLayout ll = (LinearLayout) categoryView.findViewById(R.id.category_container);
        for (FilterOption category : mCategoryList) {
            View level2View = generateLevel2View(category);
            ll.addView(level2View, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Sets the select-all image from the starting CheckList values before the view is shown.
        updateSelectAllButton();
        return categoryView;
    }

    private View generateLevel2View(final FilterOption category) {
        final View level2View = View.inflate(mContext, R.layout.category_menu_item_level2, null);
        RobotoRegularTextView tv = (RobotoRegularTextView)level2View.findViewById(R.id.category_text);
        tv.setText(category.Level2.toUpperCase());
        RelativeLayout rl = (RelativeLayout) level2View.findViewById(R.id.category_name_dev);
        rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The Level 3 container's visibility is the collapse state; tapping the header
                // shows or hides it and swaps the arrow image between up and down to match.
                if (level2View.findViewById(R.id.level_3_container_dev).getVisibility() == View.GONE) {
                    ((ImageView) level2View.findViewById(R.id.check_button)).setImageResource(R.drawable.category_filter_up);
                    level2View.findViewById(R.id.level_3_container_dev).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) level2View.findViewById(R.id.check_button)).setImageResource(R.drawable.category_filter_down);
                    level2View.findViewById(R.id.level_3_container_dev).setVisibility(View.GONE);
                }
            }
        });
        LinearLayout ll = (LinearLayout) level2View.findViewById(R.id.level_3_category_container);
        // Index i is the position in both Level3 and CheckList, so CheckList must be at least as
        // long as Level3, or get(ind) in generateLevel3View throws IndexOutOfBoundsException.
        for (int i = 0; i < category.Level3.size(); i++) {
            String level3 = category.Level3.get(i);
            View level3View = generateLevel3View(category, level3, i);
            checkItemList.add(level3View);
            ll.addView(level3View, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        return level2View;
    }

    private View generateLevel3View(final FilterOption category, String level3Category, int ind) {
        View level3View = View.inflate(mContext, R.layout.category_menu_item_level3, null);
        final ImageView checkButton = (ImageView) level3View.findViewById(R.id.check_button);
        checkButton.setImageResource(category.CheckList.get(ind) ? R.drawable.category_filter_checked
                : R.drawable.category_filter_unchecked);

        RobotoRegularTextView tv = (RobotoRegularTextView)level3View.findViewById(R.id.category_text);
        tv.setText(level3Category);

        final int index = ind;

        level3View.findViewById(R.id.category_dev).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Removing and then inserting at the same index replaces the one entry and keeps
                // the list length; for example, [true,false] tapped at index 1 becomes
                // [true,true].
                if (category.CheckList.get(index)) {
                    category.CheckList.remove(index);
                    category.CheckList.add(index, false);
                } else {
                    category.CheckList.remove(index);
                    category.CheckList.add(index, true);
                }
                checkButton.setImageResource(category.CheckList.get(index) ? R.drawable.category_filter_checked : R.drawable.category_filter_unchecked);

                // One row change can make all entries true or stop them all being true, so the
                // select-all image is recomputed after every tap.
                updateSelectAllButton();

                if (mCategoryChangeListener != null) {
                    mCategoryChangeListener.onCategoryChanged(mCategoryList);
                }
            }
        });
        return level3View;
    }

    /**
     * Closes and forgets the dialog so the next showDialog builds a new one, then unregisters from
     * EventBus.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only drops the reference: a dialog on screen stays shown, and the next showDialog inflates
     * new views instead of treating the old dialog as still showing.
     */
    public void onEventMainThread(LocaleChanged event) {
        mDialog = null;
    }

}
