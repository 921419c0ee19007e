package com.pelvora.milagro.Activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;

/**
 * Click listener that holds the bill state given at construction and forwards it, with the clicked
 * view, to BillActivity.onThanksDialogButtonClick.
 */
public final class ThanksDialogClickListener implements View.OnClickListener {

  private final BillActivity activity;
  private final AlertDialog dialog;
  private final ProgressBar progressBar;
  private final String first;
  private final String second;
  private final String third;
  private final String fourth;
  private final String fifth;
  private final double amount;
  private final double total;
  private final JSONArray items;

  public ThanksDialogClickListener(BillActivity activity, AlertDialog dialog, ProgressBar progressBar,
      String first, String second, String third, String fourth, String fifth, double amount,
      double total, JSONArray items) {
    this.activity = activity;
    this.dialog = dialog;
    this.progressBar = progressBar;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.amount = amount;
    this.total = total;
    this.items = items;
  }

  @Override
  public final void onClick(View view2) {
    // Strings and amounts are fixed when the listener is built. The JSONArray is handed on as the
    // same reference.
    activity.onThanksDialogButtonClick(dialog, progressBar, first, second, third, fourth, fifth, amount,
        total, items, view2);
  }
}
