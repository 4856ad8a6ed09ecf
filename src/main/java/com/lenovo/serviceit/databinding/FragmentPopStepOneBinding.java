/*
 * Keeps one final reference to each view of the fragment_pop_step_one layout, so the code driving
 * this step reads and changes views through fields rather than by lookups. A binding comes from
 * the inflate overloads, which create the view tree from the layout, or from bind, which wraps a
 * tree that is already inflated. Either way, the concrete subclass hands every view to the
 * protected constructor in one fixed order. The included title section is exposed as its own
 * binding, popTitle. Each Group field can show or hide the whole set of views it references.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

/**
 * Abstract, so an instance is never created with new; it comes from inflate, from bind, or from a
 * subclass that calls the protected constructor.
 */
public abstract class FragmentPopStepOneBinding extends ViewDataBinding {
    /**
     * Because this is an AutoCompleteTextView, it can offer a drop-down of suggestions once an
     * adapter is set on it; both typed text and a chosen suggestion end up in its text.
     */
    @NonNull
    public final android.widget.AutoCompleteTextView countryInput;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout uploadBox;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clKey;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTop;

    @NonNull
    public final com.lenovo.serviceit.common.widget.EmptyViewStub stateLayout;

    /**
     * A ConstraintLayout Group draws nothing itself: setting its visibility applies to every view
     * it references, and those views must sit in the same ConstraintLayout as the Group.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group idleLayout;

    @NonNull
    public final androidx.constraintlayout.widget.Group finishLayout;

    @NonNull
    public final androidx.constraintlayout.widget.Group errorLayout;

    /**
     * invoiceErrorTip is a Group like the five fields before it, not a TextView, so it has no text
     * of its own; changing it only changes the visibility of the views it references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group invoiceErrorTip;

    @NonNull
    public final androidx.constraintlayout.widget.Group beginLayout;

    @NonNull
    public final androidx.constraintlayout.widget.Group progressLayout;

    /**
     * Guidelines are never drawn and only position the views constrained to them; moving one at
     * runtime, for example with setGuidelinePercent, shifts every view attached to it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineMiddle;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;

    /**
     * The included title section arrives as a ViewPopTitleBinding, so its views are reached as
     * fields of popTitle, not as fields of this class.
     */
    @NonNull
    public final com.lenovo.serviceit.databinding.ViewPopTitleBinding popTitle;

    /**
     * Hint and error text for the field inside a Material TextInputLayout are set on the layout
     * with setHint and setError rather than on the inner field.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout countryInputLayout;

    @NonNull
    public final android.widget.ImageView iv;

    @NonNull
    public final android.widget.ImageView previewImage;

    @NonNull
    public final android.widget.ImageView ivOne;

    @NonNull
    public final android.widget.ImageView ivReselect;

    @NonNull
    public final android.widget.ImageView uploadIcon;

    @NonNull
    public final android.widget.ImageView ivStepThree;

    @NonNull
    public final android.widget.ImageView analyzeIcon;

    @NonNull
    public final android.widget.ImageView ivSuccess;

    @NonNull
    public final android.widget.ImageView ivThree;

    @NonNull
    public final android.widget.ImageView ivTwo;

    /**
     * failedLayout is a real LinearLayout container, unlike the Group fields, so hiding it hides
     * its children through the view tree itself.
     */
    @NonNull
    public final android.widget.LinearLayout failedLayout;

    @NonNull
    public final android.widget.LinearLayout progressDetailLayout;

    @NonNull
    public final androidx.core.widget.NestedScrollView nsv;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * A RecyclerView draws no rows until it has both an adapter and a layout manager; the layout
     * manager may instead come from the layout's XML attributes.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView otherFileList;

    /**
     * retakeButton, reselectButton, addImageButton, attachButton and uploadRetryButton are all
     * typed as TextView, not Button; click listeners work the same way, and any button look comes
     * only from the layout.
     */
    @NonNull
    public final android.widget.TextView retakeButton;

    @NonNull
    public final android.widget.TextView tvCountry;

    @NonNull
    public final android.widget.TextView tvCountryMustHave;

    @NonNull
    public final android.widget.TextView finishFileName;

    @NonNull
    public final android.widget.TextView reselectButton;

    @NonNull
    public final android.widget.TextView errorText;

    @NonNull
    public final android.widget.TextView addImageButton;

    @NonNull
    public final android.widget.TextView tvErrorTip;

    @NonNull
    public final android.widget.TextView encounterIssueText;

    @NonNull
    public final android.widget.TextView beginFileName;

    /**
     * tipLayout is a single TextView despite its name, not a container, so it has no children to
     * show or hide.
     */
    @NonNull
    public final android.widget.TextView tipLayout;

    @NonNull
    public final android.widget.TextView tvKey;

    @NonNull
    public final android.widget.TextView tvMustHave;

    @NonNull
    public final android.widget.TextView tvOne;

    @NonNull
    public final android.widget.TextView attachButton;

    @NonNull
    public final android.widget.TextView uploadRetryButton;

    @NonNull
    public final android.widget.TextView uploadText;

    @NonNull
    public final android.widget.TextView tvStepOneDes;

    @NonNull
    public final android.widget.TextView tvStepOneTitle;

    @NonNull
    public final android.widget.TextView tvStepThree;

    @NonNull
    public final android.widget.TextView analyzeText;

    @NonNull
    public final android.widget.TextView tvThree;

    @NonNull
    public final android.widget.TextView uploadTitleText;

    @NonNull
    public final android.widget.TextView tvTipDes;

    @NonNull
    public final android.widget.TextView tvTipMustHave;

    @NonNull
    public final android.widget.TextView tvTwo;

    @NonNull
    public final android.widget.TextView tvUploadLoadDes;

    /**
     * vOne, vTwo, progressLine and viewTwo are plain Views with no content; only their size,
     * background and visibility can change what they show.
     */
    @NonNull
    public final android.view.View vOne;

    @NonNull
    public final android.view.View vTwo;

    @NonNull
    public final android.view.View progressLine;

    @NonNull
    public final android.view.View viewTwo;

    /**
     * Parameters follow the field order exactly, and the subclass supplies them by position. 27 of
     * them are TextViews and 10 are ImageViews, so swapping two arguments of the same type would
     * compile and silently bind the wrong views.
     */
    protected FragmentPopStepOneBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.AutoCompleteTextView countryInput
            , androidx.constraintlayout.widget.ConstraintLayout cl
            , androidx.constraintlayout.widget.ConstraintLayout uploadBox
            , androidx.constraintlayout.widget.ConstraintLayout clKey
            , androidx.constraintlayout.widget.ConstraintLayout clTop
            , com.lenovo.serviceit.common.widget.EmptyViewStub stateLayout
            , androidx.constraintlayout.widget.Group idleLayout
            , androidx.constraintlayout.widget.Group finishLayout
            , androidx.constraintlayout.widget.Group errorLayout
            , androidx.constraintlayout.widget.Group invoiceErrorTip
            , androidx.constraintlayout.widget.Group beginLayout
            , androidx.constraintlayout.widget.Group progressLayout
            , androidx.constraintlayout.widget.Guideline guidelineEnd
            , androidx.constraintlayout.widget.Guideline guidelineMiddle
            , androidx.constraintlayout.widget.Guideline guidelineStart
            , com.lenovo.serviceit.databinding.ViewPopTitleBinding popTitle
            , com.google.android.material.textfield.TextInputLayout countryInputLayout
            , android.widget.ImageView iv
            , android.widget.ImageView previewImage
            , android.widget.ImageView ivOne
            , android.widget.ImageView ivReselect
            , android.widget.ImageView uploadIcon
            , android.widget.ImageView ivStepThree
            , android.widget.ImageView analyzeIcon
            , android.widget.ImageView ivSuccess
            , android.widget.ImageView ivThree
            , android.widget.ImageView ivTwo
            , android.widget.LinearLayout failedLayout
            , android.widget.LinearLayout progressDetailLayout
            , androidx.core.widget.NestedScrollView nsv
            , android.widget.ProgressBar progressBar
            , androidx.recyclerview.widget.RecyclerView otherFileList
            , android.widget.TextView retakeButton
            , android.widget.TextView tvCountry
            , android.widget.TextView tvCountryMustHave
            , android.widget.TextView finishFileName
            , android.widget.TextView reselectButton
            , android.widget.TextView errorText
            , android.widget.TextView addImageButton
            , android.widget.TextView tvErrorTip
            , android.widget.TextView encounterIssueText
            , android.widget.TextView beginFileName
            , android.widget.TextView tipLayout
            , android.widget.TextView tvKey
            , android.widget.TextView tvMustHave
            , android.widget.TextView tvOne
            , android.widget.TextView attachButton
            , android.widget.TextView uploadRetryButton
            , android.widget.TextView uploadText
            , android.widget.TextView tvStepOneDes
            , android.widget.TextView tvStepOneTitle
            , android.widget.TextView tvStepThree
            , android.widget.TextView analyzeText
            , android.widget.TextView tvThree
            , android.widget.TextView uploadTitleText
            , android.widget.TextView tvTipDes
            , android.widget.TextView tvTipMustHave
            , android.widget.TextView tvTwo
            , android.widget.TextView tvUploadLoadDes
            , android.view.View vOne
            , android.view.View vTwo
            , android.view.View progressLine
            , android.view.View viewTwo) {
        // ViewDataBinding receives the first three arguments unchanged, and its constructor runs
        // before any assignment below, so every view field is still null during that call.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given: @NonNull on the fields is an annotation only, and
        // nothing here checks at runtime that a view is not null.
        this.countryInput = countryInput;
        this.cl = cl;
        this.uploadBox = uploadBox;
        this.clKey = clKey;
        this.clTop = clTop;
        this.stateLayout = stateLayout;
        this.idleLayout = idleLayout;
        this.finishLayout = finishLayout;
        this.errorLayout = errorLayout;
        this.invoiceErrorTip = invoiceErrorTip;
        this.beginLayout = beginLayout;
        this.progressLayout = progressLayout;
        this.guidelineEnd = guidelineEnd;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineStart = guidelineStart;
        this.popTitle = popTitle;
        this.countryInputLayout = countryInputLayout;
        this.iv = iv;
        this.previewImage = previewImage;
        this.ivOne = ivOne;
        this.ivReselect = ivReselect;
        this.uploadIcon = uploadIcon;
        this.ivStepThree = ivStepThree;
        this.analyzeIcon = analyzeIcon;
        this.ivSuccess = ivSuccess;
        this.ivThree = ivThree;
        this.ivTwo = ivTwo;
        this.failedLayout = failedLayout;
        this.progressDetailLayout = progressDetailLayout;
        this.nsv = nsv;
        this.progressBar = progressBar;
        this.otherFileList = otherFileList;
        this.retakeButton = retakeButton;
        this.tvCountry = tvCountry;
        this.tvCountryMustHave = tvCountryMustHave;
        this.finishFileName = finishFileName;
        this.reselectButton = reselectButton;
        this.errorText = errorText;
        this.addImageButton = addImageButton;
        this.tvErrorTip = tvErrorTip;
        this.encounterIssueText = encounterIssueText;
        this.beginFileName = beginFileName;
        this.tipLayout = tipLayout;
        this.tvKey = tvKey;
        this.tvMustHave = tvMustHave;
        this.tvOne = tvOne;
        this.attachButton = attachButton;
        this.uploadRetryButton = uploadRetryButton;
        this.uploadText = uploadText;
        this.tvStepOneDes = tvStepOneDes;
        this.tvStepOneTitle = tvStepOneTitle;
        this.tvStepThree = tvStepThree;
        this.analyzeText = analyzeText;
        this.tvThree = tvThree;
        this.uploadTitleText = uploadTitleText;
        this.tvTipDes = tvTipDes;
        this.tvTipMustHave = tvTipMustHave;
        this.tvTwo = tvTwo;
        this.tvUploadLoadDes = tvUploadLoadDes;
        this.vOne = vOne;
        this.vTwo = vTwo;
        this.progressLine = progressLine;
        this.viewTwo = viewTwo;
    }

    @NonNull
    public static FragmentPopStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates fragment_pop_step_one here. When attachToRoot is true the tree
        // is added to root; otherwise root, if not null, only supplies layout params for the top
        // view.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_pop_step_one, root, attachToRoot);
    }

    @NonNull
    public static FragmentPopStepOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the top view's layout_* attributes are dropped, so whoever
        // attaches the view later decides its size.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_pop_step_one, null, false);
    }

    public static FragmentPopStepOneBinding bind(@NonNull View view) {
        // view should be the top view of a tree inflated from fragment_pop_step_one, since the
        // lookup is keyed by that layout id and its result is cast to this type.
        return (FragmentPopStepOneBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_pop_step_one);
    }
}
