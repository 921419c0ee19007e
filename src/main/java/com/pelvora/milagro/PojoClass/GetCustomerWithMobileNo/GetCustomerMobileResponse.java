package com.pelvora.milagro.PojoClass.GetCustomerWithMobileNo;

/**
 * Reply of getMobileNumberCustomer. That call has no caller, so no key is mapped.
 */
public class GetCustomerMobileResponse {
}
