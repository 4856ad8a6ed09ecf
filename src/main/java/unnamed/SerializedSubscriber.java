/*
 * Serializes the signals passed to a downstream BaseReactive so only one thread delivers at a
 * time. The thread that sets emitting delivers its own signal and then drains the notifications
 * other threads queued meanwhile; once done is set by onError or onComplete, later signals are
 * turned away. Subscribing to this object subscribes the observer to downstream directly.
 */
package unnamed;

public final class SerializedSubscriber<T> extends BaseReactive<T> implements
    ObjectList.Acceptor<Object> {

  public final BaseReactive<T> downstream;

  public volatile boolean done;

  public boolean emitting;
  public ObjectList<Object> queue;

  public SerializedSubscriber(BaseReactive<T> actual) {
    this.downstream = actual;
  }

  @Override
  public void subscribeActual(Observer2<? super T> observer) {
    downstream.subscribe(observer);
  }

  @Override
  public void onSubscribe(Disposable d) {
    boolean cancel = true;
    // done is read without the lock and then again inside it, so the common path skips locking
    // while a race with a terminal call is still caught.
    if (!done) {
      synchronized (this) {
        if (!done) {
          if (emitting) {
            ObjectList<Object> q = queue;
            if (q == null) {
              q = new ObjectList<>(4);
              queue = q;
            }
            q.add(Notifications.disposable(d));
            return;
          }
          emitting = true;
          cancel = false;
        }
      }
    }
    if (cancel) {
      // A subscription arriving after a terminal signal is disposed at once.
      d.dispose();
    } else {
      downstream.onSubscribe(d);

      drainQueue();
    }
  }

  @Override
  public void onNext(T t) {
    if (done) {
      return;
    }
    synchronized (this) {
      if (done) {
        return;
      }
      if (emitting) {
        ObjectList<Object> q = queue;
        if (q == null) {
          q = new ObjectList<>(4);
          queue = q;
        }
        // The emitting thread delivers this item later, after the items queued before it.
        q.add(Notifications.next(t));
        return;
      }
      emitting = true;
    }

    downstream.onNext(t);

    drainQueue();
  }

  @Override
  public void onError(Throwable t) {
    // A second error has nowhere to go downstream, so it goes to the global RxPlugins handler.
    if (done) {
      RxPlugins.onError(t);
      return;
    }
    boolean reportError;
    synchronized (this) {
      if (done) {
        reportError = true;
      } else {
        // done is set before queuing, so onNext calls from here on are dropped even while the
        // error waits in the queue.
        done = true;
        if (emitting) {
          ObjectList<Object> q = queue;
          if (q == null) {
            q = new ObjectList<>(4);
            queue = q;
          }
          q.addError(Notifications.error(t));
          return;
        }

        reportError = false;
        emitting = true;
      }
    }
    if (reportError) {
      RxPlugins.onError(t);
    } else {
      downstream.onError(t);
    }
  }

  @Override
  public void onComplete() {
    if (done) {
      return;
    }
    synchronized (this) {
      if (done) {
        return;
      }
      done = true;
      if (emitting) {
        ObjectList<Object> q = queue;
        if (q == null) {
          q = new ObjectList<>(4);
          queue = q;
        }
        q.add(Notifications.complete());
        return;
      }

      emitting = true;
    }

    downstream.onComplete();
  }

  public void drainQueue() {
    for (;;) {
      ObjectList<Object> q;
      synchronized (this) {
        // The whole queue is swapped out under the lock and replayed outside it, so producers can
        // keep queuing; emitting is released only when a pass finds no queue.
        q = queue;
        if (q == null) {
          emitting = false;
          return;
        }
        queue = null;
      }

      q.forEachWhile(this);
    }
  }

  @Override
  public boolean test(Object o) {
    return Notifications.acceptFull(o, downstream);
  }
}
