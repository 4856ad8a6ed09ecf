/*
 * Drives an email list made of three row kinds: an EmptyMarker add button, a TextHolder input and
 * an EmailEntry shown with a delete button. The adapter never edits its own rows. An add click, a
 * loss of focus on the input or a delete click each calls PopViewModel, which owns the list. After
 * a delete, the adapter checks every remaining address against an email pattern and reports the
 * result through OnEmailChangeListener, which also hears each entry as it is bound.
 */
package com.lenovo.serviceit.portal.pop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ItemPopAddEmailViewBinding;
import com.lenovo.serviceit.databinding.ItemPopDeleteEmailViewBinding;
import com.lenovo.serviceit.databinding.ItemPopEmailViewBinding;
import com.lenovo.serviceit.portal.pop.PopViewModel;

import java.util.List;

import unnamed.EmailEntry;
import unnamed.EmptyMarker;
import unnamed.PopEmailRow;
import unnamed.TextHolder;

public class PopEmailAdapter extends ListAdapter<PopEmailRow, RecyclerView.ViewHolder> {


    /**
     * Receives every list change: replaceEmptyItem, addEntry and removeFormItem.
     */
    public final PopViewModel viewModel;

    public final Context context;


    /**
     * Optional. Every callback is guarded by a null check.
     */
    public OnEmailChangeListener listener;

    public interface OnEmailChangeListener {
        void onEmailBound(String email);

        void onValidityChanged(boolean isValid);


    }


    public PopEmailAdapter(Context context, PopViewModel popViewModel) {
        super(new DiffUtil.ItemCallback<PopEmailRow>() {
            @Override
            public boolean areItemsTheSame(@NonNull PopEmailRow oldItem, @NonNull PopEmailRow newItem) {
                // Compares by identity, so a new object with equal content still counts as a
                // different item.
                return oldItem == newItem;
            }

            @SuppressLint("DiffUtilEquals")
            @Override
            public boolean areContentsTheSame(@NonNull PopEmailRow oldItem, @NonNull PopEmailRow newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.context = context;
        viewModel = popViewModel;
    }


    public final void bindAddViewHolder(PopAddEmailViewHolder popAddEmailViewHolder, int positionItem) {
        // getItemViewType returned 2 here, so the row must be an EmptyMarker.
        EmptyMarker item = (EmptyMarker) getItem(positionItem);
        popAddEmailViewHolder.addRoot.setOnClickListener(v -> onAddEmailClicked(item, v));
    }


    public final void bindEmailViewHolder(PopEmailViewHolder popEmailViewHolder, int positionItem) {
        final EditText editInput = popEmailViewHolder.emailInput;

        final TextHolder textHolder = (TextHolder) getItem(positionItem);

        // Focus is requested on every bind, so the input takes focus whenever it is shown. The
        // cursor then goes to the end of the restored text.
        editInput.requestFocus();
        editInput.setText(textHolder.text);
        editInput.setSelection(editInput.getText().length());
        // The typed text is committed when the input loses focus, not on each keystroke.
        editInput.setOnFocusChangeListener((v, hasFocus) -> onEmailFocusChanged(editInput, textHolder, v, hasFocus));


    }

    public final void bindDeleteViewHolder(PopDeleteEmailViewHolder holder, int position) {
        final EmailEntry entry = (EmailEntry) getItem(position);

        holder.emailText.setText(entry.getEmail());
        holder.deleteButton.setOnClickListener(v -> onDeleteEmailClicked(entry, v));
        if (listener != null) {
            // Fires on every bind of an entry row, so the listener can hear the same address more
            // than once when rows rebind.
            listener.onEmailBound(entry.getEmail());
        }
    }

    @Override
    public int getItemViewType(int position) {

        PopEmailRow markerInterface = getItem(position);

        // These numbers must match the branches in onCreateViewHolder and onBindViewHolder.
        if (markerInterface instanceof EmptyMarker) return 2;
        if (markerInterface instanceof TextHolder) return 0;
        if (markerInterface instanceof EmailEntry) return 1;

        // Any other PopEmailRow type fails fast here instead of reaching a wrong cast.
        throw new IllegalStateException("unknown type");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's. View type 1 reaches the
        // final branch and gets the delete row.
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0) {
            View itemEmail = inflater.inflate(R.layout.item_pop_email_view, parent, false);
            return new PopEmailViewHolder(itemEmail);
        } else if (viewType == 2) {
            View itemAdd = inflater.inflate(R.layout.item_pop_add_email_view, parent, false);
            return new PopAddEmailViewHolder(itemAdd);
        } else {
            View itemDelete = inflater.inflate(R.layout.item_pop_delete_email_view, parent, false);
            return new PopDeleteEmailViewHolder(itemDelete);
        }

    }

    public final void onAddEmailClicked(EmptyMarker empty, View view) {
        viewModel.replaceEmptyItem(empty);
    }

    public final void onEmailFocusChanged(final EditText editText, TextHolder textHolder, View v, boolean hasFocus) {
        if (!hasFocus && !TextUtils.isEmpty(editText.getText().toString().trim()) && !viewModel.getTags().getValue().contains(editText.getText().toString().trim())) {
            final String textInput = editText.getText().toString().trim();
            viewModel.addEntry(textHolder, textInput);
        }
    }

    public final void onDeleteEmailClicked(EmailEntry entry, View v) {
        viewModel.removeFormItem(entry);
        // Read again after the removal, so validity covers only the addresses that remain.
        final List<String> list = viewModel.getEmails();
        // An empty list is reported as invalid without checking any pattern.
        if (list.size() == 0) {
            if (listener != null) {
                listener.onValidityChanged(false);
            }
            return;
        }

        boolean isValid = true;
        for (String emailEntry : list) {
            if (!emailEntry.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")) {
                isValid = false;
                break;
            }
        }
        if (listener != null) {
            listener.onValidityChanged(isValid);
        }
    }

    public void setOnEmailChangeListener(OnEmailChangeListener listener) {
        this.listener = listener;
    }


    public static class PopEmailViewHolder extends RecyclerView.ViewHolder {

        public EditText emailInput;

        public PopEmailViewHolder(View itemView) {
            super(itemView);
            // The input is looked up through view binding once per holder.
            emailInput = ItemPopEmailViewBinding.bind(itemView).editText;
        }
    }


    public static class PopAddEmailViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout addRoot;

        public PopAddEmailViewHolder(View itemView) {
            super(itemView);
            addRoot = ItemPopAddEmailViewBinding.bind(itemView).rootView;
        }
    }

    public static class PopDeleteEmailViewHolder extends RecyclerView.ViewHolder {

        public TextView emailText;
        public LinearLayout deleteButton;

        public PopDeleteEmailViewHolder(View itemView) {
            super(itemView);
            ItemPopDeleteEmailViewBinding binding = ItemPopDeleteEmailViewBinding.bind(itemView);
            emailText = binding.tvEmail;
            deleteButton = binding.llDelete;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // Dispatches on the same numbers as getItemViewType. The else branch handles type 1.
        int itemType = getItemViewType(position);
        if (itemType == 0) {
            bindEmailViewHolder((PopEmailViewHolder) holder, position);
        } else if (itemType == 2) {
            bindAddViewHolder((PopAddEmailViewHolder) holder, position);
        } else {
            bindDeleteViewHolder((PopDeleteEmailViewHolder) holder, position);
        }

    }


}
