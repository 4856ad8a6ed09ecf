/*
 * Lets a first-run user confirm a current product and a country before entering the home screen.
 * initData either loads the country from device data or asks for READ_PHONE_STATE, and the
 * permission callback repeats that load once it is granted. Loading goes through a lazily created
 * CountryPresenter, which reports back through handleProductResult or showError. A result with
 * several product ids opens a picker, and the choice triggers a second query. The product and
 * country texts on screen decide whether updateGoStartButton enables the start button, and it runs
 * again after each change and on every resume.
 */
package com.lenovo.serviceit.ui.start;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.lenovo.serviceit.R;
import com.lenovo.serviceit.firebase.remoteconfig.RemoteConfig;
import com.lenovo.serviceit.ui.base.HelpMvpBaseFragment;
import com.lenovo.serviceit.ui.main.HomeActivity;

import unnamed.ApiError;
import unnamed.AppConfig;
import unnamed.CountryPresenter;
import unnamed.CountryView;
import unnamed.CurrentProductReader;
import unnamed.DeviceInfoReader;
import unnamed.DefaultProviderRegistry;
import unnamed.ServiceNavigator;
import unnamed.SimplePageType;
import unnamed.PageType;
import unnamed.PermissionChecker;
import unnamed.SavedProduct;
import unnamed.ProductResponse;
import unnamed.ProductSelectDialog;

@Deprecated
public class ProductCountryInitFragment extends HelpMvpBaseFragment implements View.OnClickListener, CountryView
{
    public TextView changeProductView;
    public TextView changeCountryView;
    public TextView goStartView;
    public TextView laterView;
    public TextView countryNameView;
    public RelativeLayout productInfoLayout;
    public LinearLayout emptyLayout;
    public ImageView productIconView;
    public TextView productNameView;
    public TextView serialView;
    public LinearLayout serialLayout;

    /**
     * Created in initViews; onResume reads the saved product from it to refill the product card.
     */
    public CurrentProductReader productStore;
    public CountryPresenter countryPresenter;

    @Override
    public void onViewClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ltv_go_start:
            {
                // Finishing the host activity keeps this setup screen off the back stack once home
                // is open.
                startActivity(new Intent(context, HomeActivity.class));
                getActivity().finish();
                break;
            }
            case R.id.tv_change_product_click:
            {
                Bundle bundle = new Bundle();
                bundle.putInt("SELECT_PRODUCT_COME_FROM", 1);
                // The picker opens as a separate page; onResume refreshes the product card from
                // the store when the user comes back.
                ServiceNavigator.startSimplePageWithTitleArgs(context, getString(R.string.str_title_change_my_current_product), SimplePageType.SELECT_PRODUCT, bundle);
                break;
            }
            case R.id.tv_country_change:
            {
                ServiceNavigator.startNavPage(context, PageType.COUNTRY_LANGUAGE, null);
                break;
            }
            case R.id.tv_later:
            {
                productStore.a("");
                productStore.a();
                startActivity(new Intent(context, HomeActivity.class));
                getActivity().finish();
                break;
            }
        }
    }

    @Override
    public void initListener()
    {
        changeProductView.setOnClickListener(this);
        changeCountryView.setOnClickListener(this);
        goStartView.setOnClickListener(this);
        laterView.setOnClickListener(this);
    }

    @Override
    public void initData()
    {
        // With READ_PHONE_STATE already granted the device lookup runs right away; otherwise
        // request code 0 ties the later permission result back to the same lookup.
        if (PermissionChecker.a(context, Manifest.permission.READ_PHONE_STATE))
        {
            loadCountryFromDevice();
        } else
        {
            this.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        }

        // The country text and start-button state are set whatever the permission outcome, so the
        // button may begin disabled until a lookup or a resume fills the views.
        countryNameView.setText(AppConfig.b());
        productStore.a(AppConfig.a());
        updateGoStartButton();
        RemoteConfig.getInstance().init();
    }

    public final void loadCountryInfo(String subCode)
    {
        // The presenter is built and bound to this view only once, so repeated lookups, such as
        // the second query after a duplicate pick, reuse it.
        if (countryPresenter == null)
        {
            countryPresenter = new CountryPresenter();
            countryPresenter.a(this);
        }
        countryPresenter.f(subCode);
    }

    public final void loadCountryFromDevice()
    {
        // No lookup happens when DeviceInfoReader.b() is false; the product and country are then
        // left to manual choice.
        if (DeviceInfoReader.b())
        {
            loadCountryInfo(DeviceInfoReader.b(context));
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_init_product_select_layout;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Releasing and nulling the presenter here means a recreated view builds and binds a fresh
        // one on its next lookup.
        if (countryPresenter != null)
        {
            countryPresenter.a();
            countryPresenter = null;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant result 0 equals PackageManager.PERMISSION_GRANTED; an empty array, as on a
        // cancelled request, triggers nothing.
        for (int mGrantResult : grantResults)
        {
            if (mGrantResult == 0)
            {
                if (requestCode == 0)
                {
                    loadCountryFromDevice();
                }
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Refilling on each resume picks up a product saved while another page, such as the
        // product picker, was in front.
        SavedProduct product = productStore.b();
        if (product != null)
        {
            showProductInfo(product.Name, product.Serial, product.Image);
        }
        if (!TextUtils.isEmpty(AppConfig.a()))
        {
            countryNameView.setText(AppConfig.b());
        }
        // The labels switch to the change text once a product or country is shown, and nothing
        // here switches them back.
        if (!TextUtils.isEmpty(productNameView.getText()))
        {
            changeProductView.setText(getString(R.string.product_init_change));
        }
        if (!TextUtils.isEmpty(countryNameView.getText()))
        {
            changeCountryView.setText(getString(R.string.product_init_change));
            countryNameView.setTextColor(getResources().getColor(R.color.black));
        }
        updateGoStartButton();
    }

    public final void updateGoStartButton()
    {
        try
        {
            String countryStr = countryNameView.getText().toString();
            // Disabled if either text is empty or the country still shows the placeholder string,
            // compared ignoring case; for example product X with the placeholder as country gives
            // isEmpty true and a disabled button.
            boolean isEmpty = TextUtils.isEmpty(productNameView.getText())
                    || TextUtils.isEmpty(countryStr)
                    || getString(R.string.product_init_country_empty).equalsIgnoreCase(countryStr);
            goStartView.setEnabled(!isEmpty);
        } catch (Exception e)
        {
            e.printStackTrace();
            // Any failure while reading the views leaves the button enabled rather than disabled.
            goStartView.setEnabled(true);
        }
    }

    @Override
    public void showError(ApiError error)
    {
        // The error's contents are not used; the product card is simply swapped for the empty
        // layout.
        emptyLayout.setVisibility(View.VISIBLE);
        productInfoLayout.setVisibility(View.GONE);
    }

    @Override
    public void initViews(View view)
    {
        productStore = new CurrentProductReader(context);
        changeProductView = (TextView) findView(R.id.tv_change_product_click);
        changeCountryView = (TextView) findView(R.id.tv_country_change);
        goStartView = (TextView) findView(R.id.ltv_go_start);
        laterView = (TextView) findView(R.id.tv_later);
        countryNameView = (TextView) findView(R.id.tv_country_name);
        productInfoLayout = (RelativeLayout) findView(R.id.rl_product_info);
        emptyLayout = (LinearLayout) findView(R.id.rl_product_empty);
        productIconView = (ImageView) findView(R.id.iv_my_product_icon);
        productNameView = (TextView) findView(R.id.ltv_product_name);
        serialView = (TextView) findView(R.id.tv_product_serial);
        serialLayout = (LinearLayout) findView(R.id.ll_serial);
    }

    @Override
    public void handleProductResult(ProductResponse response)
    {
        // A null response leaves the screen unchanged.
        if (null == response)
        {
            return;
        }

        // Several matching product ids mean the user has to pick one before the country query can
        // go on.
        if (response.Duplicated != null && response.Duplicated.size() != 0)
        {
            //开始解析pid，写入到subCode里，然后继续做水平获取到国家信息
            new ProductSelectDialog(context, response.Duplicated, new ProductSelectDialog.SelectListener()
            {
                @Override
                public void onItemSelected(int pos)
                {
                    String pid = response.Duplicated.get(pos);
                    String clientRrn = DeviceInfoReader.b(context);
                    // The query key joins the device value and the chosen id with a dot, for
                    // example device value R1 and id P7 give R1.P7, which goes back through the
                    // presenter.
                    String countryCode = clientRrn + "." + pid;
                    loadCountryInfo(countryCode);
                }

                @Override
                public void onCancel()
                {

                }
            }, R.string.select_product).b();
        } else
        {
            // A single match is saved through a new store instance and shown straight away.
            CurrentProductReader store = new CurrentProductReader(context);
            store.a(SavedProduct.toSelectedProduct(response));
            showProductInfo(response.Name, response.Serial, response.Image);
        }
    }

    public final void showProductInfo(String name, String serial, String image)
    {
        emptyLayout.setVisibility(View.GONE);
        productInfoLayout.setVisibility(View.VISIBLE);
        productNameView.setText(name);

        // The serial row is hidden for a null or empty serial instead of showing a blank value.
        if (TextUtils.isEmpty(serial))
        {
            serialLayout.setVisibility(View.GONE);
        } else
        {
            serialLayout.setVisibility(View.VISIBLE);
            serialView.setText(serial);
        }

        ImageLoader.a().b(productIconView, image, null);
        // Showing a product fills the name text, so the start button is checked again here.
        updateGoStartButton();
    }

    /**
     * No wait indicator is shown while the presenter works.
     */
    @Override
    public void hideWaitDailog()
    {

    }

    @Override
    public void showWaitDailog()
    {

    }
}
