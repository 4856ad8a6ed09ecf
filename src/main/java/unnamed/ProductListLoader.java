/*
 * Requests the product list over HTTP, with connect, read and write timeouts of 30 each. A
 * successful response is saved through ProductStore on a new background thread. Afterwards today's
 * date string is stored under "all_product_save_date".
 */
package unnamed;

import com.lenovo.serviceit.HelpApp;

import java.util.List;

public class ProductListLoader extends RecaptchaRequest<List<CatalogProduct>> {

  public void loadProducts() {
    String prodUrl = ApiUrls.PRODUCTS_URL;
    HttpManager.createRequest(prodUrl).connectTimeout(30).readTimeout(30).writeTimeout(30).execute(new ResponseCallback<List<CatalogProduct>>() {
      @Override
      public void onSuccess(List<CatalogProduct> data) {
        ProductStore store = new ProductStore(HelpApp.getAppContext());
        // Each successful load starts its own thread, so saving never runs on the callback's
        // thread.
        new Thread(() -> saveProducts(store,data)).start();
      }

      @Override
      public void onFail(int code, String msg) {

      }
    });
  }

  private static void saveProducts(ProductStore store, List data) {
    store.saveProducts(data);
    // Written after saveProducts returns, so the date marks the last save that finished.
    HelpPreferences.putString2("all_product_save_date", DateUtils.todayString());
  }

}
