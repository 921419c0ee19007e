/*
 * A Subject<Boolean> that ignores everything: it keeps a BillActivity reference it does not use
 * here, discards every value, error and completion it is given, and always reports no observers,
 * no error and no completion.
 */
package com.pelvora.milagro.Activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

import java.util.Objects;

class BillSubject extends Subject<Boolean> {

  final BillActivity billActivity;

  BillSubject(final BillActivity billActivity) {
    this.billActivity = billActivity;
  }

  @Override
  public Throwable getThrowable() {
    Throwable throwable = getThrowable();
    Objects.requireNonNull(throwable);
    return throwable.getCause();
  }

  @Override
  public boolean hasThrowable() {
    return false;
  }

  @Override
  public boolean hasComplete() {
    return false;
  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onNext(Boolean aBoolean) {

  }

  @Override
  public void onComplete() {

  }

  /**
   * The observer gets no onSubscribe call and no events, so anything subscribed here hears
   * nothing.
   */
  @Override
  protected void subscribeActual(Observer<? super Boolean> observer) {

  }

  @Override
  public boolean hasObservers() {
    return false;
  }
}
