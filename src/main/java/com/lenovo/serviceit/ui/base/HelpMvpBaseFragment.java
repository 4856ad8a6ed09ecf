/*
 * Base fragment for MVP views. It adds a shared loading spinner, EventBus registration, analytics
 * screen tracking and navigation to another page driven by the fragment's arguments.
 * showWaitDailog and hideWaitDailog share the loadingDialog field. The show method creates a
 * dialog only when none is showing and the host activity is not finishing, and the hide method
 * dismisses the dialog and clears the field. Registration and the analytics report happen in
 * onAttach, and EventBus unregistration happens in onDestroy.
 */
package com.lenovo.serviceit.ui.base;

import android.app.Activity;
import android.os.Bundle;

import com.lenovo.serviceit.firebase.analytics.AnalyticsHandler;
import com.lenovo.serviceit.firebase.analytics.AnalyticsMonitor;
import com.callevex.soil.ui.BaseFragment;

import unnamed.ApiError;
import unnamed.LabelledValue;
import de.greenrobot.event.EventBus;
import unnamed.LoadingSpinnerDialog;
import unnamed.ExtraKeys;
import unnamed.SimplePageType;
import unnamed.ServiceNavigator;
import unnamed.MvpView;

/**
 * Fragment请继承这个基类，提供了常用的默认操作
 * <ul>
 * <li>默认情况下无等待对话框功能，请在 {@link #isLoadingDialogEnabled()} 返回true</li>
 * <li>默认情况下无EventBus功能，在该类中添加响应订阅方法，然后在 {@link #isEventBusEnabled()} 返回true</li>
 * </ul>
 */
public abstract class HelpMvpBaseFragment
      extends BaseFragment
      implements MvpView, AnalyticsHandler
{
   /**
    * Null unless showWaitDailog created a dialog that has not yet been dismissed; a non-null
    * dialog that is not showing is replaced by the next showWaitDailog.
    */
   public LoadingSpinnerDialog loadingDialog;

   @Override
   public void hideWaitDailog()
   {
      if (!isLoadingDialogEnabled())
         return;
      // The dialog is dismissed while the fragment still has a host activity, even a finishing
      // one. The reference is cleared only after a real dismiss.
      if (loadingDialog != null
            && loadingDialog.isShowing()
            && getActivity() != null)
      {
         loadingDialog.dismiss();
         loadingDialog = null;
      }
   }

   public void handleArguments()
   {
      Bundle arguments = getArguments();
      if (arguments == null)
         return;
      // The default is -1 and the check below requires a positive value, so a missing or
      // non-positive page type opens nothing. For example, PAGE_TYPE 3 with IS_WEB_PAGE true opens
      // the page for value 3 with the PAGE_TITLE string, or with an empty title if that key is
      // absent.
      int pageType = arguments.getInt(ExtraKeys.PAGE_TYPE, -1);
      boolean isWeb = arguments.getBoolean(ExtraKeys.IS_WEB_PAGE, false);

      if (pageType > 0)
      {
         if (isWeb)
         {
            String title = arguments.getString(ExtraKeys.PAGE_TITLE, "");
            // The whole arguments bundle is passed on to the page that is started.
            ServiceNavigator.startSimplePageWithTitleArgs(getActivity(), title, SimplePageType.getPageByValue(pageType), arguments);
         } else
         {
            ServiceNavigator.startSimplePageWithArgs(getActivity(), SimplePageType.getPageByValue(pageType), arguments);
         }

      }
   }

   @Override
   public void onAttach(Activity context)
   {
      super.onAttach(context);

      if (isEventBusEnabled()
            && !EventBus.getDefault().isRegistered(this))
         EventBus.getDefault().register(this);
      traceAnalyticsEventInfo();
   }

   @Override
   public void onDestroy()
   {
      if (EventBus.getDefault().isRegistered(this))
         EventBus.getDefault().unregister(this);
      super.onDestroy();
   }

   public boolean isEventBusEnabled()
   {
      return false;
   }

   public boolean isLoadingDialogEnabled()
   {
      return false;
   }

   public boolean isToolbarEnabled()
   {
      return false;
   }

   public boolean isPageSwipeEnabled()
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
   public void showWaitDailog()
   {
      if (!isLoadingDialogEnabled())
         return;
      if (loadingDialog != null
            && loadingDialog.isShowing())
         return;
      // When the activity is missing or finishing, no dialog is shown and loadingDialog keeps its
      // previous value.
      if (getActivity() != null
            && !getActivity().isFinishing())
         loadingDialog = LoadingSpinnerDialog.show(getActivity());
   }

   @Override
   public void traceAnalyticsEventInfo()
   {
      if (isAnalyticsTraceOpen())
      {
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
