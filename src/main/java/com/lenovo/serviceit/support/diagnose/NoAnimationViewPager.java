/*
 * A ViewPager whose one-argument setCurrentItem always switches pages without smooth scrolling, by
 * passing false to the two-argument form; both constructors only delegate.
 */
package com.lenovo.serviceit.support.diagnose;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoAnimationViewPager extends ViewPager {

  public NoAnimationViewPager(@NonNull Context context) {
    super(context);
  }

  @Override
  public void setCurrentItem(int item) {
    super.setCurrentItem(item, false);
  }

  public NoAnimationViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
