/*
 * Stateless static facade over stream and shared-state helpers; every method forwards its
 * arguments unchanged to one helper class and returns that result. The ones taking a ResumeHandle
 * return Object, typed with the value they finish with.
 */
package unnamed;

public final class FlowExtensionsKt {

  /**
   * Both read-only wrappers come from SharedStateStreams and take the mutable source to expose.
   */
  public static final <T> StateSource<T> readOnlyState(MutableStateSource<T> state) {
    return SharedStateStreams.readOnlyState(state);
  }

  public static final <T> SharedSource<T> readOnlyShared(MutableSharedSource<T> shared) {
    return SharedStateStreams.readOnlyShared(shared);
  }

  /**
   * channelStream and stream both build a DataStream from a block, handing it a ProducerSink or a
   * StreamCollector respectively, while streamOf wraps one value.
   */
  public static final <T> DataStream<T> channelStream(
      TwoArgBlock<? super ProducerSink<? super T>, ? super ResumeHandle<? super UnitResult>, ? extends Object> block) {
    return StreamBuilders.channelStream(block);
  }

  public static final <T> DataStream<T> catchErrors(DataStream<? extends T> stream,
      ThreeArgBlock<? super StreamCollector<? super T>, ? super Throwable, ? super ResumeHandle<? super UnitResult>, ? extends Object> action) {
    return StreamErrorHandling.catchErrors(stream, action);
  }

  /**
   * catchImpl takes the stream, the downstream collector and a handle typed with Throwable, and is
   * driven directly by StreamErrorHandling.
   */
  public static final <T> Object catchImpl(DataStream<? extends T> stream,
      StreamCollector<? super T> collector, ResumeHandle<? super Throwable> handle) {
    return StreamErrorHandling.catchImpl(stream, collector, handle);
  }

  public static final <T> DataStream<T> conflate(DataStream<? extends T> stream) {
    return StreamConflation.conflate(stream);
  }

  public static final <T> DataStream<T> filter(DataStream<? extends T> stream,
      TwoArgBlock<? super T, ? super ResumeHandle<? super Boolean>, ? extends Object> predicate) {
    return StreamFiltering.filter(stream, predicate);
  }

  public static final <T> Object emitAll(StreamCollector<? super T> collector,
      DataStream<? extends T> stream, ResumeHandle<? super UnitResult> handle) {
    return StreamEmission.emitAll(collector, stream, handle);
  }

  public static final <T> Object emitAllFromChannel(StreamCollector<? super T> collector,
      InputChannel<? extends T> channel, ResumeHandle<? super UnitResult> handle) {
    return ChannelEmission.emitAllFromChannel(collector, channel, handle);
  }

  public static final void ensureActive(StreamCollector<?> collector) {
    CollectorChecks.ensureActive(collector);
  }

  /**
   * The handle is typed with T, the element that first finishes with.
   */
  public static final <T> Object first(DataStream<? extends T> stream, ResumeHandle<? super T> handle) {
    return StreamTerminal.first(stream, handle);
  }

  public static final <T> DataStream<T> stream(
      TwoArgBlock<? super StreamCollector<? super T>, ? super ResumeHandle<? super UnitResult>, ? extends Object> block) {
    return StreamBuilders.stream(block);
  }

  public static final <T> DataStream<T> streamOf(T value) {
    return StreamBuilders.streamOf(value);
  }

  /**
   * Pairs a stream with a RunContext through StreamContext.
   */
  public static final <T> DataStream<T> streamOn(DataStream<? extends T> stream, RunContext runContext) {
    return StreamContext.streamOn(stream, runContext);
  }
}
