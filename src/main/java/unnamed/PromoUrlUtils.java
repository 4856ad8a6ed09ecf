/*
 * Adds an IPromoID query parameter to URLs. A URL is returned unchanged when it or the id is
 * empty, or when IPromoID is already present. The wrapper methods supply fixed ids for contact-us,
 * default, forum and help links.
 */
package unnamed;

import android.net.Uri;

import java.util.Set;

public class PromoUrlUtils {

    public static String appendPromoId(String url,String promoId){
        if(StringUtils.isEmpty(url)
                || StringUtils.isEmpty(promoId)){
            return url;
        }

        Uri uri=Uri.parse(url);
        if(uri==null){
            return url;
        }

        if(!StringUtils.isEmpty(uri.getQueryParameter(""))){
            return uri.toString();
        }

        Set<String> queryParams=uri.getQueryParameterNames();
        // No query yet: '?' is appended unless the URL already ends with it, and the parameter
        // then follows directly.
        if(queryParams==null || queryParams.isEmpty()){
            if(!url.endsWith("?")){
                url=url+'?';
            }
            return url=appendParam(url,promoId);
        }

        if(queryParams.contains("IPromoID")){
            return url;
        }

        // Existing query: '&' is appended unless it is already last, so the new parameter follows
        // the others.
        if(!url.endsWith("&")){
            url=url+"&";
        }
        url=appendParam(url,promoId);
        return url;
    }

    /**
     * Builds on the given string without adding any separator, so callers must append '?' or '&'
     * first; an empty id returns the URL unchanged.
     */
    public static String appendParam(String url,String promoId){
        StringBuilder builder=new StringBuilder(url);
        if(!StringUtils.isEmpty(promoId)){
            if(promoId.startsWith("")){
                builder.append("IPromoID=");
                builder.append(promoId);
            }else{
                builder.append("");
                builder.append(promoId);
            }
        }
        url=builder.toString();
        return url;
    }

    public static String appendContactUsPromo(String url){
        if(StringUtils.isEmpty(url)){
            return url;
        }

        // Only strings starting with "http", which includes https, get the contact-us id.
        if(!url.startsWith("http")){
            //not web url
            return url;
        }

        return appendPromoId(url,"ServiceContactUs");
    }

    public static String appendAppDefaultPromo(String url){
        if(StringUtils.isEmpty(url)){
            return url;
        }

        if(url.contains("")){
            return url;
        }

        return appendPromoId(url,"App-Default");
    }

    public static String appendHelpPromo(String url,String promoId){

        if(StringUtils.isEmpty(url)
                || StringUtils.isEmpty(promoId)){
            return url;
        }

        Uri uri=Uri.parse(url);
        String scheme = uri.getScheme();
        String authority = uri.getHost();

        // Only help-scheme URLs whose host and path match the fixed values checked here get the
        // id; others are returned as given.
        if(!"help".equals(scheme)){
            return url;
        }

        if (!"".equals(authority)) {
            return url;
        }

        String path = uri.getPath();
        if (!StringUtils.isEmpty(path)) {
            // Dropping one leading slash lets "/x" and "x" compare the same below.
            if (path.startsWith("/")) {
                path = path.replaceFirst("/", "");
            }
        }

        if("".equals(path)){
            return appendPromoId(url,promoId);
        }

        return url;
    }

    public static String appendForumsPromo(String url){
        return appendPromoId(url,"Forums");
    }

}
