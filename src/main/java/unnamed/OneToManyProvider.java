/*
 * Lays out a store section as one large main tile plus either two side tiles or four more tiles,
 * filling in images, captions and click targets in a bound item layout. convert reads the section
 * held in the inherited item field, picks a layout mode from the tile count and whether a sub
 * background colour is set, and keeps the view binding in a field. Each click handler later reads
 * that binding and the same item field, opens the tapped tile through ProductNavigator and reports
 * it through trackTileClick. Tile positions are fixed by list index, with index 0 always filling
 * the main tile.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.serviceit.R;
import com.lenovo.serviceit.databinding.ItemOneToManyViewBinding;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;

import java.util.HashMap;

/**
 * Every screen slot is tied to a hard-coded tile index, so the index used in convert and the index
 * used in that slot's click handler must stay the same.
 */
public class OneToManyProvider extends ItemBinder<StoreSection> {

    /**
     * Replaced on each convert call; the click handlers use it only to get mainTile's Context, so
     * convert must run before any click arrives.
     */
    public ItemOneToManyViewBinding binding;

    @Override
    public void setItem(StoreSection item) {
        super.setItem(item);
    }

    @Override
    public int getLayoutId() {
        // ItemOneToManyViewBinding in convert is the view binding generated from this layout, so
        // the two must change together.
        return R.layout.item_one_to_many_view;
    }

    /**
     * Chooses one of three modes: a tileCount of 3 or 4 gives the main tile plus a pair, and any
     * other count gives a grid when getSubBackground is empty or a coloured panel when it is not.
     * For example, five tiles with an empty sub background give the grid, and the same five tiles
     * with a colour string give the panel. A holder's views can be reused for another section, so
     * each mode sets the visibility of the other modes' tiles instead of relying on the layout
     * defaults.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder) {
        binding = ItemOneToManyViewBinding.bind(holder.getConvertView());

        binding.titleText.setText(item.getTitle());

        // Only selects the mode; with four tiles, index 3 is never loaded or shown.
        int tileCount = item.getTileList().size();

        // Each tile view is wrapped in a BannerView with a corner radius of 32 on every bind, and
        // the wrapper is not kept.
        BannerView heroBanner = new BannerView(binding.mainTile);
        heroBanner.setCornerRadius(32.0F);

        // Reads index 0 before any size check, so an empty tile list throws here whatever the
        // mode.
        DefaultProviderRegistry.getInstance().loadImage(binding.mainTileImage, item.getTileList().get(0).getImageUrl(), new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_s));

        // Caption rule used for every tile: type 1 always hides the caption, and other types show
        // it when the heading or the name is non-empty. A tile with an empty heading and the name
        // "X" still shows the caption, with a blank heading line. The GONE branches matter because
        // a reused view may still have a caption visible from an earlier section.
        if (item.getTileList().get(0).getType() == 1) {
            binding.mainTileCaption.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(item.getTileList().get(0).getHeadingTxt()) || !TextUtils.isEmpty(item.getTileList().get(0).getName())) {
                binding.mainTileCaption.setVisibility(View.VISIBLE);
                binding.mainTileHeading.setText(item.getTileList().get(0).getHeadingTxt());
                binding.mainTileName.setText(item.getTileList().get(0).getName());
            } else {
                binding.mainTileCaption.setVisibility(View.GONE);
            }
        }
        // The handler reads item when the tile is tapped, not when it is bound, so it opens
        // whatever section the field holds at that moment.
        binding.mainTile.setOnClickListener(this::onHeroTileClick);

        // Three or four tiles: the main tile plus two side tiles
        if (tileCount == 3 || tileCount == 4) {
            // Indexes 1 and 2 fill the pair; these lines need at least three tiles, which this
            // branch guarantees.
            DefaultProviderRegistry.getInstance().loadImage(binding.pairFirstImage, item.getTileList().get(1).getImageUrl(), new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_s));
            DefaultProviderRegistry.getInstance().loadImage(binding.pairSecondImage, item.getTileList().get(2).getImageUrl(), new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_s));
            BannerView leftImageView = new BannerView(binding.pairFirstTile);
            leftImageView.setCornerRadius(32.0F);
            BannerView rightImageView = new BannerView(binding.pairSecondTile);
            rightImageView.setCornerRadius(32.0F);
            // Shows the pair and hides the grid and the panel group, so a view reused from a
            // five-tile section does not keep them.
            binding.pairFirstTile.setVisibility(View.VISIBLE);
            binding.pairSecondTile.setVisibility(View.VISIBLE);
            binding.gridTile3.setVisibility(View.GONE);
            binding.gridTile4.setVisibility(View.GONE);
            binding.gridTile1.setVisibility(View.GONE);
            binding.gridTile2.setVisibility(View.GONE);
            binding.panelTile1.setVisibility(View.GONE);
            binding.panelTile2.setVisibility(View.GONE);
            binding.panelTile1.setVisibility(View.GONE);
            binding.panelTile2.setVisibility(View.GONE);
            binding.subBackgroundPanel.setVisibility(View.GONE);

            // Same caption rule as the main tile, applied to index 1 and then to index 2.
            if (item.getTileList().get(1).getType() == 1) {
                binding.pairFirstCaption.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(item.getTileList().get(1).getHeadingTxt()) || !TextUtils.isEmpty(item.getTileList().get(1).getName())) {
                    binding.pairFirstCaption.setVisibility(View.VISIBLE);
                    binding.pairFirstHeading.setText(item.getTileList().get(1).getHeadingTxt());
                    binding.pairFirstName.setText(item.getTileList().get(1).getName());
                } else {
                    binding.pairFirstCaption.setVisibility(View.GONE);
                }
            }
            if (item.getTileList().get(2).getType() == 1) {
                binding.pairSecondCaption.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(item.getTileList().get(2).getHeadingTxt()) || !TextUtils.isEmpty(item.getTileList().get(2).getName())) {
                    binding.pairSecondCaption.setVisibility(View.VISIBLE);
                    binding.pairSecondHeading.setText(item.getTileList().get(2).getHeadingTxt());
                    binding.pairSecondName.setText(item.getTileList().get(2).getName());
                } else {
                    binding.pairSecondCaption.setVisibility(View.GONE);
                }
            }

            // In pair mode a tap on the first side tile opens index 1 and a tap on the second
            // opens index 2.
            binding.pairFirstTile.setOnClickListener(this::onTile1Click);
            binding.pairSecondTile.setOnClickListener(this::onTile2Click);

        } else {
            // Every count other than 3 or 4 lands here, including 1, 2 and anything above 5. Both
            // sub-modes read indexes 1 to 4, so fewer than five tiles throws
            // IndexOutOfBoundsException and any tile after index 4 is ignored.
            binding.pairFirstTile.setVisibility(View.GONE);
            binding.pairSecondTile.setVisibility(View.GONE);
            // Without a sub background the four tiles form a plain grid, otherwise they sit on a coloured panel
            if (TextUtils.isEmpty(item.getSubBackground())) {
                // Grid mode wraps all four grid tiles with the same 32 corner radius as the main
                // tile.
                BannerView leftTopImageView = new BannerView(binding.gridTile1);
                leftTopImageView.setCornerRadius(32.0F);
                BannerView rightTopImageView = new BannerView(binding.gridTile2);
                rightTopImageView.setCornerRadius(32.0F);
                BannerView leftBottomImageView = new BannerView(binding.gridTile3);
                leftBottomImageView.setCornerRadius(32.0F);
                BannerView rightBottomImageView = new BannerView(binding.gridTile4);
                rightBottomImageView.setCornerRadius(32.0F);

                // Grid slot n shows the tile at index n, for n from 1 to 4.
                DefaultProviderRegistry.getInstance().loadImage(binding.gridImage1, item.getTileList().get(1).getImageUrl(), new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_s));
                DefaultProviderRegistry.getInstance().loadImage(binding.gridImage2, item.getTileList().get(2).getImageUrl(), new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_s));
                DefaultProviderRegistry.getInstance().loadImage(binding.gridImage3, item.getTileList().get(3).getImageUrl(), new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_s));
                DefaultProviderRegistry.getInstance().loadImage(binding.gridImage4, item.getTileList().get(4).getImageUrl(), new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_s));

                binding.gridTile3.setVisibility(View.VISIBLE);
                binding.gridTile4.setVisibility(View.VISIBLE);
                binding.gridTile1.setVisibility(View.VISIBLE);
                binding.gridTile2.setVisibility(View.VISIBLE);

                // The panel group and its coloured background are hidden so only the plain grid
                // shows.
                binding.panelTile1.setVisibility(View.GONE);
                binding.panelTile2.setVisibility(View.GONE);
                binding.panelTile1.setVisibility(View.GONE);
                binding.panelTile2.setVisibility(View.GONE);
                binding.subBackgroundPanel.setVisibility(View.GONE);

                // Same caption rule, applied in turn to indexes 1 to 4 of the grid.
                if (item.getTileList().get(1).getType() == 1) {
                    binding.gridCaption1.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(item.getTileList().get(1).getHeadingTxt()) || !TextUtils.isEmpty(item.getTileList().get(1).getName())) {
                        binding.gridCaption1.setVisibility(View.VISIBLE);
                        binding.gridHeading1.setText(item.getTileList().get(1).getHeadingTxt());
                        binding.gridName1.setText(item.getTileList().get(1).getName());
                    } else {
                        binding.gridCaption1.setVisibility(View.GONE);
                    }
                }

                if (item.getTileList().get(2).getType() == 1) {
                    binding.gridCaption2.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(item.getTileList().get(2).getHeadingTxt()) || !TextUtils.isEmpty(item.getTileList().get(2).getName())) {
                        binding.gridCaption2.setVisibility(View.VISIBLE);
                        binding.gridHeading2.setText(item.getTileList().get(2).getHeadingTxt());
                        binding.gridName2.setText(item.getTileList().get(2).getName());
                    } else {
                        binding.gridCaption2.setVisibility(View.GONE);
                    }
                }

                if (item.getTileList().get(3).getType() == 1) {
                    binding.gridCaption3.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(item.getTileList().get(3).getHeadingTxt()) || !TextUtils.isEmpty(item.getTileList().get(3).getName())) {
                        binding.gridCaption3.setVisibility(View.VISIBLE);
                        binding.gridHeading3.setText(item.getTileList().get(3).getHeadingTxt());
                        binding.gridName3.setText(item.getTileList().get(3).getName());
                    } else {
                        binding.gridCaption3.setVisibility(View.GONE);
                    }
                }
                if (item.getTileList().get(4).getType() == 1) {
                    binding.gridCaption4.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(item.getTileList().get(4).getHeadingTxt()) || !TextUtils.isEmpty(item.getTileList().get(4).getName())) {
                        binding.gridCaption4.setVisibility(View.VISIBLE);
                        binding.gridHeading4.setText(item.getTileList().get(4).getHeadingTxt());
                        binding.gridName4.setText(item.getTileList().get(4).getName());
                    } else {
                        binding.gridCaption4.setVisibility(View.GONE);
                    }
                }
                // Each grid tile n opens and logs tile index n through its own onSubTile handler.
                binding.gridTile1.setOnClickListener(this::onSubTile1Click);
                binding.gridTile2.setOnClickListener(this::onSubTile2Click);
                binding.gridTile3.setOnClickListener(this::onSubTile3Click);
                binding.gridTile4.setOnClickListener(this::onSubTile4Click);
            } else {
                // Panel mode also wraps the sub background panel itself, besides the four panel
                // tiles, with the 32 radius.
                BannerView rowLeftImageView = new BannerView(binding.panelTile1);
                rowLeftImageView.setCornerRadius(32.0F);
                BannerView rowMiddleImageView = new BannerView(binding.panelTile2);
                rowMiddleImageView.setCornerRadius(32.0F);
                BannerView rowRightTopImageView = new BannerView(binding.panelTile3);
                rowRightTopImageView.setCornerRadius(32.0F);
                BannerView rowRightBottomImageView = new BannerView(binding.panelTile4);
                rowRightBottomImageView.setCornerRadius(32.0F);
                BannerView rowBottomImageView = new BannerView(binding.subBackgroundPanel);
                rowBottomImageView.setCornerRadius(32.0F);

                // Panel slot n shows the tile at index n, for n from 1 to 4, as in the grid.
                DefaultProviderRegistry.getInstance().loadImage(binding.panelImage1, item.getTileList().get(1).getImageUrl(), new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_s));
                DefaultProviderRegistry.getInstance().loadImage(binding.panelImage2, item.getTileList().get(2).getImageUrl(), new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_s));
                DefaultProviderRegistry.getInstance().loadImage(binding.panelImage3, item.getTileList().get(3).getImageUrl(), new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_s));
                DefaultProviderRegistry.getInstance().loadImage(binding.panelImage4, item.getTileList().get(4).getImageUrl(), new ImageOptions.ImageOptionsBuilder(R.drawable.shape_block_gray, R.drawable.ic_image_stub_s));

                // Same caption rule, applied to the four panel captions.
                if (item.getTileList().get(1).getType() == 1) {
                    binding.panelCaption1.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(item.getTileList().get(1).getHeadingTxt()) || !TextUtils.isEmpty(item.getTileList().get(1).getName())) {
                        binding.panelCaption1.setVisibility(View.VISIBLE);
                        binding.panelHeading1.setText(item.getTileList().get(1).getHeadingTxt());
                        binding.panelName1.setText(item.getTileList().get(1).getName());
                    } else {
                        binding.panelCaption1.setVisibility(View.GONE);
                    }
                }

                if (item.getTileList().get(2).getType() == 1) {
                    binding.panelCaption2.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(item.getTileList().get(2).getHeadingTxt()) || !TextUtils.isEmpty(item.getTileList().get(2).getName())) {
                        binding.panelCaption2.setVisibility(View.VISIBLE);
                        binding.panelHeading2.setText(item.getTileList().get(2).getHeadingTxt());
                        binding.panelName2.setText(item.getTileList().get(2).getName());
                    } else {
                        binding.panelCaption2.setVisibility(View.GONE);
                    }
                }

                if (item.getTileList().get(3).getType() == 1) {
                    binding.panelCaption3.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(item.getTileList().get(3).getHeadingTxt()) || !TextUtils.isEmpty(item.getTileList().get(3).getName())) {
                        binding.panelCaption3.setVisibility(View.VISIBLE);
                        binding.panelHeading3.setText(item.getTileList().get(3).getHeadingTxt());
                        binding.panelName3.setText(item.getTileList().get(3).getName());
                    } else {
                        binding.panelCaption3.setVisibility(View.GONE);
                    }
                }
                if (item.getTileList().get(4).getType() == 1) {
                    binding.panelCaption4.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(item.getTileList().get(4).getHeadingTxt()) || !TextUtils.isEmpty(item.getTileList().get(4).getName())) {
                        binding.panelCaption4.setVisibility(View.VISIBLE);
                        binding.panelHeading4.setText(item.getTileList().get(4).getHeadingTxt());
                        binding.panelName4.setText(item.getTileList().get(4).getName());
                    } else {
                        binding.panelCaption4.setVisibility(View.GONE);
                    }
                }

                // The grid tiles are hidden so a view reused from a grid section does not show
                // both layouts.
                binding.gridTile3.setVisibility(View.GONE);
                binding.gridTile4.setVisibility(View.GONE);
                binding.gridTile1.setVisibility(View.GONE);
                binding.gridTile2.setVisibility(View.GONE);

                binding.panelTile1.setVisibility(View.VISIBLE);
                binding.panelTile2.setVisibility(View.VISIBLE);
                binding.panelTile1.setVisibility(View.VISIBLE);
                binding.panelTile2.setVisibility(View.VISIBLE);
                binding.subBackgroundPanel.setVisibility(View.VISIBLE);

                // Color.parseColor throws IllegalArgumentException for a string it cannot parse;
                // it accepts forms such as "#RRGGBB" or "#AARRGGBB". Only non-empty strings reach
                // this line, because the empty case took the grid branch.
                binding.subBackgroundPanel.setBackgroundColor(Color.parseColor(item.getSubBackground()));

                // Panel tiles 1 to 3 open indexes 1 to 3 through the onRowTile handlers, and panel
                // tile 4 opens index 4 through onTile4Click.
                binding.panelTile1.setOnClickListener(this::onRowTile1Click);
                binding.panelTile2.setOnClickListener(this::onRowTile2Click);
                binding.panelTile3.setOnClickListener(this::onRowTile3Click);
                binding.panelTile4.setOnClickListener(this::onTile4Click);
            }
        }
    }

    /**
     * Opens the main tile at index 0 and then logs it; the Context always comes from mainTile,
     * whichever view was tapped.
     */
    private void onHeroTileClick(View view) {
        ProductNavigator.open(binding.mainTile.getContext(), item.getTileList().get(0));
        trackTileClick(item.getTileList().get(0));
    }

    /**
     * Set only on the pair's first tile; opens and logs index 1.
     */
    public final void onTile1Click(View view) {
        ProductNavigator.open(binding.mainTile.getContext(), item.getTileList().get(1));
        trackTileClick(item.getTileList().get(1));
    }

    /**
     * Set only on the fourth panel tile. Index 4 exists here because convert already read get(4)
     * before it set this listener.
     */
    public final void onTile4Click(View view) {
        ProductNavigator.open(binding.mainTile.getContext(), item.getTileList().get(4));
        trackTileClick(item.getTileList().get(4));
    }

    /**
     * Set only on the pair's second tile; opens and logs index 2.
     */
    public final void onTile2Click(View view) {
        ProductNavigator.open(binding.mainTile.getContext(), item.getTileList().get(2));
        trackTileClick(item.getTileList().get(2));
    }


    /**
     * Grid handlers: onSubTile1Click to onSubTile4Click open and log indexes 1 to 4 in the same
     * way.
     */
    public final void onSubTile1Click(View view) {
        ProductNavigator.open(binding.mainTile.getContext(), item.getTileList().get(1));
        trackTileClick(item.getTileList().get(1));
    }

    public final void onSubTile2Click(View view) {
        ProductNavigator.open(binding.mainTile.getContext(), item.getTileList().get(2));
        trackTileClick(item.getTileList().get(2));
    }

    public final void onSubTile3Click(View view) {
        ProductNavigator.open(binding.mainTile.getContext(), item.getTileList().get(3));
        trackTileClick(item.getTileList().get(3));
    }

    public final void onSubTile4Click(View view) {
        ProductNavigator.open(binding.mainTile.getContext(), item.getTileList().get(4));
        trackTileClick(item.getTileList().get(4));
    }

    /**
     * Panel handlers for indexes 1 to 3; the panel's fourth tile uses onTile4Click instead.
     */
    public final void onRowTile1Click(View view) {
        ProductNavigator.open(binding.mainTile.getContext(), item.getTileList().get(1));
        trackTileClick(item.getTileList().get(1));
    }

    public final void onRowTile2Click(View view) {
        ProductNavigator.open(binding.mainTile.getContext(), item.getTileList().get(2));
        trackTileClick(item.getTileList().get(2));
    }

    public final void onRowTile3Click(View view) {
        ProductNavigator.open(binding.mainTile.getContext(), item.getTileList().get(3));
        trackTileClick(item.getTileList().get(3));
    }

    /**
     * Builds the parameter map by double-brace initialisation, which creates an anonymous HashMap
     * subclass holding a reference to this provider. HashMap accepts null values, so a missing
     * option or source is sent as null. Every tile in every mode reports the same fixed event
     * name, so events are told apart only by option and source.
     */
    private void trackTileClick(TileItem tile) {
        HashMap<String, String> params = new HashMap<String, String>() {{
            put("option", tile.getOption());
            put("source", tile.getSource());
        }};

        AnalyticsMonitor.getInstance().uploadClickEvent("jp_home_page_ecom_feature", params);
    }
}
