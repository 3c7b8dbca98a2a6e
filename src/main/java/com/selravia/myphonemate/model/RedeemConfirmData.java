/*
 * Has no fields, so Gson writes it as {} and ignores all keys when reading.
 */
package com.selravia.myphonemate.model;

import java.io.Serializable;

public class RedeemConfirmData implements Serializable {

}
