/*
 * Callback contract with separate handlers for a home press and a home long press.
 */
package com.pelvora.milagro.Common;

public interface OnHomePressedListener {

        public void onHomeLongPressed();
        public void onHomePressed();

}
