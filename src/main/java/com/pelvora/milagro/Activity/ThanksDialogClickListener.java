/*
 * Click listener for the thanks dialog that holds the bill's payment details in final fields set
 * at construction: gift card number, selected amount, check number, order date and time, amount
 * rendered, change and gift cards. Each click forwards them, with the dialog, its progress bar and
 * the clicked view, to BillActivity.onThanksDialogButtonClick, where all handling happens. The
 * JSONArray is held by reference, so changes made to it elsewhere show up in later clicks.
 */
package com.pelvora.milagro.Activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;

public final class ThanksDialogClickListener implements View.OnClickListener {

  private final BillActivity activity;
  private final AlertDialog dialog;
  private final ProgressBar progressBar;
  private final String cardNumberGift;
  private final String selectedAmount;
  private final String checkNo;
  private final String orderDate;
  private final String timeOnly;
  private final double amountRendered;
  private final double changeAmount;
  private final JSONArray giftCards;

  /**
   * No argument is checked or copied; nulls are stored as given and passed on with every click.
   */
  public ThanksDialogClickListener(BillActivity activity, AlertDialog dialog, ProgressBar progressBar,
      String cardNumberGift, String selectedAmount, String checkNo, String orderDate, String timeOnly, double amountRendered,
      double changeAmount, JSONArray giftCards) {
    this.activity = activity;
    this.dialog = dialog;
    this.progressBar = progressBar;
    this.cardNumberGift = cardNumberGift;
    this.selectedAmount = selectedAmount;
    this.checkNo = checkNo;
    this.orderDate = orderDate;
    this.timeOnly = timeOnly;
    this.amountRendered = amountRendered;
    this.changeAmount = changeAmount;
    this.giftCards = giftCards;
  }

  @Override
  public final void onClick(View view) {
    activity.onThanksDialogButtonClick(dialog, progressBar, cardNumberGift, selectedAmount, checkNo, orderDate, timeOnly, amountRendered,
        changeAmount, giftCards, view);
  }
}
