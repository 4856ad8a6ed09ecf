/*
 * Holds the four views of a service list row, filled by ServiceAdapter$ViewHolder_ViewBinding from
 * the ids in its @BindView annotations.
 */
package com.lenovo.serviceit.ui.service;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lenovo.serviceit.R;

public class ServiceAdapter$ViewHolder {
    @BindView(R.id.self_help_icon)
    public ImageView icon;
    @BindView(R.id.self_help_title)
    public TextView title;
    @BindView(R.id.self_help_detail)
    public TextView detail;
    @BindView(R.id.llContent)
    public LinearLayout llContent;
}
