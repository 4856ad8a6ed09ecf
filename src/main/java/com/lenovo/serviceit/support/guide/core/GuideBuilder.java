package com.lenovo.serviceit.support.guide.core;

import android.graphics.RectF;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnchorViewLayouter;
import unnamed.OverlayConfig;

/**
 * GuideBuilder is a lightweight class used to construct a guide, which holds the
 * highlights and options of the guide
 */
public class GuideBuilder {
    /**
     * getHighlights returns this same list, so changes made through it also change the builder.
     */
    public List<Highlight> highlights = new ArrayList<>();
    public boolean cancelable = true;
    public Animation enterAnimation;
    public Animation exitAnimation;
    public int offsetX;
    public int offsetY;
    public int[] coordinates;

    /**
     * static create guideView builder
     *
     * @return guideView builder
     */
    public static GuideBuilder create() {
        return new GuideBuilder();
    }

    /**
     * add a highlight with rect info, shape and radius for show
     *
     * @param rect   rect to highlight
     * @param shape  {@link com.lenovo.serviceit.support.guide.core.Highlight.Shape}
     * @param radius radius for highlight
     * @return GuideBuilder instance
     */
    public GuideBuilder addHighlight(RectF rect, Highlight.Shape shape, int radius) {
        return addHighlightWithTip(rect, shape, radius, null);
    }

    /**
     * add a highlight with rect info, shape, radius and tip for show
     *
     * @param rect   rect to highlight
     * @param shape  {@link com.lenovo.serviceit.support.guide.core.Highlight.Shape}
     * @param radius radius for highlight
     * @param tip    tip of current guide, may be null
     * @return GuideBuilder instance
     */
    public GuideBuilder addHighlightWithTip(RectF rect, Highlight.Shape shape, int radius, AnchorViewLayouter tip) {
        HighlightItem item = new HighlightItem(rect, shape, radius);
        if (tip != null) {
            // Back-link so the tip knows which highlight it belongs to; set before the item is
            // added.
            tip.guide = item;
            // A given tip replaces the options with fresh ones holding only the tip, so no click
            // listener is set.
            item.setOptions(new HighlightOptions.OptionsBuilder().setTip(tip).build());
        }
        highlights.add(item);
        return this;
    }

    /**
     * add a highlight with rect info, shape, radius and options for show
     *
     * @param rect    rect to highlight
     * @param shape   {@link com.lenovo.serviceit.support.guide.core.Highlight.Shape}
     * @param radius  radius for highlight
     * @param options highlight options
     * @return GuideBuilder instance
     */
    public GuideBuilder addHighlightWithOptions(RectF rect, Highlight.Shape shape, int radius, HighlightOptions options) {
        HighlightItem item = new HighlightItem(rect, shape, radius);
        // Null options are allowed: the item then has no tip, and getRadius falls back to half the
        // shorter side.
        if (options != null) {
            AnchorViewLayouter tip = options.tip;
            if (tip != null) {
                tip.guide = item;
            }
        }
        // Stored even when null, so getOptions on this item may return null.
        item.setOptions(options);
        highlights.add(item);
        return this;
    }

    /**
     * add a highlight with radius 0 for show
     *
     * @param rect     rect to highlight
     * @param shape    {@link com.lenovo.serviceit.support.guide.core.Highlight.Shape}
     * @param location highlight options
     * @return GuideBuilder instance
     */
    public GuideBuilder addHighlightNoOffset(RectF rect, Highlight.Shape shape, HighlightOptions location) {
        // The location argument is passed on as options, with 0 as the third constructor argument.
        return addHighlightWithOptions(rect, shape, 0, location);
    }

    public int getOffsetX() {
        return offsetX;
    }


    public int[] getCoordinates() {
        return coordinates;
    }


    public Animation getEnterAnimation() {
        return enterAnimation;
    }


    public Animation getExitAnimation() {
        return exitAnimation;
    }


    public List<Highlight> getHighlights() {
        return highlights;
    }


    public int getOffsetY() {
        return offsetY;
    }


    public OverlayConfig getOverlayConfig() {
        return null;
    }


    /**
     * Collects tips in highlight order, skipping highlights that have no options or no tip. Each
     * call returns a new list, which is empty when no highlight has a tip.
     */
    public List<AnchorViewLayouter> getTips() {
        List<AnchorViewLayouter> tips = new ArrayList<>();
        for (Highlight item : highlights) {
            HighlightOptions options = item.getOptions();
            if (options != null) {
                AnchorViewLayouter tip = options.tip;
                if (tip != null) {
                    tips.add(tip);
                }
            }
        }
        return tips;
    }


    public boolean isCancelable() {
        return cancelable;
    }


    /**
     * Chainable like the add methods; the other fields are set directly.
     */
    public GuideBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }
}
