/*
 * Builds and starts request queues. The default path wraps a DefaultHttpExecutor in HttpNetwork,
 * or a caller may pass its own executor. Every queue caches to disk in a "volley" folder under the
 * app's cache directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Helper class that is used to provide references to initialized RequestQueues.
 */
public class RequestQueueFactory {

    /**
     * 创建队列，无额外设置
     */
    public static RequestQueue createQueue(Context context) {
        // A null stack selects DefaultHttpExecutor.
        return createQueueWithStack(context, null);
    }

    /**
     * 创建队列，允许自定义请求处理实现类
     */
    public static RequestQueue createQueueWithStack(Context context, HttpExecutor stack) {
        // 网络请求处理实现类处理
        Network network = stack == null ? new HttpNetwork(new DefaultHttpExecutor()) : new HttpNetwork(stack);
        // 创建请求队列
        return createQueueWithNetwork(context, network);
    }

    /**
     * 创建队列
     */
    public static RequestQueue createQueueWithNetwork(Context context, Network network) {
        // 磁盘缓存目录
        File cacheDir = new File(context.getCacheDir(), "volley");
        // 创建请求队列
        RequestQueue queue = new RequestQueue(new DiskCache(cacheDir), network);
        // 启动队列
        queue.start2();
        // The queue is returned already started by start2.
        return queue;
    }
}
