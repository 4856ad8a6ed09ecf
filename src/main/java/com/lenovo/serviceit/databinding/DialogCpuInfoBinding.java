/*
 * Gives typed access to the CPU info dialog's views: a container, a divider, a title and seven
 * text views for the processor values. Callers fill these views in themselves. inflate hands the
 * layout to the data binding library, which builds the concrete binding registered for
 * dialog_cpu_info and returns it as this type.
 */
package com.lenovo.serviceit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lenovo.serviceit.R;

/**
 * Binding of dialog_cpu_info, the processor details.
 */
public abstract class DialogCpuInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout frameDev;

  @NonNull
  public final View frameDivider;

  @NonNull
  public final TextView softwareCpuBogo;

  @NonNull
  public final TextView softwareCpuCore;

  @NonNull
  public final TextView softwareCpuCur;

  @NonNull
  public final TextView softwareCpuFrame;

  @NonNull
  public final TextView softwareCpuHard;

  @NonNull
  public final TextView softwareCpuMax;

  @NonNull
  public final TextView softwareCpuMin;

  @NonNull
  public final TextView title;

  /**
   * The view arguments follow field order. _localFieldCount is how many observable fields the
   * concrete binding watches.
   */
  public DialogCpuInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout frameDev, View frameDivider, TextView softwareCpuBogo, TextView softwareCpuCore,
      TextView softwareCpuCur, TextView softwareCpuFrame, TextView softwareCpuHard,
      TextView softwareCpuMax, TextView softwareCpuMin, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameDev = frameDev;
    this.frameDivider = frameDivider;
    this.softwareCpuBogo = softwareCpuBogo;
    this.softwareCpuCore = softwareCpuCore;
    this.softwareCpuCur = softwareCpuCur;
    this.softwareCpuFrame = softwareCpuFrame;
    this.softwareCpuHard = softwareCpuHard;
    this.softwareCpuMax = softwareCpuMax;
    this.softwareCpuMin = softwareCpuMin;
    this.title = title;
  }

  @NonNull
  public static DialogCpuInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default component, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCpuInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout_ attributes on the root are
    // ignored. The caller must add the root to a dialog or a view itself.
    return ViewDataBinding.<DialogCpuInfoBinding>inflateInternal(inflater, R.layout.dialog_cpu_info, null, false, component);
  }
}
