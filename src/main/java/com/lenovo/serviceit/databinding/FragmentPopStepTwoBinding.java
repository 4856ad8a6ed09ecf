/*
 * Keeps final references to the views of the fragment_pop_step_two layout, so the code driving
 * this step reads input and updates views through fields. inflate builds the tree from the layout
 * through DataBindingUtil, and bind wraps a tree that is already inflated. In both cases the
 * concrete subclass passes every view to the protected constructor in one fixed order. The
 * included title comes as a nested ViewPopTitleBinding, and five fields are PopItemText views,
 * whose behaviour comes from that class, not from a platform widget.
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

public abstract class FragmentPopStepTwoBinding extends ViewDataBinding {
    /**
     * tvAddSerialNumber, tvClearAll and tvBulkImport are ConstraintLayout containers despite their
     * prefix, so TextView methods such as setText are not available on them. tvAddSerialNum,
     * further down, is a separate TextView.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvAddSerialNumber;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvClearAll;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDesc;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvBulkImport;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTop;

    /**
     * For editText and etDescription, getText returns an Editable that keeps changing as the user
     * types, so call toString on it before storing a value.
     */
    @NonNull
    public final android.widget.EditText editText;

    @NonNull
    public final android.widget.EditText etDescription;

    /**
     * guideLine and guideLine2 are never drawn; each only positions the views constrained to it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideLine;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideLine2;

    /**
     * Views of the included title are reached as fields of this nested binding, not of this class.
     */
    @NonNull
    public final com.lenovo.serviceit.databinding.ViewPopTitleBinding popTitle;

    @NonNull
    public final android.widget.ImageView ivAdd;

    @NonNull
    public final android.widget.ImageView ivAi;

    @NonNull
    public final android.widget.ImageView ivClear;

    @NonNull
    public final android.widget.ImageView ivEdit;

    @NonNull
    public final android.widget.ImageView ivReceipt;

    @NonNull
    public final android.widget.ImageView ivImport;

    @NonNull
    public final android.widget.ImageView ivOne;

    @NonNull
    public final android.widget.ImageView ivThree;

    @NonNull
    public final android.widget.ImageView ivTwo;

    /**
     * llSerialNumbers is a LinearLayout, so any child views added to it at runtime are laid out in
     * its single orientation.
     */
    @NonNull
    public final android.widget.LinearLayout llSerialNumbers;

    /**
     * llFile is a ConstraintLayout, not a LinearLayout, so children added to it need constraints
     * to be placed.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llFile;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * popDateOfIssue, popEmailAddress, popFirstName, popLastName and popVendorName are all
     * PopItemText, so reading or setting their values goes through that class's own methods.
     */
    @NonNull
    public final com.lenovo.serviceit.portal.pop.PopItemText popDateOfIssue;

    @NonNull
    public final com.lenovo.serviceit.portal.pop.PopItemText popEmailAddress;

    @NonNull
    public final com.lenovo.serviceit.portal.pop.PopItemText popFirstName;

    @NonNull
    public final com.lenovo.serviceit.portal.pop.PopItemText popLastName;

    @NonNull
    public final com.lenovo.serviceit.portal.pop.PopItemText popVendorName;

    @NonNull
    public final com.lenovo.serviceit.common.widget.EmptyViewStub loadingView;

    /**
     * rvDetails, rvEmails and rvImages stay empty until each one has an adapter and a layout
     * manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDetails;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEmails;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvImages;

    @NonNull
    public final android.widget.TextView tvAddSerialNum;

    @NonNull
    public final android.widget.TextView tvAddress;

    @NonNull
    public final android.widget.TextView tvAi;

    @NonNull
    public final android.widget.TextView tvClearSerialNum;

    @NonNull
    public final android.widget.TextView tvEdit;

    @NonNull
    public final android.widget.TextView tvEmail;

    @NonNull
    public final android.widget.TextView tvEmailDesc;

    /**
     * tvSubmitIssue is a TextView; a click listener on it works just as it would on a Button.
     */
    @NonNull
    public final android.widget.TextView tvSubmitIssue;

    @NonNull
    public final android.widget.TextView tvFileName;

    @NonNull
    public final android.widget.TextView tvImportSerialNum;

    @NonNull
    public final android.widget.TextView tvIn;

    @NonNull
    public final android.widget.TextView tvDescriptionCount;

    @NonNull
    public final android.widget.TextView tvOne;

    @NonNull
    public final android.widget.TextView tvSerialNum;

    @NonNull
    public final android.widget.TextView tvDescription;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvThree;

    @NonNull
    public final android.widget.TextView tvEmailInvalid;

    @NonNull
    public final android.widget.TextView tvTwo;

    @NonNull
    public final android.view.View vOne;

    @NonNull
    public final android.view.View vTwo;

    /**
     * Arguments arrive by position in field order. 19 of them are TextViews, 9 are ImageViews and
     * 6 are ConstraintLayouts, so swapping two of the same type would compile and silently bind
     * the wrong views.
     */
    protected FragmentPopStepTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout tvAddSerialNumber
            , androidx.constraintlayout.widget.ConstraintLayout tvClearAll
            , androidx.constraintlayout.widget.ConstraintLayout clDesc
            , androidx.constraintlayout.widget.ConstraintLayout tvBulkImport
            , androidx.constraintlayout.widget.ConstraintLayout clTop
            , android.widget.EditText editText
            , android.widget.EditText etDescription
            , androidx.constraintlayout.widget.Guideline guideLine
            , androidx.constraintlayout.widget.Guideline guideLine2
            , com.lenovo.serviceit.databinding.ViewPopTitleBinding popTitle
            , android.widget.ImageView ivAdd
            , android.widget.ImageView ivAi
            , android.widget.ImageView ivClear
            , android.widget.ImageView ivEdit
            , android.widget.ImageView ivReceipt
            , android.widget.ImageView ivImport
            , android.widget.ImageView ivOne
            , android.widget.ImageView ivThree
            , android.widget.ImageView ivTwo
            , android.widget.LinearLayout llSerialNumbers
            , androidx.constraintlayout.widget.ConstraintLayout llFile
            , androidx.core.widget.NestedScrollView scrollView
            , com.lenovo.serviceit.portal.pop.PopItemText popDateOfIssue
            , com.lenovo.serviceit.portal.pop.PopItemText popEmailAddress
            , com.lenovo.serviceit.portal.pop.PopItemText popFirstName
            , com.lenovo.serviceit.portal.pop.PopItemText popLastName
            , com.lenovo.serviceit.portal.pop.PopItemText popVendorName
            , com.lenovo.serviceit.common.widget.EmptyViewStub loadingView
            , androidx.recyclerview.widget.RecyclerView rvDetails
            , androidx.recyclerview.widget.RecyclerView rvEmails
            , androidx.recyclerview.widget.RecyclerView rvImages
            , android.widget.TextView tvAddSerialNum
            , android.widget.TextView tvAddress
            , android.widget.TextView tvAi
            , android.widget.TextView tvClearSerialNum
            , android.widget.TextView tvEdit
            , android.widget.TextView tvEmail
            , android.widget.TextView tvEmailDesc
            , android.widget.TextView tvSubmitIssue
            , android.widget.TextView tvFileName
            , android.widget.TextView tvImportSerialNum
            , android.widget.TextView tvIn
            , android.widget.TextView tvDescriptionCount
            , android.widget.TextView tvOne
            , android.widget.TextView tvSerialNum
            , android.widget.TextView tvDescription
            , android.widget.TextView tvTitle
            , android.widget.TextView tvThree
            , android.widget.TextView tvEmailInvalid
            , android.widget.TextView tvTwo
            , android.view.View vOne
            , android.view.View vTwo) {
        // The first three arguments go unchanged to ViewDataBinding, whose constructor runs before
        // the fields below are assigned, so all of them are still null during that call.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored as given, and @NonNull does not check anything at runtime, so a null
        // from the caller would only fail later, when the field is used.
        this.tvAddSerialNumber = tvAddSerialNumber;
        this.tvClearAll = tvClearAll;
        this.clDesc = clDesc;
        this.tvBulkImport = tvBulkImport;
        this.clTop = clTop;
        this.editText = editText;
        this.etDescription = etDescription;
        this.guideLine = guideLine;
        this.guideLine2 = guideLine2;
        this.popTitle = popTitle;
        this.ivAdd = ivAdd;
        this.ivAi = ivAi;
        this.ivClear = ivClear;
        this.ivEdit = ivEdit;
        this.ivReceipt = ivReceipt;
        this.ivImport = ivImport;
        this.ivOne = ivOne;
        this.ivThree = ivThree;
        this.ivTwo = ivTwo;
        this.llSerialNumbers = llSerialNumbers;
        this.llFile = llFile;
        this.scrollView = scrollView;
        this.popDateOfIssue = popDateOfIssue;
        this.popEmailAddress = popEmailAddress;
        this.popFirstName = popFirstName;
        this.popLastName = popLastName;
        this.popVendorName = popVendorName;
        this.loadingView = loadingView;
        this.rvDetails = rvDetails;
        this.rvEmails = rvEmails;
        this.rvImages = rvImages;
        this.tvAddSerialNum = tvAddSerialNum;
        this.tvAddress = tvAddress;
        this.tvAi = tvAi;
        this.tvClearSerialNum = tvClearSerialNum;
        this.tvEdit = tvEdit;
        this.tvEmail = tvEmail;
        this.tvEmailDesc = tvEmailDesc;
        this.tvSubmitIssue = tvSubmitIssue;
        this.tvFileName = tvFileName;
        this.tvImportSerialNum = tvImportSerialNum;
        this.tvIn = tvIn;
        this.tvDescriptionCount = tvDescriptionCount;
        this.tvOne = tvOne;
        this.tvSerialNum = tvSerialNum;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.tvThree = tvThree;
        this.tvEmailInvalid = tvEmailInvalid;
        this.tvTwo = tvTwo;
        this.vOne = vOne;
        this.vTwo = vTwo;
    }

    @NonNull
    public static FragmentPopStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new tree is added to root; when it is false, root only
        // lends layout params to the top view.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_pop_step_two, root, attachToRoot);
    }

    @NonNull
    public static FragmentPopStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent drops the top view's layout_* attributes, so the caller that attaches
        // the view later decides its size.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_pop_step_two, null, false);
    }

    public static FragmentPopStepTwoBinding bind(@NonNull View view) {
        // The lookup is keyed by fragment_pop_step_two, so view should be the top view of that
        // layout's tree; the result is cast to this type.
        return (FragmentPopStepTwoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_pop_step_two);
    }
}
