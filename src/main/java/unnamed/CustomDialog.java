/*
 * Builds a dialog from one custom layout and fills its title, message and buttons. The
 * constructors look up the title and button views. Each set*Button method shows a button, sets its
 * text and attaches a listener that reports a DialogInterface button constant. When the text
 * equals certain localized strings, the centered button replaces the left or right one.
 * DialogParams collects settings and applies them in a fixed order, and DialogBuilder fills
 * DialogParams and creates a dialog only for an Activity that is not finishing. Static helpers
 * show progress dialogs built from an inflated progress view.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lenovo.serviceit.R;

public class CustomDialog extends Dialog implements DialogInterface {

    public Button leftButton;
    public Button rightButton;
    /**
     * Container of the button row; every set*Button method makes it visible before touching its
     * buttons.
     */
    public View buttonLayout;
    public Context context;
    public TextView titleView;

    public Button middleButton;

    /**
     * The second constructor leaves this null in mode 1. setOkButton, setCloseButton,
     * setNeutralButton and setNegativeButton look it up again before they use it.
     */
    public Button centerButton;
    /**
     * 0 selects the buttonLayout row ids and 1 selects the buttonLayout2 and ..._ver ids.
     */
    public int mode = 0;

    /**
     * Forwards the click with the dialog and button constant but leaves the dialog open, unlike
     * ButtonClickListener; only setPositiveButton installs it.
     */
    public class ClickListener implements View.OnClickListener {
        public OnClickListener listener;
        public DialogInterface dialog;
        public int which;

        public ClickListener(OnClickListener listener, DialogInterface dialog,
                      int which) {
            this.listener = listener;
            this.dialog = dialog;
            this.which = which;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(dialog, which);
        }
    }

    /**
     * Runs the listener first and then dismisses the enclosing dialog; dismissOnClick is true
     * unless a caller clears it.
     */
    public class ButtonClickListener implements View.OnClickListener {
        public OnClickListener listener;
        public int which;
        public DialogInterface dialog;
        public boolean dismissOnClick = true;

        public ButtonClickListener(OnClickListener listener, DialogInterface dialog,
                            int which) {
            this.listener = listener;
            this.dialog = dialog;
            this.which = which;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(dialog, which);
            if (dismissOnClick) {
                dismiss();
            }
        }

    }

    /**
     * Installed when a setter gets a null listener, so the button cancels the dialog, and cancel
     * runs any OnCancelListener set on it.
     */
    public class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            cancel();
        }
    }

    /**
     * Applies the custom_dialog theme and removes the window title, which must happen before
     * setContentView. It routes volume keys to the music stream and caches the mode 0 views.
     */
    public CustomDialog(Context context) {
        super(context, R.style.custom_dialog);
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.dialog_custom);
        this.context = context;
        buttonLayout = findViewById(R.id.buttonLayout);
        leftButton = (Button) findViewById(R.id.left);
        rightButton = (Button) findViewById(R.id.right);
        middleButton = (Button) findViewById(R.id.middle);
        centerButton = (Button) findViewById(R.id.center_close);
        titleView = (TextView) findViewById(R.id.title);
    }

    /**
     * Does the same setup as the first constructor but lets the caller choose which button row the
     * fields point at.
     */
    public CustomDialog(Context context, int mode) {
        super(context, R.style.custom_dialog);
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // unsupported modes fall back to 0
        this.mode = mode != 0 && mode != 1 ? 0 : mode;
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.context = context;
        setContentView(R.layout.dialog_custom);
        // Mode 1 takes its buttons from buttonLayout2 and does not look up centerButton.
        if (this.mode == 0) {
            buttonLayout = findViewById(R.id.buttonLayout);
            leftButton = (Button) findViewById(R.id.left);
            rightButton = (Button) findViewById(R.id.right);
            middleButton = (Button) findViewById(R.id.middle);
            centerButton = (Button) findViewById(R.id.center_close);
        } else if (this.mode == 1) {
            buttonLayout = findViewById(R.id.buttonLayout2);
            leftButton = (Button) findViewById(R.id.left_ver);
            rightButton = (Button) findViewById(R.id.right_ver);
            middleButton = (Button) findViewById(R.id.middle_ver);
        }
        titleView = (TextView) findViewById(R.id.title);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // swallow the search key
        if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
            // Returning true marks the search key as handled, so neither the dialog nor its views
            // receive it.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void setMessage(int messageId) {
        TextView messageView = findViewById(R.id.message);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(messageId);
    }

    public void setMessageHtml(CharSequence message) {
        TextView messageView = findViewById(R.id.message);
        messageView.setVisibility(View.VISIBLE);
        // toString drops any spans already on message, and Html.fromHtml then turns tags such as
        // <b> into formatting. A null message throws NullPointerException.
        Spanned htmlMessage = Html.fromHtml(message.toString());
        messageView.setText(htmlMessage);
    }

    public void setMessageWithBold(String tip1, String tip2) {
        TextView messageView = findViewById(R.id.message);
        messageView.setVisibility(View.VISIBLE);
        // Example: tip1 "Hello" and tip2 "World" give "Hello\nWorld" (length 11). The span starts
        // at the first occurrence of tip2 (6) and ends at 11.
        String totalString = tip1 + "\n" + tip2;
        SpannableStringBuilder ssbBuilder = new SpannableStringBuilder(totalString);
        StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD);
        // indexOf finds the first occurrence, so text repeated inside tip1 moves the start; tip1
        // "ab" and tip2 "b" give "ab\nb", bold from 1 to 4.
        ssbBuilder.setSpan(boldStyleSpan, totalString.indexOf(tip2),
                totalString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(ssbBuilder);
    }

    /**
     * The click does not dismiss the dialog when a listener is given, because ClickListener is
     * used; without one the click cancels the dialog. Null text keeps the button's previous text.
     */
    public void setPositiveButton(CharSequence text,
                                  final OnClickListener listener) {
        buttonLayout.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.VISIBLE);

        if (text != null) {
            leftButton.setText(String.valueOf(text));
        }
        // This overrides the VISIBLE set above, so null or empty text ends with the left button
        // GONE while the row stays visible.
        leftButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE
                : View.VISIBLE);

        if (listener != null) {
            leftButton.setOnClickListener(new ClickListener(listener, this,
                    DialogInterface.BUTTON_POSITIVE));
        } else {
            leftButton.setOnClickListener(new CancelClickListener());
        }
    }

    // OK
    public void setOkButton(CharSequence text, final OnClickListener listener) {
        buttonLayout.setVisibility(View.VISIBLE);
        centerButton = (Button) findViewById(R.id.center_close);
        leftButton.setVisibility(View.VISIBLE);
        if (text != null) {
            leftButton.setText(String.valueOf(text));
            centerButton.setText(String.valueOf(text));
        }
        leftButton.setVisibility(
                TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // The comparison uses the current locale's string: passing getString(R.string.ok) shows
        // the centered button and hides the left. Any other text, even null or empty, reaches the
        // else branch and leaves the left button visible.
        if (TextUtils.equals(text, context.getString(R.string.ok))) {
            centerButton.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.GONE);
        } else {
            centerButton.setVisibility(View.GONE);
            leftButton.setVisibility(View.VISIBLE);
        }

        if (listener != null) {
            leftButton.setOnClickListener(new ButtonClickListener(listener, this,
                    DialogInterface.BUTTON_POSITIVE));
            centerButton.setOnClickListener(new ButtonClickListener(listener, this,
                    DialogInterface.BUTTON_POSITIVE));
        } else {
            leftButton.setOnClickListener(new CancelClickListener());
            centerButton.setOnClickListener(new CancelClickListener());
        }
    }

    /**
     * Right-hand button reporting BUTTON_NEGATIVE. The centered button is used instead when the
     * text is the localized "close" or "ok"; otherwise an "ok" button that setOkButton centered
     * goes back to the left.
     */
    public void setCloseButton(CharSequence text, final OnClickListener listener) {
        buttonLayout.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        centerButton = (Button) findViewById(R.id.center_close);
        if (text != null) {
            rightButton.setText(String.valueOf(text));
            centerButton.setText(String.valueOf(text));
        }
        rightButton.setVisibility(
                TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (TextUtils.equals(text, context.getString(R.string.close))
                || TextUtils.equals(text, context.getString(R.string.ok))) {
            centerButton.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.GONE);
        } else {
            // A visible centered button here came from an earlier setter. Showing the left button
            // before hiding the centered one brings back the left action that setOkButton hid.
            if (centerButton.getVisibility() == View.VISIBLE) {
                leftButton.setVisibility(View.VISIBLE);
            }
            centerButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.VISIBLE);
        }

        // The right and centered buttons get the same listener, so whichever one is visible
        // reports BUTTON_NEGATIVE.
        if (listener != null) {
            rightButton.setOnClickListener(new ButtonClickListener(listener, this,
                    DialogInterface.BUTTON_NEGATIVE));
            centerButton.setOnClickListener(new ButtonClickListener(listener, this,
                    DialogInterface.BUTTON_NEGATIVE));
        } else {
            rightButton.setOnClickListener(new CancelClickListener());
            centerButton.setOnClickListener(new CancelClickListener());
        }
    }

    /**
     * Always uses the right button: the next lines hide the centered one and show the right
     * whatever the text, overriding the empty-text check. Clicks report BUTTON_NEGATIVE, not
     * BUTTON_NEUTRAL.
     */
    public void setNeutralButton(CharSequence text,
                                 final OnClickListener listener) {
        buttonLayout.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        centerButton = (Button) findViewById(R.id.center_close);
        if (text != null) {
            rightButton.setText(String.valueOf(text));
            centerButton.setText(String.valueOf(text));
        }
        rightButton.setVisibility(
                TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        centerButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.VISIBLE);
        if (listener != null) {
            rightButton.setOnClickListener(new ButtonClickListener(listener, this,
                    DialogInterface.BUTTON_NEGATIVE));
            centerButton.setOnClickListener(new ButtonClickListener(listener, this,
                    DialogInterface.BUTTON_NEGATIVE));
        } else {
            rightButton.setOnClickListener(new CancelClickListener());
            centerButton.setOnClickListener(new CancelClickListener());
        }
    }

    /**
     * Works like setCloseButton, but the localized cancel string also selects the centered button,
     * and the left button is never shown again.
     */
    public void setNegativeButton(CharSequence text,
                                  final OnClickListener listener) {

        buttonLayout.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        centerButton = (Button) findViewById(R.id.center_close);
        if (text != null) {
            rightButton.setText(String.valueOf(text));
            centerButton.setText(String.valueOf(text));
        }
        rightButton.setVisibility(
                TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);

        if (TextUtils.equals(text, context.getString(R.string.cancel))
                || TextUtils.equals(text, context.getString(R.string.close))
                || TextUtils.equals(text, context.getString(R.string.ok))) {
            centerButton.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.GONE);
        } else {
            centerButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.VISIBLE);
        }
        if (listener != null) {
            rightButton.setOnClickListener(new ButtonClickListener(listener, this,
                    DialogInterface.BUTTON_NEGATIVE));
            centerButton.setOnClickListener(new ButtonClickListener(listener, this,
                    DialogInterface.BUTTON_NEGATIVE));
        } else {
            rightButton.setOnClickListener(new CancelClickListener());
            centerButton.setOnClickListener(new CancelClickListener());
        }
    }

    /**
     * The only setter that reports BUTTON_NEUTRAL. In mode 1 it acts on the middle_ver button.
     */
    public void setMiddleButton(CharSequence text,
                                final OnClickListener listener) {

        buttonLayout.setVisibility(View.VISIBLE);
        middleButton.setVisibility(View.VISIBLE);
        if (text != null) {
            middleButton.setText(String.valueOf(text));
        }
        middleButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE
                : View.VISIBLE);
        if (listener != null) {
            middleButton.setOnClickListener(new ButtonClickListener(listener, this,
                    DialogInterface.BUTTON_NEUTRAL));
        } else {
            middleButton.setOnClickListener(new CancelClickListener());
        }
    }

    /**
     * Places the text like setPositiveButton, but ButtonClickListener dismisses the dialog after
     * the listener runs.
     */
    public void setLeftButton(CharSequence text,
                              final OnClickListener listener) {
        buttonLayout.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.VISIBLE);
        if (text != null) {
            leftButton.setText(String.valueOf(text));
        }
        leftButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE
                : View.VISIBLE);
        if (listener != null) {
            leftButton.setOnClickListener(new ButtonClickListener(listener, this,
                    DialogInterface.BUTTON_POSITIVE));
        } else {
            leftButton.setOnClickListener(new CancelClickListener());
        }
    }

    /**
     * Writes into the layout's title view, because the constructors removed the window title
     * feature.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    /**
     * true applies a fixed ARGB color literal. false applies R.color.blue, and the current color
     * stays if that resource is missing.
     */
    public void setTitleHighlight(boolean isSpam) {
        if (isSpam) {
            titleView.setTextColor(0xFFC63C3C);
        } else {
            try {
                titleView.setTextColor(context.getResources().getColor(R.color.blue));
            } catch (Resources.NotFoundException e) {
                // keep the current color
            }
        }
        titleView.setText(titleView.getText());

    }

    @Override
    public void setTitle(int title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    /**
     * Because the button text is the localized cancel string, setNegativeButton shows it on the
     * centered button, which dismisses after notifyCancel runs. Cancelable and touch-outside
     * settings are applied only after show().
     */
    public static CustomDialog showProgress(final Context ctx, int titleId, int messageId, boolean cancelable, final DialogInterface.OnCancelListener listener) {
        final CustomDialog dialog = new CustomDialog(ctx);

        final LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View progress_layout = inflater.inflate(R.layout.view_progress, null);

        dialog.setCustomView(progress_layout);
        dialog.setTitle(titleId);
        dialog.setMessage(messageId);
        //Set a cancel button and abort process.
        dialog.setNegativeButton(ctx.getResources().getString(R.string.cancel), (dialog1, which) -> notifyCancel(listener, dialog, dialog1, which));
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    /**
     * Hands the listener the dialog created by showProgress. With a null listener the click only
     * dismisses.
     */
    public static void notifyCancel(DialogInterface.OnCancelListener listener, CustomDialog dialog, DialogInterface dialog1, int which) {
        if (null != listener) {
            listener.onCancel(dialog);
        }
    }

    /**
     * Same as showProgress without the progress view. Here onCancel receives the DialogInterface
     * given to the click, which ButtonClickListener sets to this dialog.
     */
    public static CustomDialog showProgressWithCancel(final Context ctx, int titleId, int messageId, boolean cancelable, final DialogInterface.OnCancelListener listener) {
        final CustomDialog dialog = new CustomDialog(ctx);
        dialog.setTitle(titleId);
        dialog.setMessage(messageId);
        //Set a cancel button and abort process.
        dialog.setNegativeButton(ctx.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(null != listener) {
                    listener.onCancel(dialog);
                }
            }
        });
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }


    /**
     * Goes through DialogBuilder, so nothing is shown unless ctx is an Activity that is not
     * finishing. The returned builder keeps the shown dialog so that its dismiss() can close it.
     */
    public static DialogBuilder createProgressBuilder(final Context ctx, int titleId) {
        final DialogBuilder dBuilder = new DialogBuilder(ctx);

        final LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_progress, null);
        dBuilder.setTitle3(titleId);
        dBuilder.setView(view);
        dBuilder.setCancelable(false);

        dBuilder.show();

        return dBuilder;
    }


    /**
     * A null or empty title leaves the title view as the layout defines it. No buttons are set,
     * and both cancel settings are turned off after show().
     */
    public static CustomDialog showProgressWithTitle(final Context ctx, String title) {
        final CustomDialog dialog = new CustomDialog(ctx);

        final LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View progress_layout = inflater.inflate(R.layout.view_progress, null);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setCustomView(progress_layout);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * The button that shows the given role's text when the dialog comes from DialogBuilder, which
     * puts the positive text on the right (or centred) button and the negative text on the left.
     */
    public Button getButton(int which) {
        if (which == BUTTON_POSITIVE) {
            // The centered button takes the right one's place when setCloseButton or
            // setNegativeButton hid the right. Any constant other than positive or neutral gives
            // the left button.
            return rightButton.getVisibility() == View.VISIBLE ? rightButton : centerButton;
        }
        return which == BUTTON_NEUTRAL ? middleButton : leftButton;
    }

    public void setEnablePositiveButton(boolean enabled) {
        // Depends on current visibility, so call it after the buttons are configured.
        getButton(BUTTON_POSITIVE).setEnabled(enabled);
    }

    /**
     * A progress dialog with the given title that Back cancels, calling listener (older screens).
     */
    public static CustomDialog showLoading(final Context ctx, String title, DialogInterface.OnCancelListener listener) {
        CustomDialog dialog = showProgressWithTitle(ctx, title);
        dialog.setOnCancelListener(listener);
        // Overrides the setCancelable(false) that showProgressWithTitle applied.
        dialog.setCancelable(true);
        return dialog;
    }

    public static CustomDialog showUnCancelableLoading(final Context ctx, String title) {
        // Returns the dialog unchanged, with Back and outside touches both unable to cancel it.
        return showProgressWithTitle(ctx, title);
    }

    /**
     * Each call adds another child that fills the custom frame. A null view is ignored and the
     * frame keeps its layout-defined visibility.
     */
    public void setCustomView(View view) {
        if (view != null) {
            FrameLayout v = (FrameLayout) findViewById(R.id.custom);
            v.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds builder settings until apply runs. cancelable starts true, and the inflater comes from
     * the same context.
     */
    public static class DialogParams {
        public final LayoutInflater inflater;
        public final Context context;
        public DialogInterface.OnCancelListener cancelListener;
        public boolean cancelable;
        public CharSequence title;
        /**
         * Set by sendPositiveButton and shown on the left through setPositiveButton, whose clicks
         * leave the dialog open.
         */
        public CharSequence leftText;
        public DialogInterface.OnClickListener leftListener;
        /**
         * Applied through setCloseButton onto the right or centered button, whose clicks report
         * BUTTON_NEGATIVE.
         */
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        /**
         * Applied through setOkButton onto the left or centered button, whose clicks report
         * BUTTON_POSITIVE.
         */
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        public CharSequence message;
        public View view;
        public DialogInterface.OnKeyListener keyListener;
        public int theme = 0;
        public CharSequence neutralText;
        /**
         * Applied through setMiddleButton, which reports BUTTON_NEUTRAL.
         */
        public OnClickListener neutralListener;
        public boolean highlightTitle;

        public DialogParams(Context _context) {
            context = _context;
            cancelable = true;
            inflater = LayoutInflater.from(_context);
        }

        /**
         * The order matters. With negative "OK" and positive "Delete", setOkButton centers OK and
         * hides left; setCloseButton then sees the centered button visible, shows left (still
         * holding OK), hides centered and puts Delete on the right. leftText, applied in between,
         * overwrites the left button's text and listener.
         */
        public void apply(CustomDialog dialog) {
            if (title != null) {
                dialog.setTitle(title);
            }
            if (highlightTitle) {
                dialog.setTitleHighlight(highlightTitle);
            }
            if (message != null) {
                // Every message goes through setMessageHtml, so plain text containing < or & is
                // parsed as HTML.
                dialog.setMessageHtml(message);
            }
            if (negativeText != null) {
                dialog.setOkButton(negativeText, negativeListener);
            }
            if (leftText != null) {
                dialog.setPositiveButton(leftText, leftListener);
            }
            if (positiveText != null) {
                dialog.setCloseButton(positiveText, positiveListener);
            }
            if (neutralText != null) {
                dialog.setMiddleButton(neutralText, neutralListener);
            }
            if (view != null) {
                dialog.setCustomView(view);
            }
            dialog.setCancelable(cancelable);
            // Runs even with a null listener, replacing any listener set earlier on the dialog.
            dialog.setOnCancelListener(cancelListener);
            if (keyListener != null) {
                dialog.setOnKeyListener(keyListener);
            }
        }
    }

    /**
     * Fluent front for DialogParams. A null context leaves params null, so any later setter or
     * create throws NullPointerException.
     */
    public static class DialogBuilder {
        public DialogParams params;
        public CustomDialog dialog;

        public DialogBuilder(final Context ctx) {
            if (ctx != null) {
                params = new DialogParams(ctx);
            }
        }

        public CustomDialog show() {
            // Overwrites the kept reference without dismissing an earlier dialog, and gives null
            // without showing anything when create refuses.
            dialog = create();
            if (dialog != null) {
                dialog.show();
                return dialog;
            }

            return null;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
                // Clearing the reference makes a second call do nothing.
                dialog = null;
            }
        }

        public CustomDialog create() {
            final Context ctx = getContext();
            // A context that is not an Activity, or an Activity that is finishing, gets no dialog,
            // and create returns null.
            final boolean isValid = ctx instanceof Activity && !((Activity) ctx).isFinishing();
            CustomDialog dialog = null;
            if (isValid) {
                dialog = new CustomDialog(params.context);
                params.apply(dialog);
                dialog.setCancelable(params.cancelable);
                // Only cancelable dialogs also cancel on outside touches. Otherwise the default
                // from the theme stays.
                if (params.cancelable) {
                    dialog.setCanceledOnTouchOutside(true);
                }
            }

            return dialog;
        }

        public Context getContext() {
            return params.context;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public DialogBuilder setMessage(int msgId) {
            // getText keeps styled resource text, though apply later turns it into a plain string
            // for HTML parsing.
            params.message = params.context.getText(msgId);
            return this;
        }

        public DialogBuilder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        public DialogBuilder setTitle3(int titleId) {
            params.title = params.context.getText(titleId);
            return this;
        }

        public DialogBuilder setTitle(int titleId) {
            return setTitle3(titleId);
        }

        public DialogBuilder setTitle2(CharSequence title) {
            params.title = title;
            return this;
        }

        public DialogBuilder setPositiveButton(final int textId, final OnClickListener listener) {
            params.positiveText = params.context.getText(textId);
            params.positiveListener = listener;
            return this;
        }

        public DialogBuilder setPositiveButton(CharSequence text, final OnClickListener listener) {
            params.positiveText = text;
            params.positiveListener = listener;
            return this;
        }

        public DialogBuilder setOnKeyListener(final OnKeyListener keyListener) {
            params.keyListener = keyListener;
            return this;
        }

        public DialogBuilder setNegativeButton(final int textId, final OnClickListener listener) {
            params.negativeText = params.context.getText(textId);
            params.negativeListener = listener;
            return this;
        }

        public DialogBuilder setNegativeButton(CharSequence text, final OnClickListener listener) {
            params.negativeText = text;
            params.negativeListener = listener;
            return this;
        }

        public DialogBuilder setView(View v) {
            params.view = v;
            return this;
        }

        /** A positive button whose click leaves the dialog open (the caller closes it). */
        public DialogBuilder sendPositiveButton(final int textId, final OnClickListener listener) {
            params.leftText = params.context.getText(textId);
            params.leftListener = listener;
            return this;
        }

        public DialogBuilder setTitle(CharSequence title) {
            return setTitle2(title);
        }

        /**
         * Goes to the middle button through setMiddleButton, not to CustomDialog.setNeutralButton.
         */
        public DialogBuilder setNeutralButton(final int textId, final OnClickListener listener) {
            params.neutralText = params.context.getText(textId);
            params.neutralListener = listener;
            return this;
        }
    }
}
