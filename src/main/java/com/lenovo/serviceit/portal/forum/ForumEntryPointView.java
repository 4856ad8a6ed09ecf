/*
 * Custom layout that inflates the forum entry-point row and fills its name, description and logo
 * from XML attributes. All attribute values are read once in the constructor, so later changes to
 * the public fields do not update the views.
 */
package com.lenovo.serviceit.portal.forum;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.LayoutForumEntrypointBinding;

public class ForumEntryPointView extends ConstraintLayout {


    public LayoutForumEntrypointBinding binding;

    public Context context;

    public int trackType;
    /**
     * xml.view title
     */
    public String title;
    /**
     * xml.view subtitle
     */
    public String subtitle;
    /**
     * xml.view icon
     */
    public Drawable icon;

    public ForumEntryPointView(Context context) {
        this(context, null);
    }

    public ForumEntryPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForumEntryPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes are read by styleable index; any attribute left unset yields 0 for trackType
        // and null for the title, subtitle and icon.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ForumEntryPointView, 0, 0);
        trackType = a.getInteger(3, 0);
        title = a.getString(2);
        subtitle = a.getString(0);
        icon = a.getDrawable(1);

        // Recycling is safe here because every value has already been copied into fields, and
        // bindViews reads only those fields.
        a.recycle();
        bindViews();
    }

    private void bindViews() {
        // With this view as root, View.inflate attaches the layout to this view and returns it, so
        // bind finds the child views inside this view.
        binding = LayoutForumEntrypointBinding.bind(View.inflate(context, R.layout.layout_forum_entrypoint, this));
        binding.entryName.setText(title);
        binding.entryDescription.setText(subtitle);
        binding.logoImage.setBackground(icon);
    }

    private String getTrackOption() {
        // Example: trackType 1 gives "game", 2 gives "education", and 0 or any other value gives
        // "lenovo".
        switch (trackType) {
            case 1:
                return "game";
            case 2:
                return "education";
            default:
                return "lenovo";
        }
    }

}
