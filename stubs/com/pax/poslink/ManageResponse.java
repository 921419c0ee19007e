// Stand-in for PAX POSLink (ManageResponse), written from this app's calls; not the vendor's code.
package com.pax.poslink;

public class ManageResponse {
    public String ResultCode = "", ResultTxt = "", PAN = "";
}
