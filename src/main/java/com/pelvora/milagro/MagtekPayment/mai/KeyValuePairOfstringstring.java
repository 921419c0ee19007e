package com.pelvora.milagro.MagtekPayment.mai;

/**
 * One "KeyValuePairOfstringstring" entry. Nothing reads its content, so it maps no keys.
 */
public class KeyValuePairOfstringstring {
}
