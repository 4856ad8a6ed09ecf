/*
 * View binding for item_one_to_many_view that gathers fifty-seven descendants of a LinearLayout
 * root into public final fields. They are a title, eleven five-view tiles named main, pairFirst,
 * pairSecond, grid 1 to 4 and panel 1 to 4, and one more LinearLayout, subBackgroundPanel. Callers
 * either inflate, which builds the layout and then calls bind, or call bind on a view already
 * inflated. bind looks up each id in field order and returns only when all of them are found, so
 * every arrangement's views must exist in the layout at the same time.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.serviceit.R;

/**
 * A store section as one main tile with two side tiles, a four-tile grid or a coloured four-tile panel.
 */
public final class ItemOneToManyViewBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout and returned by getRoot; unlike every other
   * field it is not the result of a lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up first in bind, so a layout missing it fails before any tile is searched.
   */
  @NonNull
  public final TextView titleText;

  /**
   * First of eleven tiles with one shape: a FrameLayout, an ImageView, a LinearLayout caption and
   * two TextViews, heading and name, each with its own id. The tiles are kept as separate fields
   * rather than a list, so code that treats them alike has to name each field.
   */
  @NonNull
  public final FrameLayout mainTile;

  @NonNull
  public final ImageView mainTileImage;

  @NonNull
  public final LinearLayout mainTileCaption;

  @NonNull
  public final TextView mainTileHeading;

  @NonNull
  public final TextView mainTileName;

  /**
   * The pair tiles, pairFirst and pairSecond, repeat the main tile's five-view shape with their
   * own ids.
   */
  @NonNull
  public final FrameLayout pairFirstTile;

  @NonNull
  public final ImageView pairFirstImage;

  @NonNull
  public final LinearLayout pairFirstCaption;

  @NonNull
  public final TextView pairFirstHeading;

  @NonNull
  public final TextView pairFirstName;

  /**
   * In the constructor these five are arguments 13 to 17, after rootView (1), titleText (2), the
   * main tile (3 to 7) and pairFirst (8 to 12).
   */
  @NonNull
  public final FrameLayout pairSecondTile;

  @NonNull
  public final ImageView pairSecondImage;

  @NonNull
  public final LinearLayout pairSecondCaption;

  @NonNull
  public final TextView pairSecondHeading;

  @NonNull
  public final TextView pairSecondName;

  /**
   * Grid tiles are numbered 1 to 4 in their ids and field names; the number is the only thing
   * tying an image to its caption and texts.
   */
  @NonNull
  public final FrameLayout gridTile1;

  @NonNull
  public final ImageView gridImage1;

  @NonNull
  public final LinearLayout gridCaption1;

  @NonNull
  public final TextView gridHeading1;

  @NonNull
  public final TextView gridName1;

  /**
   * gridTile2 to gridName2 are constructor arguments 23 to 27; each tile takes five positions, so
   * grid tile k starts at 18 + 5 × (k − 1).
   */
  @NonNull
  public final FrameLayout gridTile2;

  @NonNull
  public final ImageView gridImage2;

  @NonNull
  public final LinearLayout gridCaption2;

  @NonNull
  public final TextView gridHeading2;

  @NonNull
  public final TextView gridName2;

  @NonNull
  public final FrameLayout gridTile3;

  @NonNull
  public final ImageView gridImage3;

  @NonNull
  public final LinearLayout gridCaption3;

  @NonNull
  public final TextView gridHeading3;

  @NonNull
  public final TextView gridName3;

  /**
   * gridTile4 to gridName4 are positions 33 to 37, the last before the panel group starts at 38.
   */
  @NonNull
  public final FrameLayout gridTile4;

  @NonNull
  public final ImageView gridImage4;

  @NonNull
  public final LinearLayout gridCaption4;

  @NonNull
  public final TextView gridHeading4;

  @NonNull
  public final TextView gridName4;

  /**
   * Panel tiles 1 to 4 have the grid tiles' shape but distinct ids, so both sets are bound at once
   * and stay separate views.
   */
  @NonNull
  public final FrameLayout panelTile1;

  @NonNull
  public final ImageView panelImage1;

  @NonNull
  public final LinearLayout panelCaption1;

  @NonNull
  public final TextView panelHeading1;

  @NonNull
  public final TextView panelName1;

  /**
   * Panel tile k starts at constructor position 38 + 5 × (k − 1), so tile 2 spans 43 to 47 and
   * tile 4 ends at 57, just before subBackgroundPanel at 58.
   */
  @NonNull
  public final FrameLayout panelTile2;

  @NonNull
  public final ImageView panelImage2;

  @NonNull
  public final LinearLayout panelCaption2;

  @NonNull
  public final TextView panelHeading2;

  @NonNull
  public final TextView panelName2;

  @NonNull
  public final FrameLayout panelTile3;

  @NonNull
  public final ImageView panelImage3;

  @NonNull
  public final LinearLayout panelCaption3;

  @NonNull
  public final TextView panelHeading3;

  @NonNull
  public final TextView panelName3;

  @NonNull
  public final FrameLayout panelTile4;

  @NonNull
  public final ImageView panelImage4;

  @NonNull
  public final LinearLayout panelCaption4;

  @NonNull
  public final TextView panelHeading4;

  @NonNull
  public final TextView panelName4;

  /**
   * Bound last in bind; it is the only looked-up view outside the title and the tile groups.
   */
  @NonNull
  public final LinearLayout subBackgroundPanel;

  /**
   * Stores the root and all fifty-seven looked-up views with no checks; bind is the path that
   * ensures none is null, so a direct caller takes on that duty. Arguments are positional and many
   * share a type, so a swapped pair compiles and silently lands in the wrong fields.
   */
  public ItemOneToManyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull FrameLayout mainTile, @NonNull ImageView mainTileImage, @NonNull LinearLayout mainTileCaption, @NonNull TextView mainTileHeading, @NonNull TextView mainTileName, @NonNull FrameLayout pairFirstTile, @NonNull ImageView pairFirstImage, @NonNull LinearLayout pairFirstCaption, @NonNull TextView pairFirstHeading, @NonNull TextView pairFirstName, @NonNull FrameLayout pairSecondTile, @NonNull ImageView pairSecondImage, @NonNull LinearLayout pairSecondCaption, @NonNull TextView pairSecondHeading, @NonNull TextView pairSecondName, @NonNull FrameLayout gridTile1, @NonNull ImageView gridImage1, @NonNull LinearLayout gridCaption1, @NonNull TextView gridHeading1, @NonNull TextView gridName1, @NonNull FrameLayout gridTile2, @NonNull ImageView gridImage2, @NonNull LinearLayout gridCaption2, @NonNull TextView gridHeading2, @NonNull TextView gridName2, @NonNull FrameLayout gridTile3, @NonNull ImageView gridImage3, @NonNull LinearLayout gridCaption3, @NonNull TextView gridHeading3, @NonNull TextView gridName3, @NonNull FrameLayout gridTile4, @NonNull ImageView gridImage4, @NonNull LinearLayout gridCaption4, @NonNull TextView gridHeading4, @NonNull TextView gridName4, @NonNull FrameLayout panelTile1, @NonNull ImageView panelImage1, @NonNull LinearLayout panelCaption1, @NonNull TextView panelHeading1, @NonNull TextView panelName1, @NonNull FrameLayout panelTile2, @NonNull ImageView panelImage2, @NonNull LinearLayout panelCaption2, @NonNull TextView panelHeading2, @NonNull TextView panelName2, @NonNull FrameLayout panelTile3, @NonNull ImageView panelImage3, @NonNull LinearLayout panelCaption3, @NonNull TextView panelHeading3, @NonNull TextView panelName3, @NonNull FrameLayout panelTile4, @NonNull ImageView panelImage4, @NonNull LinearLayout panelCaption4, @NonNull TextView panelHeading4, @NonNull TextView panelName4, @NonNull LinearLayout subBackgroundPanel) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.mainTile = mainTile;
    this.mainTileImage = mainTileImage;
    this.mainTileCaption = mainTileCaption;
    this.mainTileHeading = mainTileHeading;
    this.mainTileName = mainTileName;
    this.pairFirstTile = pairFirstTile;
    this.pairFirstImage = pairFirstImage;
    this.pairFirstCaption = pairFirstCaption;
    this.pairFirstHeading = pairFirstHeading;
    this.pairFirstName = pairFirstName;
    this.pairSecondTile = pairSecondTile;
    this.pairSecondImage = pairSecondImage;
    this.pairSecondCaption = pairSecondCaption;
    this.pairSecondHeading = pairSecondHeading;
    this.pairSecondName = pairSecondName;
    this.gridTile1 = gridTile1;
    this.gridImage1 = gridImage1;
    this.gridCaption1 = gridCaption1;
    this.gridHeading1 = gridHeading1;
    this.gridName1 = gridName1;
    this.gridTile2 = gridTile2;
    this.gridImage2 = gridImage2;
    this.gridCaption2 = gridCaption2;
    this.gridHeading2 = gridHeading2;
    this.gridName2 = gridName2;
    this.gridTile3 = gridTile3;
    this.gridImage3 = gridImage3;
    this.gridCaption3 = gridCaption3;
    this.gridHeading3 = gridHeading3;
    this.gridName3 = gridName3;
    this.gridTile4 = gridTile4;
    this.gridImage4 = gridImage4;
    this.gridCaption4 = gridCaption4;
    this.gridHeading4 = gridHeading4;
    this.gridName4 = gridName4;
    this.panelTile1 = panelTile1;
    this.panelImage1 = panelImage1;
    this.panelCaption1 = panelCaption1;
    this.panelHeading1 = panelHeading1;
    this.panelName1 = panelName1;
    this.panelTile2 = panelTile2;
    this.panelImage2 = panelImage2;
    this.panelCaption2 = panelCaption2;
    this.panelHeading2 = panelHeading2;
    this.panelName2 = panelName2;
    this.panelTile3 = panelTile3;
    this.panelImage3 = panelImage3;
    this.panelCaption3 = panelCaption3;
    this.panelHeading3 = panelHeading3;
    this.panelName3 = panelName3;
    this.panelTile4 = panelTile4;
    this.panelImage4 = panelImage4;
    this.panelCaption4 = panelCaption4;
    this.panelHeading4 = panelHeading4;
    this.panelName4 = panelName4;
    this.subBackgroundPanel = subBackgroundPanel;
  }

  /**
   * Returns the stored root as a LinearLayout, narrowing the View type that ViewBinding.getRoot
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneToManyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent, if any, only supplies layout params, then adds
    // the root by hand when asked; attachToParent true with a null parent throws a
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.item_one_to_many_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout edited to drop any of the fifty-seven ids fails
    // here on every inflate.
    return bind(root);
  }

  @NonNull
  public static ItemOneToManyViewBinding bind(@NonNull View rootView) {
    // Holds the id being searched; after a break it still names the failed lookup, which is how
    // the message after the block reports it.
    int id;
    // A labelled block used as an early exit: each null result breaks straight to the error code
    // below, and only the path where all lookups succeed reaches the return inside.
    missingId: {
      // Search order matches field order, so the first missing id in this sequence is the one
      // reported even if later ones are missing too; with mainTileImage and gridName2 both absent,
      // only mainTileImage is named.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The five main-tile lookups. findChildViewById is generic and the assignment casts its
      // result, so an id placed on a view of another class fails with ClassCastException rather
      // than null.
      id = R.id.mainTile;
      FrameLayout mainTile = ViewBindings.findChildViewById(rootView, id);
      if (mainTile == null) {
        break missingId;
      }

      id = R.id.mainTileImage;
      ImageView mainTileImage = ViewBindings.findChildViewById(rootView, id);
      if (mainTileImage == null) {
        break missingId;
      }

      id = R.id.mainTileCaption;
      LinearLayout mainTileCaption = ViewBindings.findChildViewById(rootView, id);
      if (mainTileCaption == null) {
        break missingId;
      }

      id = R.id.mainTileHeading;
      TextView mainTileHeading = ViewBindings.findChildViewById(rootView, id);
      if (mainTileHeading == null) {
        break missingId;
      }

      id = R.id.mainTileName;
      TextView mainTileName = ViewBindings.findChildViewById(rootView, id);
      if (mainTileName == null) {
        break missingId;
      }

      // The pair tiles come next, first then second, each in the same tile, image, caption,
      // heading, name order.
      id = R.id.pairFirstTile;
      FrameLayout pairFirstTile = ViewBindings.findChildViewById(rootView, id);
      if (pairFirstTile == null) {
        break missingId;
      }

      id = R.id.pairFirstImage;
      ImageView pairFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (pairFirstImage == null) {
        break missingId;
      }

      id = R.id.pairFirstCaption;
      LinearLayout pairFirstCaption = ViewBindings.findChildViewById(rootView, id);
      if (pairFirstCaption == null) {
        break missingId;
      }

      id = R.id.pairFirstHeading;
      TextView pairFirstHeading = ViewBindings.findChildViewById(rootView, id);
      if (pairFirstHeading == null) {
        break missingId;
      }

      id = R.id.pairFirstName;
      TextView pairFirstName = ViewBindings.findChildViewById(rootView, id);
      if (pairFirstName == null) {
        break missingId;
      }

      // If every pairFirst view exists but pairSecondTile does not, id is pairSecondTile at the
      // break and none of the grid, panel or subBackgroundPanel lookups run.
      id = R.id.pairSecondTile;
      FrameLayout pairSecondTile = ViewBindings.findChildViewById(rootView, id);
      if (pairSecondTile == null) {
        break missingId;
      }

      id = R.id.pairSecondImage;
      ImageView pairSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (pairSecondImage == null) {
        break missingId;
      }

      id = R.id.pairSecondCaption;
      LinearLayout pairSecondCaption = ViewBindings.findChildViewById(rootView, id);
      if (pairSecondCaption == null) {
        break missingId;
      }

      id = R.id.pairSecondHeading;
      TextView pairSecondHeading = ViewBindings.findChildViewById(rootView, id);
      if (pairSecondHeading == null) {
        break missingId;
      }

      id = R.id.pairSecondName;
      TextView pairSecondName = ViewBindings.findChildViewById(rootView, id);
      if (pairSecondName == null) {
        break missingId;
      }

      // Grid tiles 1 to 4 follow; their ids differ from the panel ids, so a grid view cannot
      // satisfy a panel lookup.
      id = R.id.gridTile1;
      FrameLayout gridTile1 = ViewBindings.findChildViewById(rootView, id);
      if (gridTile1 == null) {
        break missingId;
      }

      id = R.id.gridImage1;
      ImageView gridImage1 = ViewBindings.findChildViewById(rootView, id);
      if (gridImage1 == null) {
        break missingId;
      }

      id = R.id.gridCaption1;
      LinearLayout gridCaption1 = ViewBindings.findChildViewById(rootView, id);
      if (gridCaption1 == null) {
        break missingId;
      }

      id = R.id.gridHeading1;
      TextView gridHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (gridHeading1 == null) {
        break missingId;
      }

      id = R.id.gridName1;
      TextView gridName1 = ViewBindings.findChildViewById(rootView, id);
      if (gridName1 == null) {
        break missingId;
      }

      // Grid tile 2's lookups run only after all of tile 1 has been found.
      id = R.id.gridTile2;
      FrameLayout gridTile2 = ViewBindings.findChildViewById(rootView, id);
      if (gridTile2 == null) {
        break missingId;
      }

      id = R.id.gridImage2;
      ImageView gridImage2 = ViewBindings.findChildViewById(rootView, id);
      if (gridImage2 == null) {
        break missingId;
      }

      id = R.id.gridCaption2;
      LinearLayout gridCaption2 = ViewBindings.findChildViewById(rootView, id);
      if (gridCaption2 == null) {
        break missingId;
      }

      id = R.id.gridHeading2;
      TextView gridHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (gridHeading2 == null) {
        break missingId;
      }

      id = R.id.gridName2;
      TextView gridName2 = ViewBindings.findChildViewById(rootView, id);
      if (gridName2 == null) {
        break missingId;
      }

      id = R.id.gridTile3;
      FrameLayout gridTile3 = ViewBindings.findChildViewById(rootView, id);
      if (gridTile3 == null) {
        break missingId;
      }

      id = R.id.gridImage3;
      ImageView gridImage3 = ViewBindings.findChildViewById(rootView, id);
      if (gridImage3 == null) {
        break missingId;
      }

      id = R.id.gridCaption3;
      LinearLayout gridCaption3 = ViewBindings.findChildViewById(rootView, id);
      if (gridCaption3 == null) {
        break missingId;
      }

      id = R.id.gridHeading3;
      TextView gridHeading3 = ViewBindings.findChildViewById(rootView, id);
      if (gridHeading3 == null) {
        break missingId;
      }

      id = R.id.gridName3;
      TextView gridName3 = ViewBindings.findChildViewById(rootView, id);
      if (gridName3 == null) {
        break missingId;
      }

      id = R.id.gridTile4;
      FrameLayout gridTile4 = ViewBindings.findChildViewById(rootView, id);
      if (gridTile4 == null) {
        break missingId;
      }

      id = R.id.gridImage4;
      ImageView gridImage4 = ViewBindings.findChildViewById(rootView, id);
      if (gridImage4 == null) {
        break missingId;
      }

      id = R.id.gridCaption4;
      LinearLayout gridCaption4 = ViewBindings.findChildViewById(rootView, id);
      if (gridCaption4 == null) {
        break missingId;
      }

      id = R.id.gridHeading4;
      TextView gridHeading4 = ViewBindings.findChildViewById(rootView, id);
      if (gridHeading4 == null) {
        break missingId;
      }

      id = R.id.gridName4;
      TextView gridName4 = ViewBindings.findChildViewById(rootView, id);
      if (gridName4 == null) {
        break missingId;
      }

      // Panel tiles 1 to 4, in the same per-tile order as the grid.
      id = R.id.panelTile1;
      FrameLayout panelTile1 = ViewBindings.findChildViewById(rootView, id);
      if (panelTile1 == null) {
        break missingId;
      }

      id = R.id.panelImage1;
      ImageView panelImage1 = ViewBindings.findChildViewById(rootView, id);
      if (panelImage1 == null) {
        break missingId;
      }

      id = R.id.panelCaption1;
      LinearLayout panelCaption1 = ViewBindings.findChildViewById(rootView, id);
      if (panelCaption1 == null) {
        break missingId;
      }

      id = R.id.panelHeading1;
      TextView panelHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (panelHeading1 == null) {
        break missingId;
      }

      id = R.id.panelName1;
      TextView panelName1 = ViewBindings.findChildViewById(rootView, id);
      if (panelName1 == null) {
        break missingId;
      }

      // Panel tile 2; each panel tile repeats the same five lookups with its own number.
      id = R.id.panelTile2;
      FrameLayout panelTile2 = ViewBindings.findChildViewById(rootView, id);
      if (panelTile2 == null) {
        break missingId;
      }

      id = R.id.panelImage2;
      ImageView panelImage2 = ViewBindings.findChildViewById(rootView, id);
      if (panelImage2 == null) {
        break missingId;
      }

      id = R.id.panelCaption2;
      LinearLayout panelCaption2 = ViewBindings.findChildViewById(rootView, id);
      if (panelCaption2 == null) {
        break missingId;
      }

      id = R.id.panelHeading2;
      TextView panelHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (panelHeading2 == null) {
        break missingId;
      }

      id = R.id.panelName2;
      TextView panelName2 = ViewBindings.findChildViewById(rootView, id);
      if (panelName2 == null) {
        break missingId;
      }

      id = R.id.panelTile3;
      FrameLayout panelTile3 = ViewBindings.findChildViewById(rootView, id);
      if (panelTile3 == null) {
        break missingId;
      }

      id = R.id.panelImage3;
      ImageView panelImage3 = ViewBindings.findChildViewById(rootView, id);
      if (panelImage3 == null) {
        break missingId;
      }

      id = R.id.panelCaption3;
      LinearLayout panelCaption3 = ViewBindings.findChildViewById(rootView, id);
      if (panelCaption3 == null) {
        break missingId;
      }

      id = R.id.panelHeading3;
      TextView panelHeading3 = ViewBindings.findChildViewById(rootView, id);
      if (panelHeading3 == null) {
        break missingId;
      }

      id = R.id.panelName3;
      TextView panelName3 = ViewBindings.findChildViewById(rootView, id);
      if (panelName3 == null) {
        break missingId;
      }

      // Panel tile 4, the last tile; its ids end in 4 like grid tile 4's, so a copied grid block
      // must also change its prefix.
      id = R.id.panelTile4;
      FrameLayout panelTile4 = ViewBindings.findChildViewById(rootView, id);
      if (panelTile4 == null) {
        break missingId;
      }

      id = R.id.panelImage4;
      ImageView panelImage4 = ViewBindings.findChildViewById(rootView, id);
      if (panelImage4 == null) {
        break missingId;
      }

      id = R.id.panelCaption4;
      LinearLayout panelCaption4 = ViewBindings.findChildViewById(rootView, id);
      if (panelCaption4 == null) {
        break missingId;
      }

      id = R.id.panelHeading4;
      TextView panelHeading4 = ViewBindings.findChildViewById(rootView, id);
      if (panelHeading4 == null) {
        break missingId;
      }

      id = R.id.panelName4;
      TextView panelName4 = ViewBindings.findChildViewById(rootView, id);
      if (panelName4 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fifty-seven succeeded.
      id = R.id.subBackgroundPanel;
      LinearLayout subBackgroundPanel = ViewBindings.findChildViewById(rootView, id);
      if (subBackgroundPanel == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a LinearLayout throws
      // ClassCastException here even though every lookup passed.
      return new ItemOneToManyViewBinding((LinearLayout) rootView, titleText, mainTile, mainTileImage, mainTileCaption, mainTileHeading, mainTileName, pairFirstTile, pairFirstImage, pairFirstCaption, pairFirstHeading, pairFirstName, pairSecondTile, pairSecondImage, pairSecondCaption, pairSecondHeading, pairSecondName, gridTile1, gridImage1, gridCaption1, gridHeading1, gridName1, gridTile2, gridImage2, gridCaption2, gridHeading2, gridName2, gridTile3, gridImage3, gridCaption3, gridHeading3, gridName3, gridTile4, gridImage4, gridCaption4, gridHeading4, gridName4, panelTile1, panelImage1, panelCaption1, panelHeading1, panelName1, panelTile2, panelImage2, panelCaption2, panelHeading2, panelName2, panelTile3, panelImage3, panelCaption3, panelHeading3, panelName3, panelTile4, panelImage4, panelCaption4, panelHeading4, panelName4, subBackgroundPanel);
    }
    // Reached only by a break. getResourceName gives the full package:type/entry name for id, for
    // example one ending in id/panelName3 if that view alone were missing, and callers see the
    // failure as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
