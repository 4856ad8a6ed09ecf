/*
 * Exposes the coroutine builders async, launch, withContext and runBlocking as static methods.
 * Each one forwards its arguments unchanged to CoroutineBuilderImplKt or RunBlockingKt and returns
 * the delegate's result.
 */
package unnamed;

public final class CoroutineBuildersKt {
    public static final <T> Deferred<T> async(CoroutineScope $this$async, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2) {
        return CoroutineBuilderImplKt.async($this$async, context, start, function2);
    }

    /**
     * The $default variants pass the extra int and Object straight through, so the delegate
     * decides which arguments take their defaults.
     */
    public static Deferred async$default(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 function2, int i, Object obj) {
        return CoroutineBuilderImplKt.async$default(coroutineScope, coroutineContext, coroutineStart, function2, i, obj);
    }

    public static final Job launch(CoroutineScope $this$launch, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function2) {
        return CoroutineBuilderImplKt.launch($this$launch, context, start, function2);
    }

    public static Job launch$default(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 function2, int i, Object obj) {
        return CoroutineBuilderImplKt.launch$default(coroutineScope, coroutineContext, coroutineStart, function2, i, obj);
    }

    /**
     * Takes the caller's Continuation as its last argument and returns whatever object the
     * delegate returns, rather than a value typed T.
     */
    public static final <T> Object withContext(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2, Continuation<? super T> $completion) {
        return CoroutineBuilderImplKt.withContext(context, function2, $completion);
    }

    /**
     * Unlike withContext, this takes no Continuation and returns the block's result typed as T
     * directly.
     */
    public static final <T> T runBlocking(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2) {
        return RunBlockingKt.runBlocking(context, function2);
    }

    public static Object runBlocking$default(CoroutineContext coroutineContext, Function2 function2, int i, Object obj) {
        return RunBlockingKt.runBlocking$default(coroutineContext, function2, i, obj);
    }
}
