/*
 * Shows a user profile as three fixed rows in a RecyclerView: basic info at position 0, hobbies at
 * 1 and contact details at 2. getItemViewType maps each position to a type, and onCreateViewHolder
 * and onBindViewHolder switch on that same type, so the three must stay in step. Every holder
 * reads and writes the shared EditProfile, and its editMode flag switches each section between
 * viewing and editing. refresh() rebinds all rows after that flag changes. Taps on the avatar are
 * passed to the AvatarClickListener only in edit mode.
 */
package com.lenovo.serviceit.account.profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.account.profile.widget.HobbiesView;
import com.lenovo.serviceit.databinding.ItemProfileBasicInfoBinding;
import com.lenovo.serviceit.databinding.ItemProfileContactBinding;
import com.lenovo.serviceit.databinding.ItemProfileHobbiesBinding;

import unnamed.DefaultProviderRegistry;
import unnamed.DeviceUtils;
import unnamed.EditProfile;
import unnamed.ImageOptions;
import unnamed.Logger;

public class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final EditProfile profile;
    public final Context context;
    public AvatarClickListener avatarClickListener;

    public ProfileAdapter(Context context, EditProfile profile) {
        this.context = context;
        this.profile = profile;
    }

    public void refresh() {
        // Rebinds the existing holders in place rather than recreating them, which is enough when
        // only editMode or field values changed.
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public int getItemCount() {
        // Until the profile data is loaded the list is empty; afterwards it always has exactly the
        // three sections.
        return profile.profile == null ? 0 : 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 1) {
            return 1;
        }
        if (position == 2) {
            return 2;
        }
        // Position 0 falls through to the default type 0, which the else branches below treat as
        // basic info.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Logger.log("profile-->onBindViewHolder");
        int viewType = getItemViewType(position);
        // The casts hold only because onCreateViewHolder builds the holder class for each type
        // with this same mapping.
        if (viewType == 1) {
            ((HobbiesViewHolder) holder).bind();
        } else if (viewType == 2) {
            ((ContactViewHolder) holder).bind();
        } else {
            ((BasicInfoViewHolder) holder).bind();
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Logger.log("profile-->onCreateViewHolder");
        if (viewType == 1) {
            return new HobbiesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_profile_hobbies, parent, false));
        }
        if (viewType == 2) {
            return new ContactViewHolder(LayoutInflater.from(context).inflate(R.layout.item_profile_contact, parent, false));
        }
        return new BasicInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_profile_basic_info, parent, false));
    }

    public void setOnAvatarClickListener(AvatarClickListener listener) {
        avatarClickListener = listener;
    }

    /*
     * Callback for edit mode
     */
    public interface AvatarClickListener {
        void onAvatarClick();
    }

    /**
     * Holds the avatar and an inner grid of basic fields driven by ProfileItemAdapter.
     */
    public class BasicInfoViewHolder extends RecyclerView.ViewHolder {
        public ItemProfileBasicInfoBinding binding;
        public final ProfileItemAdapter itemAdapter;

        public BasicInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemProfileBasicInfoBinding.bind(itemView);
            Context context = itemView.getContext();
            // Tablets get a two-column field grid and a narrower avatar (10% of the row width)
            // than phones (one column, 20%).
            boolean isTablet = DeviceUtils.isTablet(itemView.getContext());
            int itemSpace = (int) context.getResources().getDimension(R.dimen.text_space_large);
            GridLayoutManager layoutManager = new GridLayoutManager(context, isTablet ? 2 : 1);

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.getRoot());
            constraintSet.constrainPercentWidth(R.id.ivProfileAvatar, isTablet ? 0.1f : 0.2f);
            constraintSet.applyTo(binding.getRoot());

            binding.basicRv.setLayoutManager(layoutManager);
            itemAdapter = new ProfileItemAdapter(context);
            binding.basicRv.setAdapter(itemAdapter);

            ProfileItemDecoration decoration = new ProfileItemDecoration(itemSpace);
            binding.basicRv.addItemDecoration(decoration);

            // Only the edit overlay icon takes taps; onAvatarClicked then checks edit mode before
            // notifying.
            binding.ivEditAvatar.setOnClickListener(this::onAvatarClicked);
        }

        public final void onAvatarClicked(View v) {
            if (profile.editMode && avatarClickListener != null) {
                avatarClickListener.onAvatarClick();
            }
        }

        public void bind() {
            // The inner grid is rebound too, so its field views reflect the current editMode.
            itemAdapter.notifyItemRangeChanged(0, itemAdapter.getItemCount());

            String avatar = profile.getAvatar();
            // In edit mode a freshly picked bitmap wins: it is shown and the overlay is made fully
            // transparent. Without one, the overlay stays at 0.9 alpha over the avatar loaded from
            // its address, with the headshot drawable passed for both builder arguments.
            if (profile.editMode) {
                binding.ivEditAvatar.setVisibility(View.VISIBLE);
                Bitmap bitmap = profile.getAvatarBitmap();
                if (bitmap == null) {
                    binding.ivEditAvatar.setAlpha(0.9f);
                    if (!TextUtils.isEmpty(avatar)) {
                        DefaultProviderRegistry.getInstance().loadImage(binding.ivProfileAvatar, avatar, new ImageOptions.ImageOptionsBuilder(R.drawable.ic_user_headshot, R.drawable.ic_user_headshot));
                    }
                } else {
                    binding.ivEditAvatar.setAlpha(0f);
                    binding.ivProfileAvatar.setImageBitmap(bitmap);
                }
            } else {
                binding.ivEditAvatar.setVisibility(View.GONE);
                // With no avatar address the image view is left untouched. Otherwise a bitmap
                // already held locally is preferred over loading the address again.
                if (!TextUtils.isEmpty(avatar)) {
                    if (profile.getAvatarBitmap() != null) {
                        binding.ivProfileAvatar.setImageBitmap(profile.getAvatarBitmap());
                    } else {
                        DefaultProviderRegistry.getInstance().loadImage(binding.ivProfileAvatar, avatar, new ImageOptions.ImageOptionsBuilder(R.drawable.ic_user_headshot, R.drawable.ic_user_headshot));
                    }
                }
            }
        }
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public ItemProfileContactBinding binding;
        private final int lenovoIDTopMargin;
        private final int secondEmailTopMargin;


        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemProfileContactBinding.bind(itemView);
            // The margins defined in the layout are captured once so that bind can restore them
            // after view mode has set them to 0.
            lenovoIDTopMargin = ((ViewGroup.MarginLayoutParams) binding.lenovoIDView.getLayoutParams()).topMargin;
            secondEmailTopMargin = ((ViewGroup.MarginLayoutParams) binding.secondEmail.getLayoutParams()).topMargin;
        }

        public final void onCheckedChanged(CompoundButton btn, boolean checked) {
            profile.setAgreePrivacy(checked);
        }

        public void bind() {
            boolean isTablet = DeviceUtils.isTablet(context);
            // On tablets the middle guideline splits the row in half for two columns, while on
            // phones it sits at the edge; the privacy guideline is likewise halved on tablets
            // (0.175 vs 0.35).
            binding.middleDivider.setGuidelinePercent(isTablet ? 0.5f : 1f);
            binding.privacyDivider.setGuidelinePercent(isTablet ? 0.175f : 0.35f);
            if (profile.editMode) {
                binding.clPrivacy.setVisibility(View.VISIBLE);
                ((ViewGroup.MarginLayoutParams) binding.lenovoIDView.getLayoutParams()).topMargin = lenovoIDTopMargin;
                ((ViewGroup.MarginLayoutParams) binding.secondEmail.getLayoutParams()).topMargin = secondEmailTopMargin;
                // The checkbox is restored from the profile, and each later toggle writes straight
                // back to the profile's privacy-agreement flag.
                binding.cbPrivacy.setChecked(profile.isAgreePrivacy());
                binding.cbPrivacy.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(buttonView, isChecked));
            } else {
                binding.clPrivacy.setVisibility(View.GONE);
                ((ViewGroup.MarginLayoutParams) binding.lenovoIDView.getLayoutParams()).topMargin = 0;
                ((ViewGroup.MarginLayoutParams) binding.secondEmail.getLayoutParams()).topMargin = 0;
            }
            // Each field view gets its profile key and a localized label.
            binding.pnView.setItem("phoneNumber", context.getString(R.string.str_phone_number));
            binding.lenovoIDView.setItem("LenovoId", context.getString(R.string.str_lenovo_id));
            binding.secondEmail.setItem("secondaryEmail", context.getString(R.string.str_secondary_email));
        }
    }

    public class HobbiesViewHolder extends RecyclerView.ViewHolder implements HobbiesView.OnHobbyClickListener {

        public ItemProfileHobbiesBinding binding;

        public HobbiesViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemProfileHobbiesBinding.bind(itemView);
            binding.hvInterested.setOnHobbyClickListener(this);
            binding.hvNotInterested.setOnHobbyClickListener(this);
        }

        @Override
        public void onHobbyClick(HobbiesView.HobbyType type, String hobby) {
            // A DELETABLE hobby goes to the not-interested list and a CLICKABLE one to the
            // interested list, which also shows the divider. Either way, the interested list's
            // current hobbies are then written to the profile's "hobbies" field.
            if (type == HobbiesView.HobbyType.DELETABLE) {
                binding.hvNotInterested.addHobby(hobby);
            }
            if (type == HobbiesView.HobbyType.CLICKABLE) {
                binding.hvInterested.addHobby(hobby);
                binding.divider.setVisibility(View.VISIBLE);
            }
            profile.writeField("hobbies", binding.hvInterested.getCurHobbies());
        }

        public void bind() {
            // The heading and the divider depend on editMode, and both hobby views are refreshed
            // on each bind.
            binding.tvInterested.setText(profile.editMode ? context.getString(R.string.str_interested_in) : context.getString(R.string.str_interests));
            binding.hvInterested.refresh();
            binding.hvNotInterested.refresh();
            binding.divider.setVisibility(profile.editMode ? View.VISIBLE : View.GONE);
        }
    }
}
