/*
 * Options of one highlight: a tip layouter and a click listener. The nested builder creates one
 * instance up front, and build returns that same instance each time.
 */
package com.lenovo.serviceit.support.guide.core;

import android.view.View;

import unnamed.AnchorViewLayouter;

public class HighlightOptions {
    public AnchorViewLayouter tip;

    public View.OnClickListener clickListener;


    public static class OptionsBuilder {

        public HighlightOptions options;

        public OptionsBuilder() {
            options = new HighlightOptions();
        }

        public OptionsBuilder setTip(AnchorViewLayouter tip) {
            options.tip = tip;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }

}
