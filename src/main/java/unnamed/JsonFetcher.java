/*
 * Fetches a URL on one background thread, parses a 200 response body as a JSONObject and hands it
 * back on the main thread through the callback. Every outcome ends in postResult: the task's
 * finally block posts the parsed object or null, and a failure to submit the task posts null, so
 * each fetch ends in one onResult or onFailure call. The log texts, the request method and the
 * header name are static strings that initStrings fills from StringDecoder when each class is
 * initialised.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFetcher {

    public static String logTag;
  public static String fetchFailedPrefix;
  static {
    initStrings(false);
  }

    /**
     * A single thread, so fetches run one after another in the order they were submitted.
     */
    public final ExecutorService executor=Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so callbacks run on the UI thread.
     */
    public final Handler mainHandler=new Handler(Looper.getMainLooper());

    /**
     * Read when the posted result runs, not when fetch is called, and it must be non-null by then.
     */
    public JsonRequest.Callback callback;

    public JsonFetcher(JsonRequest.Callback callback) {
        this.callback =callback;
    }

  public static void initStrings (boolean clinitDone) {
    if (clinitDone) {
      initStrings(false);
    }
    logTag = StringDecoder.decode("");
    fetchFailedPrefix = StringDecoder.decode("");
  }

    /**
     * A null object is the failure signal and goes to onFailure with failureMessage.
     */
    public final void postResult (final JSONObject object) {

        mainHandler.post(new Runnable() {

      public static String failureMessage;
      static {
        initStrings(false);
      }

      public static void initStrings (boolean clinitDone) {
        if (clinitDone) {
          initStrings(false);
        }
        failureMessage = StringDecoder.decode("");
      }


            @Override
            public void run () {
                if (object!=null) {
                    callback.onResult(object);
                }else {
                  callback.onFailure(failureMessage);
                }
            }
        });
    }


  /**
   * execute throws if the executor rejects the task; the catch then reports failure at once.
   */
  public void fetch (final URL url) {
        try {
            executor.execute(new Runnable() {

    public static String httpErrorPrefix;
    public static String parseErrorPrefix;
    public static String exceptionPrefix;
    public static String requestMethod;
    public static String headerName;
     public static String errorTag;
      static {
        initStrings(false);
      }

      public static void initStrings (boolean clinitDone) {
        if (clinitDone) {
          initStrings(false);
        }
        httpErrorPrefix = StringDecoder.decode("");
        parseErrorPrefix = StringDecoder.decode("");
        requestMethod = StringDecoder.decode("");
        headerName = StringDecoder.decode("");
        exceptionPrefix = StringDecoder.decode("");
        errorTag=StringDecoder.decode("");
      }


                @Override
                public void run () {
                    // Stays null on every path except a parsed 200 response, so every failure
                    // posts null.
                    JSONObject jsonObject=null;
                    HttpURLConnection httpUrlConnection=null;
                    try {
                        httpUrlConnection =(HttpURLConnection) url.openConnection();
                        // Read timeout is 10 s and connect timeout is 15 s, both given in
                        // milliseconds.
                        httpUrlConnection.setReadTimeout(10*1000);
                        httpUrlConnection.setConnectTimeout(15*1000);
                        httpUrlConnection.setRequestMethod(requestMethod);
                        // Caching is turned off, so each fetch goes to the server.
                        httpUrlConnection.setUseCaches(false);
                        httpUrlConnection.setRequestProperty(headerName,RequestHeaders.getHeaderValue());
                        int responseCode=httpUrlConnection.getResponseCode();
                        // Only 200 is read; any other code, even another 2xx, is logged and ends
                        // as a failure.
                        if (responseCode==200) {
                            InputStream is=httpUrlConnection.getInputStream();
                            // An InputStreamReader with no charset uses the platform default,
                            // which is UTF-8 on Android.
                            BufferedReader reader=new BufferedReader(new InputStreamReader(is));
                            StringBuffer response=new StringBuffer();
                            String readLine;
                            // readLine drops line breaks, so the lines are joined directly; JSON
                            // survives this because raw line breaks can only be whitespace between
                            // tokens.
                            while ((readLine=reader.readLine()) !=null) {
                                response.append(readLine);
                            }
                            reader.close();
                            jsonObject=new JSONObject(response.toString());


                        }else {
                          LogUtils.d(errorTag, httpErrorPrefix + responseCode);
                        }

                    }catch (JSONException e) {
                      // This catch must come before the one for Exception, its superclass, or it
                      // would be unreachable and fail to compile.
                      LogUtils.d(errorTag, parseErrorPrefix + e.toString());
                    }catch (Exception e) {
                      LogUtils.d(errorTag, exceptionPrefix + e.toString());
                        e.printStackTrace();
                    }finally {
                        // The connection is released whether or not reading succeeded.
                        if (httpUrlConnection !=null) {
                            httpUrlConnection.disconnect();
                        }
                        // 无论成功与否都回传结果（失败时为 null）
                        postResult(jsonObject);
                    }


                }
            });
        }catch (Exception e) {
          LogUtils.d(logTag, fetchFailedPrefix + e);
            postResult(null);
        }
    }
}
