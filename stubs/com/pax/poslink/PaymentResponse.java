// Stand-in for PAX POSLink (PaymentResponse), written from this app's calls; not the vendor's code.
package com.pax.poslink;

public class PaymentResponse {
    public String ResultCode = "", ResultTxt = "", Message = "", ApprovedAmount = "", AuthCode = "",
            BogusAccountNum = "", CardType = "", ExtData = "";
}
