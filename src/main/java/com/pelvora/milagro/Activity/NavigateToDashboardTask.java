/*
 * A Runnable that leaves the bill screen for the dashboard: it shows BillActivity's
 * prgPaxPrinterBillPage bar and the passed-in bar, starts DashBoard_activity, calls
 * CheckPaxDeviceDilog, then finishes BillActivity.
 */
package com.pelvora.milagro.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

class NavigateToDashboardTask implements Runnable {

  final BillActivity billActivity;
  final ProgressBar prgThnk;

  NavigateToDashboardTask(final BillActivity billActivity, final ProgressBar prgThnk) {
    this.billActivity = billActivity;
    this.prgThnk = prgThnk;
  }

  @Override
  public void run() {
    billActivity.prgPaxPrinterBillPage.setVisibility(View.VISIBLE);
    prgThnk.setVisibility(View.VISIBLE);
    Intent intent = new Intent(billActivity.context, DashBoard_activity.class);
    billActivity.startActivity(intent);
    // Called after the dashboard launch but before finish, so BillActivity is still open while it
    // runs.
    billActivity.CheckPaxDeviceDilog();
    billActivity.finish();
  }
}
