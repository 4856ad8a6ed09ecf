/*
 * Declares three methods, each taking an e23 request plus an l23 response, an l23 response with a
 * Runnable, or an r64 error.
 */
package unnamed;

public interface ResponseDelivery {

    /**
     * 请求成功
     */
    void a(e23<?> request, l23<?> response);


    void b(e23<?> request, l23<?> response, Runnable onRequestFinishCallBack);

    /**
     * 请求发生异常调用
     */
    void c(e23<?> request, r64 error);
}
