/*
 * A list adapter that shows each PdfItem's title beside a radio button and checks only the row
 * whose position equals selectedIndex. Rows reuse recycled views through a LanguageHolder stored
 * as the view's tag. setSelectedIndex is the call that changes the selection and triggers a
 * redraw. selectedIndex starts at 0, so the first row is checked before anything is chosen.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lenovo.serviceit.R;

import java.util.List;

public class LanguageAdapter extends BaseAdapter {
    public List<PdfItem> items;
    public Context context;
    public int selectedIndex;

    /**
     * The list is kept by reference, so later changes to it show up after notifyDataSetChanged.
     */
    public LanguageAdapter(Context context,List<PdfItem> languages){
        this.items = languages;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PdfItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final LanguageHolder holder;

        if (convertView == null) {
            // The row is inflated with a null parent, so the ListView does not supply layout
            // parameters for the layout's root.
            view = LayoutInflater.from(context).inflate(R.layout.item_policy_language_select, null);
            holder = new LanguageHolder();
            LanguageHolder.setTitle(holder, (TextView) view.findViewById(R.id.tv_title));
            LanguageHolder.setRadio(holder, (RadioButton) view.findViewById(R.id.rb_select));
            LanguageHolder.getRadio(holder).setVisibility(View.VISIBLE);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (LanguageHolder) view.getTag();
        }
        // Both branches set the checked state because a recycled row may still show the check of
        // the row it displayed before.
        if(selectedIndex == position){
            LanguageHolder.getRadio(holder).setChecked(true);
        }else{
            LanguageHolder.getRadio(holder).setChecked(false);
        }
        LanguageHolder.getTitle(holder).setText(items.get(position).title);
        return view;
    }

    public void setSelectedIndex(int position) {
        // Redraws only on an actual change. There is no bounds check, so a position outside the
        // list leaves every row unchecked.
        if (position != selectedIndex) {
            selectedIndex = position;
            notifyDataSetChanged();
        }
    }


    /**
     * Holds one row's two views. The static setters store a view into the holder and return it.
     */
    public static final class LanguageHolder {
        public TextView title;
        public RadioButton radio;

        public static TextView getTitle(LanguageHolder holder) {
            return holder.title;
        }

        public static TextView setTitle(LanguageHolder holder, TextView title) {
            holder.title = title;
            return holder.title;
        }

        public static RadioButton getRadio(LanguageHolder holder) {
            return holder.radio;
        }

        public static RadioButton setRadio(LanguageHolder holder, RadioButton radio) {
            holder.radio = radio;
            return holder.radio;
        }
    }
}
