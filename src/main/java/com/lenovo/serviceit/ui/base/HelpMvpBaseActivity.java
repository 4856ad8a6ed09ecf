/*
 * Base activity that localizes its context, makes the status bar transparent, optionally registers
 * with the default EventBus and reports its screen name to analytics when it is created.
 * Subclasses opt into EventBus by overriding isEventBusEnabled and opt out of analytics through
 * isAnalyticsTraceOpen. The wait-dialog hooks and the ApiError overload of showError are empty
 * here. The LabelledValue overload converts its argument and forwards it to the ApiError overload.
 */
package com.lenovo.serviceit.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lenovo.serviceit.firebase.analytics.AnalyticsHandler;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.callevex.soil.ui.BaseActivity;

import unnamed.ApiError;
import unnamed.LabelledValue;
import de.greenrobot.event.EventBus;
import unnamed.StatusBarUtils;
import unnamed.LocaleContextUtils;
import unnamed.AppConfig;
import unnamed.MvpView;

public abstract class HelpMvpBaseActivity
   extends BaseActivity
   implements MvpView, AnalyticsHandler
{
   @Override
   public void attachBaseContext(Context newBase)
   {
      // The language from AppConfig is applied before the base context is attached, so resources
      // resolved through this activity use that language.
      super.attachBaseContext(LocaleContextUtils.createContextForLanguage(newBase, AppConfig.getLanguage()));
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      StatusBarUtils.applyStatusBarColor(this, getResources().getColor(android.R.color.transparent), true);
      // The isRegistered check keeps the same subscriber from being registered twice.
      if (isEventBusEnabled()
         && !EventBus.getDefault().isRegistered(this))
         EventBus.getDefault().register(this);
      traceAnalyticsEventInfo();
   }

   @Override
   public void onDestroy()
   {
      // This unregisters whether or not isEventBusEnabled is true, because it only asks EventBus
      // whether this object is registered.
      if (EventBus.getDefault().isRegistered(this))
         EventBus.getDefault().unregister(this);
      super.onDestroy();
   }

   public boolean isEventBusEnabled()
   {
      return false;
   }

   public void showError(ApiError apiError)
   {
   }

   @Override
   public void showError(LabelledValue error)
   {
      showError(ApiError.from(error));
   }

   @Override
   public void hideWaitDailog()
   {
   }

   @Override
   public void showWaitDailog()
   {
   }

   @Override
   public void traceAnalyticsEventInfo()
   {
      if (isAnalyticsTraceOpen())
      {
         // The simple class name is used as the screen name, so every subclass reports under its
         // own class name.
         String TAG = getClass().getSimpleName();
         AnalyticsMonitor.getInstance().uploadScreenName(TAG);
      }
   }

   @Override
   public boolean isAnalyticsTraceOpen()
   {
      return true;
   }
}
