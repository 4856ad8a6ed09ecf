/*
 * Runs a search screen that collects one keyword and hands it back to the host activity as an OK
 * result under SEARCH_KEY, finishing that activity. A keyword can come back three ways: the
 * keyboard search action (trimmed, non-empty, saved to history first), a tap on a row of the tip
 * list (its Name), or a KeywordEvent delivered on the main thread. The text watcher ties the list
 * to the field: the history list shows only while the field is empty, and typing hides it and
 * shows the clear button. hostActivity is set in onAttach and used by every return path, so those
 * paths need the fragment to be attached.
 */
package com.lenovo.serviceit.ui.service.warranty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.account.myproducts.CatalogKeyWordsTipAdapter;

import unnamed.KeyboardUtils;
import unnamed.KeywordEvent;
import unnamed.CatalogProduct;
import unnamed.SearchHistoryStore;

public class WarrantySearchFragment extends HelpMvpBaseFragment implements
        AdapterView.OnItemClickListener {
    /**
     * Extra name under which every return path stores the keyword; the caller reads the result
     * back by this name.
     */
    public static String SEARCH_KEY = "search_key";
    /**
     * Assigned in onAttach by casting the context, so the fragment must be attached to an
     * Activity, or that cast throws.
     */
    public Activity hostActivity;

    public ListView listView;
    public CatalogKeyWordsTipAdapter tipAdapter;
    public EditText searchEdit;

    public SearchHistoryStore historyManager;


    /**
     * Called only from the keyboard search action; an empty keyword is ignored. The history store
     * is created lazily on first use, and the saved item uses the keyword as both its ID and its
     * Name.
     */
    public final void addHistory(String keyWord) {
        if (!TextUtils.isEmpty(keyWord)) {
            CatalogProduct item = new CatalogProduct();
            item.setID(keyWord);
            item.setName(keyWord);
            if (historyManager == null) {
                historyManager = new SearchHistoryStore(getActivity());
            }
            historyManager.addProduct(item);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * The event path returns msg.keyword as is, with no empty check and no history entry, unlike
     * the other two paths.
     */
    public void onEventMainThread(KeywordEvent msg) {
        Intent intent = new Intent();
        intent.putExtra(SEARCH_KEY, msg.keyword);
        hostActivity.setResult(Activity.RESULT_OK, intent);
        hostActivity.finish();
    }

    /**
     * The keyboard is hidden before the name check, so tapping a row with an empty name still
     * dismisses it but leaves the screen open.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CatalogProduct item = tipAdapter.getItem(position);
        KeyboardUtils.hideKeyboard(searchEdit);
        if (!TextUtils.isEmpty(item.Name)) {
            Intent intent = new Intent();
            intent.putExtra(WarrantySearchFragment.SEARCH_KEY, item.Name);
            hostActivity.setResult(Activity.RESULT_OK, intent);
            hostActivity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_warranty_search;
    }


    public ImageView clearButton, backButton;

    /**
     * Setting empty text also fires the watcher's empty branch, which reloads the history tips and
     * shows the list again.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
        case R.id.ivBack:
            hostActivity.finish();
            break;
        case R.id.ivClose:
            searchEdit.setText("");
            clearButton.setVisibility(View.GONE);
            break;
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Only the two image buttons are wired here; the list and editor get their listeners in
     * initViews, which must already have assigned these buttons.
     */
    @Override
    public void initListener() {
        setClickListener(clearButton);
        setClickListener(backButton);
    }

    @Override
    public void initViews(View v) {
        searchEdit = (EditText) findView(R.id.etSearch);
        backButton = (ImageView) findView(R.id.ivBack);
        clearButton = (ImageView) findView(R.id.ivClose);
        clearButton.setVisibility(View.GONE);
        listView = (ListView) findView(R.id.lvItems);
        tipAdapter = new CatalogKeyWordsTipAdapter(getActivity());
        listView.setAdapter(tipAdapter);
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Empty text switches the adapter to history and refreshes it; any other text
                // hides the list, so nothing is suggested while typing.
                if (TextUtils.isEmpty(arg0.toString())) {
                    clearButton.setVisibility(View.GONE);
                    tipAdapter.showHistory = true;
                    tipAdapter.refresh();

                    listView.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
        listView.setOnItemClickListener(this);

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Blank input returns false so the editor keeps
                // its default behaviour; for example, "  x1 " is trimmed to "x1", saved, returned
                // and the screen closes.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                        String keyword = searchEdit.getText().toString().trim();
                        addHistory(keyword);
                        Intent intent = new Intent();
                        intent.putExtra(SEARCH_KEY, keyword);
                        hostActivity.setResult(Activity.RESULT_OK, intent);
                        hostActivity.finish();
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
    }
}
