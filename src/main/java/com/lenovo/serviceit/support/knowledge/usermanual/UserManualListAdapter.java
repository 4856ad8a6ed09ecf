/*
 * Binds each Manual to one row of item_user_manual: the title on its own, then a second line
 * joined from the remaining details.
 */
package com.lenovo.serviceit.support.knowledge.usermanual;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;

/**
 * Rows of the user manual list: title, then language, file type and date.
 */
public class UserManualListAdapter extends BaseQuickAdapter<UserManualData.Manual, BaseViewHolder> {

    public UserManualListAdapter() {
        super(R.layout.item_user_manual);
    }

    @Override
    public void convert(BaseViewHolder holder, UserManualData.Manual item) {
        holder.setText(R.id.tvManualTitle, item.title);
        StringBuilder info = new StringBuilder();
        // Null or empty parts are dropped, and the separator goes only between the parts that are
        // kept; for example, language English, type pdf and no date give English · PDF.
        for (String part : new String[]{item.language, item.type == null ? null : item.type.toUpperCase(), item.updated}) {
            if (part != null && !part.isEmpty()) {
                if (info.length() > 0) {
                    info.append(" · ");
                }
                info.append(part);
            }
        }
        holder.setText(R.id.tvManualInfo, info.toString());
    }
}
