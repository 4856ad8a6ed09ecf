/*
 * A WebViewClient with default behaviour; its constructor takes the protocol activity but keeps no
 * reference to it.
 */
package unnamed;

import android.webkit.WebViewClient;

import com.lenovo.lsf.lenovoid.ui.ServiceProtocolActivity;

public class ServiceProtocolWebViewClient extends WebViewClient {
  
    public ServiceProtocolWebViewClient(ServiceProtocolActivity activity) {
    }
}
